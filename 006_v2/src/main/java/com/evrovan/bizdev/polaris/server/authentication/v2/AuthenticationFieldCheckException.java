/*
 * Checked exception that field checkers throw to report rejected authentication fields; its
 * constructors mirror Exception's, and the fixed serialVersionUID keeps serialized forms
 * compatible.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

public class AuthenticationFieldCheckException extends Exception {

	private static final long serialVersionUID = -203963055971517739L;

	public AuthenticationFieldCheckException() {
	}

	public AuthenticationFieldCheckException(String message, Throwable cause) {
		super(message, cause);
	}

	public AuthenticationFieldCheckException(String message) {
		super(message);
	}

	public AuthenticationFieldCheckException(Throwable cause) {
		super(cause);
	}

}
