/*
 * Signs with a username and password instead of API credentials. It is valid only when apiKey and
 * apiSecret are both null. It then produces username, timestamp and nonce, followed by an MD5
 * signature of those fields keyed by the password, all tab-separated.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.UserAuthenticationInfo;

public class UserAuthenticationInfoBuilder extends AbstractAuthenticationInfoBuilder {
	
	public static final String AUTHENTICATION_TYPE = "User Authentication";
	
	public UserAuthenticationInfoBuilder() {
		this(AUTHENTICATION_TYPE);
	}
	
	public UserAuthenticationInfoBuilder(String authenticationType) {
		super(authenticationType);
	}
	
	@Override
	public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
		// If either credential is non-null the method throws IllegalArgumentException, so API-key
		// credentials cannot be mixed with a user login.
		if (null == apiKey && null == apiSecret) {
			UserAuthenticationInfo auth = (UserAuthenticationInfo) authentication;
			String username = auth.getUsername();
			String password = auth.getPassword();
			String timestamp = getTimestamp();
			String nonce = getNonce();
			// The password is used only as the signing key and does not appear in the returned
			// string.
			return username + "\t" + timestamp + "\t" + nonce + "\t" + SignatureUtils.getMD5Signature(new String[] {
					username, timestamp, nonce }, password);
		}
		throw new IllegalArgumentException("Parameter 'apiKey' and 'apiSecret' must be null.");
	}
}
