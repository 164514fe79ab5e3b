/*
 * Reads a method's CacheFlush annotation and its parameter annotations once, in the constructor,
 * and keeps the results. These are the cache found by name in the registry, the base keyspaces, a
 * default live time, whether the current date joins the key, and the positions of the parameters
 * for the keyspace suffix, the value, the live time, the single-key parts and the key-value pairs.
 * The per-call methods take the invocation's argument array and read those positions to build the
 * keyspaces, the key array, the value, the live time or the key-value map. An index of -1 means no
 * parameter carried that annotation.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.CacheRegistry;
import com.evrovan.bizdev.polestar.cache.annotation.CacheFlush;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKey;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyValuePair;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyspace;
import com.evrovan.bizdev.polestar.cache.annotation.CacheLiveTime;
import com.evrovan.bizdev.polestar.cache.annotation.CacheValue;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractor;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForObject;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyValuePairsExtractor;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyValuePairsExtractorForArray;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyValuePairsExtractorForList;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyValuePairsExtractorForMap;
import com.evrovan.bizdev.polestar.time.CurrentTimeProvider;
import com.evrovan.bizdev.polestar.time.DateUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CacheFlushMetadata {

	private Cache cache = null;

	/**
	 * annotation中定义的基础keyspaces
	 */
	private String[] baseKeyspaces = null;

	/**
	 * 标注了CacheKeyspace的参数的索引
	 */
	private int keyspaceIndex = -1;

	/**
	 * annotation中定义的默认存活周期
	 */
	private int defaultLiveTime = -1;

	/**
	 * Filled by init in parameter order, and that order fixes where each part lands in the array
	 * getKey returns; it is created lazily, so it stays null until first asked for.
	 */
	private List<CacheKeyExtractor> cacheKeyExtractors = null;
	/**
	 * Stays -1 when no parameter carries CacheValue, and getValue then returns null.
	 */
	private int cacheValueIndex = -1;
	/**
	 * Set only for a CacheKeyValuePair parameter whose declared type is a Map, a List or an array.
	 */
	private CacheKeyValuePairsExtractor cacheKeyValuePairsExtractor = null;

	/**
	 * 参数定义的存活周期
	 */
	private int liveTimeIndex = -1;

	private boolean includeCurrentDate = false;

	/**
	 * Turns true in init once a CacheKeyValuePair parameter has produced an extractor.
	 */
	private boolean isMultipleKey = false;
	protected CurrentTimeProvider currentTimeProvider;

	public CacheFlushMetadata(CurrentTimeProvider currentTimeProvider, Method method,
			CacheRegistry cacheRegistry) {
		// The time provider is stored before init runs; getKey reads it later when
		// includeCurrentDate is set.
		this.currentTimeProvider = currentTimeProvider;
		this.init(method, cacheRegistry);
	}

	@SuppressWarnings("unchecked")
	private void init(Method method, CacheRegistry cacheRegistry) {
		// 从annotation里面的参数直接获取keyspace 和 livetime
		CacheFlush annotation = method.getAnnotation(CacheFlush.class);
		this.includeCurrentDate = annotation.includeCurrentDate();
		this.baseKeyspaces = annotation.keyspaces();
		this.defaultLiveTime = annotation.livetime();

		// 初始化缓存组件
		String cacheName = annotation.cacheName();
		// An unknown cache name fails here, while the object is being built, with
		// IllegalArgumentException rather than on a later call.
		Cache cache = cacheRegistry.getCache(cacheName);
		if (null == cache) {
			String msg = "Unable to find cache from cache registry using cache name \""
					+ cacheName + "\".";
			throw new IllegalArgumentException(msg);
		} else {
			this.cache = cache;
		}

		// 获得参数annotation定义
		// 根据参数的注解进行分类即可，然后在后续的方法调用中再进行封装
		// 检测是否有参数的全局注解
		Annotation[][] annotationMatrix = method.getParameterAnnotations();
		// Each parameter index i may carry several annotations, and each recognised one records i.
		// When two parameters carry the same one of CacheValue, CacheKeyspace, CacheKeyValuePair
		// or CacheLiveTime, the later index replaces the earlier. Every CacheKey parameter adds
		// one more extractor.
		for (int i = 0; i < annotationMatrix.length; ++i) {
			Annotation[] annotations = annotationMatrix[i];
			for (int j = 0; j < annotations.length; j++) {
				Annotation paramAnnotation = annotations[j];
				Class<? extends Annotation> paramAnnotationType = paramAnnotation
						.annotationType();
				if (paramAnnotationType.equals(CacheKey.class)) {
					CacheKey cacheKey = (CacheKey) paramAnnotation;
					// An empty keyProperty becomes null, so the extractor gets no property name;
					// the CacheKeyValuePair branches below do the same.
					String propertyName = "".equals(cacheKey.keyProperty()) == true ? null
							: cacheKey.keyProperty();
					CacheKeyExtractor extractor = new CacheKeyExtractorForObject(i, propertyName,
							method);
					addCacheKeyExtractor(extractor);
				} else if (paramAnnotationType.equals(CacheValue.class)) {
					// 为了简单，暂时用Object代表即可
					cacheValueIndex = i;
				} else if (paramAnnotationType.equals(CacheKeyspace.class)) {
					this.keyspaceIndex = i;
				} else if (paramAnnotationType.equals(CacheKeyValuePair.class)) {
					// 	支持复杂参数对象
					Class<?> clazz = method.getParameterTypes()[i];
					if (Map.class.isAssignableFrom(clazz)) {
						CacheKeyValuePair cacheKey = (CacheKeyValuePair) paramAnnotation;
						String propertyName = "".equals(cacheKey.keyProperty()) == true ?
								null : cacheKey.keyProperty();
						this.cacheKeyValuePairsExtractor = new CacheKeyValuePairsExtractorForMap(
								i, propertyName, method);
					} else if (List.class.isAssignableFrom(clazz)) {
						CacheKeyValuePair cacheKey = (CacheKeyValuePair) paramAnnotation;
						String propertyName = "".equals(cacheKey.keyProperty()) == true ?
								null : cacheKey.keyProperty();

						this.cacheKeyValuePairsExtractor = new CacheKeyValuePairsExtractorForList(
								i, propertyName, method);
					} else if (clazz.isArray()) {
						CacheKeyValuePair cacheKey = (CacheKeyValuePair) paramAnnotation;
						String propertyName = "".equals(cacheKey.keyProperty()) == true ?
								null : cacheKey.keyProperty();

						this.cacheKeyValuePairsExtractor =
								new CacheKeyValuePairsExtractorForArray(
								i, propertyName, method);
					} else {
						throw new IllegalArgumentException("Unsupport type for annotation CacheKeyValuePair");
					}

					this.isMultipleKey = true;
				} else if (paramAnnotationType.equals(CacheLiveTime.class)) {
					liveTimeIndex = i;
				}
			}
		}

	}

	public int getKeyspaceIndex() {
		return keyspaceIndex;
	}

	public void setKeyspaceIndex(int keyspaceIndex) {
		// Accepts an index only while none is recorded; once init or an earlier call has stored
		// one, a second call throws IllegalArgumentException.
		if (-1 != this.keyspaceIndex) {
			throw new IllegalArgumentException(
					"Unable to declare keyspace in a method twices.");
		}
		this.keyspaceIndex = keyspaceIndex;
	}

	public int getDefaultLiveTime() {
		return defaultLiveTime;
	}

	public void setDefaultLiveTime(int defaultLiveTime) {
		this.defaultLiveTime = defaultLiveTime;
	}

	public List<CacheKeyExtractor> getCacheKeyExtractors() {
		// Lazy creation lets getKey run on a method with no CacheKey parameter, in which case the
		// list is empty.
		if (null == cacheKeyExtractors) {
			cacheKeyExtractors = new ArrayList<CacheKeyExtractor>();
		}
		return cacheKeyExtractors;
	}

	public void addCacheKeyExtractor(CacheKeyExtractor extractor) {
		this.getCacheKeyExtractors().add(extractor);
	}

	public Cache getCache() {
		return cache;
	}

	public void setCache(Cache cache) {
		this.cache = cache;
	}

	public String[] getBaseKeyspace() {
		return baseKeyspaces;
	}

	public void setBaseKeyspace(String[] baseKeyspace) {
		this.baseKeyspaces = baseKeyspace;
	}

	public int getLiveTimeIndex() {
		return liveTimeIndex;
	}

	public void setLiveTimeIndex(int liveTimeIndex) {
		this.liveTimeIndex = liveTimeIndex;
	}

	public boolean isMultipleKey() {
		return isMultipleKey;
	}

	public void setMultipleKey(boolean isMultipleKey) {
		this.isMultipleKey = isMultipleKey;
	}

	public boolean isIncludeCurrentDate() {
		return includeCurrentDate;
	}

	public void setIncludeCurrentDate(boolean includeCurrentDate) {
		this.includeCurrentDate = includeCurrentDate;
	}

	public String[] getKeyspace(Object[] params) {
		// With no keyspace parameter, or a null argument in that slot, the base keyspaces come
		// back as the very array the field holds.
		if (-1 == this.keyspaceIndex || null == params[keyspaceIndex]) {
			return baseKeyspaces;
		} else {
			// Otherwise the argument's toString is appended to each base keyspace. For base
			// keyspaces {"order:", "item:"} and an argument 42, the result is {"order:42",
			// "item:42"}.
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
	}

	public int getLiveTime(Object[] params) {
		if (-1 == this.liveTimeIndex) {
			// With no CacheLiveTime parameter, the live time from the annotation is used for every
			// call.
			return this.defaultLiveTime;
		} else {
			// The argument is cast to Integer and unboxed, so that parameter must hold an Integer,
			// and a null there throws NullPointerException.
			return (Integer) params[liveTimeIndex];
		}
	}

	public Object[] getKey(Object[] params) {
		List<CacheKeyExtractor> extractors = this.getCacheKeyExtractors();
		Object[] result;
		// With includeCurrentDate, one extra slot is kept at the end. Two CacheKey parameters give
		// an array of length 3, with the parts at 0 and 1 and the date at 2; with none, the array
		// has only the date.
		if (includeCurrentDate) {
			result = new Object[extractors.size() + 1];
		} else {
			result = new Object[extractors.size()];
		}

		for (int i = 0; i < extractors.size(); i++) {
			CacheKeyExtractor extractor = extractors.get(i);
			result[i] = extractor.getKey(params);
		}

		if (includeCurrentDate) {
			// The date part comes from DateUtil, applied to the time the injected provider reports
			// rather than to the system clock directly.
			result[result.length - 1] = DateUtil.getCurrentDate(
					this.currentTimeProvider.getCurrentTime());
		}

		return result;
	}

	public Object getValue(Object[] params) {
		if (-1 == this.cacheValueIndex) {
			return null;
		}
		return params[this.cacheValueIndex];
	}

	public CacheKeyValuePairsExtractor getCacheKeyValuePairsExtractor() {
		return cacheKeyValuePairsExtractor;
	}

	public void setCacheKeyValuePairsExtractor(CacheKeyValuePairsExtractor cacheKeyValuePairsExtractor) {
		this.cacheKeyValuePairsExtractor = cacheKeyValuePairsExtractor;
	}

	public Map<Object, Object> getKeyValuePairs(Object[] args) {
		// Delegates to the extractor recorded in init, which exists only when isMultipleKey was
		// set there. Otherwise the field is null, unless the setter supplied one, and this call
		// throws NullPointerException.
		return cacheKeyValuePairsExtractor.getKeyValuePairs(args);
	}
}
