package com.evrovan.bizdev.utils.datastore.query;

import com.evrovan.bizdev.utils.datastore.DBDataList;

import javax.sql.DataSource;

public interface JdbcPageDao {
    /**
     * 使用默认的JdbcTemplate进行查询操作
     *
     * @see {
     *      {@link #pageQuery(String, int, int, Object...)},
     *      {@link #pageQuery(String, String, int, int, Object...)}}
     * @param sql
     * @param args
     * @return
     */
    DBDataList query(String sql, Object... args);

    /**
     * 查询指定结果
     *
     * @param values
     *            查询参数
     * @return
     */
    DBDataList query(DataSource ds, String sql, Object... values);

    /**
     * 使用默认的JdbcTemplate进行分页查询
     * 
     * @param sql
     *            原始sql语句<br/>
     *            注: 这里会自动将原始sql语句转化为<br/>
     *            select count(*) from
     *            (sql)
     * @param pageSize
     *            页显示记录数
     * @param pageNo
     *            页码,从1开始
     * @param values
     *            查询参数
     * @return
     */
    JdbcPage pageQuery(String sql, int pageNo, int pageSize, Object... values);

    /**
     * 使用默认的JdbcTemplate进行分页查询
     * @param sql
     *            原始sql
     * @param tSql
     *            总数量查询sql
     * @param pageSize
     *            页显示记录数
     * @param pageNo
     *            页码,从1开始
     * @param values
     *            查询参数
     * @return
     */
    JdbcPage pageQuery(String sql, String tSql, int pageNo, int pageSize,
			Object... values);

	/**
	 * 分页查询等同 {@link #pageQuery(String, int, int, Object...)}
	 * 
	 * @param ds
	 * @param sql
	 * @param pageSize
	 * @param pageNo
	 * @param values
	 * @return
	 */
	JdbcPage pageQuery(DataSource ds, String sql, int pageNo, int pageSize,
			Object... values);

	/**
	 * 分页查询等同 {@link #pageQuery(String, String, int, int, Object...)}
	 * 
	 * @param ds
	 * @param sql
	 * @param tSql
	 * @param pageSize
	 * @param pageNo
	 * @param values
	 * @return
	 */
	JdbcPage pageQuery(DataSource ds, String sql, String tSql, int pageNo,
			int pageSize, Object... values);

}
