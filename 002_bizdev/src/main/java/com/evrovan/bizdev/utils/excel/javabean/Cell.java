/*
 * Read-only view of one spreadsheet cell: its column number and text value.
 */
package com.evrovan.bizdev.utils.excel.javabean;

public interface Cell {
	short getCellNum();

	String getCellValue() throws IllegalStateException;

}
