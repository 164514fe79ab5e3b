/*
 * Builds a delegated value: API key, delegation type, delegation id, user id, timestamp and nonce,
 * separated by tabs, then an MD5 signature over those six fields keyed by the API secret.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication.impl;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;

public class DelegationClientAuthenticationHandler extends
		AbstractClientAuthenticationHandler {
	
	private String apiKey;
	
	private String apiSecret;
	
	private int delegationType;
	
	private String delegationId;
	
	private String userId;

	public DelegationClientAuthenticationHandler(String authenticationType,
			String apiKey, String apiSecret, int delegationType,
			String delegationId, String userId) {
		super(authenticationType);
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
		this.delegationType = delegationType;
		this.delegationId = delegationId;
		this.userId = userId;
	}
	

	@Override
	public String getAuthenticationValue() {
		String timestamp = getTimestamp();
		String nonce = getNonce();
		// The int delegationType is appended in decimal, so 3 becomes "3". That is the same text
		// Integer.toString feeds to the signature, and the two forms must stay identical.
		return new StringBuilder().append(apiKey)
				.append("\t").append(delegationType)
				.append("\t").append(delegationId)
				.append("\t").append(userId)
				.append("\t").append(timestamp)
				.append("\t").append(nonce)
				.append("\t").append(SignatureUtils.getMD5Signature(new String[] { apiKey, 
						Integer.toString(delegationType), delegationId, userId, timestamp, nonce }, apiSecret))
				.toString();
		
	}

}
