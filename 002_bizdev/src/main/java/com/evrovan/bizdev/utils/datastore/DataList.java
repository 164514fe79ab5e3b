/*
 * Contract for a tabular data set of rows and typed columns: callers read cells raw or as typed
 * values, insert or delete rows, delete columns, write cells and sort by a column. Indexes that
 * don't fit raise InvalidRowColException, while typed reads and cell writes also declare
 * ColumnTypeNotMatchException for values that clash with the column's type. colCount and rowCount
 * give the bounds for these indexes.
 */
package com.evrovan.bizdev.utils.datastore;

import java.io.Serializable;
import java.util.Date;

/*
 * 数据列表接口
 */

public interface DataList extends Serializable {

	/**
	 * 排序类型
	 */
	public enum SortType {

		/**
		 * asc
		 */
		asc,
		/**
		 * desc
		 */
		desc
	}

	public abstract int colCount();

	public abstract void delCol(int col) throws InvalidRowColException;

	public abstract void delRow(int row) throws InvalidRowColException;

	/**
	 * 获取类型
	 * 
	 * @param col
	 * @return
	 * @throws InvalidRowColException
	 */
	public abstract ColType getColType(int col) throws InvalidRowColException;

	/**
	 * 取日期型数据
	 * 
	 * @param row
	 * @param col
	 * @return
	 * @throws InvalidRowColException
	 * @throws ColumnTypeNotMatchException
	 */
	public abstract Date getDate(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public abstract Double getDouble(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public abstract Float getFloat(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public abstract Long getLong(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public abstract Integer getInt(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	/**
	 * 取数据
	 * 
	 * @param row
	 * @param col
	 * @return Object
	 * @throws InvalidRowColException
	 */
	public abstract Object getObject(int row, int col)
			throws InvalidRowColException;

	public abstract String getString(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public abstract void insertRow(int row) throws InvalidRowColException;

	public abstract void printDebug(int level);

	public abstract boolean reset();

	public abstract int rowCount();

	/**
	 * Cells are held as Comparable values, the same element type DSRow stores.
	 */
	public abstract void setCell(int row, int col, Comparable data)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public abstract void sort(int col, SortType type)
			throws InvalidRowColException;

}
