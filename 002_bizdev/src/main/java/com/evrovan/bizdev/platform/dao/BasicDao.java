package com.evrovan.bizdev.platform.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.hibernate.type.Type;
import org.springframework.jdbc.core.JdbcTemplate;

public interface BasicDao<T, ID extends Serializable>  {

	/**
	 * 获取操作数据库的JdbcTemplate
	 */
	JdbcTemplate getJdbcTemplate();



	T findById(ID id);

	T findById(ID id, boolean lock);

	List<T> findAll();

	List<T> findByExample(T exampleInstance);

	T makePersistent(T entity);

	void makeTransient(T entity);

	/**
	 * Flush the {@link org.hibernate.Session}.
	 */
	void flush();

	T saveOrUpdate(T entity);

	void delete(T entity);

	void deleteBatch(Collection<T> entities);

	void saveOrUpdateAll(Collection<T> entities);

	ID saveEntity(T entity);

	void updateEntity(T entity);

	int bulkUpdate(String hql);

	int bulkUpdate(final String hql, final Object parameter);

	int bulkUpdate(final String hql, final Object[] inParameters);

	/**
	 * 根据给定的实体类获取对应的数据库表名
	 * 
	 */
	public String getTableName(Class entityClass);

	/**
	 * 执行更新或删除的sql，返回受影响的记录数
	 */
	public Integer executeUpdateDelBySql(String sql);

	/**
	 * 执行更新或删除的sql，返回受影响的记录数
	 */
	public Integer executeUpdateDelBySql(String sql, Object[] values);

	/**
	 * 执行更新或删除的sql，返回受影响的记录数
	 */
	public Integer executeUpdateDelBySql(String sql, Type[] types, Object[] values);

	/**
	 * 执行更新或删除的hql，返回受影响的记录数
	 */
	public Integer executeUpdateDelByHql(String sql);

	/**
	 * 执行更新或删除的hql，返回受影响的记录数
	 */
	public Integer executeUpdateDelByHql(String sql, Object[] values);

	/**
	 * 执行更新或删除的hql，返回受影响的记录数
	 */
	public Integer executeUpdateDelByHql(String sql, Type[] types, Object[] values);

	/**
	 * 直接用sql查询到实体类
	 * 
	 * @param executedsql 需要执行的sql字符串
	 * @return 实体类列表
	 */
	public List<T> queryBySql(String executedsql, Boolean... isSupportBatchTable);

	/**
	 * 直接用sql查询到实体类（自带批量建表时专用表名）
	 * 
	 * @param ql sql字符串，带有用来分批建表的pattern,解析后返回这个表对应的实体类列表
	 * @return 实体类列表
	 */
	public List<T> queryBySql(QueryLanuage ql, Boolean... isSupportBatchTable);

	/**
	 * 直接用hibernate sql查询到实体类（支持批量建表）
	 * 
	 * @param sql 需要执行的hibernate sql字符串
	 * @param values hibernate sql中预留参数对应的值列表
	 * @param isSupportBatchTable 是否支持批量建表，如果True，那么会从sql中解析出具体hibernate查询的表名
	 * @return 实体类列表
	 */
	public List<T> queryBySqlSimple(final String sql, final Object[] values, Boolean... isSupportBatchTable);

	/**
	 * 直接用hibernate sql查询到实体类（使用hibernate的查询方法，直接查询到实体类）
	 * 
	 * @param sql 需要执行的hibernate sql字符串
	 * @param types hibernate sql中预留参数对应的类型列表
	 * @param values hibernate sql中预留参数对应的值列表
	 * @param isSupportBatchTable 是否支持批量建表，如果True，那么会从sql中解析出具体hibernate查询的表名
	 * @return 实体类列表
	 */
	public List<T> queryBySql(final String sql, final Type[] types, Object[] values, Boolean... isSupportBatchTable);

	/**
	 * 用hql查询到实体类
	 * 
	 * @param hql 需要执行的hql字符串
	 * @param isSupportBatchTable 是否支持批量建表，如果True，那么会从sql中解析出具体hibernate查询的表名
	 * @return 实体类列表
	 */
	public List<T> queryByHql(final String hql, Boolean... isSupportBatchTable);

	/**
	 * 用hql查询到实体类
	 * 
	 * @param queryLanuage hql字符串，同时含表名和临时表名，参数，类型
	 * @param isSupportBatchTable 是否支持批量建表
	 * @return 实体类列表
	 */
	public List<T> queryByHql(QueryLanuage queryLanuage, Boolean... isSupportBatchTable);

	/**
	 * 用hql查询到实体类（直接写hibernate hql，hibernate的parameters必须是简写的，不能使用混合写法，比如同时使用"?"与":a"，返回实体类）
	 * 
	 * @param hql 需要执行的hql字符串
	 * @param isSupportBatchTable 是否支持批量建表，如果True，那么会从hql中解析出具体hibernate查询的表名
	 * @param values hibernate hql中预留参数对应的值列表
	 * @return 实体类列表
	 */
	public List<T> queryByHqlSimple(final String hql, final Object[] values, Boolean... isSupportBatchTable);

	/**
	 * 用hql查询到实体类（使用hibernate的查询方法，直接查询到实体类）
	 * 
	 * @param hql 需要执行的hql字符串
	 * @param types hibernate的parameters对应的类型列表
	 * @param values hibernate的parameters对应的值列表
	 * @param isSupportBatchTable 是否支持批量建表，如果True，那么会从sql中解析出具体hibernate查询的表名
	 * @return 实体类列表
	 */
	public List<T> queryByHql(final String hql, final Type[] types, Object[] values, Boolean... isSupportBatchTable);

	/**
	 * 批量分页查询
	 * 
	 * @param queryLanuage hql字符串，同时含表名和临时表名，参数，类型
	 * @param pageSize 每页记录数
	 * @param pageNo 页码
	 * @param isSupportBatchTable 是否支持多张表的hql查询，如果支持，那么在hql中解析出该hql可能查询的表名
	 * @return 分页结果
	 */
	public PagedBean<T> queryByHqlPaged(final QueryLanuage queryLanuage,Long pageSize,Long pageNo, Boolean... isSupportBatchTable);
	/**
	 * 分页查询
	 * 
	 * @param queryLanuage hql字符串，同时含表名，参数，类型
	 * @param queryCount hql字符串，查询总的count
	 * @param pageSize 每页记录数
	 * @param pageNo 页码
	 * @param isSupportBatchTable 是否支持多张表的hql查询，如果支持，那么在hql中解析出该hql可能查询的表名
	 * @return 分页结果
	 */ 
	public PagedBean<T> queryByHqlPaged(final QueryLanuage queryLanuage,final String queryCount, Long pageSize,Long pageNo, Boolean... isSupportBatchTable);

    public PagedBean<T> queryByHqlPaged(String queryLanuage, String queryCount, Object[] values, Long pageSize, Long pageNo, Boolean... isSupportBatchTable);
    public PagedBean<T> queryByHqlPaged(String queryLanuage, String queryCount, Object[] values, Type[] pTypes, Long pageSize, Long pageNo, Boolean... isSupportBatchTable);
		

	/**
	 * 批量分页查询
	 * 
	 * @param queryLanuage sql字符串，同时含表名和临时表名，参数，类型
	 * @param pageSize 每页记录数
	 * @param pageNo 页码
	 * @param isSupportBatchTable 是否支持多张表的sql查询，如果支持，那么在sql中解析出该sql可能查询的表名
	 * @return 分页结果
	 */
	public PagedBean<T> queryBySqlPaged(final QueryLanuage queryLanuage,Long pageSize,Long pageNo, Boolean... isSupportBatchTable);
	/**
	 * 分页查询
	 * 
	 * @param queryLanuage sql字符串，同时含表名，参数，类型
	 * @param queryCount sql字符串，查询总的count
	 * @param pageSize 每页记录数
	 * @param pageNo 页码
	 * @param isSupportBatchTable 是否支持多张表的sql查询，如果支持，那么在sql中解析出该sql可能查询的表名
	 * @return 分页结果
	 */
	public PagedBean<T> queryBySqlPaged(final QueryLanuage queryLanuage,final String queryCount, Long pageSize,Long pageNo, Boolean... isSupportBatchTable);

    public PagedBean<T> queryBySqlPaged(String queryLanuage, String queryCount, Object[] values, Long pageSize, Long pageNo, Boolean... isSupportBatchTable);
    public PagedBean<T> queryBySqlPaged(String queryLanuage, String queryCount, Object[] values, Type[] pTypes, Long pageSize, Long pageNo, Boolean... isSupportBatchTable);

}
