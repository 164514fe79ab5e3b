/*
 * Adapts the object-keyed Cache contract onto a string-keyed ManageableInternalCache by turning
 * each key into a String through CacheKeyUtil and then delegating. Single and array keys become
 * one string each. Batch methods convert every element and call the delegate's batch form; batch
 * get then maps the string-keyed results back to the caller's original keys. Management calls pass
 * through unchanged, and the delegate must be set through setCache before any cache method is
 * used.
 */
package com.evrovan.bizdev.polestar.cache;

import com.evrovan.bizdev.polestar.cache.util.CacheKeyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CacheImpl implements Cache {

    /**
     * Holds all data; this class keeps no state of its own beyond this reference.
     */
    private ManageableInternalCache cache;

    public ManageableInternalCache getCache() {
        return cache;
    }

    /**
     * Must be called before any other method, since every operation dereferences this field and
     * would throw NullPointerException while it is null.
     */
    public void setCache(ManageableInternalCache cache) {
        this.cache = cache;
    }

    @Override
    public void put(String keyspace, Object key, Object value) {
        String keyStr = this.getKey(key);
        cache.put(keyspace, keyStr, value);

    }

    @Override
    public void put(String keyspace, Object[] key, Object value) {
        String keyStr = this.getKey(key);
        cache.put(keyspace, keyStr, value);
    }

    @Override
    public void put(String keyspace, Object key, Object value, boolean eternal,
                    Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
        String keyStr = this.getKey(key);
        cache.put(keyspace, keyStr, value, eternal, timeToIdleSeconds,
                timeToLiveSeconds, version);

    }

    @Override
    public void put(String keyspace, Object[] key, Object value, boolean eternal,
                    Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
        String keyStr = this.getKey(key);
        cache.put(keyspace, keyStr, value, eternal, timeToIdleSeconds,
                timeToLiveSeconds, version);
    }

    @Override
    public Object get(String keyspace, Object key) {
        String keyStr = this.getKey(key);
        return cache.get(keyspace, keyStr);
    }

    @Override
    public Object get(String keyspace, Object[] key) {
        String keyStr = this.getKey(key);
        return cache.get(keyspace, keyStr);
    }

    @Override
    public boolean delete(String keyspace, Object key) {
        String keyStr = this.getKey(key);
        return cache.delete(keyspace, keyStr);
    }

    @Override
    public boolean delete(String keyspace, Object[] key) {
        String keyStr = this.getKey(key);
        return cache.delete(keyspace, keyStr);
    }

    @Override
    public void clearAll(String keyspace) {
        cache.clearAll(keyspace);

    }

    @Override
    public void put(String keyspace, Map<Object, Object> map) {
        // Keys are converted one by one; if two distinct keys convert to the same string, the one
        // visited later in the map's iteration order overwrites the earlier value.
        Map<String, Object> maps = new HashMap<String, Object>(map.size());
        Iterator<Map.Entry<Object, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            String keyStr = this.getKey(entry.getKey());
            maps.put(keyStr, entry.getValue());
        }
        cache.put(keyspace, maps);

    }

    @Override
    public void put(String keyspace, Map<Object, Object> map, boolean eternal,
                    Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
        Map<String, Object> maps = new HashMap<String, Object>(map.size());
        Iterator<Map.Entry<Object, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            String keyStr = this.getKey(entry.getKey());
            maps.put(keyStr, entry.getValue());
        }
        cache.put(keyspace, maps, eternal, timeToIdleSeconds, timeToLiveSeconds,
                version);
    }

    @Override
    public Map<Object, Object> get(String keyspace, List<Object> keys) {
        // The converted list is walked in step with the original list, so getKeys must return one
        // string per key in the same order; a longer converted list would make keyIterator.next
        // throw NoSuchElementException.
        List<String> keyStrs = this.getKeys(keys);
        Map<String, Object> temp = this.cache.get(keyspace, keyStrs);
        Map<Object, Object> result = new HashMap<Object, Object>();
        Iterator<Object> keyIterator = keys.iterator();
        for (Iterator<String> iterator = keyStrs.iterator(); iterator.hasNext(); ) {
            String keyStr = iterator.next();
            Object key = keyIterator.next();
            Object value = temp.get(keyStr);
            // Misses and null values are left out, so the result can have fewer entries than keys:
            // for keys [a, b] where only a is cached, the map holds just a.
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    @Override
    public List<Boolean> delete(String keyspace, List<Object> keys) {
        // Each key is converted with getKey(Object) one at a time, keeping the input order in the
        // list passed to the delegate.
        List<String> keyStrs = new ArrayList<String>(keys.size());
        Iterator<Object> iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String keyStr = this.getKey(key);
            keyStrs.add(keyStr);
        }
        return this.cache.delete(keyspace, keyStrs);
    }

    @Override
    public boolean exists(String keyspace, Object key) {
        String keyStr = this.getKey(key);
        return this.cache.exists(keyspace, keyStr);
    }

    @Override
    public boolean exists(String keyspace, Object[] key) {
        String keyStr = this.getKey(key);
        return this.cache.exists(keyspace, keyStr);
    }

    @Override
    public List<Boolean> exists(String keyspace, List<Object> keys) {
        List<String> keyStrs = new ArrayList<String>(keys.size());
        Iterator<Object> iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String keyStr = this.getKey(key);
            keyStrs.add(keyStr);
        }
        return this.cache.exists(keyspace, keyStrs);
    }

    /**
     * The key helpers are protected so subclasses can change how keys are built; every keyed
     * operation in this class goes through them.
     */
    protected String getKey(Object key) {
        return CacheKeyUtil.getKey(key);
    }

    protected String getKey(Object[] keys) {
        return CacheKeyUtil.getKey(keys);
    }

    protected List<String> getKeys(List<Object> keys) {
        return CacheKeyUtil.getKeys(keys);
    }

    protected String getKey(String keyspace, Object key) {
        return CacheKeyUtil.getKey(keyspace, key);
    }

    protected String getKey(String keyspace, Object[] keys) {
        return CacheKeyUtil.getKey(keyspace, keys);
    }

    protected List<String> getKeys(String keyspace, List<Object> keys) {
        return CacheKeyUtil.getKeys(keyspace, keys);
    }

    /**
     * Management calls skip key conversion and work on the delegate's string keys directly.
     */
    @Override
    public List<String> getKeyspaces() {
        return this.cache.getKeyspaces();
    }

    @Override
    public List<String> getKeys(String keyspace) {
        return this.cache.getKeys(keyspace);
    }

    @Override
    public int getCacheKeyNumbers(String keyspace) {
        return this.cache.getCacheKeyNumbers(keyspace);
    }

    @Override
    public void deleteKeyspace(String keyspace) {
        this.cache.deleteKeyspace(keyspace);
    }

}
