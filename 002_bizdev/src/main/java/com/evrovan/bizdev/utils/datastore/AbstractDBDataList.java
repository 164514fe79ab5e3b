/*
 * Holds a table in memory: headerList gives each column a name and a ColType, and rowList holds
 * one DSRow per row with cells addressed by the same column index. Changes to the column
 * structure, such as deleting or inserting a column, update the headers and every row together, so
 * the two lists stay aligned. Typed getters first check the header's declared type and then cast
 * the cell returned by getObject. Setters pass each value through preSetCheck. Lookups by name
 * scan the headers without regard to case, and the first match wins. The formartValue helpers turn
 * cells into display strings.
 */
package com.evrovan.bizdev.utils.datastore;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AbstractDBDataList implements DBDataList {
	private static final long serialVersionUID = -3130993380007969886L;
	protected Log log = LogFactory.getLog(getClass());
	
	/**
	 * Each entry's list index is the row number used by every accessor; its cells follow header
	 * order.
	 */
	protected List<DSRow> rowList = new ArrayList<DSRow>();
	/**
	 * A header's position is its column number; name lookups compare against getColDBName ignoring
	 * case.
	 */
	protected List<DBHeader> headerList = new ArrayList<DBHeader>();

	public int colCount() {
		return headerList.size();
	}

	/**
	 * Valid range is 0..colCount-1. The header is removed first and then that cell is removed from
	 * every row, so later columns shift left by one in both places; an out-of-range index changes
	 * nothing.
	 */
	public void delCol(int col) throws InvalidRowColException {
		if (col < 0 || col > this.headerList.size() - 1) {
			throw new InvalidRowColException(0, col);
		}

		// 删除列头部分
		this.headerList.remove(col);

		// 删除每一行数据上的对应列
		for (DSRow row : this.rowList) {
			row.deleteColumn(col);
		}
	}

	/**
	 * Only rowList changes, and later rows move up, e.g. deleting row 1 of three makes the old row
	 * 2 the new row 1.
	 */
	public void delRow(int row) throws InvalidRowColException {
		if (row < 0 || row > this.rowList.size() - 1) {
			throw new InvalidRowColException(row, 0);
		}

		// 删除该行数据
		this.rowList.remove(row);
	}

	public ColType getColType(int col) throws InvalidRowColException {
		return getHeader(col).getColType();
	}

	public ColType getColType(String colName) throws InvalidRowColException {
		return getHeader(colName).getColType();
	}

	/**
	 * The declared column type is checked before the row, so a type mismatch throws even when the
	 * cell is empty; a null cell in a matching column comes back as null.
	 */
	public Timestamp getTimestamp(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.TIMESTAMP))
			throw new ColumnTypeNotMatchException(ColType.DATE, getColType(col), col);
		return (Timestamp) getObject(row, col);
	}

	public Timestamp getTimestamp(int row, String col)
			throws InvalidRowColException, ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.TIMESTAMP))
			throw new ColumnTypeNotMatchException(ColType.DATE, getColType(col), col);
		return (Timestamp) getObject(row, col);
	}

	public Date getDate(int row, int col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		// TIMESTAMP columns are accepted too, because java.sql.Timestamp extends java.util.Date
		// and the cast still holds.
		if (! (getColType(col).equals(ColType.DATE)||getColType(col).equals(ColType.TIMESTAMP)))
			throw new ColumnTypeNotMatchException(ColType.DATE, getColType(col), col);
		return (Date) getObject(row, col);
	}

	public Date getDate(int row, String col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (! (getColType(col).equals(ColType.DATE)||getColType(col).equals(ColType.TIMESTAMP)))
			throw new ColumnTypeNotMatchException(ColType.DATE, getColType(col), col);
		return (Date) getObject(row, col);
	}

	public Double getDouble(int row, int col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.DOUBLE))
			throw new ColumnTypeNotMatchException(ColType.DOUBLE, getColType(col), col);
		return (Double) getObject(row, col);
	}

	public Double getDouble(int row, String col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.DOUBLE))
			throw new ColumnTypeNotMatchException(ColType.DOUBLE, getColType(col), col);
		return (Double) getObject(row, col);
	}

	public Float getFloat(int row, int col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.FLOAT))
			throw new ColumnTypeNotMatchException(ColType.FLOAT, getColType(col), col);
		return (Float) getObject(row, col);
	}

	public Float getFloat(int row, String col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.FLOAT))
			throw new ColumnTypeNotMatchException(ColType.FLOAT, getColType(col), col);
		return (Float) getObject(row, col);
	}

	protected DBHeader getHeader(int colNo) throws InvalidRowColException {
		if (!isValidCol(colNo))
			throw new InvalidRowColException(0, colNo);
		return this.headerList.get(colNo);
	}

	/**
	 * Linear scan over the headers that returns the first case-insensitive name match; if no
	 * header matches, it throws with row 0 and the given name.
	 */
	private DBHeader getHeader(String colName) throws InvalidRowColException {
		for (DBHeader header : this.headerList) {
			if (header.getColDBName().equalsIgnoreCase(colName)) {
				return header;
			}
		}
		throw new InvalidRowColException(0, colName);
	}

	/**
	 * Returns the internal list itself, so adding or removing headers through it skips the
	 * matching change to each row.
	 */
	public List<DBHeader> getHeaders() {
		return headerList;
	}

	public Long getLong(int row, int col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.LONG))
			throw new ColumnTypeNotMatchException(ColType.LONG, getColType(col), col);
		return (Long) getObject(row, col);
	}

	public Long getLong(int row, String col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.LONG))
			throw new ColumnTypeNotMatchException(ColType.LONG, getColType(col), col);
		return (Long) getObject(row, col);
	}

	public Integer getInt(int row, int col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.INTEGER))
			throw new ColumnTypeNotMatchException(ColType.INTEGER, getColType(col), col);
		return (Integer) getObject(row, col);
	}

	public Integer getInt(int row, String col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.INTEGER))
			throw new ColumnTypeNotMatchException(ColType.INTEGER, getColType(col), col);
		return (Integer) getObject(row, col);
	}

	public Object getObject(int row, int col) throws InvalidRowColException {
		if (!isValidRowCol(row, col))
			throw new InvalidRowColException(row, col);

		return this.rowList.get(row).getCell(col);
	}

	/**
	 * col counts up until a name matches; with no match it ends at colCount, which isValidRowCol
	 * rejects. E.g. headers [ID, NAME]: "name" gives 1, while "age" gives 2 and throws with the
	 * name.
	 */
	public Object getObject(int row, String colName)
			throws InvalidRowColException {
		int col = 0;
		for (DBHeader header : this.headerList) {
			if (header.getColDBName().equalsIgnoreCase(colName)) {
				break;
			}
			col++;
		}
		
		if (!isValidRowCol(row, col))
			throw new InvalidRowColException(row, colName);

		return getObject(row, col);
	}

	public String getString(int row, int col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.STRING))
			throw new ColumnTypeNotMatchException(ColType.STRING, getColType(col), col);
		return (String) getObject(row, col);
	}

	public String getString(int row, String col) throws InvalidRowColException,
			ColumnTypeNotMatchException {
		if (!getColType(col).equals(ColType.STRING))
			throw new ColumnTypeNotMatchException(ColType.STRING, getColType(col), col);
		return (String) getObject(row, col);
	}

	/**
	 * -1 appends and any other index inserts before that existing row, which must be below
	 * rowCount, so on an empty table only -1 works. The new row is sized to the current column
	 * count.
	 */
	public void insertRow(int row) {

		if (row < -1 || row >= rowCount()) {
			throw new InvalidRowColException(row, "");
		}

		DSRow newRow = new DSRow(colCount());

		if (row == -1) {
			rowList.add(newRow);
		} else {
			rowList.add(row, newRow);
		}
	}

	protected boolean isValidCol(int col) {
		if (col < 0)
			return false;
		if (col > headerList.size() - 1)
			return false;
		return true;
	}

	/**
	 * Returns false while either list is empty, so no cell is addressable until both headers and
	 * rows exist.
	 */
	protected boolean isValidRowCol(int row, int col) {
		if (row < 0 || col < 0)
			return false;

		if (rowList.isEmpty())
			return false;
		if (headerList.isEmpty())
			return false;

		if (row <= rowList.size() - 1 && col <= headerList.size() - 1)
			return true;
		else
			return false;

	}

	/**
	 * A null value returns at once, before the bounds and type checks run.
	 */
	protected void preSetCheck(int row, int col, Object obj)
			throws InvalidRowColException, ColumnTypeNotMatchException {
		if (obj == null) {
			return;
		}
		if (!isValidRowCol(row, col))
			throw new InvalidRowColException(row, col);

		ColType colType = getColType(col);
		if (colType == null)
			throw new ColumnTypeNotMatchException("必须指定列数据类型");
		// match needs the exact wrapper class, so e.g. an Integer put into a LONG column is
		// rejected, while OBJECT columns take anything.
		if (!colType.match(obj))
			throw new ColumnTypeNotMatchException(colType, ColType.parse(obj));
	}

	/**
	 * A negative rowNum or one above rowCount prints every row. The blank pattern passed on means
	 * dates print as yyyy-MM-dd HH:mm:ss and other values print via toString.
	 */
	public void printDebug(int rowNum) {
		if (rowNum < 0 || rowNum > rowCount()) {
			rowNum = rowCount();
		}

		for (int i = 0; i < rowNum; i++) {
			for (int k = 0; k < colCount(); k++) {
				System.out.print(getStringWithFormart(i, k, "") + "\t");
			}
			System.out.println();
		}

		System.out.println("row num:" + rowCount());
		System.out.println("col num:" + colCount());
	}

	public boolean reset() {
		throw new UnsupportedOperationException();

	}

	public int rowCount() {
		return rowList.size();
	}

	
	/**
	 * Runs the same check as setCell, then hands the value to DSRow.addCell rather than setCell.
	 */
	protected void addCell(int row,int col,Comparable value)throws InvalidRowColException,ColumnTypeNotMatchException {
		preSetCheck(row, col, value);
		rowList.get(row).addCell(col, value);
	}
	

	/*** 
	 * 设置指定单元格的数据
	 */
	public void setCell(int row, int col, Comparable value)
			throws InvalidRowColException, ColumnTypeNotMatchException {
		preSetCheck(row, col, value);
		rowList.get(row).setCell(col, value);
	}

	@Override
	public void insertCol(int colIndex, ColType colType, String colName) {
		// Both -1 and colCount add the header at the end. Every row receives the same index,
		// including -1, together with a null cell so that row widths keep matching the header
		// count.
		if (colIndex < -1 || colIndex > colCount()) {
			throw new IllegalArgumentException("插入列的时候colIndex取值范围 【-1,colCount】");
		}

		DBHeader header = new DBHeader();
		header.setColDBName(colName);
		header.setColType(colType);

		if (colIndex == -1) {
			headerList.add(header);
		} else {
			headerList.add(colIndex, header);
		}

		for (DSRow row : rowList) {
			row.insertColumn(colIndex, null);
		}
	}

	@Deprecated
	public String getStringWithFormart(int row, String col,
			String formartPattern) throws InvalidRowColException {

		Object obj = getObject(row, col);

		return formartValue(formartPattern, obj);
	}

	@Deprecated
	public String getStringWithFormart(int row, int col, String formartPattern)
			throws InvalidRowColException {
		Object obj = getObject(row, col);

		return formartValue(formartPattern, obj);

	}

	@Override
	public String getStringWithFormart(int row, int col,Map<FormatType,String> formarParam) throws InvalidRowColException, DBDataListFormarValueException {
		Object obj = getObject(row, col);
		return formartValue(formarParam, obj,col);
	}

	@Override
	public String getStringWithFormart(int row, String col,Map<FormatType,String> formarParam) throws InvalidRowColException, DBDataListFormarValueException {
		Object obj = getObject(row, col);
		return formartValue(formarParam, obj,col);
	}
	
	/**
	 * A null cell gives "" and an absent or empty map gives toString. A Date needs a DATE pattern
	 * and a Number needs a NUMBER pattern, while other types fall through to toString. Any
	 * RuntimeException inside the try is rethrown as DBDataListFormarValueException that carries
	 * col.
	 */
	private String formartValue(Map<DBDataList.FormatType, String> formarParam,Object obj,Object col){
		if(obj == null){
			return "";
		}
		if(formarParam == null || formarParam.isEmpty()){
			return obj.toString();
		}
		try{
			if(obj instanceof Date){
				if(formarParam.get(FormatType.DATE) == null){
					throw new DBDataListFormarValueException("行：" + col + "\t 类型是日期类型，但是没有指定得日期类型的格式化方式");
				}
				return DateFormatUtils.format((Date)obj, formarParam.get(FormatType.DATE));
			}
			else if(obj instanceof Number){
				if(formarParam.get(FormatType.NUMBER) == null){
					throw new DBDataListFormarValueException("行：" + col + "\t 类型是数字类型，但是没有指定得数字类型的格式化方式");
				}
				// DecimalFormat rounds half-even, e.g. pattern #,##0.00 turns 1111111.11111 into
				// 1,111,111.11.
				DecimalFormat decimalFormat = new DecimalFormat(formarParam.get(FormatType.NUMBER));
				return decimalFormat.format(obj);
			}
		}catch(RuntimeException  e){
			throw new DBDataListFormarValueException("行：" + col + "\t 格式化数据出现错误！");
		}
		
		return obj.toString();
	}

	/**
	 * A non-blank pattern formats a Date or a Number. Without one, a Date falls back to yyyy-MM-dd
	 * HH:mm:ss and anything else uses toString. A formatting error is logged, and the value's
	 * toString is returned.
	 */
	private String formartValue(String formartPattern, Object obj) {
		if (obj == null) {
			return "";
		}

		try {
			if (StringUtils.isNotBlank(formartPattern)) {
				if (obj instanceof Date) {
					return DateFormatUtils
							.format((Date) obj, formartPattern);
				} else if (obj instanceof Number) {
					DecimalFormat decimalFormat = new DecimalFormat(
							formartPattern);
					return decimalFormat.format(obj);
				}
			}
			if (obj instanceof Date) {
				obj = DateFormatUtils.format((Date) obj,
						"yyyy-MM-dd HH:mm:ss");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			log.warn("格式化数据出错", e);
		}

		return obj.toString();
	}
	
	/**
	 * Reorders rowList in place with Collections.sort, which is stable, so rows with equal cells
	 * keep their relative order. Headers are untouched because only the row order changes.
	 */
	@Override
	public void sort(final int col, final SortType param) {
		if(col < 0 || col >= colCount()){
			throw new InvalidRowColException(0, col);
		}
		
		Collections.sort(rowList, new Comparator<DSRow>() {

			@Override
			public int compare(DSRow o1, DSRow o2) {
				if(param.equals(SortType.asc)){
					// ObjectUtils.compare ranks null below any value, so empty cells come first in
					// ascending order; descending negates the result and puts them last.
					return ObjectUtils.compare(o1.getCell(col), o2.getCell(col));
				}else{
					return -1 * ObjectUtils.compare(o1.getCell(col), o2.getCell(col));
				}
			}
		});
	}
	
	
	/**
	 * Prints the default-parameter formatting for a Date and for three numbers.
	 */
	public static void main(String[] args) {
		AbstractDBDataList dataList = new AbstractDBDataList() {};
		

		String value = dataList.formartValue(DBDataList.FormatType.getDefaultParam(), new Date(), 1);
		System.out.println(value);
		value = dataList.formartValue(DBDataList.FormatType.getDefaultParam(), 1, 1);
		System.out.println(value);
		value = dataList.formartValue(DBDataList.FormatType.getDefaultParam(), 111111, 1);
		System.out.println(value);
		value = dataList.formartValue(DBDataList.FormatType.getDefaultParam(), 1111111.11111, 1);
		System.out.println(value);
	}
}
