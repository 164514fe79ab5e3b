/*
 * Read-only view of a sheet, giving its rows all together or one by number.
 */
package com.evrovan.bizdev.utils.excel.javabean;

import java.util.List;

public interface Sheet {
	List<Row> getRows();

	Row getRow(int rowNum);

}
