/*
 * Provides static cache operations backed by the memcached singleton, and also exposes them as
 * management operations. Each successful put records its key in a process-wide concurrent map, and
 * get and delete take keys back out of it. The wildcard query and delete only scan that map, so
 * they see only keys written through this process. clearAllCache flushes the whole backend. The
 * instance methods only delegate to the static ones, and the full clear checks a password first.
 */
package com.evrovan.bizdev.utils.cache;

import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.util.PatternMatchUtils;

/**
 * 缓存工具类
 */
public class MyCacheUtils implements MyCacheUtilsMBean {
    /** 保存所有的key，但不负责生命周期 */
    private static Map<String, Object> cachedKey = new ConcurrentHashMap<String, Object>();

    private static final Logger log = Logger.getLogger(MyCacheUtils.class);

    /**
     * Every call goes through the lazily created memcached instance, so the first cache access
     * reads the properties and opens the connection pool.
     */
    private static MyCache getMyCache() {
        return MyMemCache.getInstance();
    }

    /**
     * A blank key throws before anything is written; a null domain or value is passed on as is.
     * After the write, the key is stored in the tracking map, mapped to itself, so pattern queries
     * can find it later.
     */
    public static void put(String domain, String key, Object o) {
        if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("key is null.");
        }
        getMyCache().put(domain, key, o);
        // add
        cachedKey.put(key, key);
        // log
        if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
            // A null domain and a null value are both logged as empty text.
            log.info(new StringBuilder().append("put to cache domain=").append(StringUtils.isBlank(domain) ? "" : domain)
                    .append(" key=").append(key).append(" value=").append(null == o ? "" : o).toString());
        }
    }

    /**
     * A time to live is required, but timeToIdleSeconds may be null. The backend write happens
     * before tracking, so if the write throws, the key is not recorded.
     */
    public static void put(String domain, String key, Object o, boolean eternal, Integer timeToIdleSeconds,
            Integer timeToLiveSeconds, Long version) {
        if (StringUtils.isBlank(key) || null == timeToLiveSeconds) {
            throw new IllegalArgumentException("param is null.");
        }
        getMyCache().put(domain, key, o, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
        // add
        cachedKey.put(key, key);
        // log
        if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
            log.info(new StringBuilder().append("put to cache domain=").append(StringUtils.isBlank(domain) ? "" : domain)
                    .append(" key=").append(key).append(" value=").append(null == o ? "" : o).append(" eternal=")
                    .append(eternal).append(" timeToLiveSeconds=").append(timeToLiveSeconds).append(" timeToIdleSeconds=")
                    .append(null == timeToIdleSeconds ? "" : timeToIdleSeconds).toString());
        }
    }

    /**
     * A miss can mean the entry expired, was evicted, was deleted by another process, or was never
     * stored; in every case the key is dropped from the tracking map. The tracking map ignores
     * domain, so a miss in one domain untracks that key name for all domains.
     */
    public static Object get(String domain, String key) {
        Object o = getMyCache().get(domain, key);
        if (null == o) {
            // remove
            cachedKey.remove(key);
        }
        return o;
    }

    /**
     * Tracking is removed only when the backend reports that the delete succeeded; when it returns
     * false, the key stays in the map.
     */
    public static boolean delete(String domain, String key) {
        if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("key is null.");
        }
        boolean f = getMyCache().delete(domain, key);
        if (f) {
            // remove
            cachedKey.remove(key);
            // log
            if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
                log.info(new StringBuilder().append("delete cache domain=").append(StringUtils.isBlank(domain) ? "" : domain)
                        .append(" key=").append(key).toString());
            }
        }
        return f;
    }

    /**
     * Matches tracked keys with Spring's simple wildcard syntax: "order_*" matches "order_1" and
     * "order_2" but not "user_1". Returns how many backend deletes succeeded. delete removes map
     * entries while this loop is iterating; the ConcurrentHashMap key-set iterator is weakly
     * consistent and does not throw ConcurrentModificationException.
     */
    public static Integer deleteMatched(String domain, String key) {
        if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("key is null.");
        }
        Set<String> set = cachedKey.keySet();
        Integer r = 0;
        if (null == set || set.isEmpty()) {
            return r;
        }
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            String s = it.next();
            if (PatternMatchUtils.simpleMatch(key, s)) {
                if (delete(domain, s)) {
                    r++;
                }
            }
        }
        return r;
    }

    public static List<String> queryCacheKeyMatched(String domain, String key) {
        if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("key is null.");
        }
        Set<String> set = cachedKey.keySet();
        List<String> r = new ArrayList<String>();
        int c = 0;
        if (null == set || set.isEmpty()) {
            return r;
        }
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            String s = it.next();
            if (PatternMatchUtils.simpleMatch(key, s)) {
                // The list fills until it holds 50001 keys. From the next match on, c starts at
                // the list size and counts every further match. With 50003 matches, 50001 keys are
                // returned followed by "amount:50003". With 50001 matches or fewer, no amount
                // entry is added.
                if (c > 0 || r.size() > 50000) {
                    if (c == 0) {
                        c = r.size();
                    }
                    c++;
                } else {
                    r.add(s);
                }
            }
        }
        if (c > 0) {
            r.add(new StringBuilder().append("amount:").append(c).toString());
        }
        return r;
    }

    /*
     * 注意：只能清空被本机标记的key
     */
    public static void clearAllCacheLocal() {
        if (null == cachedKey || cachedKey.isEmpty()) {
            return;
        }
        Set<Entry<String, Object>> set = cachedKey.entrySet();
        Iterator<Entry<String, Object>> it = set.iterator();
        while (it.hasNext()) {
            Entry<String, Object> en = it.next();
            // Passes a null domain. The explicit remove that follows also untracks keys whose
            // backend delete returned false, so the map ends up empty.
            delete(null, en.getKey());
            // remove
            cachedKey.remove(en.getKey());
        }
    }

    /**
     * Flushes the entire backend, not just the keys tracked here, and then empties the local map
     * to match.
     */
    public static void clearAllCache(String domain) {
        getMyCache().clearAll(domain);
        // 清空
        cachedKey.clear();
    }

    @Override
    public void clearAllCacheLocalJmx() {
        clearAllCacheLocal();
    }

    @Override
    public void clearAllCacheJmx(String domain, String password) {
        // A blank or non-matching password throws before any flush, because this path wipes the
        // shared backend.
        if (StringUtils.isBlank(password) || !"CHANGE_ME_PASSWORD".equals(password)) {
            throw new RuntimeException("invalid password");
        }
        clearAllCache(domain);
    }

    @Override
    public Integer deleteMatchedJmx(String domain, String key) {
        return deleteMatched(domain, key);
    }

    @Override
    public List<String> queryCacheKeyMatchedJmx(String domain, String key) {
        return queryCacheKeyMatched(domain, key);
    }

    @Override
    public Object getJmx(String domain, String key) {
        return get(domain, key);
    }

    @Override
    public boolean deleteJmx(String domain, String key) {
        return delete(domain, key);
    }

}
