/*
 * Management operations, named in the MBean style, for listing cache names and keyspaces, counting
 * keys, and clearing or deleting cached data by cache name or keyspace.
 */
package com.evrovan.bizdev.polestar.cache.management;

public interface CacheManagementMBean {
	
	String[] getCacheNames();
	
	String[] getKeyspaces(String cacheName);
	
	int getCacheKeyNumbers(String cacheName);
	
	int getCacheKeyNumbers(String cacheName, String keyspace);
	
	String[] getAllStaticKeyspaces();
	
	String[] getAllKeyspaces();
	
	void clearCacheByName(String cacheName);

	void clearCacheByKeyspace(String cacheName, String keyspace);

	void deleteCacheByKeyspace(String cacheName, String keyspace);
}
