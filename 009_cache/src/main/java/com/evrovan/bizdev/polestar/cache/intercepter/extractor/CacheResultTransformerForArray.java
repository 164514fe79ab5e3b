/*
 * Maps between an array return value and a key-to-value map by position. castResult pairs the i-th
 * uncached key with the i-th array element. getCacheResult builds a new array of the method's
 * return component type and fills it in key order.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheResultTransformerForArray implements CacheResultTransformer {

    private Method method;
    private Class<?>          componentType;
    private String            keyPropertyName;

    public CacheResultTransformerForArray(Method method, String keyPropertyName) {
        this.method = method;
        this.keyPropertyName = keyPropertyName;

        // Null when the method's return type is not an array.
        componentType = method.getReturnType().getComponentType();
    }

    @Override
    public Object getCacheResult(List<Object> keys,
                                 Map<Object, Object> keyObjectMap,
                                 Map<Object, Object> resultMap) {
        Object object = Array.newInstance(componentType, keys.size());
        for (int i = 0; i < keys.size(); i++) {
            Object key = keys.get(i);
            // A key missing from resultMap leaves null in its slot; keys [a, b] with only a cached
            // give [valueA, null].
            Array.set(object, i, resultMap.get(key));
        }
        return object;
    }

    @Override
    public Map<Object, Object> castResult(List<Object> uncachedKeys, Object result) {
        Object[] tmp = (Object[]) result;
        if (tmp.length != uncachedKeys.size()) {
            // Pairing by position needs exactly one element per uncached key.
            throw new IllegalArgumentException("");
        }

        Map<Object, Object> map = new HashMap<Object, Object>();
        for (int i = 0; i < tmp.length; i++) {
            Object key = uncachedKeys.get(i);
            Object value = tmp[i];
            map.put(key, value);
        }

        return map;
    }

}
