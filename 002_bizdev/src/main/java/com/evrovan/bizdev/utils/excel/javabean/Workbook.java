/*
 * Read-only view of a workbook whose sheets are found by name or by index.
 */
package com.evrovan.bizdev.utils.excel.javabean;

public interface Workbook {
	Sheet getSheet(String name);

	Sheet getSheetAt(int sheetNum) throws IndexOutOfBoundsException;

}
