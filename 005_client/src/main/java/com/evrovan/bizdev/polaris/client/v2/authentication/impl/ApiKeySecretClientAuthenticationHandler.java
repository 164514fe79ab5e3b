/*
 * Produces apiKey, timestamp and nonce joined by tabs, then an MD5 signature of the same three
 * fields in the same order, with the API secret as the key.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication.impl;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;

public class ApiKeySecretClientAuthenticationHandler extends
		AbstractClientAuthenticationHandler {
	
	private String apiKey;
	
	private String apiSecret;
	
	public ApiKeySecretClientAuthenticationHandler(String authenticationType, String apiKey, String apiSecret) {
		super(authenticationType);
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
	}

	@Override
	public String getAuthenticationValue() {
		// Each value is taken once; calling again would give values that differ from the ones
		// signed.
		String timestamp = getTimestamp();
		String nonce = getNonce();
		return new StringBuilder().append(apiKey)
				.append("\t").append(timestamp)
				.append("\t").append(nonce)
				.append("\t").append(SignatureUtils.getMD5Signature(new String[] { apiKey, timestamp, nonce }, apiSecret))
				.toString();
		
	}

}
