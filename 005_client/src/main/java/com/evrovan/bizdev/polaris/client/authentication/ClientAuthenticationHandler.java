package com.evrovan.bizdev.polaris.client.authentication;

/**
 * Client authentication handler
 * 
 */
public interface ClientAuthenticationHandler {

	/**
	 * Get the authentication key
	 * 
	 * @return the authentication key
	 */
	String getAuthenticationKey();
	
	/**
	 * Get the authentication value
	 * 
	 * @return the authentication value
	 */
	String getAuthenticationValue();
}
