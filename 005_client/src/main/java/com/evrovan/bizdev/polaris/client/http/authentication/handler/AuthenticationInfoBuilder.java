/*
 * Contract for producing an authentication key, the type label, and a signed value string from API
 * credentials and an AuthenticationInfo.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo;

public interface AuthenticationInfoBuilder {
	
	public String getAuthenticationKey();
	
	public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication);
	
}
