/*
 * Builds SQL or HQL query text from clause fragments that callers add piece by piece, and keeps
 * positional query parameters with their Hibernate types. The append methods fill per-clause
 * lists; toSQL, toHQL and the count builders then read those lists and join them with a keyword
 * before each non-empty clause. Parameters live in two parallel lists, so index i of the values
 * always pairs with index i of the types. The same instance can be reused after clearAll.
 */
package com.evrovan.bizdev.platform.dao;

import com.evrovan.bizdev.utils.StringUtil;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;
import org.hibernate.type.Type;

/**
 * Not thread-safe: all state sits in plain mutable lists that every append and build call shares.
 */
public class QueryLanguageMaker implements QueryLanuage {
	private List<String> select;//select
	private List<String> from;//from
	/**
	 * Each entry already carries its own "and"/"or" connector, so the entries are later joined
	 * with a space rather than a comma.
	 */
	private List<String> where=new ArrayList<String>();//where
	private List<String> orderby;//orderby
	private List<org.hibernate.type.Type> typeList;//参数类型
	private List<Object> paramList;//参数列表

	private List<String> groupby;
	private String having;
	
	public QueryLanguageMaker(){
		select=new ArrayList<String>();//select
		from=new ArrayList<String>();//from
		orderby=new ArrayList<String>();//orderby
		typeList=new ArrayList<org.hibernate.type.Type>();//参数类型
		paramList=new ArrayList<Object>();//参数列表
		groupby=new ArrayList<String>();
		having=null;
	}
	 
	/**
	 * 获取统计语句
	 */
	public String toDistinctCountQl(String distinctField) {
		// A blank field falls back to the first select entry, or to "*" when nothing was selected.
		if((null==distinctField||"".equals(distinctField.trim()))){
			distinctField=((null!=select) && !select.isEmpty())?select.get(0).toString():"*";
		}
		
		StringBuffer sql=new StringBuffer();
		// With grouping, counting the base query directly would give one count per group. The
		// grouped query is therefore built first and then wrapped, e.g. "select count(distinct d)
		// from (select d from T group by d ) t". Order by is left out of count queries.
		if(groupby!=null && groupby.size()>0){
			sql.append("select "+distinctField+" ");
			if (from.size()>0){
				sql.append("from " );
				sql.append(getFrom());
				sql.append(" ");
			}
			if (where!=null && where.size()>0){
				sql.append("where " );
				sql.append(getWhere());
				sql.append(" ");
			}
			if (groupby!=null && groupby.size()>0){
				sql.append("group by ");
				sql.append(getGroupBy());
				sql.append(" ");
			}
			if (null!=having && !having.trim().equals("")){
				sql.append("having ");
				sql.append(having);
				sql.append(" ");
			}
			sql=new StringBuffer("select count(distinct "+ distinctField + ") from (" + sql.toString() + ") t");
		}else{
			sql.append("select count(distinct "+ distinctField + ") ");
			if (from.size()>0){
				sql.append("from " );
				sql.append(getFrom());
				sql.append(" ");
			}
			if (where!=null && where.size()>0){
				sql.append("where " );
				sql.append(getWhere());
				sql.append(" ");
			}
			if (groupby!=null && groupby.size()>0){
				sql.append("group by ");
				sql.append(getGroupBy());
				sql.append(" ");
			}
			if (null!=having && !having.trim().equals("")){
				sql.append("having ");
				sql.append(having);
				sql.append(" ");
			}
		}
		return sql.toString();
	}

	public String toCountQlIn(String countFields) {
		StringBuffer sql=new StringBuffer();
		// For grouped queries the inner select keeps only the first select entry, which is enough
		// to produce one row per group. The outer count then counts those rows.
		if(groupby!=null && groupby.size()>0){
			String sel=(null!=select&&!select.isEmpty())?this.getSelectList().get(0):"*";
			sql.append("select "+sel+" ");
			if (from.size()>0){
				sql.append("from " );
				sql.append(getFrom());
				sql.append(" ");
			}
			if (where!=null && where.size()>0){
				sql.append("where " );
				sql.append(getWhere());
				sql.append(" ");
			}
			if (groupby!=null && groupby.size()>0){
				sql.append("group by ");
				sql.append(getGroupBy());
				sql.append(" ");
			}
			if (null!=having && !having.trim().equals("")){
				sql.append("having ");
				sql.append(having);
				sql.append(" ");
			}
			// A blank countFields becomes "*", e.g. null with from "T" gives "select count(*) from
			// (select * from T ...) t".
			sql=new StringBuffer("select count(" + (!StringUtils.isBlank(countFields)?countFields:"*") + ") from (" + sql.toString() + ") t");
		}else{
			sql.append("select count(" + (!StringUtils.isBlank(countFields)?countFields:"*") + ") ");
			if (from.size()>0){
				sql.append("from " );
				sql.append(getFrom());
				sql.append(" ");
			}
			if (where!=null && where.size()>0){
				sql.append("where " );
				sql.append(getWhere());
				sql.append(" ");
			}
			if (groupby!=null && groupby.size()>0){
				sql.append("group by ");
				sql.append(getGroupBy());
				sql.append(" ");
			}
			if (null!=having && !having.trim().equals("")){
				sql.append("having ");
				sql.append(having);
				sql.append(" ");
			}
		}
		return sql.toString();
	}
	
	/**
	 * 获取统计语句,采用默认的*
	 */
	public String toCountQl() {
		return this.toCountQlIn(null);		
	}

	/**
	 * QueryLanguage转换成其它完整的查询语句
	 */
	public String toSQL(){
		StringBuffer sql=new StringBuffer();
		// With nothing selected, SQL needs an explicit "*". toHQL instead omits the clause, since
		// HQL accepts a query that starts with "from".
		if(select.size()==0){
			sql.append("select * ");
		}else{
			sql.append("select ");
			sql.append(getSelect());
			sql.append(" ");
		}
		if (from.size()>0){
			sql.append("from " );
			sql.append(getFrom());
			sql.append(" ");
		}
		if (where!=null && where.size()>0){
			sql.append("where " );
			sql.append(getWhere());
			sql.append(" ");
		}
		
		if (groupby!=null && groupby.size()>0){
			sql.append("group by ");
			sql.append(getGroupBy());
			sql.append(" ");
		}
		if (null!=having && !having.trim().equals("")){
			sql.append("having ");
			sql.append(having);
			sql.append(" ");
		}
		
		if (orderby.size()>0){
			sql.append("order by ");
			sql.append(getOrderBy());
			sql.append(" ");
		}
		
		return sql.toString();
	}

	/**
	 * QueryLanguage转换成其它完整的查询语句
	 */
	public String toHQL(){
		// Clause order matches toSQL; only the handling of an empty select list differs.
		StringBuffer sql=new StringBuffer();
		if(select.size()>0){
			sql.append("select ");
			sql.append(getSelect());
			sql.append(" ");
		}
		if (from.size()>0){
			sql.append("from " );
			sql.append(getFrom());
			sql.append(" ");
		}
		if (where!=null && where.size()>0){
			sql.append("where " );
			sql.append(getWhere());
			sql.append(" ");
		}
		
		if (groupby!=null && groupby.size()>0){
			sql.append("group by ");
			sql.append(getGroupBy());
			sql.append(" ");
		}
		if (null!=having && !having.trim().equals("")){
			sql.append("having ");
			sql.append(having);
			sql.append(" ");
		}
		
		if (orderby.size()>0){
			sql.append("order by ");
			sql.append(getOrderBy());
			sql.append(" ");
		}
		
		return sql.toString();
	}

	/**
	 * 增加QL的参数
	 * @param o Object 参数对象
	 * @param t Type 参数的Hibernate类型
	 */
	public void addParam(Object o, org.hibernate.type.Type t) {
		// Values and types must be added together through this method to keep the two lists
		// aligned by index.
		paramList.add(o);
		typeList.add(t);
	}

	/**
	 * 获得参数的类型组
	 * 该函数将Hibernate类型表示转换成jdbc类型表达
	 */
	public Integer[] getParamSQLType() {
		Integer[] sqltypes=new Integer[typeList.size()];
		for (int i=0;i<sqltypes.length;i++){
			Type tmp=typeList.get(i);
			if (tmp.equals(Hibernate.LONG)){
				sqltypes[i]=Types.INTEGER;
			} else if (tmp.equals(Hibernate.STRING)){
				sqltypes[i]=Types.VARCHAR;
			} else if (tmp.equals(Hibernate.DATE)){
				sqltypes[i]=Types.DATE;
			} else if (tmp.equals(Hibernate.DOUBLE)){
				sqltypes[i]=Types.DOUBLE;
			} else if (tmp.equals(Hibernate. INTEGER)){
				sqltypes[i]=Types.INTEGER;
			} else if (tmp.equals(Hibernate.TIMESTAMP)){
				sqltypes[i]=Types.TIMESTAMP;
			} else if (tmp.equals(Hibernate.SHORT)){
				sqltypes[i]=Types.TINYINT;
			} else {
				sqltypes[i]=Types.VARCHAR;
			}
		}
		
		return sqltypes;
	}
	
	/**
	 * 增加查询SELECT子句
	 * @param sel String
	 */
	public void appendSelect(String sel) {
		// Null or blank fragments are ignored. appendGroupBy has no such filter.
		if (sel!=null && !sel.trim().equals("")){
			select.add(sel);
		}
	}
	/**
	 * 增加查询FROM子句
	 * @param fro String
	 */
	public void appendFrom(String fro) {
		if (fro!=null && !fro.trim().equals("")){
			from.add(fro);
		}
	}
	

	/**
	 * 增加GROUPBY子句
	 * @param groupby String
	 */
	public void appendGroupBy(String groupby) {
		this.groupby.add(groupby);
		
	}

	/**
	 * 增加HAVING子句
	 * @param having String
	 */
	public void appendHaving(String having) {
		// Replaces any earlier having text rather than adding to it.
		this.having=having;
	}
	
	/**
	 * 增加ORDER BY子句
	 * @param ordercolumn String
	 * @param isdesc Boolean true表示从大到小排序，false表示按从小到大排序
	 */
	public void appendOrderby(String ordercolumn, Boolean isdesc) {
		if (ordercolumn!=null && !ordercolumn.trim().equals("")){
			// A null isdesc adds no direction and leaves the database default. FALSE appends "
			// asc" and TRUE appends " desc", e.g. ("name", true) becomes "name desc".
			if (isdesc!=null){
				ordercolumn+=" "+(isdesc.equals(Boolean.FALSE)?"asc":"desc");
			}
			orderby.add(ordercolumn);
		}
	}

	/**获取select子句*/
	private String getSelect(){
		if (select.size()>0){
			return StringUtil.tokenizeListToStringNo(select, ",", true, false);
		}
		return "";
	}

	/**获取select子句*/
	private List<String> getSelectList(){
		// Returns a copy, so callers cannot change the select list through it.
		return new ArrayList<String>(this.select);
	}

	private void clearSelect(){
		if (null!=select)
			select.clear();
	}
	
	private void clearFrom(){
		if (null!=from)
			from.clear();
	}
	/**获取from子句*/
	private String getFrom(){
		if (from.size()>0){
			return StringUtil.tokenizeListToStringNo(from, ",", true, false);
		}
		return "";
	}

	/**获取where子句*/
	private String getWhere(){
		if (where!=null && where.size()>0){
			return StringUtil.tokenizeListToStringNo(where, " ", true, false);
		}
		
		return "";
	}
	
	/**获取groupby子句*/
	private String getGroupBy(){
		if (groupby.size()>0){
			return StringUtil.tokenizeListToStringNo(groupby, ",", true, false);
		}
		return "";
	}
	
	/**获取orderby子句*/
	private String getOrderBy(){
		if (orderby.size()>0){
			return StringUtil.tokenizeListToStringNo(orderby, ",", true, false);
		}
		return "";
	}

	/** 清除orderby子句 */
	public void clearOrderBy(){
		if (null!=orderby)
			orderby.clear();
	}

	/** 清除groupby子句 */
	public void clearGroupBy(){
		if (null!=groupby)
			groupby.clear();
	}

	private void clearHaving(){
		having = null;
	}
	private void clearWhere(){
		if (null!=where)
			where.clear();
	}
	
	private void clearParam(){
		if (null!=paramList)
			paramList.clear();
		if (null!=typeList)
			typeList.clear();
	}
	
	/**
	 * 增加where子句中的AND 部分，增加的方式为  and ( param )
	 * @param con
	 */
	public void appendWhereAnd(String con) {
		// The first condition gets no connector, so the clause never starts with "and". Conditions
		// are appended in order without extra grouping: And("a"), Or("b"), And("c") gives "(a) or
		// (b) and (c)", where SQL binds the "and" more tightly.
		if (where.isEmpty()){
			where.add("("+con+")");
		} else {
			where.add("and ("+con+")");
		}
	}
	/**
	 * 增加where子句中的OR 部分，增加的方式为  or ( param )
	 * @param con
	 */
	public void appendWhereOr(String con) {
		if (where.isEmpty()){
			where.add("("+con+")");
		} else {
			where.add("or ("+con+")");
		}
	}
	
	///////////////////在特殊情况下才使用的功能////////////////////////////////////
	
	 /**
	   * got atrribute from param list
	   * 在特殊情况下才使用的功能
	   */
	public Object getPara(Integer loc){
		return paramList.get(loc);
	}
	
	/**
	 * got atrribute Type from typeList
	 * 在特殊情况下才使用的功能
	 * @param loc
	 * @return
	 */
	public org.hibernate.type.Type getParaType(Integer loc){
		return typeList.get(loc);
	}
	/**
	 * set param, 在特殊情况下才使用的功能
	 * 
	 * @param loc			Integer	 第几个参数
	 * @param value			Object	 参数value
	 * 
	 * 备注：typeList 顺序要与 paramList顺序保持为一致
	 * @param type			Type	 参数Type
	 */
	public void setPara(Integer loc, Object value,
			org.hibernate.type.Type type) {
		
		// A loc at or beyond the list size is silently ignored. A negative loc still throws from
		// List.set.
		if (paramList.isEmpty())
			return;
		
		if (paramList.size()<=loc)
			return;
		
		
		paramList.set(loc, value);
		typeList.set(loc, type);
		
	}
	///////////////////在特殊情况下才使用的功能////////////////////////////////////
	
	public String toCountQl(String countField) {
		return toCountQlIn(countField);
		
	}

	public Integer getParaSqlType(Integer loc) {
		
		// Rebuilds the whole type array on each call just to read one entry.
		return getParamSQLType()[loc];
	}

	/**
	 * Resets every clause and both parameter lists, so the instance can build a new query.
	 */
	public void clearAll() {
		clearSelect();
		clearFrom();
		clearWhere();
		clearGroupBy();
		clearHaving();
		clearOrderBy();
		clearParam();
	}

	public org.hibernate.type.Type[] getParamTypes() {
		// The arrays come out in insertion order and stay aligned with getParamObjects.
		return null==typeList?null:typeList.toArray(new org.hibernate.type.Type[0]);
	}

	public Object[] getParamObjects() {
		return null==paramList?null:paramList.toArray(new Object[0]);
	}
	
	public String toString(){
		// Gives the SQL form, so an empty select shows as "select *".
		return this.toSQL();
	}
}
