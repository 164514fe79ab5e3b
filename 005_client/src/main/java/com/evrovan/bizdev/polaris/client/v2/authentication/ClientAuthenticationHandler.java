/*
 * Supplies one authentication entry as a key plus a computed value.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication;

public interface ClientAuthenticationHandler {

	String getAuthenticationKey();
	
	String getAuthenticationValue();
}
