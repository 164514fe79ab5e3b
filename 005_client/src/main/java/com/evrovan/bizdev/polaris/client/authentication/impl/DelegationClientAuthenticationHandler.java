package com.evrovan.bizdev.polaris.client.authentication.impl;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;

/**
 * Delegation client authentication handler 
 * 
 */
public class DelegationClientAuthenticationHandler extends AbstractClientAuthenticationHandler {

	private String apiKey;
	private String apiSecret;
	private int delegationType;
	private String delegationId;
	private String userId;

	/**
	 * Constructor
	 * 
	 * @param authenticationType - the authentication type
	 * @param apiKey - the authentication API key
	 * @param apiSecret - the authentication API secret
	 * @param delegationType - delegation type
	 * @param delegationId - delegation id
	 * @param userId - the user id
	 */
	public DelegationClientAuthenticationHandler(String authenticationType, String apiKey, String apiSecret, int delegationType, String delegationId, String userId) {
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
		return this.apiKey
				+ "\t" + this.delegationType 
				+ "\t" + this.delegationId 
				+ "\t" + this.userId 
				+ "\t" + timestamp 
				+ "\t" + nonce
				+ "\t" + SignatureUtils.getMD5Signature(new String[] { this.apiKey, String.valueOf(this.delegationType), this.delegationId, this.userId, timestamp, nonce }, this.apiSecret);
	}
}
