/*
 * Maps between a Map return value and cached values. With no key property, both directions pass
 * the map through unchanged. With one, castResult rekeys each result entry by the named field read
 * from that entry's key object. getCacheResult then rebuilds the map the caller sees, using
 * keyObjectMap to turn each cache key back into the caller's key.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CacheResultTransformerForMap implements CacheResultTransformer {

    private Method     method;
    private String     keyProperty;
    /**
     * Looked up lazily from the key class of the first entry with a non-null value and reused on
     * every later call, so every key must be of that class.
     */
    private Field      field = null;

    public CacheResultTransformerForMap(Method method, String keyProperty) {
        this.method = method;
        this.keyProperty = keyProperty;
    }

    @Override
    public Object getCacheResult(List<Object> keys,
                                 Map<Object, Object> keyObjectMap,
                                 Map<Object, Object> resultMap) {

        if (null == keyProperty) {
            return resultMap;
        }
        Map<Object, Object> result = new HashMap<Object, Object>();
        for (Iterator<Object> iterator = keys.iterator(); iterator.hasNext();) {
            Object object = iterator.next();
            Object resultKey = keyObjectMap.get(object);
            // Cache keys with no entry in keyObjectMap are left out of the returned map rather
            // than mapped to null.
            if (null != resultKey) {
                Object resultValue = resultMap.get(object);
                result.put(resultKey, resultValue);
            }
        }
        return result;

    }

    @Override
    public Map<Object, Object> castResult(List<Object> uncachedKeys, Object result) {
        if (null == keyProperty) {
            return (Map<Object, Object>) result;
        }
        Map<Object, Object> map = (Map<Object, Object>) result;
        Map<Object, Object> ret = new HashMap<Object, Object>();
        Iterator<Map.Entry<Object, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next().getKey();
            Object value = map.get(object);
            // Entries with a null value are left out of the returned map.
            if (value == null) {
                continue;
            }

            // getDeclaredField sees only fields declared on the key's own class, not inherited
            // ones.
            if (null == field) {
                Class<?> clazz = object.getClass();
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
            try {
                Object key = field.get(object);
                ret.put(key, value);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }
}
