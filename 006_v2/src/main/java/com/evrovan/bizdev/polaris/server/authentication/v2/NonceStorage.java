package com.evrovan.bizdev.polaris.server.authentication.v2;

public interface NonceStorage {

	public boolean hasNonce(String userName);
	
	public void setNonce(String userName);
}
