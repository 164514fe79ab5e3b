/*
 * Builds an API-key header value: key, timestamp and nonce, followed by an MD5 signature of those
 * three fields keyed by the secret, all tab-separated.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo;

public class ApiKeyAuthenticationInfoBuilder extends AbstractAuthenticationInfoBuilder {
	
	public static final String AUTHENTICATION_TYPE = "ApiKey Authentication";
	
	public ApiKeyAuthenticationInfoBuilder() {
		this(AUTHENTICATION_TYPE);
	}
	
	public ApiKeyAuthenticationInfoBuilder(String authenticationType) {
		super(authenticationType);
	}
	
	@Override
	public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
		String timestamp = getTimestamp();
		String nonce = getNonce();
		// Timestamp and nonce are computed once and reused in both the plain fields and the
		// signature input, so the two match; the authentication argument is not used.
		return apiKey + "\t" + timestamp + "\t" + nonce + "\t" + SignatureUtils.getMD5Signature(
				new String[] { apiKey, timestamp, nonce }, apiSecret);
	}
	
}
