/*
 * Supplies a numeric identifier, a name and a password as one credential source.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

public interface NamePasswordProvider {

	public long getIdentifier();
	
	public String getName();
	
	public String getPassword();
}
