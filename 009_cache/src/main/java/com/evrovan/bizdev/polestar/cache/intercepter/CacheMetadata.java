/*
 * Works out, once per @Cacheable method, how each call's arguments become a cache location: the
 * cache, a keyspace, a live time and the key. The constructor reads the annotation and resolves
 * the cache from the registry. It then scans the parameter annotations and records which arguments
 * hold the key parts, the keyspace suffix and the live time, or which one argument holds a list or
 * array of keys together with a result transformer chosen by the return type. At call time
 * getKeyspace, getLiveTime, getKey and getMultipleKeys read the argument array using those
 * recorded positions.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.CacheRegistry;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKey;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyList;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyspace;
import com.evrovan.bizdev.polestar.cache.annotation.CacheLiveTime;
import com.evrovan.bizdev.polestar.cache.annotation.Cacheable;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractor;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForArray;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForList;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeyExtractorForObject;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheKeysExtractor;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheResultTransformer;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheResultTransformerForArray;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheResultTransformerForList;
import com.evrovan.bizdev.polestar.cache.intercepter.extractor.CacheResultTransformerForMap;
import com.evrovan.bizdev.polestar.time.CurrentTimeProvider;
import com.evrovan.bizdev.polestar.time.DateUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cache metadata for one cache opereation(add, get or evit) on specified
 * key(key/objectKey, keyspace, livetime), it contains the include parameter
 * extrators for object key, keyspace and livetime.
 * 
 */
class CacheMetadata {
    private Cache cache;
    private String baseKeyspace;
    private int keyspaceIndex; // Use the specified keyspace
    private int defaultLiveTime;
    private List<CacheKeyExtractor> cacheKeyExtractors;
    private CacheKeysExtractor cacheKeysExtractor; // extracts a list or array
						   // of keys at once
    private CacheResultTransformer resultAssember;
    private int liveTimeIndex; // Use livetime index to manage the livetime
			       // dynamically
    private boolean isMultipleKey;
    /**
     * When true, getKey appends the current date as an extra last key component.
     */
    private boolean includeCurrentDate;

    /**
     * Supplies the time that getKey turns into the date component.
     */
    protected CurrentTimeProvider currentTimeProvider;

    /**
     * All parsing happens in the constructor, so a bad annotation setup or an unknown cache name
     * throws here and no instance is created.
     */
    public CacheMetadata(CurrentTimeProvider currentTimeProvider, Method method, CacheRegistry cacheRegistry) {
        this.currentTimeProvider = currentTimeProvider;
        init(method, cacheRegistry);
    }

    private void init(Method method, CacheRegistry cacheRegistry) {
        // Resetting to the -1 sentinels first matters: setKeyspaceIndex relies on -1 to detect a
        // second @CacheKeyspace.
        cacheKeyExtractors = null;
        keyspaceIndex = -1;
        defaultLiveTime = -1;
        liveTimeIndex = -1;
        cacheKeysExtractor = null;
        resultAssember = null;

        includeCurrentDate = false;
        isMultipleKey = false;
        // The method must carry @Cacheable; otherwise getAnnotation returns null and the next line
        // throws NullPointerException.
        Cacheable cacheable = method.getAnnotation(Cacheable.class);
        setIncludeCurrentDate(cacheable.includeCurrentDate());
        setBaseKeyspace(cacheable.keyspace());
        setDefaultLiveTime(cacheable.livetime());
        
        String cacheName = cacheable.cacheName();
        Cache cache = cacheRegistry.getCache(cacheName);
        // An unknown cache name fails fast with IllegalArgumentException instead of failing later
        // on the first call.
        if (null == cache) {
            String msg = "Unable to find cache from cache registry using cache name \"" + cacheName
                    + "\".";
            throw new IllegalArgumentException(msg);
        }
        setCache(cache);

        // One annotation array per parameter, so i is the argument position that each extractor
        // later reads from the params array.
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < paramAnnotations.length; ++i) {
            Annotation[] annotations = paramAnnotations[i];
            for (int j = 0; j < annotations.length; ++j) {
                Annotation annotation = annotations[j];
                Class<? extends Annotation> type = annotation.annotationType();
                if (type.equals(CacheKey.class)) {
                    CacheKey cacheKey = (CacheKey) annotation;
                    // An empty keyProperty means the whole argument is the key; otherwise the
                    // named field of the argument is read.
                    String keyProperty = "".equals(cacheKey.keyProperty()) ? null : cacheKey
                            .keyProperty();
                    CacheKeyExtractor extractor = new CacheKeyExtractorForObject(i, keyProperty, method);
                    addCacheKeyExtractor(extractor);
                } else if (type.equals(CacheKeyspace.class)) {
                    setKeyspaceIndex(i);
                } else if (type.equals(CacheKeyList.class)) {
                    Class<?> paramaterClass = method.getParameterTypes()[i];
                    
                    String keyProperty = null;
                    
                    // Only array and List parameters get a keys extractor; for any other parameter
                    // type none is set here and keyProperty stays null.
                    if (paramaterClass.isArray()) {
                        CacheKeyList cacheKeyList = (CacheKeyList) annotation;
                        keyProperty = "".equals(cacheKeyList.keyProperty()) ? null
                                : cacheKeyList.keyProperty();
                        CacheKeysExtractor extractor = new CacheKeyExtractorForArray(i, keyProperty, method);
                        setCacheKeysExtractor(extractor);
                    } else if (List.class.isAssignableFrom(paramaterClass)) {
                        CacheKeyList cacheKeyList = (CacheKeyList) annotation;
                        keyProperty = "".equals(cacheKeyList.keyProperty()) ? null
                                : cacheKeyList.keyProperty();
                        CacheKeysExtractor extractor = new CacheKeyExtractorForList(i, keyProperty, method);
                        setCacheKeysExtractor(extractor);
                    }
                    
                    // The return type decides how cached and freshly loaded values are assembled;
                    // anything other than an array, List or Map is rejected.
                    Class<?> returnType = method.getReturnType();
                    
                    if (returnType.isArray()) {
                        setResultAssember(new CacheResultTransformerForArray(method, keyProperty));
                    } else if (List.class.isAssignableFrom(returnType)) {
                        setResultAssember(new CacheResultTransformerForList());
                    } else if (Map.class.isAssignableFrom(returnType)) {
                        setResultAssember(new CacheResultTransformerForMap(method, keyProperty));
                    } else {
                        String msg = "The return type with annotation CacheKeyList of method "
                                + method.toString()
                                + " is NOT a java.util.Map<java.lang.Object, java.lang.Object> or java.util.List<Object>.";
                        throw new IllegalArgumentException(msg);
                    }
                    
                    // A later @CacheKeyList parameter would overwrite the extractor and
                    // transformer set by an earlier one, because these are plain setters.
                    setMultipleKey(true);
                } else if (type.equals(CacheLiveTime.class)) {
                    setLiveTimeIndex(i);
                }
            }
        }

        // Fallback when no @CacheKey or @CacheKeyList was found: every parameter, in order,
        // becomes a whole-argument key part. A method with no parameters ends up with an empty
        // list, so getKey returns an empty array, or an array holding only the date.
        if (null == getCacheKeysExtractor() && getCacheKeyExtractors().isEmpty()) {
            method.getParameterTypes();
            for (int i = 0; i < method.getParameterTypes().length; ++i) {
                getCacheKeyExtractors().add(new CacheKeyExtractorForObject(i, method));
            }
        }
    }

    public int getKeyspaceIndex() {
        return keyspaceIndex;
    }

    public void setKeyspaceIndex(int keyspaceIndex) {
        // The -1 sentinel marks "not set yet"; a second @CacheKeyspace parameter throws instead of
        // silently replacing the first.
        if (-1 != this.keyspaceIndex) {
            throw new IllegalArgumentException("Unable to declare keyspace in a method twices.");
        }
        this.keyspaceIndex = keyspaceIndex;
    }

    public int getDefaultLiveTime() {
        return defaultLiveTime;
    }

    public void setDefaultLiveTime(int defaultLiveTime) {
        this.defaultLiveTime = defaultLiveTime;
    }

    /**
     * Created lazily so that add and the fallback loop in init always have a list to work on.
     */
    public List<CacheKeyExtractor> getCacheKeyExtractors() {
        if (null == cacheKeyExtractors) {
            cacheKeyExtractors = new ArrayList<CacheKeyExtractor>();
        }
        return cacheKeyExtractors;
    }

    public void addCacheKeyExtractor(CacheKeyExtractor extractor) {
        getCacheKeyExtractors().add(extractor);
    }

    public CacheResultTransformer getResultAssember() {
        return resultAssember;
    }

    public void setResultAssember(CacheResultTransformer resultAssember) {
        this.resultAssember = resultAssember;
    }

    public Cache getCache() {
        return cache;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public String getBaseKeyspace() {
        return baseKeyspace;
    }

    public void setBaseKeyspace(String baseKeyspace) {
        this.baseKeyspace = baseKeyspace;
    }

    public int getLiveTimeIndex() {
        return liveTimeIndex;
    }

    public void setLiveTimeIndex(int liveTimeIndex) {
        this.liveTimeIndex = liveTimeIndex;
    }

    public boolean isMultipleKey() {
        return isMultipleKey;
    }

    public void setMultipleKey(boolean isMultipleKey) {
        this.isMultipleKey = isMultipleKey;
    }

    public boolean isIncludeCurrentDate() {
        return includeCurrentDate;
    }

    public void setIncludeCurrentDate(boolean includeCurrentDate) {
        this.includeCurrentDate = includeCurrentDate;
    }

    public String getKeyspace(Object[] params) {
        if (-1 == keyspaceIndex || null == params[keyspaceIndex]) {
            return baseKeyspace;
        }

        String keyspaceExt = params[keyspaceIndex].toString();
        StringBuffer sb = new StringBuffer(baseKeyspace.length() + keyspaceExt.length());
        return sb.append(baseKeyspace).append(keyspaceExt).toString();
    }

    public int getLiveTime(Object[] params) {
        if (-1 == liveTimeIndex) {
            return defaultLiveTime;
        }

        return ((Integer) params[liveTimeIndex]).intValue();
    }

    /**
     * Builds the key array in extractor order, e.g. two extractors plus includeCurrentDate give a
     * length-3 array whose last slot holds the date.
     */
    public Object[] getKey(Object[] params) {
        List<CacheKeyExtractor> extractors = getCacheKeyExtractors();
        Object[] result = includeCurrentDate ? new Object[extractors.size() + 1]
                : new Object[extractors.size()];
        for (int i = 0; i < extractors.size(); i++) {
            CacheKeyExtractor extractor = extractors.get(i);
            result[i] = extractor.getKey(params);
        }
        if (includeCurrentDate) {
            result[result.length - 1] = DateUtil.getCurrentDate(this.currentTimeProvider
                    .getCurrentTime());
        }
        return result;
    }

    public CacheKeysExtractor getCacheKeysExtractor() {
        return cacheKeysExtractor;
    }

    public void setCacheKeysExtractor(CacheKeysExtractor cacheKeysExtractor) {
        this.cacheKeysExtractor = cacheKeysExtractor;
    }

    /**
     * Meaningful only when a keys extractor was set; the result is cast to List, so the list
     * extractor without keyProperty returns the caller's own list.
     */
    public List<Object> getMultipleKeys(Object[] params) {
        return (List<Object>) getCacheKeysExtractor().getKey(params);
    }

    public List<Object> getMultipleObjects(Object[] params) {
        return getCacheKeysExtractor().getKeyObject(params);
    }
}
