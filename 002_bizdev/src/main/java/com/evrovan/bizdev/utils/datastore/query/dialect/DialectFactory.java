/*
 * Maps a free-form database name to one of two shared, stateless dialect instances, matching by
 * case-insensitive substring, so every caller receives the same object for a given database kind.
 */
package com.evrovan.bizdev.utils.datastore.query.dialect;

public class DialectFactory {
	
	private static final Oracle9iDialect oracle9iDialect = new Oracle9iDialect();
	
	private static final MySqlDialect mySqlDialect = new MySqlDialect();
	
	// 通过dialect类型名称，获取具体的dialect
	public static Dialect getDialect(String dialect){
		// The oracle test runs first, so a name containing both words resolves to the Oracle
		// dialect; a null name throws NullPointerException here.
		if (dialect.toLowerCase().indexOf("oracle")!=-1)
		{
			return oracle9iDialect;
		}else if(dialect.toLowerCase().indexOf("mysql")!=-1){
			return mySqlDialect;
		}
		// Names containing neither word are rejected rather than given a default dialect.
		throw new IllegalArgumentException("不能判断数据库类型，dialect："+dialect);
		
	}
}
