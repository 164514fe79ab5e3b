/*
 * Shared state for key extractors: the argument position to read, an optional property name inside
 * that argument, and the reflected Field that subclasses resolve for it.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Field;

public abstract  class AbstractCacheKeyExtractor implements CacheKeyExtractor {
    protected int parameterIndex;
    protected String keyProperty;
    protected Field field;

    public AbstractCacheKeyExtractor(int parameterIndex, String keyProperty) {
	this.parameterIndex = parameterIndex;
	this.keyProperty = keyProperty;
    }

    public int getParameterIndex() {
	return parameterIndex;
    }
}
