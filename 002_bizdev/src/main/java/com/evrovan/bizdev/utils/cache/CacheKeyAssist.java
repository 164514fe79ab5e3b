/*
 * Declares a contract for recording, finding and deleting cache keys, either under a list of
 * namespace strings or across all namespaces. Lookups and deletions can take exact keys or key
 * patterns, and initial and destroy act as lifecycle hooks.
 */
package com.evrovan.bizdev.utils.cache;

import java.util.List;
import java.util.Map;

public interface CacheKeyAssist {

	void recordCacheKey(List<String> namespace, String postKey);

	void deleteCacheKey(List<String> namespace, String postKey);

	void clearAllCacheKey(List<String> namespace);

	Integer deleteMatchedKey(List<String> namespace, String keyPattern);
	
	List<String> findMatchedKey(List<String> namespace, String keyPattern);
	
	Map<String, List<String>> findAllKey();
	
	List<String> clearThisAppCacheKey(List<String> namespace);
	
	List<String> findAllAppKey(List<String> namespace);
	
	void deleteCacheKeyGlobal(String postKey);

	void clearAllCacheKeyGlobal();

	Integer deleteMatchedKeyGlobal(String keyPattern);
	
	List<String> findMatchedKeyGlobal(String keyPattern);

	void initial();
	
	void destroy();
}
