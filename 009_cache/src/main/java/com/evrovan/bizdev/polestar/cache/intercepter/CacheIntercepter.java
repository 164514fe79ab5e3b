/*
 * Intercepts calls to methods annotated with Cacheable, serves results from a named cache and
 * calls the real method only for what the cache lacks. Per-method settings come from a
 * CacheMetadata built once per Method and kept in a concurrent map. A single-key method is looked
 * up by one key array. A multiple-key method has its keys split into cached and uncached ones; the
 * real method is called with only the uncached ones, and both parts are merged into the result.
 * Exceptions from cache reads and writes are logged, not rethrown.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.annotation.Cacheable;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeysExtractor;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheResultTransformer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.ProxyMethodInvocation;

/**
 * 缓存拦截器
 */
public class CacheIntercepter extends AbstractCacheIntercepter   {

	private static final Logger logger = LoggerFactory.getLogger(CacheIntercepter.class);
	/**
	 * Read once when the class loads, so a later change of log level does not turn these debug
	 * messages on or off.
	 */
	private static final boolean isDebug = logger.isDebugEnabled();

	/**
	 * Keeps the order of keys and any duplicates. For keys [1, 2, 3] and a cached map holding only
	 * 2, the result is [1, 3].
	 */
	protected List<Object> getUncachedKeys(Map<Object, Object> cachedEntry, List<Object> keys) {
		List<Object> uncachedKeys = new ArrayList<Object>();
		for (Iterator<Object> iter = keys.iterator(); iter.hasNext(); ) {
			Object key = iter.next();
			if (!cachedEntry.containsKey(key)) {
				uncachedKeys.add(key);
			}
		}
		return uncachedKeys;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Method method = invocation.getMethod();
		Cacheable cachable = method.getAnnotation(Cacheable.class);
		//如果没有就不加缓存
		if (null == cachable) {
			// Methods without Cacheable pass straight through with no metadata built.
			return invocation.proceed();
		}

		CacheMetadata metadata = getCacheMetadata(cachable, method);
		Object[] params = invocation.getArguments();
		Cache cache = metadata.getCache();
		String keyspace = metadata.getKeyspace(params);
		int livetime = metadata.getLiveTime(params);
		//单个key的情况
		if (!metadata.isMultipleKey()) {

			Object[] args = metadata.getKey(params);
			Object result = null;
			try {
				// A failing read is logged and leaves result null, so the call continues as a
				// miss.
				result = cache.get(keyspace, args);
			} catch (Throwable t) {
				logger.error("Exception occured during retrieve cache of method " +
						method.toString(), t);

			}
			//缓存未命中且不强制使用缓存对象时，调用原方法
			if (result == null && !cachable.useCachedObject()) {
				if (isDebug) {
					logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_KEY_MISSED,
							method, cachable.cacheName(), keyspace, args));
				}
				//结果不为null时，把result放入缓存
				result = invocation.proceed();
				// A null result is not stored, so a method that keeps returning null runs on every
				// call.
				if (result != null) {
					if (isDebug) {
						logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT,
								method, cachable.cacheName(), keyspace, args, result));
					}
					try {
						cache.put(keyspace, args, result, false,
								null, livetime, null);
					} catch (Throwable t) {
						logger.error("Exception occured during retrieve cache of method " +
								method.toString(), t);
					}
				}
				return result;
			} else if (isDebug) {
				//直接返回缓存中的值
				logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT_FOUND, method,
						cachable.cacheName(), keyspace, args, result));
			}
			return result;
		} else {
			//多个key的情况
			//获取方法参数中的的key和value信息
			List<Object> keys = metadata.getMultipleKeys(params);
			CacheResultTransformer resultAssember = metadata.getResultAssember();

			CacheKeysExtractor keysExtractor = metadata.getCacheKeysExtractor();

			Map<Object, Object> cachedEntry = null;
			//根据参数构建相对应的key，然后尝试从缓存中取出相关的值
			try {
				cachedEntry = cache.get(keyspace, keys);
			} catch (Throwable t) {
				logger.error("Exception occured during retrieve cache of method " +
						method.toString(), t);
			}

			// 先获取原有对象key 和 对象 的关系
			Map<Object, Object> keyObjectMap = keysExtractor.getKeyObjectMap(params);

			// The partial path runs when the read succeeded and either found entries or
			// useCachedObject is set. A failed read gives a null map, and that case or an empty
			// map without the flag falls to calling the method with its original arguments.
			if (null != cachedEntry && (!cachedEntry.isEmpty() || cachable.useCachedObject())) {
				if (isDebug) {
					logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT_FOUND, method,
							cachable.cacheName(), keyspace, cachedEntry));
				}
				List<Object> uncachedKeys = getUncachedKeys(cachedEntry, keys);
				if (!uncachedKeys.isEmpty()) {
					//获取cache里面还没有缓存的key，然后找出业务需要的对应uncachedKeys的对象
					List<Object> uncachedObjects = keysExtractor.getKeyObjects(uncachedKeys, keyObjectMap);
					// 用未缓存的对象替换invocation中对应索引的参数，参数可以是集合，所以需要做一下转换
					Object[] arguments = invocation.getArguments();
					// The key parameter is replaced by the objects for the missing keys alone, so
					// the method only loads those. The invocation must be a Spring
					// ProxyMethodInvocation or the cast below throws ClassCastException.
					arguments[keysExtractor.getParameterIndex()] = keysExtractor.castArgument(uncachedObjects);
					((ProxyMethodInvocation) invocation).setArguments(arguments);
					if (isDebug) {
						logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_KEY_MISSED, method,
								cachable.cacheName(), keyspace, uncachedKeys));
					}

					Object result = invocation.proceed();
					if (null != result) {
						//不为空的话，返回相关的映射关系
						Map<Object, Object> resultMap = resultAssember.castResult(uncachedKeys, result);
						if (isDebug) {
							logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT, method,
									cachable.cacheName(), keyspace, resultMap));
						}
						try {
							cache.put(keyspace, resultMap, false, null, livetime, null);
						} catch (Throwable t) {
							logger.error("Exception occured during retrieve cache of method " +
									method.toString(), t);
						}
						//将两个map进行合并
						cachedEntry.putAll(resultMap);
					}
				}
				// If every key was cached, the method is never called, and the result is assembled
				// from the cache alone.
				return metadata.getResultAssember().getCacheResult(keys, keyObjectMap, cachedEntry);

			} else {
				if (isDebug) {
					logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_KEY_MISSED, method,
							cachable.cacheName(), keyspace, keys));
				}
				Object result = invocation.proceed();
				if (null == result) {
					return null;
				} else {
					//返回的如果不为空的话，就将其放到缓存
					Map<Object, Object> resultMap = resultAssember.castResult(keys, result);
					if (isDebug) {
						logger.debug(CacheLogHelper.getCacheLog(CacheStatus.CACHE_OBJECT, method,
								cachable.cacheName(), keyspace, resultMap));
					}
					try {
						cache.put(keyspace, resultMap, false, null, livetime, null);
					} catch (Throwable t) {
						logger.error("Exception occured during retrieve cache of method " +
								method.toString(), t);
					}
					return result;
				}
			}
		}
	}

	protected Map<Method, CacheMetadata> metadatas = new ConcurrentHashMap<Method, CacheMetadata>();

	protected CacheMetadata getCacheMetadata(Cacheable annotation, Method method) {
		// A get followed by a put with no lock between them: two threads first calling the same
		// method may each build a CacheMetadata, and the later put replaces the earlier.
		CacheMetadata metadata = metadatas.get(method);
		if (null == metadata) {
			metadata = new CacheMetadata(this.currentTimeProvider, method, this.cacheRegistry);
			metadatas.put(method, metadata);
		}
		return metadata;
	}
}
