/*
 * Stand-in for the MogileFS client, which no registry serves (see stubs/mogilefs):
 * thrown when a stored file could not be read or written.
 */
package com.guba.mogilefs;

public class StorageCommunicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public StorageCommunicationException(String message) {
		super(message);
	}

	public StorageCommunicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
