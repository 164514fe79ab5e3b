/*
 * Builds, once per CacheEvict-annotated method, the plan for what to evict on each call.
 * Construction looks up the named cache and scans the parameter annotations. CacheEvictKey
 * parameters give single key parts, CacheEvictKeyList parameters (array or List) give key lists,
 * and a CacheKeyspace parameter gives a suffix for the keyspace names. The evictKeynames attribute
 * then maps names to keyspaces by position. At call time the interceptor asks, per keyspace index,
 * whether that keyspace is multi-key, then fetches a key list, a composite key array, or null to
 * clear the keyspace. Bad configurations throw IllegalArgumentException while the object is being
 * built.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.CacheRegistry;
import com.evrovan.bizdev.polestar.cache.annotation.CacheEvict;
import com.evrovan.bizdev.polestar.cache.annotation.CacheEvictKey;
import com.evrovan.bizdev.polestar.cache.annotation.CacheEvictKeyList;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyspace;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractor;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForArray;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForList;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForObject;
import com.evrovan.bizdev.polestar.time.CurrentTimeProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 每一个被注解了CacheEvict的方法对应一个改对象
 * 
 */
class CacheEvictMetadata {
	protected CurrentTimeProvider currentTimeProvider;
	private Cache cache = null;
	private String[] baseKeyspaces = null;
	/**
	 * Stays -1 when no parameter carries CacheKeyspace; if several do, the last one scanned wins.
	 */
	private int keyspaceIndex = -1;
	/**
	 * Indexed like baseKeyspaces; true means the keyspace's keys come from one array or List
	 * argument.
	 */
	private boolean[] isMultipleKeys = null;
	/**
	 * One entry per keyspace; a null entry means the whole keyspace is cleared, and with no key
	 * annotations at all every entry is null.
	 */
	private List<CacheKeyExtractor>[] cacheKeyExtractors = null;
	private boolean ignoreKeyspaceExt;

	public CacheEvictMetadata(CurrentTimeProvider currentTimeProvider, Method method, CacheRegistry cacheRegistry) {
		this.currentTimeProvider = currentTimeProvider;
		init(method, cacheRegistry);
	}

	@SuppressWarnings("unchecked")
	private void init(Method method, CacheRegistry cacheRegistry) {
		CacheEvict cacheEvict = method.getAnnotation(CacheEvict.class);
		Annotation[][] paramAnnotations = method.getParameterAnnotations();

		String cacheName = cacheEvict.cacheName();
		// An unknown cache name fails here, so the metadata is never stored and the failure
		// repeats on later calls.
		Cache cache = cacheRegistry.getCache(cacheName);
		if (null == cache) {
			String msg = "Unable to find cache from cache registry using cache name \"" + cacheName + "\".";
			throw new IllegalArgumentException(msg);
		}
		this.cache = cache;
		this.baseKeyspaces = cacheEvict.keyspaces();
		this.ignoreKeyspaceExt = cacheEvict.ignoreKeyspaceExt();
		this.isMultipleKeys = new boolean[baseKeyspaces.length];
		for (int i = 0; i < isMultipleKeys.length; i++) {
			isMultipleKeys[i] = false;
		}

		List<CacheKeyExtractor> defaultCacheKeyExtractors = new ArrayList<CacheKeyExtractor>();
		Map<String, CacheKeyExtractor> keyNameToExtractorMap = new HashMap<String, CacheKeyExtractor>();
		for (int i = 0; i < paramAnnotations.length; i++) {
			Annotation[] annotations = paramAnnotations[i];
			for (int j = 0; j < annotations.length; j++) {
				Annotation annotation = annotations[j];
				Class<? extends Annotation> clazz = annotation.annotationType();
				if (clazz.equals(CacheEvictKey.class)) {
					CacheEvictKey evictKey = (CacheEvictKey) annotation;
					// An empty keyProperty becomes null for the extractor.
					String keyProperty = "".equals(evictKey.keyProperty()) ? null : evictKey.keyProperty();
					CacheKeyExtractorForObject extractor = new CacheKeyExtractorForObject(i, keyProperty, method);
					// Named keys are kept for lookup by evictKeynames, and a repeated name keeps
					// the later parameter; unnamed keys join the default list in parameter order.
					if (!"".equals(evictKey.name())) {
						keyNameToExtractorMap.put(evictKey.name(), extractor);
					} else {
						defaultCacheKeyExtractors.add(extractor);
					}
				}
				else if (clazz.equals(CacheEvictKeyList.class)) {
					CacheEvictKeyList evictKeys = (CacheEvictKeyList) annotation;
					String keyProperty = "".equals(evictKeys.keyProperty()) ? null : evictKeys.keyProperty();
					// The declared parameter type picks the extractor; a type that is neither an
					// array nor a List is rejected.
					Class<?> parameterClass = method.getParameterTypes()[i];
					CacheKeyExtractor extractor = null;
					if (parameterClass.isArray()) {
						extractor = new CacheKeyExtractorForArray(i, keyProperty, method);
					} else if (List.class.isAssignableFrom(parameterClass)) {
						extractor = new CacheKeyExtractorForList(i, keyProperty, method);
					} else {
						throw new IllegalArgumentException();
					}
					if (!"".equals(evictKeys.name())) {
						keyNameToExtractorMap.put(evictKeys.name(), extractor);
					} else {
						defaultCacheKeyExtractors.add(extractor);
					}
				}
				else if (clazz.equals(CacheKeyspace.class)) {
					this.keyspaceIndex = i;
				}
			}
		}
		String[] evictKeynames = cacheEvict.evictKeynames();

		// Without evictKeynames, every keyspace uses the unnamed keys.
		if (evictKeynames.length == 0) {
			if (defaultCacheKeyExtractors.size() != 0) {
				boolean isMultipleKey = false;
				for (Iterator<CacheKeyExtractor> iterator = defaultCacheKeyExtractors.iterator(); iterator.hasNext();) {
					CacheKeyExtractor extractor = iterator.next();
					// A list or array key must be the only unnamed key; for a method taking only
					// one annotated List of ids, every keyspace becomes multi-key.
					if (extractor instanceof CacheKeyExtractorForArray || extractor instanceof CacheKeyExtractorForList) {
						if (defaultCacheKeyExtractors.size() != 1) {
							throw new IllegalArgumentException();
						}
						isMultipleKey = true;
					}
				}
				if (isMultipleKey) {
					for (int i = 0; i < isMultipleKeys.length; i++) {
						isMultipleKeys[i] = true;
					}
				}

				List<CacheKeyExtractor>[] cacheKeyExtractorList = new ArrayList[baseKeyspaces.length];
				for (int i = 0; i < cacheKeyExtractorList.length; i++) {
					// Every keyspace shares the same list instance.
					cacheKeyExtractorList[i] = defaultCacheKeyExtractors;
				}
				this.cacheKeyExtractors = cacheKeyExtractorList;
			} else {
				// No unnamed keys were found, so each keyspace is cleared entirely on eviction.
				this.cacheKeyExtractors = new ArrayList[baseKeyspaces.length];
				for (int i = 0; i < cacheKeyExtractors.length; i++) {
					cacheKeyExtractors[i] = null;
				}
			}
		} else {
			// Names and keyspaces are matched by position, so the two arrays must be the same
			// length.
			if (evictKeynames.length != baseKeyspaces.length) {
				throw new IllegalArgumentException(
						"The length of the evictKeynames and keyspaces in annotation CacheEvict must equal.");
			}
			List<CacheKeyExtractor>[] cacheKeyExtractors = new ArrayList[baseKeyspaces.length];

			for (int i = 0; i < baseKeyspaces.length; i++) {
				// Semicolon-separated names make a composite key: "a;b" gives a key of two values
				// from the parameters named a and b. An entry of ";" splits into an empty array
				// and is rejected.
				String[] keys = evictKeynames[i].split(";");
				if (keys.length == 0) {
					throw new IllegalArgumentException();
				}
				cacheKeyExtractors[i] = new ArrayList<CacheKeyExtractor>();
				for (int j = 0; j < keys.length; j++) {
					String key = keys[j];
					// An empty name is allowed only alone, and it marks the keyspace to be
					// cleared; "" splits into one empty string and lands here.
					if (null == key || "".equals(key)) {
						if (keys.length != 1) {
							throw new IllegalArgumentException("Invalid evictKeynames " + evictKeynames[i]
									+ " in annotation CacheEvict.");
						}
						cacheKeyExtractors[i] = null;
						break;
					}

					CacheKeyExtractor extractor = keyNameToExtractorMap.get(key);
					// A list-valued name must be the only name for its keyspace.
					if (extractor instanceof CacheKeyExtractorForArray || extractor instanceof CacheKeyExtractorForList) {
						isMultipleKeys[i] = true;
						if (keys.length != 1) {
							throw new IllegalArgumentException();
						}
					}

					cacheKeyExtractors[i].add(extractor);
				}
			}
			this.cacheKeyExtractors = cacheKeyExtractors;
		}
	}

	public Cache getCache() {
		return this.cache;
	}

	public String[] getBaseKeyspaces() {
		return this.baseKeyspaces;
	}

	public String[] getEvictKeyspaces(Object[] params) {
		// No suffix is added when ignoreKeyspaceExt is set or no CacheKeyspace parameter exists,
		// and the base array itself is returned.
		if (ignoreKeyspaceExt || keyspaceIndex == -1) {
			return this.baseKeyspaces;
		}

		// The suffix argument's toString is appended to every base keyspace, so "user" and an
		// argument of 42 give "user42"; a null argument throws, which the interceptor logs.
		String keyspaceExt = params[keyspaceIndex].toString();
		String[] results = new String[baseKeyspaces.length];
		for (int i = 0; i < baseKeyspaces.length; i++) {
			String keyspace = baseKeyspaces[i];

			StringBuffer sb = new StringBuffer(keyspace.length() + keyspaceExt.length());
			sb.append(keyspace).append(keyspaceExt);
			results[i] = sb.toString();
		}
		return results;
	}

	public boolean isMultipleKey(int index) {
		return isMultipleKeys[index];
	}

	/**
	 * Returns null to clear the keyspace, or an array with one value per extractor in name order,
	 * for example [valueA, valueB] for "a;b".
	 */
	public Object[] getEvictKeyForKeyspace(int index, Object[] params) {
		if (null == cacheKeyExtractors) {
			if (-1 != keyspaceIndex) {
				if (params.length == 1) {
					return null;
				} else {
					return params;
				}
			} else {
				if (params.length == 0) {
					return null;
				} else {
					return params;
				}
			}
		} else {
			List<CacheKeyExtractor> extractors = cacheKeyExtractors[index];
			if (null == extractors) {
				return null;
			}
			Object[] result = new Object[extractors.size()];
			for (int i = 0; i < extractors.size(); i++) {
				CacheKeyExtractor extractor = extractors.get(i);
				result[i] = (extractor.getKey(params));
			}
			return result;
		}
	}

	/**
	 * Valid only where isMultipleKey(index) is true: the single extractor's value is returned as
	 * the key list.
	 */
	public List<Object> getEvictKeysForKeyspace(int index, Object[] args) {
		List<CacheKeyExtractor> extractors = cacheKeyExtractors[index];
		CacheKeyExtractor extractor = extractors.get(0);
		return (List<Object>) extractor.getKey(args);
	}
}
