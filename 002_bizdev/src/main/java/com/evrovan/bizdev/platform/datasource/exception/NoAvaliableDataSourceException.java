/*
 * Checked exception, so every caller must catch or declare it; the three constructors hand the
 * message, the cause, or both straight to Exception.
 */
package com.evrovan.bizdev.platform.datasource.exception;

/**
 * NoAvaliableDataSourceException
 *
 */
public class NoAvaliableDataSourceException extends Exception {

	private static final long serialVersionUID = -2048891069167486932L;

	/**
	 * @param message
	 */
	public NoAvaliableDataSourceException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public NoAvaliableDataSourceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public NoAvaliableDataSourceException(Throwable cause) {
		super(cause);
	}
}
