package com.evrovan.bizdev.polaris.client.authentication.impl;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;

/**
 * API key secret client authentication handler 
 * 
 */
public class ApiKeySecretClientAuthenticationHandler extends AbstractClientAuthenticationHandler {

	private String apiKey;
	private String apiSecret;
	
	/**
	 * Constructor
	 * 
	 * @param authenticationType - the authentication type
	 * @param apiKey - the authentication API key
	 * @param apiSecret - the authentication API secret
	 */
	public ApiKeySecretClientAuthenticationHandler(String authenticationType, String apiKey, String apiSecret) {
		super(authenticationType);
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
	}

	@Override
	public String getAuthenticationValue() {
		String timestamp = getTimestamp();
		String nonce = getNonce();
		return this.apiKey 
				+ "\t" + timestamp 
				+ "\t" + nonce 
				+ "\t" + SignatureUtils.getMD5Signature(new String[] { this.apiKey, timestamp, nonce }, this.apiSecret);
	}
}
