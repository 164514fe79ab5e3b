/*
 * Turns a Map argument of an intercepted call into cache key/value pairs. Without a key property
 * the argument map itself is returned. With one, each entry key goes through the inherited getKey,
 * and the entry value is stored under the result. The key field is resolved once in the
 * constructor from the first type argument of the map parameter. The parameter must therefore be
 * declared with type arguments for the ParameterizedType cast to succeed.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CacheKeyValuePairsExtractorForMap extends AbstractCacheKeyValuePairsExtractor {

    public CacheKeyValuePairsExtractorForMap(int parameterIndex, Method method) {
        this(parameterIndex, null, method);
    }

    public CacheKeyValuePairsExtractorForMap(int parameterIndex, String keyProperty, Method method) {
        super(parameterIndex, keyProperty);

        if (this.keyProperty != null) {
            Class<?> clazz = method.getParameterTypes()[parameterIndex];
            if (Map.class.isAssignableFrom(clazz)) {
                // For a parameter declared as Map<User, X> this yields User, and keyProperty must
                // name a field declared directly on User, since getDeclaredField does not search
                // superclasses.
                Class<?> typeClazz = (Class<?>) ((ParameterizedType) method.getGenericParameterTypes()[parameterIndex]).getActualTypeArguments()[0];
                try {
                    field = typeClazz.getDeclaredField(keyProperty);
                    if (!field.isAccessible())
                        field.setAccessible(true);
                } catch (SecurityException e) {
                    throw new IllegalArgumentException(e);
                } catch (NoSuchFieldException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        } else {
            field = null;
        }
    }

    @Override
    public Map<Object, Object> getKeyValuePairs(Object[] params) {
        Map<Object, Object> param = (Map<Object, Object>) params[parameterIndex];
        if (null == keyProperty) {
            return param;
        }

        Map<Object, Object> result = new HashMap<Object, Object>();
        Iterator<Map.Entry<Object, Object>> iterator = param.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            Object key = getKey(entry.getKey());
            result.put(key, entry.getValue());
        }
        return result;
    }

}
