/*
 * Judges one request string; the filter passes a header value or null.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

public interface AuthenticationHandler {

	/**
	 * check the authentication;
	 */
	public boolean authenticate(String authenticationRequest);
}
