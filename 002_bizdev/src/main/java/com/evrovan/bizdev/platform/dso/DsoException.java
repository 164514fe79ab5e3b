/*
 * Checked exception of the counter services; DsoCounterServiceImpl attaches the original Throwable
 * as cause, DsoCounterServiceRemote only its message.
 */
package com.evrovan.bizdev.platform.dso;

public class DsoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message
	 */
	public DsoException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public DsoException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public DsoException(Throwable cause) {
		super(cause);
	}
}
