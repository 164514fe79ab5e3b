/*
 * Stores each cached value as a serialized file in a DfsService and keeps only the returned file
 * name in an InternalMemcacheCache under the same keyspace and key. A put serializes the value,
 * writes the bytes, then records the name; a get looks the name up, reads the bytes and
 * deserializes them. exists, delete and clearAll act on the memcache mapping alone, and the batch
 * operations throw UnsupportedOperationException. The memcache must be set through setMemcache
 * before any call, because the constructor only builds the DfsService.
 */
package com.evrovan.bizdev.polestar.cache.impl;

import com.evrovan.bizdev.dfs.DfsService;
import com.evrovan.bizdev.dfs.DfsServiceFactory;
import com.evrovan.bizdev.polestar.cache.InternalCache;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 把序列化后的对象写到Dfs文件中，memcache中只保存文件名。
 */
public class InternalDfsCache implements InternalCache {
	private static final Logger logger = LoggerFactory.getLogger(InternalDfsCache.class);

	private InternalMemcacheCache memcache;
	private DfsService dfsService;
	
	public InternalDfsCache() {
		super();
		DfsServiceFactory dfsf = new DfsServiceFactory();
		// The factory-built service can be replaced later through setDfsService.
		this.dfsService = dfsf.getDfsService();
	}
	
	public InternalMemcacheCache getMemcache() {
		return memcache;
	}

	public void setMemcache(InternalMemcacheCache memcache) {
		this.memcache = memcache;
	}

	public DfsService getDfsService() {
		return dfsService;
	}

	public void setDfsService(DfsService dfsService) {
		this.dfsService = dfsService;
	}
	
	@Override
	public Object get(String keyspace, String key) {
		
		// A missing mapping gives null, and the method then returns null without reading from DFS.
		String fileName = (String)memcache.get(keyspace, key);
		
		if (null != fileName) {
			long start = System.currentTimeMillis();
			byte[] content = dfsService.readByBytes(fileName);
			if (logger.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				logger.debug("Reading Dfs file " + fileName + ", number of bytes are " + content.length + ", Read time is " + (end - start));
			}
			// Each call deserializes a new object from the stored bytes.
			return SerializationUtils.deserialize(content);
		}
			
		return null;
	}

	@Override
	public Map<String, Object> get(String keyspace, List<String> keys) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void put(String keyspace, String key, Object value) {
		
		if (value != null) {
			byte[] bytes = null;
			if (value instanceof Serializable) {
				bytes = SerializationUtils.serialize((Serializable)value);
			} else {
				// Anything not Serializable is rejected before any write, so neither DFS nor
				// memcache changes.
				throw new IllegalArgumentException("Value is not byte[] or Serializable Object.");
			}
			
			long start = System.currentTimeMillis();
			String fileName = dfsService.writeBytes(bytes);
			if (logger.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				logger.debug("Writing Dfs file " + fileName + ", number of bytes are " + bytes.length + ", Write time is " + (end - start));
			}
			// The name is recorded only after the write returns, so a write that throws leaves no
			// mapping.
			memcache.put(keyspace, key, fileName);
		} else  {
			// A null value stores nothing and leaves any earlier mapping for the key in place.
			if (logger.isDebugEnabled()) {
				logger.debug("WARN: cache null object.");
			}
		}

	}

	@Override
	public void put(String keyspace, Map<String, Object> map) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void put(String keyspace, String key, Object value,
			boolean eternal, Integer timeToIdleSeconds,
			Integer timeToLiveSeconds, Long version) {
		// eternal, idle time, live time and version are dropped; the entry lives as long as the
		// memcache put keeps it.
		put(keyspace, key, value);
	}

	@Override
	public void put(String keyspace, Map<String, Object> map,
			boolean eternal, Integer timeToIdleSeconds,
			Integer timeToLiveSeconds, Long version) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean exists(String keyspace, String key) {
		return memcache.exists(keyspace, key);
	}

	@Override
	public List<Boolean> exists(String keyspace, List<String> keys) {
		throw new UnsupportedOperationException();	
	}

	@Override
	public boolean delete(String keyspace, String key) {
		// Only the memcache mapping is removed; no DFS call is made here.
		return memcache.delete(keyspace, key);
	}

	@Override
	public List<Boolean> delete(String keyspace, List<String> keys) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clearAll(String keyspace) {
		memcache.clearAll(keyspace);
	}
}
