/*
 * Unchecked exception that records the expected and the actual ColType together with a column
 * number or name. toString, which also serves as getMessage, renders all of these fields.
 */
package com.evrovan.bizdev.utils.datastore;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ColumnTypeNotMatchException extends RuntimeException {
	private static final long serialVersionUID = 3521719979822164841L;

	private ColType want;

	private ColType butIs;

	/**
	 * Stays 0 when a constructor without a column number is used, so the report shows colNum 0.
	 */
	private int col;
	
	private String colName;

	public ColumnTypeNotMatchException() {
	}

	public ColumnTypeNotMatchException(ColType want, ColType butIs) {

		this();

		this.want = want;
		this.butIs = butIs;
	}

	public ColumnTypeNotMatchException(ColType want, ColType butIs, int col) {
		this(want, butIs);

		this.col = col;
	}
	
	public ColumnTypeNotMatchException(ColType want, ColType butIs, String colName) {
		this(want, butIs);

		this.colName = colName;
	}

	public ColumnTypeNotMatchException(String s) {
		super(s);
	}

	/**
	 * Routing through toString puts want, butIs, colNum, colName and any plain message text into
	 * the message.
	 */
	public String getMessage() {
		return toString();
	}

	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);

		builder.append("期望的type", want).append("但是给定的type", butIs)
				.append("colNum", col).append("colName", colName)
				.append(super.getMessage());
		return builder.toString();
	}

}
