/*
 * Generic Hibernate data access for one entity type T with identifier ID, run through the
 * inherited HibernateTemplate. Lookups, example and criteria searches, and save and delete calls
 * go straight to the template. String queries in HQL or SQL first pass through processParam, which
 * turns each positional '?' into a numbered named key; parameter i is then bound to key i.
 * executeUpdateDel runs updates and deletes, executeQuery returns row lists, and queryPaged runs a
 * count query, lets PageUtil.makePage compute the page window, then fetches only that window.
 */
package com.evrovan.bizdev.platform.dao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Order;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.transform.Transformers;
import org.hibernate.type.Type;
import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * 基本对象的数据持久化操作.
 */
public class BasicDaoImpl<T, ID extends Serializable> extends AnnotationHibernateDaoSupport
		implements BasicDao<T, ID> {
	private final Log log = LogFactory.getLog(BasicDaoImpl.class);
	
	/**
	 * 持久化实体对象类类型.
	 */
	private final Class<T> persistentClass;

	/**
	 * 构造器. 获取对应的实体类类
	 */
	@SuppressWarnings("unchecked")
	public BasicDaoImpl()
	{
		// Reads the first type argument of the direct superclass, so a subclass declared as
		// extends BasicDaoImpl<User, Long> gets User; if the direct superclass is not
		// parameterized, the cast throws ClassCastException.
		Class<?> cc = this.getClass();
		this.persistentClass = (Class<T>) ((ParameterizedType) cc
		  .getGenericSuperclass()).getActualTypeArguments()[0];
		
	}

	/**
	 * @return the persistentClass
	 */
	public Class<T> getPersistentClass() {
		return persistentClass;
	}
	
	public T findById(ID id) {
		return findById(id, getPersistentClass());
	}
	
	/**
	 * The explicit class lets one DAO load other mapped types; a null id or class returns null,
	 * and HibernateTemplate.get also returns null when no row has that id.
	 */
	public T findById(ID id,final Class clazz) {
		if(id == null || clazz == null)
			return null;
		return (T) getHibernateTemplate().get(clazz, id);
	}

	@SuppressWarnings("unchecked")
	public T findById(ID id,
			boolean lock) {
		return findById(id, lock, getPersistentClass());
	}

	public T findById(ID id,
			boolean lock,final Class clazz) {
		if(id == null || clazz == null)
			return null;
		T entity;
			// LockMode.UPGRADE makes Hibernate read with a select for update, holding the row lock
			// until the transaction ends; without lock this is a plain get.
			if (lock) {
				entity = findById(id, LockMode.UPGRADE, clazz);
			} else {
				entity = (T) getHibernateTemplate().get(clazz, id);
			}

		return entity;
	}

	public T findById(ID id,
			LockMode lockMode,final Class clazz) {
		if(id == null || clazz == null)
			return null;
		return (T) getHibernateTemplate().get(clazz, id,lockMode);
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll() {
		// The null becomes the order and no criteria follow, so every row of T comes back unsorted
		// and unpaged.
		return findByCriteria(null);
	}

	public List<T> findByExample(T exampleInstance) {
		if(exampleInstance == null)
			return new ArrayList<T>();
		return findByExample(exampleInstance, new String[] {});
	}

	protected List<T> findByExample(T exampleInstance,
			Class clazz) {
		if(exampleInstance == null || clazz == null)
			return new ArrayList<T>();
		return findByExample(exampleInstance, new String[] {}, clazz);
	}

	public List<T> findByExample(T exampleInstance,
			final String[] excludeProperty) {
		if(exampleInstance == null)
			return new ArrayList<T>();
		// Copied into a final local because the anonymous callback can only capture final
		// variables.
		final T fExampleInstance = exampleInstance;
		return (List<T>) getHibernateTemplate()
			.executeFind(new HibernateCallback() {
				public Object doInHibernate(Session session)
						throws HibernateException, SQLException {
					Criteria crit = session.createCriteria(getPersistentClass());
					// Hibernate's Example ignores null-valued properties and the identifier, so
					// only the example's non-null simple properties constrain the query, minus
					// each excluded name.
					Example example = Example.create(fExampleInstance);
					for (String exclude : excludeProperty) {
						example.excludeProperty(exclude);
					}
					crit.add(example);
					return crit.list();
				}
			});
	}

	protected List<T> findByExample(final T exampleInstance,
			final String[] excludeProperty,final Class clazz) {
		if(exampleInstance == null || clazz == null)
			return new ArrayList<T>();
		return (List<T>) getHibernateTemplate()
			.executeFind(new HibernateCallback() {
				public Object doInHibernate(Session session)
						throws HibernateException, SQLException {
					// The criteria target the given class rather than the DAO's own type.
					Criteria crit = session.createCriteria(clazz);
					Example example = Example.create(exampleInstance);
					for (String exclude : excludeProperty) {
						example.excludeProperty(exclude);
					}
					crit.add(example);
					return crit.list();
				}
			});
	}

	public T makePersistent(T entity) {
		if(entity == null)
			return null;
		// saveOrUpdate inserts when the entity counts as new and updates otherwise, attaching this
		// very instance, so the returned object is the one passed in.
		getHibernateTemplate().saveOrUpdate(entity);
		return entity;
	}

	public Object makePersistent(String entityName, Object entity) {
		if(entity == null)
			return null;
		// The entity name picks a mapping when one class is mapped more than once; null falls back
		// to the default mapping.
		if(entityName == null)
			getHibernateTemplate().saveOrUpdate(entity);
		else
			getHibernateTemplate().saveOrUpdate(entityName, entity);
		return entity;
	}

	public void makeTransient(T entity) {
		if(entity == null)
			return;
		getHibernateTemplate().delete(entity);
	}

	public void makeTransient(String entityName, Object entity) {
		if(entity == null)
			return;
		if(entityName == null)
			getHibernateTemplate().delete(entity);
		else
			getHibernateTemplate().delete(entityName, entity);
	}

	protected List<T> findByCriteria(Order order,Criterion... criterion) {
		return findByCriteria(-1,-1,order,criterion);
	}

	protected List<T> findByCriteria(final int curPage,
			final int pageSize,final Order order,final Criterion... criterion) {
		return getHibernateTemplate()
			.executeFind(new HibernateCallback() {
				public Object doInHibernate(Session session)
						throws HibernateException, SQLException {
					Criteria crit = session.createCriteria(getPersistentClass());
					for (Criterion c : criterion) {
						crit.add(c);
					}
					// Paging is zero-based: curPage 2 with pageSize 10 skips 20 rows and returns
					// rows 21 to 30; a negative value in either turns paging off.
					if (curPage >= 0 && pageSize >= 0) {
						crit.setFirstResult(curPage * pageSize);
						crit.setMaxResults(pageSize);
					}
					if (order != null)
						crit.addOrder(order);
					return crit.list();
				}
			});
	}

	public Integer executeUpdateDelBySql(final String sql) {
		return executeUpdateDelBySql(sql, null, null);
	}

	public Integer executeUpdateDelBySql(final String sql,
			final Object... parameters) {
		return executeUpdateDelBySql(sql, null, parameters);
	}

	public Integer executeUpdateDelBySql(String sql, Type[] paramType,
			final Object[] parameters) {
		return executeUpdateDel(sql, paramType, false, parameters);
	}

	public Integer executeUpdateDelByHql(String hql) {
		return executeUpdateDelByHql(hql, null, null);
	}

	public Integer executeUpdateDelByHql(String hql, Object... parameters) {
		return executeUpdateDelByHql(hql, null, parameters);
	}

	public Integer executeUpdateDelByHql(String hql, Type[] paramType,
			final Object[] parameters) {
		return executeUpdateDel(hql, paramType, true, parameters);
	}

	/**
	 * Shared by the SQL and HQL update paths; isHql only chooses createQuery or createSQLQuery,
	 * and the result is the affected row count.
	 */
	private Integer executeUpdateDel(final String ql, final Type[] paramType,
			final boolean isHql, final Object[] parameters) {
		// A null, empty or whitespace-only statement is rejected before any session work.
		if (StringUtils.isBlank(ql)) {
			throw new IllegalArgumentException("hql is null");
		}
		return (Integer) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				Query query = null;
				// Placeholders must become named keys before the query is created, because binding
				// below only uses the names basic_dao_paramss_bind_key_0, _1 and so on.
				String qln = processParam(ql, parameters);
				if (isHql) {
					query = session.createQuery(qln);
				} else {
					query = session.createSQLQuery(qln);
				}
				if (null != parameters && parameters.length > 0) {
					// Given types must pair one-to-one with the values; an empty type array with
					// values fails this check too.
					if (null != paramType && paramType.length != parameters.length) {
						throw new RuntimeException("paramType's length is not integrate with parameters.");
					}
					for (int i = 0; i < parameters.length; i++) {
						if (null != paramType && paramType.length > 0) {
							// Collections and object arrays bind as lists so one placeholder can
							// expand into an IN (...) list; arrays are cast to Object[], so they
							// must hold objects, not primitives.
							if (parameters[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>) parameters[i],
										paramType[i]);
							} else if (parameters[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[]) parameters[i],
										paramType[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, parameters[i], paramType[i]);
							}
						} else {
							if (parameters[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>) parameters[i]);
							} else if (parameters[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[]) parameters[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, parameters[i]);
							}
						}

					}
				}
				return query.executeUpdate();
			}
		});
	}

	public List<T> queryBySql(final String sql, final Boolean... transToMap) {
		return queryBySql(sql, null, null, transToMap);
	}

	/**
	 * Simple variants pass no types, leaving Hibernate to infer each one from the value.
	 */
	public List<T> queryBySqlSimple(final String sql, final Object[] parameters,
			final Boolean... transToMap) {
		return queryBySql(sql, null, parameters, transToMap);
	}

	public List<T> queryBySql(String sql, final Type[] paramType,
			final Object[] parameters, final Boolean... transToMap) {
		return executeQuery(sql, paramType, false, parameters, transToMap);
	}

	public List<T> queryByHql(final String hql, final Boolean... transToMap) {
		return queryByHql(hql, null, null, transToMap);
	}

	public List<T> queryByHqlSimple(final String hql, final Object[] parameters,
			final Boolean... transToMap) {
		return queryByHql(hql, null, parameters, transToMap);
	}

	public List<T> queryByHql(String hql, final Type[] paramType,
			final Object[] parameters, final Boolean... transToMap) {
		return executeQuery(hql, paramType, true, parameters, transToMap);
	}

	private static final String BASIC_DAO_PARAMSS_BIND_KEY = "basic_dao_paramss_bind_key_";// 防止因为保证字重复而导致参数替换异常

	/**
	 * Rewrites each '?' in order, so 'a = ? and b in (?)' becomes 'a =
	 * :basic_dao_paramss_bind_key_0 and b in (:basic_dao_paramss_bind_key_1)' and parameter i
	 * lands on key i; with no parameters the text is returned untouched.
	 */
	private String processParam(String ql, final Object[] parameters) {
		if (null != parameters && parameters.length > 0) {
			int c = 0;
			while (ql.contains("?")) {
				// Pattern.quote is needed because replaceFirst takes a regular expression, where a
				// bare '?' is a quantifier rather than a literal.
				ql = ql.replaceFirst(Pattern.quote("?"), ":" + BASIC_DAO_PARAMSS_BIND_KEY + c);
				c++;
			}
		}
		return ql;
	}

	@SuppressWarnings("unchecked")
	private List<T> executeQuery(final String ql, final Type[] paramType,
			final boolean isHql, final Object[] parameters,
			final Boolean... transToMap) {
		if (StringUtils.isBlank(ql)) {
			throw new IllegalArgumentException("hql is null");
		}
		return (List<T>) getHibernateTemplate().execute(new HibernateCallback () {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				Query query = null;
				String qln = processParam(ql, parameters);
				if (isHql) {
					query = session.createQuery(qln);
				} else {
					query = session.createSQLQuery(qln);
				}
				if(null != parameters && parameters.length > 0) {
					if(null != paramType && paramType.length != parameters.length) {
						throw new RuntimeException("paramType's length is not integrate with parameters.");
					}
					for (int i = 0;i < parameters.length; i ++) {
						if(null != paramType && paramType.length > 0) {
							if (parameters[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>)parameters[i], paramType[i]);
							} else if (parameters[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[])parameters[i], paramType[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, parameters[i], paramType[i]);
							}
						} else {
							if (parameters[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>)parameters[i]);
							} else if (parameters[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[])parameters[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, parameters[i]);
							}
						}

					}
				}
				// Only the first flag is read; when true each row comes back as a Map keyed by
				// column alias, not an entity or Object[], despite the List<T> return type.
				if (null != transToMap && transToMap.length > 0 && transToMap[0])
					query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				return query.list();
			}
		});
	}

	public void flush() {
		getHibernateTemplate().flush();

	}

	/**
	 * merge copies the state onto a session-managed instance and returns that instance; the
	 * argument stays detached, so callers must keep the returned object.
	 */
	public T saveOrUpdate(T object) {
		return (T)getHibernateTemplate().merge(object);
	}

	public void delete(T entity) {
		getHibernateTemplate().delete(entity);

	}

	public void deleteBatch(Collection<T> objects) {
		getHibernateTemplate().deleteAll(objects);
	}

	public void saveOrUpdateAll(Collection<T> objects) {
		getHibernateTemplate().saveOrUpdateAll(objects);
	}

	/**
	 * save always inserts and returns the generated or assigned identifier, cast to ID.
	 */
	public ID saveEntity(T entity) {
		return (ID)getHibernateTemplate().save(entity);
	}

	/**
	 * These hand the statement straight to HibernateTemplate.bulkUpdate, so they keep positional
	 * '?' parameters and skip processParam; the result is the affected row count.
	 */
	public int bulkUpdate(String hql)
	{
		return getHibernateTemplate().bulkUpdate(hql);
	}

	public int bulkUpdate(String hql, Object param)
	{
		return getHibernateTemplate().bulkUpdate(hql, param);
	}

	public int bulkUpdate(String hql, Object[] params)
	{
		return getHibernateTemplate().bulkUpdate(hql, params);
	}

	/**
	 * Metadata is keyed by fully qualified class name; a null class or one with no entity mapping
	 * gives null.
	 */
	public String getTableName(Class clazz)
   {
       if (clazz == null) {
          return null;
       }
	    @SuppressWarnings("unchecked")
        Map<String,AbstractEntityPersister> map = getSessionFactory().getAllClassMetadata();
       String tableName = clazz.getName();
       AbstractEntityPersister entity = map.get(tableName);
       if (null != entity) {
          tableName = entity.getTableName();
       } else {
          return null;
       }
       return tableName;
   }

	/**
	 * update reattaches a detached instance and schedules an UPDATE; unlike saveOrUpdate it never
	 * inserts.
	 */
	public void updateEntity(T entity) {
	    getHibernateTemplate().update(entity);
	}

	/**
	 * Both queries run in one session and share params, so the count query must use the same
	 * placeholders in the same order as the main query.
	 */
	private PagedBean<T> queryPaged(final String ql, final Object[] params,
	        final Type[] paramType, final Long curPage,final Long pageSize,
	        final Boolean isHql, final String countQl,
			final Boolean... transToMap) {
		if(StringUtils.isBlank(ql)) {
			throw new IllegalArgumentException("the argument hql/sql cannot be null");
		}
		return (PagedBean<T>) getHibernateTemplate().execute(new HibernateCallback () {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
			    String countQln = processParam(countQl, params);
				Query query = (isHql ? session.createQuery(countQln) : session.createSQLQuery(countQln));
				if(null != params && params.length > 0) {
					// Here an empty type array counts as no types; only a non-empty array of
					// another length fails.
					if(null != paramType && paramType.length > 0 && paramType.length != params.length) {
						throw new RuntimeException("param's size is not integrated with paramtype.");
					}
					for (int i = 0; i < params.length; i++) {
						if(null != paramType && paramType.length > 0) {
							if (params[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>)params[i], paramType[i]);
							} else if (params[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[])params[i], paramType[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, params[i], paramType[i]);
							}
						} else {
							if (params[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>)params[i]);
							} else if (params[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[])params[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, params[i]);
							}
						}
					}
				}

				// An HQL count yields a Long, while a native SQL count comes back as whatever
				// numeric type the driver maps, so it is widened through Number.
				Long totalCount = isHql ? ((Long)query.uniqueResult()) : ((Number) query.uniqueResult()).longValue();
				PagedBean<T> pb = PageUtil.makePage(totalCount, pageSize, curPage);
				
				// The main query is rewritten and bound afresh because the earlier binding belongs
				// to the count Query object only.
				String qln = processParam(ql, params);
				query = (isHql ? session.createQuery(qln) : session.createSQLQuery(qln));
				if(null != params && params.length > 0) {
					if(null != paramType && paramType.length > 0 && paramType.length != params.length) {
						throw new RuntimeException("param's size is not integrated with paramtype.");
					}
					for (int i = 0; i < params.length; i++) {
						if(null != paramType && paramType.length > 0) {
							if (params[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>)params[i], paramType[i]);
							} else if (params[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[])params[i], paramType[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, params[i], paramType[i]);
							}
						} else {
							if (params[i] instanceof Collection<?>) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Collection<?>)params[i]);
							} else if (params[i].getClass().isArray()) {
								query.setParameterList(BASIC_DAO_PARAMSS_BIND_KEY + i, (Object[])params[i]);
							} else {
								query.setParameter(BASIC_DAO_PARAMSS_BIND_KEY + i, params[i]);
							}
						}
					}
				}
				// startSerial is one-based, so one is subtracted for Hibernate's zero-based
				// offset: 25 rows, page size 10 and a page resolved to 3 give startSerial 21,
				// first result 20 and at most 10 rows, so rows 21 to 25.
				query.setFirstResult(new Long(pb.getStartSerial()-1).intValue());
				query.setMaxResults(new Long(pb.getPageSize()).intValue());
				if (null != transToMap && transToMap.length > 0 && transToMap[0]) 
					query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				List<T> dataList = query.list();
				pb.setDataList(dataList);
				return pb;
			}
		});
	}

	public PagedBean<T> queryByHqlPaged(final String hql, final String countHql, final Object[] params,
							final Long curPage, final Long pageSize, final Boolean... transToMap) {
		return queryPaged(hql, params, null, curPage, pageSize, true, countHql, transToMap);
	}
	
	public PagedBean<T> queryByHqlPaged(final String hql, final String countHql, final Object[] params, final Type[] paramType, 
							final Long curPage, final Long pageSize, final Boolean... transToMap) {
		return queryPaged(hql, params, paramType, curPage, pageSize, true, countHql, transToMap);
	}
	
	public List<T> queryByHql(QueryLanuage ql, Boolean... transToMap){
		return queryByHql(ql.toHQL(), ql.getParamTypes(), ql.getParamObjects(), transToMap);
	}
	
	/**
	 * The count text comes from the same QueryLanuage, so its placeholders line up with the main
	 * query's parameters.
	 */
	public PagedBean<T> queryByHqlPaged(QueryLanuage ql, Long curPage, Long pageSize, Boolean... transToMap) {
		return queryPaged(ql.toHQL(), ql.getParamObjects(), ql.getParamTypes(), curPage, pageSize, true, ql.toCountQl(), transToMap);
	}
	
	public PagedBean<T> queryByHqlPaged(QueryLanuage ql, String countFields, Long curPage, Long pageSize, Boolean... transToMap) {
		return queryPaged(ql.toHQL(), ql.getParamObjects(), ql.getParamTypes(), curPage, pageSize, true, ql.toDistinctCountQl(countFields), transToMap);
	}
	/**
	 * Goes through queryBySqlSimple, so ql's parameter types are not passed here, unlike the paged
	 * SQL variants.
	 */
	public List<T> queryBySql(QueryLanuage ql, Boolean... transToMap) {
		return queryBySqlSimple(ql.toSQL(), ql.getParamObjects(), transToMap);
	}
	
	public PagedBean<T> queryBySqlPaged(QueryLanuage ql, Long curPage, Long pageSize, Boolean... transToMap) {
		return queryPaged(ql.toSQL(), ql.getParamObjects(), ql.getParamTypes(), curPage, pageSize, false, ql.toCountQl(), transToMap);
	}
	
	public PagedBean<T> queryBySqlPaged(QueryLanuage ql, String countFields, Long curPage, Long pageSize, Boolean... transToMap) {
		return queryPaged(ql.toSQL(), ql.getParamObjects(), ql.getParamTypes(), curPage, pageSize, false, ql.toDistinctCountQl(countFields), transToMap);
	}
	public PagedBean<T> queryBySqlPaged(final String sql, final String countSql, final Object[] params, final Long curPage,
							final Long pageSize,final Boolean... transToMap) {
		return queryPaged(sql, params, null, curPage, pageSize, false, countSql, transToMap);
	}
	
	public PagedBean<T> queryBySqlPaged(final String sql, final String countSql, final Object[] params, final Type[] paramType,
							final Long curPage, final Long pageSize, final Boolean... transToMap) {
		return queryPaged(sql, params, paramType, curPage, pageSize, false, countSql, transToMap);
	}

}
