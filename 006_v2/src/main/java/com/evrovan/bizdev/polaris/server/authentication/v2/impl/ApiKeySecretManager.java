package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

/**
 * 接口密钥获取管理器
 */
public interface ApiKeySecretManager
{
	/**
	 * 获取私钥值
	 * 
	 * @param apiKey
	 *            公钥串
	 */
	public String getApiSecret(String apiKey);
}
