package com.evrovan.bizdev.utils.datastore.query;

import com.evrovan.bizdev.utils.datastore.DBDataList;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JdbcPageDaoTest {

	@Test
	public void pagesATypedQueryOnMariaDb() throws Exception {
		// useMysqlMetadata: the driver names the product MySQL, which picks the MySQL dialect
		DriverManagerDataSource ds = new DriverManagerDataSource(
				"jdbc:mariadb://127.0.0.1:3306/bizdev?useMysqlMetadata=true", "bizdev", "bizdev");
		ds.setDriverClassName("org.mariadb.jdbc.Driver");
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		jdbc.execute("drop table if exists ut8_page");
		jdbc.execute("create table ut8_page (id int primary key, name varchar(20), amount decimal(10,2), created datetime)");
		// Row i gets amount i * 1.5 and a timestamp at day i and second i, so row 4 has amount
		// 6.0.
		for (int i = 1; i <= 5; i++) {
			jdbc.update("insert into ut8_page values (?, ?, ?, ?)", i, "n" + i, i * 1.5,
					Timestamp.valueOf("2020-01-0" + i + " 13:45:0" + i));
		}
		JdbcPageDaoImpl dao = new JdbcPageDaoImpl();
		dao.setDataSource(ds);

		// After the SQL come page number 2, page size 2 and the bound value 0. So id > 0 matches
		// all five rows, the page count is ceil(5 / 2) = 3, and page 2 holds ids 3 and 4.
		JdbcPage page = dao.pageQuery("select id, name, amount, created from ut8_page where id > ? order by id", 2, 2, 0);
		assertEquals(5, page.getTotalCount());
		assertEquals(3, page.getTotalPageCount());
		assertEquals(2, page.getCurrentPageNo());
		DBDataList rows = page.getDataList();
		assertEquals(2, rows.rowCount());
		assertEquals(Integer.valueOf(3), rows.getInt(0, "id"));
		assertEquals("n4", rows.getString(1, "name"));
		assertEquals(Double.valueOf(6.0), rows.getDouble(1, "amount"));
		assertEquals(Timestamp.valueOf("2020-01-03 13:45:03"), rows.getTimestamp(0, "created"));
		// toJson writes keys unquoted and values in single quotes, with totalProperty first. Only
		// this prefix is checked.
		assertTrue(page.toJson(), page.toJson().startsWith("{totalProperty:5,root:[{id:'3',name:'n3',amount:'4.5',created:'2020-01-03 13:45:03"));

		// Page 1 of size 10 with bound value 9 matches nothing and yields an empty list rather
		// than an error.
		assertEquals(0, dao.pageQuery("select id from ut8_page where id > ?", 1, 10, 9).getDataList().rowCount());
		// query runs the SQL without paging, returning all five rows.
		assertEquals(5, dao.query(ds, "select name from ut8_page").rowCount());
		jdbc.execute("drop table ut8_page");
	}

	@Test
	public void keepsTimesSortsNullsAndQuotesTextInJson() throws Exception {
		DriverManagerDataSource ds = new DriverManagerDataSource(
				"jdbc:mariadb://127.0.0.1:3306/bizdev?useMysqlMetadata=true", "bizdev", "bizdev");
		ds.setDriverClassName("org.mariadb.jdbc.Driver");
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		jdbc.execute("drop table if exists ut2_page");
		jdbc.execute("create table ut2_page (id int primary key, name varchar(20), at time)");
		// The name holds an apostrophe, a backslash, double quotes and a newline. toJson must
		// escape them so the JSON parses back to exactly this text.
		jdbc.update("insert into ut2_page values (1, ?, '13:45:06')", "it's \\ \"a\"\nb");
		jdbc.update("insert into ut2_page values (2, null, '08:00:00')");
		JdbcPageDaoImpl dao = new JdbcPageDaoImpl();
		dao.setDataSource(ds);

		JdbcPage page = dao.pageQuery("select id, name, at from ut2_page where id > ? order by id", 1, 10, 0);
		DBDataList rows = page.getDataList();
		// A TIME column read through getDate keeps its time of day.
		assertEquals("13:45:06", new SimpleDateFormat("HH:mm:ss").format(rows.getDate(0, "at")));
		assertEquals("it's \\ \"a\"\nb", JSONObject.fromObject(page.toJson()).getJSONArray("root").getJSONObject(0).getString("name"));

		// Sorting ascending on column 1 (name) puts the row with the null name first, so id 2
		// leads.
		rows.sort(1, DBDataList.SortType.asc);
		assertEquals(Integer.valueOf(2), rows.getInt(0, "id"));
		jdbc.execute("drop table ut2_page");
	}
}
