/*
 * Unchecked exception type with the four standard constructors, each passing its message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.evrovan.bizdev.utils.datastore;

public class DBDataListFormarValueException extends RuntimeException {

	private static final long serialVersionUID = -3326561071742824292L;

	public DBDataListFormarValueException() {
		super();
	}

	public DBDataListFormarValueException(String message, Throwable cause) {
		super(message, cause);
	}

	public DBDataListFormarValueException(String message) {
		super(message);
	}

	public DBDataListFormarValueException(Throwable cause) {
		super(cause);
	}



}
