/*
 * Lists the two database kinds that have a matching dialect implementation.
 */
package com.evrovan.bizdev.utils.datastore.query.dialect;

public enum DialectEnum{
	ORACLE, MYSQL ;
}
