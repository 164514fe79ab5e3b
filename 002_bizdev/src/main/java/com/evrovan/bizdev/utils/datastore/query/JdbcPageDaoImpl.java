/*
 * Runs SQL through Spring's JdbcTemplate and turns results into data lists, either whole or one
 * page at a time. Every public page query ends in the JdbcTemplate overload, which counts rows
 * with a count query, builds a dialect-specific limit query for the detected database and binds
 * the page bounds after the caller's parameters. The default template comes from setDataSource;
 * calls given a DataSource get a fresh template capped by maxRows. Database product names are
 * cached per template in a map shared by all calls.
 */
package com.evrovan.bizdev.utils.datastore.query;

import com.evrovan.bizdev.utils.datastore.DBDataList;
import com.evrovan.bizdev.utils.datastore.query.dialect.Dialect;
import com.evrovan.bizdev.utils.datastore.query.dialect.DialectFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.util.Assert;

public class JdbcPageDaoImpl implements JdbcPageDao {
	private final Log log = LogFactory.getLog(getClass());
    /**
     * Row cap for templates built from a passed DataSource; the default template keeps its own cap
     * of 10000.
     */
    private int maxRows;
    private JdbcTemplate defaultJdbcTemplate;
	private DataSource dataSource;
	/**
	 * Cache of product name per template instance, emptied whole once it holds more than 100
	 * entries.
	 */
	private Map<JdbcTemplate, String> databaseProduct = new HashMap<JdbcTemplate, String>();

	public DBDataList query(String sql, Object... values) {
		Assert.notNull(defaultJdbcTemplate, "没有默认的jdbcTemplate");
		if (log.isDebugEnabled()) {
			log.debug("sql: " + sql);
			log.debug("values :" + Arrays.toString(values));
		}

		// Copies the whole result set into a new list; the template's row cap limits how many rows
		// arrive.
		ResultSetExtractor<JdbcPageDBDataList> rse = new ResultSetExtractor<JdbcPageDBDataList>() {

			@Override
			public JdbcPageDBDataList extractData(ResultSet rs)
					throws SQLException, DataAccessException {
				return new JdbcPageDBDataList(rs);
			}
		};
		return defaultJdbcTemplate.query(sql, values, rse);
	}

	public DBDataList query(DataSource ds, String sql, Object... values) {
		if (log.isDebugEnabled()) {
			log.debug("sql: " + sql);
			log.debug("values :" + Arrays.toString(values));
		}

		ResultSetExtractor<JdbcPageDBDataList> rse = new ResultSetExtractor<JdbcPageDBDataList>() {

			@Override
			public JdbcPageDBDataList extractData(ResultSet rs)
					throws SQLException, DataAccessException {
				return new JdbcPageDBDataList(rs);
			}
		};

		// A new template per call, so it picks up the current maxRows.
		JdbcTemplate jdbcTemplate=getJdbcTemplateForDS(ds);
		return jdbcTemplate.query(sql, values, rse);
	}

    public JdbcPage pageQuery(String sql, int pageNo, int pageSize,Object... values) {
		Assert.notNull(defaultJdbcTemplate, "没有默认的jdbcTemplate");
        // Counts by wrapping the query as a derived table aliased t, so the query must be valid as
        // a subquery.
        String tSql = new StringBuffer("select count(*) from (").append(sql).append(") t").toString();
        return pageQuery(defaultJdbcTemplate,sql,tSql,pageNo,pageSize,values);
    }

    public JdbcPage pageQuery(String sql, String tSql, int pageNo, int pageSize,Object... values) {
		Assert.notNull(defaultJdbcTemplate, "没有默认的jdbcTemplate");
        return pageQuery(defaultJdbcTemplate, sql, tSql, pageNo, pageSize, values);
    }

	public JdbcPage pageQuery(DataSource ds, String sql, int pageNo,
			int pageSize, Object... values) {
		// Same wrapping as the default-template variant, with alias a.
		String tSql = new StringBuffer("select count(*) from (").append(sql)
				.append(") a").toString();
		JdbcTemplate jdbcTemplate = getJdbcTemplateForDS(ds);
		return pageQuery(jdbcTemplate, sql, tSql, pageNo, pageSize, values);
	}

	private JdbcTemplate getJdbcTemplateForDS(DataSource ds) {
        JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        jdbcTemplate.setMaxRows(maxRows);
		return jdbcTemplate;
	}

	public JdbcPage pageQuery(DataSource ds, String sql, String tSql,
			int pageNo, int pageSize, Object... values) {
		JdbcTemplate jdbcTemplate = getJdbcTemplateForDS(ds);
		return pageQuery(jdbcTemplate, sql, tSql, pageNo, pageSize, values);
	}

    public JdbcPage pageQuery(JdbcTemplate jdbcTemplate, String sql, String tSql, int pageNo, int pageSize,Object... values) {
		if (log.isDebugEnabled()) {
			log.debug("sql: " + sql);
			log.debug("tSql : " + tSql);
			log.debug("pageNo : " + pageNo);
			log.debug("pageSize : " + pageSize);
			log.debug("values :" + Arrays.toString(values));
		}

		Assert.notNull(jdbcTemplate, "需要有连接池");
		Assert.hasText(sql);
		Assert.hasText(tSql);
		Assert.isTrue(pageNo >= 1, "pageNo 应该从1开始");
		Assert.isTrue(pageSize >= 1, "pageSize 应该大于等于1");


		// The count query gets the same parameters as the data query, so both must use the same
		// placeholders in the same order.
		int totalCount = jdbcTemplate.queryForInt(tSql, values);
		if (totalCount <= 0) {
			// No rows gives an empty default page of size 50, whatever pageSize was asked.
			return new JdbcPage();
		}
        // E.g. page 3 of size 20 starts at row 40.
        int startIndex = getStartOfPage(pageNo,pageSize);
		String databaseProductName = getDatabaseProductName(jdbcTemplate);
		Dialect dialect = DialectFactory.getDialect(databaseProductName);
		String sqlLimit = dialect.getLimitString(sql, true);
		if (log.isDebugEnabled()) {
			log.debug("sqlLimit:" + sqlLimit + "\t startindex:" + startIndex
					+ "\t endIndex:" + (startIndex + pageSize));
		}
		// 在查询参数后追加分页的起止位置
		Object[] obj = null;
		// The bounds go after the caller's values, so they fill the last two placeholders of the
		// limit query; e.g. page 2 of size 50 binds 50 and 100.
		if (values == null || values.length == 0) {
			obj = new Object[] { startIndex, startIndex + pageSize };
		} else {
			obj = new Object[values.length + 2];
			System.arraycopy(values, 0, obj, 0, values.length);
			obj[obj.length - 2] = startIndex;
			obj[obj.length - 1] = startIndex + pageSize;
		}

		ResultSetExtractor<JdbcPageDBDataList> rse = new ResultSetExtractor<JdbcPageDBDataList>() {

			@Override
			public JdbcPageDBDataList extractData(ResultSet rs)
					throws SQLException, DataAccessException {
				return new JdbcPageDBDataList(rs);
			}
		};
		
		DBDataList dataList = jdbcTemplate.query(sqlLimit, obj, rse);
		// Passing the start offset lets JdbcPage recompute the page number from it.
		return new JdbcPage(startIndex, totalCount,pageSize,dataList);

    }


	/**
	 * 获取驱动名称(缓存以提升效率)
	 * 
	 * @param jdbcTemplate
	 * @return
	 */
	String getDatabaseProductName(JdbcTemplate jdbcTemplate) {
		// A blank cached name, as stored after a failed lookup, is looked up again.
		String str = databaseProduct.get(jdbcTemplate);
		if (StringUtils.isNotBlank(str))
			return str;

		DataSource ds = jdbcTemplate.getDataSource();
		// DataSourceUtils returns a transaction-bound connection if one exists, and its release
		// leaves such a connection open.
		Connection connection = DataSourceUtils.getConnection(ds);

		String ret = "";
		try {
			ret = connection.getMetaData().getDatabaseProductName();
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("不能获得jdbc DatabaseProductName");
			DataSourceUtils.releaseConnection(connection, ds);
		} finally {
			DataSourceUtils.releaseConnection(connection, ds);

		}
		// Bounds the cache by clearing it entirely rather than evicting single entries.
		if (databaseProduct.size() > 100)
			databaseProduct.clear();

		databaseProduct.put(jdbcTemplate, ret);
		return ret;
	}

    /**
     * 获取任一页第一条数据在数据集的位置
     */
    int getStartOfPage(int pageNo, int pageSize) {
		// Zero-based: page 1 starts at 0.
		return (pageNo - 1) * pageSize;
    }

    public DataSource getDataSource() {
        return dataSource;
    }


    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        // The default template is capped at 10000 rows here, regardless of maxRows.
        defaultJdbcTemplate = new JdbcTemplate(dataSource);
        defaultJdbcTemplate.setMaxRows(10000);
    }

    public int getMaxRows() {
        return maxRows;
    }

    /**
     * 设置查询最大条数
     * @param maxRows
     */
    public void setMaxRows(int maxRows) {
        // Takes effect only for templates built afterwards from a passed DataSource, so set it
        // before those calls.
        this.maxRows = maxRows;
    }


}
