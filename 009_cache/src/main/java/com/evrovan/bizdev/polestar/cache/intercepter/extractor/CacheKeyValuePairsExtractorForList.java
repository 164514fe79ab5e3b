/*
 * Turns a List argument of an intercepted call into a map from cache key to element. Each element
 * is its own key, or, when a key property is given, the value of that declared field, read by
 * reflection. The Field is looked up from the class of the element seen by the first getKey call
 * and then reused for later elements.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheKeyValuePairsExtractorForList
		extends AbstractCacheKeyValuePairsExtractor {

	public CacheKeyValuePairsExtractorForList(int parameterIndex,
			Method method) {
		this(parameterIndex, null, method);
	}
	public CacheKeyValuePairsExtractorForList(int parameterIndex,
			String keyProperty, Method method) {
		super(parameterIndex, keyProperty);
		// The method argument is not used; the field is resolved lazily in getKey instead.
		field = null;
	}
	

	@Override
	public Map<Object, Object> getKeyValuePairs(Object[] params) {
		List<Object> param = (List<Object>) params[parameterIndex];
		Map<Object, Object> map = new HashMap<Object, Object>();
		// An element whose key equals an earlier one's replaces it; two users with id 7 leave only
		// the second.
		for (int i = 0; i < param.size(); i++) {
			Object object = param.get(i);
			if (null != keyProperty) {
				Object key = getKey(object);
				map.put(key, object);
			} else {
				map.put(object, object);
			}
		}
		return map;
	}

	@Override
	public Object getKey(Object param) {
		if (null == keyProperty) {
			return param;
		}
		try {
			if (this.field == null) {
				Class<?> clazz = param.getClass();
				try {
					Field field = clazz.getDeclaredField(keyProperty);
					if (!field.isAccessible())
						field.setAccessible(true);
					this.field = field;
				} catch (SecurityException e) {
					throw new IllegalArgumentException(e);
				} catch (NoSuchFieldException e) {
					throw new IllegalArgumentException(e);
				}
			}
			return this.field.get(param);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
