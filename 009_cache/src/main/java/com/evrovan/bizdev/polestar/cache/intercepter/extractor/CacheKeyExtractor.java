package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

/**
 * Interface to get the cache key used to access the cache.
 */
public interface CacheKeyExtractor {
    /**
     * Return the cache key extracted from the method parameters.
     * 
     * @return the cache key extracted from the method parameters.
     */
    Object getKey(Object[] params);

    /**
     * Return the index of method parameter.
     * 
     * @return return the index of method parameter.
     */
    int getParameterIndex();
}
