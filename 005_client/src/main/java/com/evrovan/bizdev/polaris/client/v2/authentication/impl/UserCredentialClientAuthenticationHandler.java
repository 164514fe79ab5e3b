/*
 * Builds a username-based value: username, timestamp and nonce separated by tabs, then an MD5
 * signature of those fields keyed by the password.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication.impl;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;

public class UserCredentialClientAuthenticationHandler extends
		AbstractClientAuthenticationHandler {
	
	private String username;
	
	/**
	 * Used only as the signing key; it is not appended to the output.
	 */
	private String password;

	public UserCredentialClientAuthenticationHandler(String authenticationType,
			String username, String password) {
		super(authenticationType);
		this.username = username;
		this.password = password;
	}


	@Override
	public String getAuthenticationValue() {
		String timestamp = getTimestamp();
		String nonce = getNonce();
		return new StringBuilder().append(username)
				.append("\t").append(timestamp)
				.append("\t").append(nonce)
				.append("\t").append(SignatureUtils.getMD5Signature(new String[] { username, timestamp, nonce }, password))
				.toString();
	}

}
