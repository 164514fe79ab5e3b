/*
 * Runs BasicDaoImpl through an empty subclass for DaoItem against the database set up by
 * platform/platform-dao.xml. The test saves, updates and queries items by HQL and SQL, runs update
 * and delete statements, then checks paged SQL, HQL and distinct queries built with
 * QueryLanguageMaker. Each step relies on the rows that earlier steps left, so the order of steps
 * matters.
 */
package com.evrovan.bizdev.platform.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BasicDaoImplTest {

	public static class DaoItemDao extends BasicDaoImpl<DaoItem, Long> {
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void crudQueriesAndPagesOnMariaDb() {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-dao.xml");
		try {
			DaoItemDao dao = (DaoItemDao) ctx.getBean("daoItemDao");
			Long firstId = null;
			// Saves prices 1 to 5 named item1 to item5, keeping the first id returned to reach
			// item1 later.
			for (int i = 1; i <= 5; i++) {
				Long id = dao.saveEntity(new DaoItem("item" + i, i));
				firstId = (null == firstId) ? id : firstId;
			}
			DaoItem first = dao.findById(firstId);
			assertEquals("item1", first.getName());
			first.setName("first");
			dao.updateEntity(first);
			assertEquals("first", dao.findById(firstId).getName());

			// Prices 3, 4 and 5 are above 2, giving three rows.
			assertEquals(3, dao.queryByHqlSimple("from DaoItem where price > ?", new Object[] { 2 }).size());
			List rows = dao.queryBySqlSimple("select name from platform_dao_item where price = ?", new Object[] { 1 }, true);
			assertEquals("first", ((Map) rows.get(0)).get("name"));
			// After this update first has price 11, so it sorts last in ascending price order.
			assertEquals(Integer.valueOf(1), dao.executeUpdateDelBySql("update platform_dao_item set price = price + 10 where name = ?", new Object[] { "first" }));
			assertEquals(Integer.valueOf(1), dao.executeUpdateDelByHql("delete from DaoItem where name = ?", "item5"));
			assertEquals(4, dao.findAll().size());

			QueryLanguageMaker ql = new QueryLanguageMaker();
			ql.appendFrom("platform_dao_item");
			ql.appendWhereAnd("price > ?");
			ql.addParam(1, Hibernate.INTEGER);
			ql.appendOrderby("price", false);
			// Remaining prices are 2, 3, 4 and 11, all above 1; page 2 of size 2 holds prices 4
			// and 11, so its second row is first and it is the last page.
			PagedBean<DaoItem> page = dao.queryBySqlPaged(ql, 2L, 2L);
			assertEquals(Long.valueOf(4), page.getTotalRecNum());
			assertEquals(Long.valueOf(2), page.getTotalPages());
			assertEquals(2, page.getDataList().size());
			assertEquals("first", ((Object[]) ((List) page.getDataList()).get(1))[1]);
			assertTrue(page.getIsLastPage());
			assertFalse(page.getIsFirstPage());

			QueryLanguageMaker hql = new QueryLanguageMaker();
			hql.appendFrom("DaoItem");
			hql.appendOrderby("price", true);
			// The asserted first row is first with price 11, so this sort runs from the highest
			// price.
			PagedBean<DaoItem> hpage = dao.queryByHqlPaged(hql, 1L, 3L);
			assertEquals(Long.valueOf(4), hpage.getTotalRecNum());
			assertEquals("first", hpage.getDataList().get(0).getName());

			// A second price-2 row makes five rows but only four distinct prices, 2, 3, 4 and 11,
			// which the count is expected to follow.
			dao.saveEntity(new DaoItem("dup", 2));
			QueryLanguageMaker dql = new QueryLanguageMaker();
			dql.appendSelect("distinct price");
			dql.appendFrom("platform_dao_item");
			PagedBean<DaoItem> dpage = dao.queryBySqlPaged(dql, "price", 1L, 10L);
			assertEquals(Long.valueOf(4), dpage.getTotalRecNum());
			assertEquals(4, dpage.getDataList().size());
		} finally {
			ctx.close();
		}
	}
}
