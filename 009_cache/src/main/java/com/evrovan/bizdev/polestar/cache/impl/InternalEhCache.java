/*
 * Adapts an Ehcache CacheManager to InternalCache by treating each keyspace as a named Ehcache
 * cache. Every get, put, exists and delete first calls addCacheIfAbsent, so even a lookup in an
 * unknown keyspace creates that cache from the manager's default settings. Single and batch
 * operations then wrap or unwrap Element objects, while clearAll and shutdown act on the manager
 * itself.
 */
package com.evrovan.bizdev.polestar.cache.impl;

import com.evrovan.bizdev.polestar.cache.InternalCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

/**
 * Ehcache对InternalCache接口的实现类
 */
public class InternalEhCache implements InternalCache {

	/**
	 * Injected by the container or through setCacheManager; every method dereferences it, so it
	 * must be set before use.
	 */
	@Resource
	private CacheManager cacheManager = null;
	
	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	@Override
	public Object get(String keyspace, String key) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null == ehcache)
			return null;
		
		Element ele = ehcache.get(key);
		// An Element that exists but holds null also yields null, so callers cannot tell it apart
		// from a miss.
		return (null == ele) ? null : ele.getValue();
	}

	@Override
	public Map<String, Object> get(String keyspace, List<String> keys) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			Map<String, Object> result = new HashMap<String, Object>();
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				Element ele = ehcache.get(key);
				// Misses and null values are both left out, so the map can be smaller than keys;
				// keys [a, b] with only a cached give a one-entry map.
				if(null != ele && null != ele.getValue()) {
					result.put(key, ele.getValue());
				}
			}
			
			return result;
		}
		
		return Collections.emptyMap();
	}

	@Override
	public void put(String keyspace, String key, Object value) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			// Unlike the map form, no null check is made on key or value here.
			ehcache.put(new Element(key, value));
		}
	}

	@Override
	public void put(String keyspace, Map<String, Object> map) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<String, Object> entry = iterator.next();
				String key = entry.getKey();
				Object value = entry.getValue();
				
				// Entries with a null key or value are skipped silently.
				if (null != key && null != value) {
					ehcache.put(new Element(key, value));
				}
			}
		}
	}
	
	@Override
	public void put(String keyspace, String key, Object value, boolean eternal,
			Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			// version is not used; eternal and the two second counts go straight into the Element.
			ehcache.put(new Element(key, value, Boolean.valueOf(eternal), timeToIdleSeconds, timeToLiveSeconds));
		}
	}

	@Override
	public void put(String keyspace, Map<String, Object> map,
			boolean eternal, Integer timeToIdleSeconds,
			Integer timeToLiveSeconds, Long version) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<String, Object> entry = iterator.next();
				String key = entry.getKey();
				Object value = entry.getValue();
				
				if (null != key && null != value) {
					ehcache.put(new Element(key, value, Boolean.valueOf(eternal), timeToIdleSeconds, timeToLiveSeconds));
				}
			}
		}		
	}
	
	@Override
	public boolean exists(String keyspace, String key) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			// isKeyInCache does not check expiry, so an expired but not yet evicted key can still
			// report true.
			return ehcache.isKeyInCache(key);
		}
		
		return false;
	}
	
	@Override
	public List<Boolean> exists(String keyspace, List<String> keys) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		
		// One answer per key in input order; without a cache every answer is false.
		if (null != ehcache) {
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				result.add(ehcache.isKeyInCache(key));
			}
		} else {
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()) {
				iterator.next();
				result.add(false);
			}
		}
		
		return result;
	}
	
	@Override
	public boolean delete(String keyspace, String key) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		if (null != ehcache) {
			// True only when Ehcache actually removed an element for the key.
			return ehcache.remove(key);
		}
		
		return false;
	}
	
	@Override
	public List<Boolean> delete(String keyspace, List<String> keys) {
		Ehcache ehcache = cacheManager.addCacheIfAbsent(keyspace);
		
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		
		if (null != ehcache) {
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				result.add(ehcache.remove(key));
			}
			
		} else {
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()) {
				iterator.next();
				result.add(false);
			}
		}
		
		return result;
	}
	
	@Override
	public void clearAll(String keyspace) {
		// null clears the contents of every cache but keeps them registered; a name removes that
		// cache entirely, and the next call on it recreates an empty one through addCacheIfAbsent.
		if (null == keyspace) {
			cacheManager.clearAll(); // 清空所有cache
		} else {
			cacheManager.removeCache(keyspace);
		}
	}
	
	/**
	 * After shutdown the manager cannot serve further calls, so this must be the last use of the
	 * instance.
	 */
	public void shutdown() {
		cacheManager.shutdown();
	}

}
