/*
 * Whitelist whose IP set is injected through setIps and returned as is; until it is set,
 * queryAllIP returns null.
 */
package com.evrovan.bizdev.mizar.permission.ipwhitelist;

import java.util.Set;

/**
 * IP白名单，由Spring XML配置.
 */
public class LocalXmlIPWhiteListManager implements IPWhiteListManager {

	private Set<String> ips;

	public void setIps(Set<String> ips) {
		this.ips = ips;
	}

	@Override
	public Set<String> queryAllIP() {
		return ips;
	}
}
