/*
 * Keeps cache entries in memory as a map from keyspace to a per-keyspace ConcurrentHashMap of key
 * to value. get, exists, delete and the counting methods look the keyspace up without creating it,
 * while puts go through getCacheByKeyspace, which creates missing keyspaces. Entries never expire:
 * the lifetime arguments are ignored, so only delete, clearAll or deleteKeyspace remove data.
 */
package com.evrovan.bizdev.polestar.cache.impl;

import com.evrovan.bizdev.polestar.cache.ManageableInternalCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 内部实现的缓存，使用ConcurrentHashMap做底层缓存。
 * 
 * 按keyspace把缓存分开保存。这实际上是两级Map的查找，KeySpace->
 * KeyName->Value。只在创建keyspace这一层时加锁。
 */
public class InternalMemoryCache implements ManageableInternalCache {
	private static final int DEFAULT_SIZE = 128;
	
	/**
	 * Both levels are ConcurrentHashMaps, which reject null keys and values; only clearAll and
	 * getCacheKeyNumbers give a null keyspace a meaning of their own.
	 */
	private Map<String, Map<String, Object>> cacheMap =
			new ConcurrentHashMap<String, Map<String, Object>>();
	
	/**
	 * Guards only keyspace creation; entry reads and writes rely on the maps' own concurrency.
	 */
	private Lock lock = new ReentrantLock();
	
	/**
	 * Initial capacity for each new per-keyspace map; changing it affects only keyspaces created
	 * afterwards.
	 */
	private int size = DEFAULT_SIZE;

	@Override
	public void clearAll(String keyspace) {
		// null drops every keyspace; a name empties that keyspace's map but keeps it registered,
		// unlike deleteKeyspace.
		if (null == keyspace) {
			cacheMap.clear();
		} else {
			Map<String, Object> cache = cacheMap.get(keyspace);
			if (null != cache) {
				cache.clear();
			}
		}
	}

	@Override
	public boolean delete(String keyspace, String key) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		
		// True only when a value was actually removed, so deleting an absent key gives false.
		return (cache == null) ? false : (cache.remove(key) != null);
	}

	@Override
	public List<Boolean> delete(String keyspace, List<String> keys) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		
		if (null != cache) {
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				result.add((cache.remove(key) != null));
			}
		} else {
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				iterator.next();
				result.add(false);
			}
		}
		

		return result;
	}

	@Override
	public boolean exists(String keyspace, String key) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		if (null != cache) {
			return cache.containsKey(key);
		}
		
		return false;
	}

	@Override
	public List<Boolean> exists(String keyspace, List<String> keys) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		
		if (null != cache) {
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				result.add(cache.containsKey(key));
			}
		} else {
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				iterator.next();
				result.add(false);
			}	
		}
		

		
		return result;
	}

	@Override
	public Object get(String keyspace, String key) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		return (cache == null) ? null : cache.get(key);
	}

	@Override
	public Map<String, Object> get(String keyspace, List<String> keys) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		if (null != cache) {
			Map<String, Object> result = new HashMap<String, Object>(keys.size());
			
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = cache.get(key);
				// Absent keys are left out, so the result may hold fewer entries than keys.
				if (null != value) {
					result.put(key, value);
				}
			}
			
			return result;
		} else {
			return Collections.emptyMap();
		}
	}

	
	/**
	 * 取得keyspace对应的缓存Map，不存在时加锁创建（双重检查）。
	 */
	protected Map<String, Object> getCacheByKeyspace(String keyspace) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		
		if (null == cache) {
			try {
				lock.lock();
				// Re-read under the lock so two threads missing the keyspace at once share one map
				// instead of one overwriting the other's.
				cache = cacheMap.get(keyspace);
				if (null == cache) {
					cache = new ConcurrentHashMap<String, Object>(size);
					cacheMap.put(keyspace, cache);
				}

			} finally {
				lock.unlock();
			}
		}

		return cache;
	}
	
	@Override
	public void put(String keyspace, String key, Object value) {
		Map<String, Object> cache = getCacheByKeyspace(keyspace);
		
		cache.put(key, value);
		
	}

	@Override
	public void put(String keyspace, Map<String, Object> map) {
		Map<String, Object> cache = getCacheByKeyspace(keyspace);
		
		Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Object> entry = iterator.next();
			// A null key or value stops the loop with NullPointerException, leaving entries copied
			// so far in place.
			cache.put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public void put(String keyspace, String key, Object value,
			boolean eternal, Integer timeToIdleSeconds,
			Integer timeToLiveSeconds, Long version) {
		// eternal, idle time, live time and version are ignored, so the entry stays until deleted
		// or cleared.
		put(keyspace, key, value);
	}

	@Override
	public void put(String keyspace, Map<String, Object> map,
			boolean eternal, Integer timeToIdleSeconds,
			Integer timeToLiveSeconds, Long version) {
		put(keyspace, map);
	}
	
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
	

	@Override
	public List<String> getKeyspaces() {
		// A read-only snapshot copy; later keyspace changes are not reflected in it.
		return Collections.unmodifiableList(new ArrayList<String>(cacheMap.keySet()));
	}

	@Override
	public List<String> getKeys(String keyspace) {
		Map<String, Object> cache = cacheMap.get(keyspace);
		
		if (null == cache) {
			return Collections.emptyList();
		} else {
			// A modifiable copy, so callers changing it do not affect the cache.
			return new ArrayList<String>(cache.keySet());
		}
	}

	@Override
	public int getCacheKeyNumbers(String keyspace) {
		// null sums all keyspaces, e.g. keyspaces holding 3 and 2 entries give 5.
		if (null == keyspace) {
			int count = 0;
			for (Map<String, Object> cache : cacheMap.values()) {
				count += cache.size();
			}
			return count;
		}
		Map<String, Object> cache = cacheMap.get(keyspace);
		
		if (null != cache) {
			return cache.size();
		}
		
		return 0;
	}

	@Override
	public void deleteKeyspace(String keyspace) {
		// Removes the keyspace map itself; a later put recreates it with the current size.
		cacheMap.remove(keyspace);
	}
}
