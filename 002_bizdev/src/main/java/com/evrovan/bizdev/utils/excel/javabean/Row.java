/*
 * Read-only view of one spreadsheet row: its index and its cells.
 */
package com.evrovan.bizdev.utils.excel.javabean;

import java.util.List;

public interface Row {
	int getRowNum();

	List<Cell> getCells();

}
