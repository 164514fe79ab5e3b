/*
 * Base DAO class that gets its Hibernate SessionFactory through an autowired setter and lazily
 * builds a JdbcTemplate on the same DataSource.
 */
package com.evrovan.bizdev.platform.dao;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * HibernateDaoSupport whose SessionFactory is injected by annotation,
 * with a JdbcTemplate over the SessionFactory's DataSource.
 */
public abstract class AnnotationHibernateDaoSupport extends HibernateDaoSupport {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setSessionFactoryByAnnotation(SessionFactory sessionFactory) {
		setSessionFactory(sessionFactory);
	}

	public JdbcTemplate getJdbcTemplate() {
		// The template is built on first use from the session factory's DataSource, so the factory
		// must already be set when this is called.
		if (null == jdbcTemplate) {
			jdbcTemplate = new JdbcTemplate(SessionFactoryUtils.getDataSource(getSessionFactory()));
		}
		return jdbcTemplate;
	}
}
