/*
 * Yields one cache key part from a single argument: either the argument itself or the value of a
 * named field of it. The Field is resolved once in the constructor.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Method;

/**
 * A CacheKeyExtractor implementation. The parameter is a java object.
 */
public class CacheKeyExtractorForObject extends AbstractCacheKeyExtractor {

    public CacheKeyExtractorForObject(int parameterIndex, Method method) {
	this(parameterIndex, null, method);
    }

    public CacheKeyExtractorForObject(int parameterIndex, String keyProperty, Method method) {
	super(parameterIndex, keyProperty);
	if (null != super.keyProperty) {
	    Class<?> clazz = method.getParameterTypes()[parameterIndex];
	    try {
		// The field must be declared directly on the parameter's declared type; inherited fields
		// or a missing name fail construction with IllegalArgumentException.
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
    public Object getKey(Object[] params) {
	Object param = params[super.parameterIndex];

	// With no property the argument is returned as the key, including null; otherwise the field
	// value is read from it.
	if (null == super.keyProperty) {
	    return param;
	} else {
	    try {
		return super.field.get(param);
	    } catch (IllegalArgumentException e) {
		throw new IllegalArgumentException(e);
	    } catch (IllegalAccessException e) {
		throw new IllegalArgumentException(e);
	    }
	}
    }
}
