/*
 * Tests MyDataSource routing set up by platform/platform-datasource.xml. It checks which source a
 * NoteService call uses, that a read source whose heartbeat table is dropped moves to the disabled
 * pool and returns once the table exists again, and that a request held on a dead source waits. It
 * also checks that a connection failing its check is closed. NoteServiceImpl returns the current
 * database name, so bizdev or bizdev_read tells which source served a call.
 */
package com.evrovan.bizdev.platform.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DelegatingDataSource;

import com.evrovan.bizdev.platform.datasource.filter.DataSourceCleanFilter;
import com.evrovan.bizdev.platform.datasource.strategy.RandomStrategy;

public class MyDataSourceTest {

	/**
	 * The method names matter: saveNote is expected on the write source, and getNote moves to a
	 * read source only after the clean filter has run.
	 */
	public interface NoteService {
		String saveNote();

		String getNote();
	}

	public static class NoteServiceImpl implements NoteService {
		private final JdbcTemplate jdbc;

		public NoteServiceImpl(DataSource ds) {
			jdbc = new JdbcTemplate(ds);
		}

		public String saveNote() {
			return jdbc.queryForObject("select database()", String.class);
		}

		public String getNote() {
			return saveNote();
		}
	}

	/**
	 * A chain that does nothing, so the filter can run outside a servlet container with null
	 * request and response.
	 */
	private static final FilterChain NOTHING = new FilterChain() {
		public void doFilter(ServletRequest request, ServletResponse response) {
		}
	};

	@Test
	public void routesByMethodNameAndCutsOutAndRecoversADeadReadSource() throws Exception {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-datasource.xml");
		try {
			JdbcTemplate read1 = new JdbcTemplate((DataSource) ctx.getBean("dsRead1"));
			// Creates the table that later steps drop and restore on read1 to switch it off and
			// on.
			new JdbcTemplate((DataSource) ctx.getBean("dsWrite")).execute("create table if not exists platform_ds_heartbeat (id int)");
			read1.execute("create table if not exists platform_ds_heartbeat (id int)");
			NoteService service = (NoteService) ctx.getBean("noteService");
			MyDataSourceCutover cutover = (MyDataSourceCutover) ctx.getBean("myDataSourceCutover");
			DataSourceCleanFilter filter = new DataSourceCleanFilter();

			assertEquals("bizdev", service.saveNote());
			assertEquals("write", cutover.getDataSource());
			service.getNote();
			assertEquals("write", cutover.getDataSource());
			// The clean filter is expected to clear the current choice, so the next read picks a
			// read source.
			filter.doFilter(null, null, NOTHING);
			String db = service.getNote();
			assertTrue(cutover.getDataSource().startsWith("read"));
			// The expected name depends on the source: bizdev_read when read1 served the call,
			// bizdev otherwise.
			assertEquals("read1".equals(cutover.getDataSource()) ? "bizdev_read" : "bizdev", db);

			read1.execute("drop table platform_ds_heartbeat");
			// Repeats up to 30 rounds until read1 leaves the read pool; each read must still
			// succeed with bizdev from another source.
			for (int i = 0; i < 30 && cutover.getReadPool().containsKey("read1"); i++) {
				filter.doFilter(null, null, NOTHING);
				assertEquals("bizdev", service.getNote());
			}
			assertTrue(cutover.getDisabledReadPool().containsKey("read1"));
			assertEquals("read2", cutover.getDataSource());

			read1.execute("create table platform_ds_heartbeat (id int)");
			// Polls for up to 50 times 200 ms, about 10 s, for a background check to move read1
			// back.
			for (int i = 0; i < 50 && !cutover.getReadPool().containsKey("read1"); i++) {
				Thread.sleep(200);
			}
			assertTrue(cutover.getReadPool().containsKey("read1"));
			assertTrue(cutover.getDisabledReadPool().isEmpty());
		} finally {
			ctx.close();
		}
	}

	@Test
	public void requestOnADeadReadSourceWaitsAndTheRestoredSourceRejoins() throws Exception {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-datasource.xml");
		try {
			JdbcTemplate read1 = new JdbcTemplate((DataSource) ctx.getBean("dsRead1"));
			read1.execute("create table if not exists platform_ds_heartbeat (id int)");
			final MyDataSourceCutoverImpl cutover = (MyDataSourceCutoverImpl) ctx.getBean("myDataSourceCutover");
			// With replacement off, the request is expected to stay on read1, so its result below
			// must be bizdev_read.
			cutover.setReplaceCurrent(false);
			final JdbcTemplate routed = new JdbcTemplate((DataSource) ctx.getBean("myDataSource"));

			read1.execute("drop table platform_ds_heartbeat");
			// Runs on its own thread so this thread can restore read1 while the request is held.
			FutureTask<String> request = new FutureTask<String>(new Callable<String>() {
				public String call() throws Exception {
					cutover.setDataSource("read1");
					return routed.queryForObject("select database()", String.class);
				}
			});
			new Thread(request).start();
			// the request meets the dead source, then again after its 3 s pause
			Thread.sleep(4500);
			assertTrue(cutover.getDisabledReadPool().containsKey("read1"));
			read1.execute("create table platform_ds_heartbeat (id int)");

			// The request should finish on read1 once the table exists again; 30 s bounds the
			// wait.
			assertEquals("bizdev_read", request.get(30, TimeUnit.SECONDS));
			for (int i = 0; i < 50 && !cutover.getDisabledReadPool().isEmpty(); i++) {
				Thread.sleep(200);
			}
			assertEquals("bizdev_read", cutover.getReadPool().get("read1"));
		} finally {
			ctx.close();
		}
	}

	@Test
	public void aConnectionThatFailsItsCheckIsClosed() throws Exception {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-datasource.xml");
		// Builds its own data source and cutover with read1 as the only source and a heartbeat
		// query on a missing table, so every check fails.
		MyDataSource ds = new MyDataSource();
		MyDataSourceCutoverImpl cutover = new MyDataSourceCutoverImpl();
		try {
			final List<Connection> got = new CopyOnWriteArrayList<Connection>();
			// Records each connection read1 hands out so the test can check afterwards that it was
			// closed.
			DataSource read1 = new DelegatingDataSource((DataSource) ctx.getBean("dsRead1")) {
				public Connection getConnection() throws SQLException {
					Connection con = super.getConnection();
					got.add(con);
					return con;
				}
			};
			cutover.setReadDataSource(Collections.singletonMap("read1", "bizdev_read"));
			cutover.setRdsselstrategy(new RandomStrategy(Arrays.asList("read1")));
			ds.setTargetDataSources(Collections.<Object, Object> singletonMap("read1", read1));
			ds.setMyDataSourceCutover(cutover);
			ds.setHeartBeatDetectSql("select 1 from platform_ds_no_such_table");
			ds.afterPropertiesSet();
			cutover.setDataSource("read1");
			try {
				// With its only read source failing the check, getConnection is expected to throw
				// SQLException.
				ds.getConnection();
				fail("no read source is left");
			} catch (SQLException expected) {
			}
			// The first connection, taken for the failed check, must already be closed.
			assertTrue(got.get(0).isClosed());
		} finally {
			cutover.clearDataSource();
			ds.destroy();
			ctx.close();
		}
	}
}
