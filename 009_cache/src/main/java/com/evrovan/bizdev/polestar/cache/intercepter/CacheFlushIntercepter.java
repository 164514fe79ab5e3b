/*
 * Writes values into a cache around methods annotated with CacheFlush. A per-method
 * CacheFlushMetadata, built once and kept in a map, supplies the cache, the keyspaces and live
 * time for this call, and either a map of key-value pairs or one key and value. The annotation's
 * cacheAfterMethod decides whether the put happens after or before the method runs. Put errors are
 * only logged. The keyspaces, the live time and the key-value map are computed outside the try
 * blocks, so a failure there propagates before the method runs.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.annotation.CacheFlush;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheFlushIntercepter extends AbstractCacheIntercepter {
	private static final Logger logger = LoggerFactory.getLogger(CacheFlushIntercepter.class);
	private static final boolean isDebug = logger.isDebugEnabled();

	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Method method = invocation.getMethod();
		CacheFlush cacheflush = method.getAnnotation(CacheFlush.class);
		if (null == cacheflush) {
			return invocation.proceed();
		}

		CacheFlushMetadata metadata = getCacheFlushMetadata(method);
		Cache cache = metadata.getCache();
		Object[] args = invocation.getArguments();
		String[] keyspaces = metadata.getKeyspace(args);
		// The live time is read from the arguments before the method runs, whichever order is
		// chosen.
		int livetime = metadata.getLiveTime(args);
		Object methodResult = null;

		if (metadata.isMultipleKey()) {
			Map<Object, Object> keyValuePairMap = metadata.getKeyValuePairs(args);
			// When caching after the method, an exception from the method leaves here and nothing
			// is cached.
			if (cacheflush.cacheAfterMethod()) {
				methodResult = invocation.proceed();
				try {
					for (int j = 0; j < keyspaces.length; j++) {
						String keyspace = keyspaces[j];
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT, method,
									cacheflush.cacheName(), keyspace, keyValuePairMap));
						}
						// The same key-value map is written into every keyspace.
						cache.put(keyspace, keyValuePairMap, false, null, livetime, null);
					}
				} catch (Throwable t) {
					logger.error("Exception occured during flush cache of method " + method.toString(), t);
				}
			} else {
				// When caching first, the method still runs even if the put fails, and if the
				// method then throws, the cache already holds the new values.
				try {
					for (int j = 0; j < keyspaces.length; j++) {
						String keyspace = keyspaces[j];
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT, method,
									cacheflush.cacheName(), keyspace, keyValuePairMap));
						}
						cache.put(keyspace, keyValuePairMap, false, null, livetime, null);
					}
				} catch (Throwable t) {
					logger.error("Exception occured during flush cache of method " + method.toString(), t);
				}
				methodResult = invocation.proceed();
			}
		} else {
			if (cacheflush.cacheAfterMethod()) {
				methodResult = invocation.proceed();
				try {
					// In the after-method order the key and value are read from the arguments only
					// once the method has returned.
					Object[] key = metadata.getKey(args);
					Object value = metadata.getValue(args);

					for (int j = 0; j < keyspaces.length; j++) {
						String keyspace = keyspaces[j];
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT, method,
									cacheflush.cacheName(), keyspace, key, value));
						}
						cache.put(keyspace, key, value, false, null, livetime, null);
					}
				} catch (Throwable t) {
					logger.error("Exception occured during flush cache of method " + method.toString(), t);
				}
			} else {
				try {
					Object[] key = metadata.getKey(args);
					Object value = metadata.getValue(args);

					for (int j = 0; j < keyspaces.length; j++) {
						String keyspace = keyspaces[j];
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT, method,
									cacheflush.cacheName(), keyspace, key, value));
						}
						cache.put(keyspace, key, value, false, null, livetime, null);
					}
				} catch (Throwable t) {
					logger.error("Exception occured during flush cache of method " + method.toString(), t);
				}
				methodResult = invocation.proceed();
			}
		}

		// Both orders call proceed, so this is always the method's own result.
		return methodResult;
	}

	protected Map<Method, CacheFlushMetadata> metadatas = new ConcurrentHashMap<Method, CacheFlushMetadata>();

	/**
	 * Same lazy, check-then-put build as the evict interceptor: a concurrent first call can build
	 * two metadata objects, and the later put wins.
	 */
	protected CacheFlushMetadata getCacheFlushMetadata(Method method) {
		CacheFlushMetadata metadata = metadatas.get(method);
		if (null == metadata) {
			metadata = new CacheFlushMetadata(currentTimeProvider, method, cacheRegistry);
			metadatas.put(method, metadata);
		}
		return metadata;
	}
}
