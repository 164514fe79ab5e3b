package com.evrovan.bizdev.utils.datastore;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 符合数据库存取结构的数据对象
 */
public interface DBDataList extends DataList {

	public Timestamp getTimestamp(int row, int col)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public Timestamp getTimestamp(int row, String colName)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	/**
	 * 
	 * @Title: getDate
	 * @Description: 获得类型为Date的对象
	 * @param row
	 * @param colName
	 * @throws InvalidRowColException
	 * @throws ColumnTypeNotMatchException
	 */
	public Date getDate(int row, String colName) throws InvalidRowColException,
			ColumnTypeNotMatchException;

	/**
	 * 
	 * @Title: getDouble
	 * @Description: 获得类型为Double类型的数据对象
	 * @param row
	 * @param colName
	 * @throws InvalidRowColException
	 * @throws ColumnTypeNotMatchException
	 */
	public Double getDouble(int row, String colName)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public Float getFloat(int row, String colName)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public Integer getInt(int row, String colName) throws InvalidRowColException,
			ColumnTypeNotMatchException;

	public List<DBHeader> getHeaders();

	public Long getLong(int row, String colName) throws InvalidRowColException,
			ColumnTypeNotMatchException;

	public Object getObject(int row, String colName)
			throws InvalidRowColException;

	/**
	 * 
	 * @Title: getStringWithFormart
	 * @Description: 获得包含格式化的字符串
	 * @param row
	 * @param colName
	 * @param formarParam 格式化参数
	 * @throws InvalidRowColException
	 * @throws DBDataListFormarValueException 
	 */
	public String getStringWithFormart(int row, String colName,Map<FormatType,String> formarParam)
			throws InvalidRowColException, DBDataListFormarValueException;

	/**
	 * 
	 * @Title: getStringWithFormart
	 * @Description: 获得包含格式化的字符串
	 * @param row
	 * @param col
	 * @param formarParam 格式化参数
	 * @throws InvalidRowColException
	 * @throws DBDataListFormarValueException 
	 */
	public String getStringWithFormart(int row, int col,Map<FormatType,String> formarParam)
			throws InvalidRowColException, DBDataListFormarValueException;

	public String getString(int row, String colName)
			throws InvalidRowColException, ColumnTypeNotMatchException;

	public void insertCol(int colIndex, ColType colType, String colName);
	
	
	/**
	 * 数据格式化参数
	 */
	public enum FormatType{
		/**
		 * 用来格式化数据类型 Date
		 */
		DATE,
		/**
		 * 用来格式化数据类型 Number
		 */
		NUMBER;
		
		public static Map<FormatType,String> getDefaultParam(){
			Map<FormatType,String> ret = new HashMap<FormatType, String>(2);
			
			ret.put(DATE, "yyyy-MM-dd HH:mm:ss");
			ret.put(NUMBER, "");
			
			return ret;
		}
	}
	
}
