/*
 * Names the column types the datastore supports. The enum maps JDBC type codes to these types
 * (parseSqlType), reads a ResultSet column as the Java object for that type (getResultSetValue),
 * and classifies or checks Java values against a type (parse, match). WRONG marks SQL types that
 * have no mapping.
 */
package com.evrovan.bizdev.utils.datastore;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

public enum ColType {
	STRING, INTEGER, LONG, FLOAT, DOUBLE, DATE, TIMESTAMP,
	OBJECT, 
	
	WRONG;

	/**
	 * getLong, getInt, getFloat and getDouble return primitives that are then boxed, so under JDBC
	 * rules an SQL NULL comes back as 0 rather than null for those four types.
	 */
	public static Object getResultSetValue(ResultSet rs, int columnIndex,
			ColType type) throws SQLException {
		switch (type) {
		case STRING:
			return rs.getString(columnIndex);
		case LONG:
			return rs.getLong(columnIndex);
		case INTEGER:
			return rs.getInt(columnIndex);
		case FLOAT:
			return rs.getFloat(columnIndex);
		case DOUBLE:
			return rs.getDouble(columnIndex);
		case TIMESTAMP:
			return rs.getTimestamp(columnIndex);
		case DATE:
			return rs.getDate(columnIndex);
		case OBJECT:
			return rs.getObject(columnIndex);
		case WRONG:
			throw new UnsupportedOperationException("datastore  不支撑当前的数据类型");
		default:
			return rs.getObject(columnIndex);
		}
	}

	public static ColType parse(Object obj) {
		if (obj instanceof String)
			return STRING;
		if (obj instanceof Integer)
			return INTEGER;
		if (obj instanceof Long)
			return LONG;
		if (obj instanceof Float)
			return FLOAT;
		if (obj instanceof Double)
			return DOUBLE;
		// Timestamp is tested before Date because it is a Date subclass; null and any unlisted
		// class give OBJECT.
		if (obj instanceof Timestamp)
			return TIMESTAMP;
		if (obj instanceof Date)
			return DATE;
		return OBJECT;
	}

	public static void main(String[] args) {
		System.out.println(ColType.STRING);
		Object obj = "";

		System.out.println(ColType.STRING.match(obj));
		System.out.println(ColType.LONG.match(obj));
		
		obj = 1 ;
		System.out.println(ColType.LONG.match(obj));
		
		System.out.println(ColType.DOUBLE.match(obj));
		
	}

	public static ColType parseSqlType(int sqlType) {
		switch (sqlType) {
		case Types.BIT:
		case Types.TINYINT:
		case Types.INTEGER:
		case Types.SMALLINT:
			return INTEGER;
		case Types.BIGINT:
			return LONG;
		case Types.DECIMAL:
		case Types.NUMERIC:
		case Types.DOUBLE:
			return DOUBLE;
		case Types.VARCHAR:
		case Types.CHAR:
		case Types.LONGVARCHAR:
			return STRING;
		case Types.TIMESTAMP:
		case Types.TIME:
			return TIMESTAMP;
		case Types.FLOAT:
		case Types.REAL:
			return FLOAT;
		case Types.DATE:
			return DATE;
		// The three binary types fall through to default and map to WRONG, along with any other
		// unlisted code; TIME is mapped to TIMESTAMP.
		case Types.LONGVARBINARY:
		case Types.BINARY:
		case Types.VARBINARY:
			
		default:
			return WRONG;
		}
	}

	/**
	 * Uses an exact instanceof check with no numeric widening. DATE also accepts a Timestamp, as a
	 * Date subclass, and WRONG never matches.
	 */
	public boolean match(Object obj) {
		switch (this) {
		case STRING:
			if (obj instanceof String)
				return true;
			else
				return false;
		case LONG:
			if (obj instanceof Long) {
				return true;
			} else
				return false;
		case INTEGER:
			if (obj instanceof Integer) {
				return true;
			} else
				return false;
		case FLOAT:
			if (obj instanceof Float) {
				return true;
			} else
				return false;
		case DOUBLE:
			if (obj instanceof Double)
				return true;
			else
				return false;
		case TIMESTAMP:
			if (obj instanceof Timestamp)
				return true;
			else
				return false;
		case DATE:
			if (obj instanceof Date)
				return true;
			else
				return false;
		case OBJECT:
			return true;

		default:
			break;
		}
		return false;
	}
}
