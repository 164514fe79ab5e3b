/*
 * Removes cache entries after a method annotated with CacheEvict returns. The method runs first,
 * then a per-method CacheEvictMetadata, built once and kept in a map, gives the keyspaces for this
 * call. For each keyspace it deletes a list of keys, deletes one composite key, or clears the
 * whole keyspace. Eviction errors are only logged, so the method's own result always reaches the
 * caller; an exception thrown by the method itself propagates and skips eviction.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.annotation.CacheEvict;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheEvictIntercepter extends AbstractCacheIntercepter {
	private static final Logger logger = LoggerFactory.getLogger(CacheEvictIntercepter.class);
	/**
	 * The debug level is read once when the class loads, so changing the logger level at runtime
	 * does not switch these debug messages on or off.
	 */
	private static final boolean isDebug = logger.isDebugEnabled();

	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Method method = invocation.getMethod();
		CacheEvict cacheEvict = method.getAnnotation(CacheEvict.class);
		if (null == cacheEvict) {
			return invocation.proceed();
		}
		// The method runs before any eviction; if it throws, the exception leaves here and nothing
		// is removed.
		Object methodResult = invocation.proceed();
		try {
			CacheEvictMetadata metadata = getCacheEvictMetadata(cacheEvict, method);
			Cache cache = metadata.getCache();
			Object[] args = invocation.getArguments();
			String[] keyspaces = metadata.getEvictKeyspaces(args);
			for (int i = 0; i < keyspaces.length; i++) {
				String evictKeyspace = keyspaces[i];
				// Multi-key keyspaces take their keys from the single list or array argument, and
				// the delete results line up with the keys by position.
				if (metadata.isMultipleKey(i)) {
					List<Object> keys = metadata.getEvictKeysForKeyspace(i, args);
					if (isDebug) {
						logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_KEY_REMOVED, method, cacheEvict.cacheName(),
								evictKeyspace, keys));
					}
					List<Boolean> result = cache.delete(evictKeyspace, keys);
					for (int j = 0; j < result.size(); j++) {
						Boolean deleted = result.get(j);
						// Each failed position is logged with the key at the same index.
						if (!deleted) {
							StringBuffer sb = new StringBuffer(256);
							sb.append("Unable to delete cache entry ").append(cacheEvict.cacheName()).append(":")
									.append(evictKeyspace).append(":").append(keys.get(j));
							logger.warn(sb.toString());
						}
					}
				} else {
					Object[] key = metadata.getEvictKeyForKeyspace(i, args);
					// The metadata returns null when no key is configured for this keyspace, which
					// means every entry in it is removed.
					if (null == key) {
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_KEYSPACE_CLEARED, method,
									cacheEvict.cacheName(), evictKeyspace));
						}
						cache.clearAll(evictKeyspace);
					} else {
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_KEY_REMOVED, method,
									cacheEvict.cacheName(), evictKeyspace, key));
						}
						boolean result = cache.delete(evictKeyspace, key);
						if (!result) {
							StringBuffer sb = new StringBuffer(256);
							sb.append("Unable to delete cache entry ").append(cacheEvict.cacheName()).append(":")
									.append(evictKeyspace).append(":").append(Arrays.toString(key));
							logger.warn(sb.toString());
						}
					}
				}
			}
		} catch (Throwable t) {
			// Any failure here, including an invalid annotation found while the metadata is first
			// built, is only logged and retried on the next call because no metadata was stored.
			logger.error("Exception occured during evict cache of method " + method.toString(), t);
		}
		return methodResult;
	}

	/**
	 * The check and the put are separate steps: two threads can both miss and each build a
	 * metadata object, and the later put replaces the earlier one.
	 */
	protected CacheEvictMetadata getCacheEvictMetadata(CacheEvict cacheEvict, Method method) {
		CacheEvictMetadata metadata = metadatas.get(method);
		if (null == metadata) {
			metadata = new CacheEvictMetadata(currentTimeProvider, method, cacheRegistry);
			metadatas.put(method, metadata);
		}
		return metadata;
	}

	protected Map<Method, CacheEvictMetadata> metadatas = new ConcurrentHashMap<Method, CacheEvictMetadata>();
}
