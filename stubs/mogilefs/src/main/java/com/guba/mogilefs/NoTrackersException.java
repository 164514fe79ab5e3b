/*
 * Stand-in for the MogileFS client, which no registry serves (see stubs/mogilefs):
 * thrown when no tracker is configured.
 */
package com.guba.mogilefs;

public class NoTrackersException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoTrackersException(String message) {
		super(message);
	}

	public NoTrackersException(String message, Throwable cause) {
		super(message, cause);
	}
}
