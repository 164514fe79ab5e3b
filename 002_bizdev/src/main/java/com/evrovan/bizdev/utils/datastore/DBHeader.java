/*
 * Column header for database-backed lists that adds, to the inherited label and column type, the
 * column's name in the query result.
 */
package com.evrovan.bizdev.utils.datastore;

/**
 * 数据表头部
 */
public class DBHeader extends Header {

	private static final long serialVersionUID = 4631622442769997401L;
	/**
	 * Stays null when built with the two-argument constructor; JdbcPage uses it as the JSON key of
	 * each value.
	 */
	private String colDBName;

	public DBHeader() {
	}

	public DBHeader(String lable, ColType colType) {
		super(lable, colType);
	}

	public DBHeader(String lable, String colDBName, ColType colType) {
		super(lable, colType);
		this.colDBName = colDBName;
	}

	public String getColDBName() {
		return colDBName;
	}

	public void setColDBName(String colDBName) {
		this.colDBName = colDBName;
	}

}
