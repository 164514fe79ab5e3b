package com.evrovan.bizdev.polaris.client.authentication.impl;

import com.evrovan.bizdev.polaris.client.authentication.ClientAuthenticationHandler;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Client authentication abstract class 
 * @see com.evrovan.bizdev.polaris.client.authentication.ClientAuthenticationHandler
 */
public abstract class AbstractClientAuthenticationHandler implements ClientAuthenticationHandler {
	
	private static final SecureRandom NONCE_RANDOM = new SecureRandom();
	
	private String authenticationType;
	
	/**
	 * Constructor method 
	 * @param authenticationType
	 */
	public AbstractClientAuthenticationHandler(String authenticationType) {
		super();
		this.authenticationType = authenticationType;
	}

	@Override
	public String getAuthenticationKey() {
		return this.authenticationType;
	}
	
	/**
	 * Get the authentication type
	 * 
	 * @return the authentication type
	 */
	protected String getAuthenticationType() {
		return this.authenticationType;
	}

	/**
	 * Get the nonce
	 * 
	 * @return nonce
	 */
	protected String getNonce() {
		return Long.toString(NONCE_RANDOM.nextLong() & Long.MAX_VALUE);
	}

	/**
	 * Get current timestamp
	 * 
	 * @return timestamp
	 */
	protected String getTimestamp() {
		DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dataFormat.format(new Date());
	}
	
}
