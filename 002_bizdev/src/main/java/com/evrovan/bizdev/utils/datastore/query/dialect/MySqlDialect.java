/*
 * Wraps a select so MySQL returns either the first rows or a row range, numbering rows with a
 * session variable.
 */
package com.evrovan.bizdev.utils.datastore.query.dialect;

/**
 * MySQL分页: 最后两个参数依次为起始位置(不含)和结束位置(含).
 * LIMIT只接受行数, 所以按行号取; 内层的LIMIT使子查询保持ORDER BY的顺序
 */
public class MySqlDialect implements Dialect {

	// 不需要转换
	public String transformSelectString(String sqlString) {
		return sqlString;
	}

	public String getLimitString(String sqlString, boolean hasOffset) {
		if (!hasOffset) {
			return sqlString + " limit ?";
		}
		// The cross join with select @rownum_ := 0 resets the counter for each query, and the
		// inner limit is large enough to drop no rows.
		return "select * from ( select row_.*, @rownum_ := @rownum_ + 1 rownum_ from ( " + sqlString
				+ " limit 18446744073709551615 ) row_, ( select @rownum_ := 0 ) init_ ) page_"
				+ " where rownum_ > ? and rownum_ <= ?";
	}
}
