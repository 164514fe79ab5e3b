/*
 * Base for the signing builders: it stores the authentication type string, returned as the key,
 * and supplies each subclass with a fresh random nonce and a second-precision timestamp to place
 * in its signature.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbstractAuthenticationInfoBuilder implements AuthenticationInfoBuilder {

	private static final SecureRandom NONCE_RANDOM = new SecureRandom();
	
	private String authenticationType;
	
	public AbstractAuthenticationInfoBuilder() {
	}
	
	public AbstractAuthenticationInfoBuilder(String authenticationType) {
		this.authenticationType = authenticationType;
	}
	
	@Override
	public String getAuthenticationKey() {
		return this.authenticationType;
	}
	
	protected String getAuthenticationType() {
		return authenticationType;
	}
	
	protected String getNonce() {
		// Masking off the sign bit keeps the nonce non-negative, so the string never has a minus
		// sign; for example -5 & Long.MAX_VALUE gives 9223372036854775803.
		return Long.toString(NONCE_RANDOM.nextLong() & Long.MAX_VALUE);
	}
	
	protected String getTimestamp() {
		// A new formatter is built per call because SimpleDateFormat instances are not
		// thread-safe; the time uses the JVM default time zone.
		DateFormat dataFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
		return dataFormat.format(new Date());
	}
	
}
