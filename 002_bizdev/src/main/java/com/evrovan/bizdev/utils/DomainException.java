/*
 * Checked exception that only wraps another throwable as its cause.
 */
package com.evrovan.bizdev.utils;

public class DomainException extends Exception {

	private static final long serialVersionUID = 1L;

	public DomainException(Throwable cause) {
		super(cause);
	}
}
