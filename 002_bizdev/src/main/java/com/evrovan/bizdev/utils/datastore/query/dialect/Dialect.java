/*
 * Declares the SQL-rewriting contract that each database dialect implements for select rewriting
 * and paging.
 */
package com.evrovan.bizdev.utils.datastore.query.dialect;

public interface Dialect {
	
	/**
	 * sql 转换
	 */
	public String transformSelectString(String sqlString);
	
	/**
	 * 分页限制
	 */
	public String getLimitString(String sqlString, boolean hasOffset);

}
