/*
 * Unchecked exception carrying the offending row and either a column index or a column name, all
 * appended to the base message by getMessage.
 */
package com.evrovan.bizdev.utils.datastore;

public class InvalidRowColException extends RuntimeException {

	private static final long serialVersionUID = -7151680524864386733L;

	private int row = 0;
	private int col;
	private String colName;

	public InvalidRowColException() {
		super();
	}

	public InvalidRowColException(int row, int col) {
		super();
		this.row = row;
		this.col = col;
	}

	public InvalidRowColException(int row, String colName) {
		super();
		this.row = row;
		this.colName = colName;
	}

	@Override
	public String getMessage() {
		// Fields a constructor didn't set print their defaults: row and col as 0, colName as null.
		String str = super.getMessage();
		str += "不正确的行列值，row:" + row + "\tcol:" + col + "\t colName:" + colName;
		return str;
	}
}
