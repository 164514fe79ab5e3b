/*
 * Wraps a select so Oracle returns either the first rows or a row range, using rownum.
 */
package com.evrovan.bizdev.utils.datastore.query.dialect;

/**
 * Oracle分页: 最后两个参数依次为起始位置(不含)和结束位置(含)
 */
public class Oracle9iDialect implements Dialect {

	// 不需要转换
	public String transformSelectString(String sqlString) {
		return sqlString;
	}

	public String getLimitString(String sqlString, boolean hasOffset) {
		if (!hasOffset) {
			return "select * from ( " + sqlString + " ) where rownum <= ?";
		}
		// rownum gets an alias in an inner query because rownum > 20 on the base query would never
		// match; bounds 20 and 40 give rows 21 to 40.
		return "select * from ( select row_.*, rownum rownum_ from ( " + sqlString
				+ " ) row_ ) where rownum_ > ? and rownum_ <= ?";
	}
}
