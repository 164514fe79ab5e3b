/*
 * Stand-in for the MogileFS client, which no registry serves (see stubs/mogilefs):
 * thrown when a tracker is not given as host:port.
 */
package com.guba.mogilefs;

public class BadHostFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadHostFormatException(String message) {
		super(message);
	}

	public BadHostFormatException(String message, Throwable cause) {
		super(message, cause);
	}
}
