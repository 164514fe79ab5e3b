package com.evrovan.bizdev.mizar.permission.ipwhitelist;

import java.util.Set;

/**
 * IP白名单管理器.
 */
public interface IPWhiteListManager {

	/**
	 * 所有白名单中的ip.
	 */
	public Set<String> queryAllIP();
}
