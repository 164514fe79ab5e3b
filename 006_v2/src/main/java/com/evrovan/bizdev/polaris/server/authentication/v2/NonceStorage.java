/*
 * Records nonces and answers whether a given nonce is already stored.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

public interface NonceStorage {

	public boolean hasNonce(String nonce);
	
	public void setNonce(String nonce);
}
