/*
 * One row of a data list, held as a growable list of Comparable cells addressed by zero-based
 * column index; writing past the end pads the gap with nulls.
 */
package com.evrovan.bizdev.utils.datastore;

import java.util.ArrayList;
import java.util.List;

public class DSRow  {

	private static final long serialVersionUID = 5541000138370787059L;
	private List<Comparable> dataList;

	public DSRow(int colNum) {
		dataList = new ArrayList<Comparable>(colNum);
	}

	/**
	 * 删除列
	 * 
	 * @param i
	 */
	public void deleteColumn(int i) {
		dataList.remove(i);
	}

	/**
	 * 获得列元素
	 * 
	 * @param i
	 * @return Comparable
	 */
	public Comparable getCell(int i) {
		// Reading past the last cell yields null instead of throwing; a negative index still
		// throws.
		if (i >= dataList.size())
			return null;
		return dataList.get(i);
	}

	/**
	 * 插入列
	 * 
	 * @param colNo
	 * @param e
	 */
	public int insertColumn(int colNo, Comparable e) {
		// Only the index of an existing cell inserts in place; the end position or anything out of
		// range appends, e.g. size 3 with colNo 3 or 7 both append. Returns the new cell count.
		if (colNo >= 0 && colNo <= dataList.size() - 1)
			dataList.add(colNo, e);
		else
			dataList.add(e);
		return dataList.size();
	}

	/**
	 * 设置列元素
	 * 
	 * @param i
	 * @param e
	 */
	public void setCell(int i, Comparable e) {
		if (i >= dataList.size()) {
			// Starting at size minus one adds i minus size plus one nulls, e.g. size 2 and i 4 add
			// 3, so index 4 exists for set.
			for (int j = dataList.size() - 1; j <= i - 1; j++)
				dataList.add(null);
		}
		dataList.set(i, e);
	}

	public void addCell(int i, Comparable e) {
		if (i >= dataList.size()) {
			// Pads only up to i, e.g. size 2 and i 4 add 2 nulls, then the add at 4 makes 5 cells.
			for (int j = dataList.size(); j <= i - 1; j++)
				dataList.add(null);
		}
		dataList.add(i, e);
	}

	public static void main(String args[]) {
		List list = new ArrayList();
		for (int i = 0; i < 11; i++)
			list.add(null);
		list.set(10, new Object());

	}

}
