package com.evrovan.bizdev.platform.dao;

public interface QueryLanuage {
	/**
	 * 根据查询语句获取总计数查询语句
	 * 请使用toCountQl(String countField)
	 * @return	String
	 */
	public abstract String toCountQl();
	
	/**
	 * 根据查询语句获取总计数查询语句
	 * @param countField	count(xxx)中的表达式,如 * 或 id 等,为空时使用*
	 * @return	String
	 */
	public abstract String toCountQl(String countField);

	public abstract String toSQL();

	public abstract String toHQL();

	/**
	 * 获取统计语句
	 */
	public String toDistinctCountQl(String distinctField);

	/**
	 * 增加查询SELECT子句
	 * @param sel String
	 */
	public abstract void appendSelect(String sel);

	/**
	 * 增加查询FROM子句
	 * @param fro String
	 */
	public abstract void appendFrom(String fro);
	
	/**
	 * 增加QL中where条件的AND部分，增加的方式是where part1 and (part2)
	 * @param con	String	增加的内容
	 */
	public abstract void appendWhereAnd(String con);
	
	/**
	 * 增加QL中where条件的OR部分，增加的方式是where part1 or (part2)
	 * @param con	String	增加的内容
	 */
	public abstract void appendWhereOr(String con);
	
	/**
	 * 增加GROUPBY子句
	 * @param groupby String
	 */
	public abstract void appendGroupBy(String groupby);

	/**
	 * 清除groupby子句
	 */
	public abstract void clearGroupBy();
	/**
	 * 增加HAVING子句
	 * @param having String
	 */
	public abstract void appendHaving(String having);
	
	/**
	 * 增加ORDER BY子句
	 * @param ordercolumn String
	 * @param isdesc Boolean true表示从大到小排序，false表示按从小到大排序
	 */
	public abstract void appendOrderby(String ordercolumn,
			Boolean isdesc);
	
	/**
	 * 清除orderby子句
	 */
	public void clearOrderBy();
	
	

	/**
	 * 增加QL的参数
	 * @param o Object 参数对象
	 * @param t Type 参数的Hibernate类型
	 */
	public abstract void addParam(Object o, org.hibernate.type.Type t);
	public abstract org.hibernate.type.Type[] getParamTypes();
	/**
	 * 获得参数的类型组
	 * 该函数将Hibernate类型表示转换成jdbc类型表达
	 */
	public abstract Integer[] getParamSQLType();
	
	public abstract Object[] getParamObjects();
	

	public abstract void clearAll();

	
	///////////////////在特殊情况下才使用的功能////////////////////////////////////
	
	 /**
	   * got atrribute from param list
	   * 在特殊情况下才使用的功能
	   */
	@Deprecated
	public Object getPara(Integer loc);
	
	/**
	 * got atrribute Type from typeList
	 * 在特殊情况下才使用的功能
	 * @param loc
	 * @return
	 */
	@Deprecated
	public org.hibernate.type.Type getParaType(Integer loc);
	
	/**
	 * 在特殊情况下才使用的功能
	 * @param loc
	 * @param value
	 * @param type
	 */
	@Deprecated
	public abstract void setPara(Integer loc, Object value,
			org.hibernate.type.Type type);

	@Deprecated
	public Integer getParaSqlType(Integer loc);

	
///////////////////在特殊情况下才使用的功能////////////////////////////////////
	
}
