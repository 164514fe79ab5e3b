package com.evrovan.bizdev.polaris.client.authentication.impl;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;

/**
 * API client authentication handler for API key and user id and signature
 * 
 */
public class ApiClientAuthenticationHandler extends AbstractClientAuthenticationHandler {
	
	private String apiKey;
	private String apiSecret;
	private String userId;
	
	/**
	 * Constructor
	 * 
	 * @param authenticationType - the authentication type; 
	 * @param apiKey - the authentication API key
	 * @param apiSecret - the authentication API secret
	 * @param userId - the user id
	 */
	public ApiClientAuthenticationHandler(String authenticationType, String apiKey, String apiSecret, String userId) {
		super(authenticationType);
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
		this.userId = userId;
	}

	@Override
	public String getAuthenticationValue() {
		String timestamp = getTimestamp();
		String nonce = getNonce();
		return this.apiKey 
				+ "\t" + this.userId 
				+ "\t" + timestamp 
				+ "\t" + nonce 
				+ "\t" + SignatureUtils.getMD5Signature(new String[] { this.apiKey, this.userId, timestamp, nonce }, this.apiSecret);
	}
}
