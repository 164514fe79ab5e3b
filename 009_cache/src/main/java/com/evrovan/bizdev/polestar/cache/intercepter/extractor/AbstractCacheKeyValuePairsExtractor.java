/*
 * Base for extractors that pair keys with values; it holds the argument position, optional
 * property name and Field. getKey(Object) returns the element itself when no property is named,
 * otherwise the field value; subclasses must set field before that path runs.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Field;

public abstract class AbstractCacheKeyValuePairsExtractor implements
	CacheKeyValuePairsExtractor {
    protected int parameterIndex;
    protected String keyProperty;
    protected Field field;

    public AbstractCacheKeyValuePairsExtractor(int parameterIndex,
	    String keyProperty) {
	this.parameterIndex = parameterIndex;
	this.keyProperty = keyProperty;
    }

    public Object getKey(Object param) {
	if (null == this.keyProperty) {
	    return param;
	}

	try {
	    return this.field.get(param);
	} catch (IllegalArgumentException e) {
	    throw new IllegalArgumentException(e);
	} catch (IllegalAccessException e) {
	    throw new IllegalArgumentException(e);
	}
    }
}
