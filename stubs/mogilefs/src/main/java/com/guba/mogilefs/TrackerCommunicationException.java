/*
 * Stand-in for the MogileFS client, which no registry serves (see stubs/mogilefs):
 * thrown when the tracker could not be asked.
 */
package com.guba.mogilefs;

public class TrackerCommunicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public TrackerCommunicationException(String message) {
		super(message);
	}

	public TrackerCommunicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
