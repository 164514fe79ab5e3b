/*
 * Turns an array argument into cache keys, one per element in array order: either the elements
 * themselves or the value of a named field declared on the component type. It also lists the raw
 * elements, maps each extracted key back to its element, and maps a subset of keys back to
 * elements. castArgument rebuilds a typed array from a list, so a reduced set can be passed as the
 * argument again.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A CacheKeyExtractor implementation. The parameter is a java array.
 */
public class CacheKeyExtractorForArray extends AbstractCacheKeyExtractor implements
	CacheKeysExtractor {
    /**
     * Taken from the declared parameter type so that castArgument can create an array of the
     * matching runtime type.
     */
    private Class<?> componentType;

    public CacheKeyExtractorForArray(int parameterIndex, Method method) {
	this(parameterIndex, null, method);
    }

    public CacheKeyExtractorForArray(int parameterIndex, String keyProperty, Method method) {
	super(parameterIndex, keyProperty);
	this.componentType = method.getParameterTypes()[parameterIndex].getComponentType();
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
		// getDeclaredField finds only fields declared on the component class itself, not inherited
		// ones; a missing field fails construction with IllegalArgumentException.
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
	if (null == super.keyProperty) {
	    // Without a property the keys are the elements themselves, copied into a new list.
	    Object[] args = (Object[]) param;
	    List<Object> result = new ArrayList<Object>(args.length);
	    for (int j=0; j<args.length; ++j) {
	        result.add(args[j]);
	    }
	    return result;
	}

	try {
	    Object[] args = (Object[]) param;
	    List<Object> result = new ArrayList<Object>(args.length);
	    for (int k=0; k<args.length; ++k) {
	        Object object = args[k];
	        // Each element must be an instance of the component class, or Field.get throws and the
	        // exception is rethrown wrapped.
	        Object keyObject = super.field.get(object);
	        result.add(keyObject);
	    }
	    
	    return result;
	} catch (IllegalArgumentException e) {
	    throw new IllegalArgumentException(e);
	} catch (IllegalAccessException e) {
	    throw new IllegalArgumentException(e);
	}
    }

    @Override
    public Object castArgument(List<Object> list) {
	// Example: a list of three Strings with componentType String gives a new String[3], not an
	// Object[3], so it matches the parameter type.
	return list.toArray((Object[]) Array.newInstance(componentType, list.size()));
    }

    @Override
    public List<Object> getKeyObject(Object[] params) {
	Object param = params[super.parameterIndex];
	
	Object[] args = (Object[]) param;
	List<Object> result = new ArrayList<Object>(args.length);
	for (int j=0; j<args.length; ++j) {
	    Object object = args[j];
	    result.add(object);
	}
	return result;
    }

    @Override
    public Map<Object, Object> getKeyObjectMap(Object[] params) {
	if (null == super.keyProperty) {
	    return null;
	}

	// Keys and elements come from the same array, so both iterators have equal length. Elements
	// a(id=1) and b(id=2) give {1=a, 2=b}; with a duplicate id the later element wins.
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
	// Without a property, keys and elements are the same objects, so the uncached keys are already
	// the elements to return.
	if ((null == super.keyProperty) || (null == keyObjMap)) {
	    return uncachedKeys;
	}

	List<Object> result = new ArrayList<Object>(uncachedKeys.size());
	for (Object object : uncachedKeys) {
	    // A key absent from the map yields a null entry, keeping positions aligned with
	    // uncachedKeys.
	    result.add(keyObjMap.get(object));
	}

	return result;
    }
}
