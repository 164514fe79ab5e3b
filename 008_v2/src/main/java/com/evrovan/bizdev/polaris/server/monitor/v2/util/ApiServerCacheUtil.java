/*
 * Wraps a Cache so that every put, get and delete is addressed by a key space plus a key, and
 * every operation first checks the key.
 */
package com.evrovan.bizdev.polaris.server.monitor.v2.util;

import com.evrovan.bizdev.polestar.cache.Cache;

import org.apache.commons.lang3.StringUtils;

public class ApiServerCacheUtil {
    
	private Cache cache;
	
	public Cache getCache() {
		return cache;
	}

	public void setCache(Cache cache) {
		this.cache = cache;
	}
	
	
	public void put(String keySpace, String key, Object value) {
		// Null, empty or whitespace-only keys raise IllegalArgumentException before the Cache is
		// reached; the key space is not checked.
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		} 
		cache.put(keySpace,key,value);
	}
	
	public Object get(String keySpace, String key) {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		} 
		return cache.get(keySpace,key);
	}
	
	public void delete(String keySpace, String key) {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		} 
		 cache.delete(keySpace,key);
	}
	

}
