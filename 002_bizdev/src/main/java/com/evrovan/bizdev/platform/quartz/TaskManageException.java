/*
 * Checked exception that wraps an underlying cause together with a message.
 */
package com.evrovan.bizdev.platform.quartz;

public class TaskManageException extends Exception {

	private static final long serialVersionUID = 1L;

	public TaskManageException(String message, Throwable cause) {
		super(message, cause);
	}
}
