/*
 * Builds a header value for an API user: key, user id, timestamp and nonce, followed by an MD5
 * signature of those four fields keyed by the API secret, all tab-separated.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.ApiUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo;

public class ApiUserAuthenticationInfoBuilder extends AbstractAuthenticationInfoBuilder {
	
	public static final String AUTHENTICATION_TYPE = "Api User Authentication";
	
	public ApiUserAuthenticationInfoBuilder() {
		this(AUTHENTICATION_TYPE);
	}
	
	public ApiUserAuthenticationInfoBuilder(String authenticationType) {
		super(authenticationType);
	}
	
	@Override
	public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
		// Passing any other AuthenticationInfo type fails here with ClassCastException, and a null
		// argument fails at getUserId with NullPointerException.
		ApiUserAuthenticationInfo auth = (ApiUserAuthenticationInfo) authentication;
		String timestamp = getTimestamp();
		String nonce = getNonce();
		String userId = auth.getUserId();
		// The field order here must stay identical to the order in the signature array.
		return apiKey + "\t" + userId + "\t" + timestamp + "\t" + nonce + "\t" + SignatureUtils.getMD5Signature(
				new String[] { apiKey, userId, timestamp, nonce }, apiSecret);
	}
	
}
