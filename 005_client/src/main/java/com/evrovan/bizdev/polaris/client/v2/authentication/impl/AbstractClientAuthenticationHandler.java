/*
 * Shared base for the client handlers. It holds the authentication type, which is returned as the
 * key, and supplies the timestamp and nonce that each subclass signs.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication.impl;

import com.evrovan.bizdev.polaris.client.v2.authentication.ClientAuthenticationHandler;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbstractClientAuthenticationHandler implements
		ClientAuthenticationHandler {

	private static final SecureRandom NONCE_RANDOM = new SecureRandom();
	
	private String authenticationType;
	
	public AbstractClientAuthenticationHandler(String authenticationType) {
		this.authenticationType = authenticationType;
	}

	@Override
	public String getAuthenticationKey() {
		return authenticationType;
	}
	
	protected String getAuthenticationType() {
		return authenticationType;
	}
	
	/**
	 * Clearing the sign bit keeps the nonce non-negative, so a raw -1 becomes 9223372036854775807.
	 */
	protected String getNonce() {
		return Long.toString(NONCE_RANDOM.nextLong() & Long.MAX_VALUE);
	}

	protected String getTimestamp() {
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
		// text is local time to the second.
		DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dataFormat.format(new Date());
	}


}
