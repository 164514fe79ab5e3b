/*
 * Builds a key-to-element map from an array argument, where the key is either the element itself
 * or the value of a named field declared on the array's component type. The Field is resolved in
 * the constructor, which also rejects non-array parameters when a property is named.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CacheKeyValuePairsExtractorForArray extends
	AbstractCacheKeyValuePairsExtractor {

    public CacheKeyValuePairsExtractorForArray(int parameterIndex, Method method) {
	this(parameterIndex, null, method);
    }

    public CacheKeyValuePairsExtractorForArray(int parameterIndex,
	    String keyProperty, Method method) {
	super(parameterIndex, keyProperty);
	if (null != super.keyProperty) {
	    Class<?> clazz = method.getParameterTypes()[parameterIndex];
	    if (!clazz.isArray()) {
		String msg = "The type of parameter[" + parameterIndex
			+ "] in method " + method.toString()
			+ " must be a java array.";
		throw new IllegalArgumentException(msg);
	    }

	    clazz = clazz.getComponentType();

	    try {
		super.field = clazz.getDeclaredField(keyProperty);
		if (!super.field.isAccessible()) {
		    super.field.setAccessible(true);
		}
	    } catch (SecurityException e) {
		throw new IllegalArgumentException(e);
	    } catch (NoSuchFieldException e) {
		throw new IllegalArgumentException(e);
	    }
	} else {
	    super.field = null;
	}
    }

    @Override
    public Map<Object, Object> getKeyValuePairs(Object[] params) {
	Object[] param = (Object[]) params[parameterIndex];

	Map<Object, Object> map = new HashMap<Object, Object>();

	for (int i = 0; i < param.length; ++i) {
	    Object object = param[i];

	    // Example: elements a(code="x") and b(code="y") with property "code" give {"x"=a, "y"=b};
	    // without a property each element maps to itself. A repeated key keeps the last element,
	    // because HashMap.put replaces the earlier entry.
	    if (null != super.keyProperty) {
		Object key = getKey(object);
		map.put(key, object);
	    } else {
		map.put(object, object);
	    }
	}

	return map;
    }
}
