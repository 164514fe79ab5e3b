/*
 * Builds a value of API key, user id, timestamp and nonce, separated by tabs, then an MD5
 * signature over those four fields keyed by the API secret. The secret itself is not written to
 * the value.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication.impl;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;

public class ApiClientAuthenticationHandler extends
		AbstractClientAuthenticationHandler {
	
	private String apiKey;
	
	private String apiSecret;
	
	private String userId;

	public ApiClientAuthenticationHandler(String authenticationType,
			String apiKey, String apiSecret, String userId) {
		super(authenticationType);
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
		this.userId = userId;
	}
	
	@Override
	public String getAuthenticationValue() {
		// Timestamp and nonce are read once, so the copies that are sent match the copies that are
		// signed.
		String timestamp = getTimestamp();
		String nonce = getNonce();
		return new StringBuilder().append(apiKey)
				.append("\t").append(userId)
				.append("\t").append(timestamp)
				.append("\t").append(nonce)
				.append("\t").append(SignatureUtils.getMD5Signature(new String[] { apiKey, userId, timestamp, nonce }, apiSecret))
				.toString();
	}

}
