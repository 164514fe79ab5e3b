package com.evrovan.bizdev.polaris.client.authentication.impl;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;

/**
 * User credential client authentication handler 
 * 
 */
public class UserCredentialClientAuthenticationHandler extends AbstractClientAuthenticationHandler {
	
	private String username;
	private String password;

	/**
	 * Constructor
	 * 
	 * @param authenticationType - the authentication type
	 * @param username - the user name
	 * @param password - the user password, used as the signature secret
	 */
	public UserCredentialClientAuthenticationHandler(String authenticationType, String username, String password) {
		super(authenticationType);
		this.username = username;
		this.password = password;
	}
	
	@Override
	public String getAuthenticationValue() {
		String timestamp = getTimestamp();
		String nonce = getNonce();
		return this.username
				+ "\t" + timestamp 
				+ "\t" + nonce 
				+ "\t" + SignatureUtils.getMD5Signature(new String[] { this.username, timestamp, nonce }, this.password);
	}
}
