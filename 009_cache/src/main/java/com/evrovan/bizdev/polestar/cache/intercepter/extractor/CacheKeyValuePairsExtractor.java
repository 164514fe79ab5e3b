package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.util.Map;

public interface CacheKeyValuePairsExtractor {
    /**
     * Return the key/value map associated to a set of keys represented by a
     * parameter with com.evrovan.bizdev.polestar.cache.annotation.CacheKeyList
     * annotation.
     * 
     * @param params
     *            the parameters pass by the proxy object.
     * @return the key/value map.
     */
    Map<Object, Object> getKeyValuePairs(Object[] params);
}
