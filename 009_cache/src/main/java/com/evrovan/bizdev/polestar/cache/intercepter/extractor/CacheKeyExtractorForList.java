/*
 * Turns a List argument into cache keys: either the list itself or, when a property is named, a
 * new list holding that field's value from each element. The Field is found by reflection on the
 * first element seen and cached for later elements. The other methods pair each key with its
 * element in a map and turn a subset of keys back into elements. castArgument returns lists
 * unchanged because a List parameter needs no type conversion.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A CacheKeyExtractor implementation. The parameter is a java List represents
 * several keys.
 */
public class CacheKeyExtractorForList extends AbstractCacheKeyExtractor implements
	CacheKeysExtractor {
    public CacheKeyExtractorForList(int parameterIndex, Method method) {
	this(parameterIndex, null, method);
    }

    public CacheKeyExtractorForList(int parameterIndex, String keyProperty, Method method) {
	super(parameterIndex, keyProperty);
	// No declared element type is available here, so the Field is left null and resolved from the
	// first element that getKey(Object) receives.
	super.field = null;
    }

    @Override
    public Object getKey(Object[] params) {
	Object param = params[super.parameterIndex];
	if (null == super.keyProperty) {
	    // Returns the caller's list instance itself, not a copy.
	    return param;
	}

	List<Object> args = (List<Object>) param;
	List result = new ArrayList(args.size());
	Iterator iterator = args.iterator();
	while (iterator.hasNext()) {
	    Object object = iterator.next();
	    Object keyObject = getKey(object);
	    result.add(keyObject);
	}

	return result;
    }

    @Override
    public Object castArgument(List<Object> list) {
	return list;
    }

    /**
     * Elements must share the class the Field was resolved from; otherwise Field.get throws and
     * the exception is rethrown as IllegalArgumentException.
     */
    public Object getKey(Object param) {
	if (null == super.keyProperty) {
	    return param;
	}

	try {
	    // the key field is resolved lazily from the first element's class
	    if (null == super.field) {
		Class<?> clazz = param.getClass();

		try {
		    Field field = clazz.getDeclaredField(keyProperty);
		    if (!field.isAccessible()) {
			field.setAccessible(true);
		    }
		    super.field = field;
		} catch (SecurityException e) {
		    throw new IllegalArgumentException(e);
		} catch (NoSuchFieldException e) {
		    throw new IllegalArgumentException(e);
		}
	    }
	    
	    return super.field.get(param);
	} catch (IllegalArgumentException e) {
	    throw new IllegalArgumentException(e);
	} catch (IllegalAccessException e) {
	    throw new IllegalArgumentException(e);
	}
    }

    @Override
    public List<Object> getKeyObject(Object[] params) {
	// Returns the argument list itself, so callers share it with the intercepted call.
	return ((List<Object>) params[super.parameterIndex]);
    }

    @Override
    public Map<Object, Object> getKeyObjectMap(Object[] params) {
	if (null == super.keyProperty) {
	    return null;
	}

	// The keys are produced from the same list, so both iterators stay in step; e.g. elements
	// a(id=1) and b(id=2) give {1=a, 2=b}, and a duplicate id keeps the later element.
	List<Object> keys = (List<Object>)getKey(params);
	List<Object> keyObjs = getKeyObject(params);
	HashMap<Object, Object> keyObjMap = new HashMap<Object, Object>();
	Iterator<Object> keyIter = keys.iterator();
	Iterator<Object> valueIter = keyObjs.iterator();
	while (keyIter.hasNext()) {
	    Object key = keyIter.next();
	    Object value = valueIter.next();
	    keyObjMap.put(key, value);
	}

	return keyObjMap;
    }

    @Override
    public List<Object> getKeyObjects(List<Object> uncachedKeys,
	    Map<Object, Object> keyObjMap) {
	// With no property the keys are the elements, so they are returned as they are; a key missing
	// from the map becomes a null entry.
	if ((null == super.keyProperty) || (null == keyObjMap)) {
	    return uncachedKeys;
	}

	List<Object> result = new ArrayList<Object>(uncachedKeys.size());
	Iterator iterator = uncachedKeys.iterator();
	while (iterator.hasNext()) {
	    Object object = iterator.next();
	    result.add(keyObjMap.get(object));
	}
	return result;
    }
}
