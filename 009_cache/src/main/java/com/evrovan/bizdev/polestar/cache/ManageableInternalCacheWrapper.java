/*
 * Adds key tracking to any InternalCache. Each put and each cache hit records the key in a
 * per-keyspace set, and deletes remove it, so management queries can list and count keys. The
 * index learns about keys the delegate no longer holds only when exists reports them absent; until
 * then getKeys and getCacheKeyNumbers may still include them. Key sets are created lazily under a
 * lock and are concurrent sets, so the lock is held only while a missing set is being created.
 */
package com.evrovan.bizdev.polestar.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ManageableInternalCacheWrapper implements ManageableInternalCache {

    private InternalCache cache;

    public InternalCache getCache() {
        return cache;
    }

    public void setCache(InternalCache cache) {
        this.cache = cache;
    }

    /**
     * ConcurrentSkipListSet keeps each keyspace's keys sorted, so getKeys returns them in natural
     * String order.
     */
    private Map<String, Set<String>> keyMap = new ConcurrentHashMap<String, Set<String>>();


    @Override
    public void put(String keyspace, String key, Object value) {
        this.cache.put(keyspace, key, value);
        Set<String> keys = this.getKeyNameByKeyspace(keyspace);
        keys.add(key);
    }

    /**
     * Guards only the creation of missing key sets, so two threads racing on a new keyspace end up
     * sharing one set.
     */
    private Lock lock = new ReentrantLock();

    // Creates the key set of a keyspace on first use, checking again under the lock.
    private Set<String> getKeyNameByKeyspace(String keyspace) {
        Set<String> keys = this.keyMap.get(keyspace);
        if (null == keys) {
            try {
                lock.lock();
                keys = this.keyMap.get(keyspace);
                if (null == keys) {
                    keys = new ConcurrentSkipListSet<String>();
                    this.keyMap.put(keyspace, keys);
                }
            } finally {
                lock.unlock();
            }
        }
        return keys;
    }

    @Override
    public void put(String keyspace, String key, Object value, boolean eternal,
                    Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {

        this.cache.put(keyspace, key, value, eternal, timeToIdleSeconds,
                timeToLiveSeconds, version);
        Set<String> keys = this.getKeyNameByKeyspace(keyspace);
        keys.add(key);
    }

    @Override
    public Object get(String keyspace, String key) {
        // A hit records the key again, so a key that was dropped from the set becomes visible
        // again.
        Object value = cache.get(keyspace, key);
        if (value != null) {
            Set<String> keys = this.getKeyNameByKeyspace(keyspace);
            keys.add(key);
        }
        return value;
    }

    @Override
    public boolean delete(String keyspace, String key) {
        // The key leaves the index before the delegate call, so it is gone from getKeys even if
        // the delegate reports it was not present.
        this.getKeyNameByKeyspace(keyspace).remove(key);
        return this.cache.delete(keyspace, key);
    }

    @Override
    public void put(String keyspace, Map<String, Object> map) {
        this.cache.put(keyspace, map);
        Set<String> keyset = this.getKeyNameByKeyspace(keyspace);
        keyset.addAll(map.keySet());
    }

    @Override
    public void put(String keyspace, Map<String, Object> map, boolean eternal,
                    Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
        this.cache.put(keyspace, map, eternal, timeToIdleSeconds, timeToLiveSeconds,
                version);
        Set<String> keyset = this.getKeyNameByKeyspace(keyspace);
        keyset.addAll(map.keySet());

    }

    @Override
    public Map<String, Object> get(String keyspace, List<String> keys) {
        // Only entries with non-null values are recorded; requested keys missing from the result
        // stay in the index as they were.
        Map<String, Object> result = this.cache.get(keyspace, keys);
        Set<String> keyset = this.getKeyNameByKeyspace(keyspace);
        for (Map.Entry<String, Object> entry : result.entrySet()) {
            if (entry.getValue() != null) {
                keyset.add(entry.getKey());
            }
        }
        return result;
    }

    @Override
    public List<Boolean> delete(String keyspace, List<String> keys) {
        List<Boolean> result = this.cache.delete(keyspace, keys);

        Set<String> keyset = this.getKeyNameByKeyspace(keyspace);
        keyset.removeAll(keys);

        return result;
    }

    @Override
    public boolean exists(String keyspace, String key) {
        Set<String> keys = this.getKeyNameByKeyspace(keyspace);
        if (this.cache.exists(keyspace, key)) {
            return true;
        }
        // A false answer from the delegate removes the key, which is how keys the delegate no
        // longer holds leave the index.
        keys.remove(key);
        return false;
    }

    @Override
    public List<Boolean> exists(String keyspace, List<String> keys) {
        Set<String> keyset = this.getKeyNameByKeyspace(keyspace);
        List<Boolean> result = new ArrayList<Boolean>(keys.size());
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (this.cache.exists(keyspace, key)) {
                result.add(Boolean.TRUE);
            } else {
                keyset.remove(key);
                result.add(Boolean.FALSE);
            }
        }
        return result;
    }

    @Override
    public List<String> getKeys(String keyspace) {
        // Calling this for an unknown keyspace creates an empty set for it, so that name then
        // appears in getKeyspaces.
        Set<String> keys = this.getKeyNameByKeyspace(keyspace);
        if (keys != null) {
            return new ArrayList<String>(keys);
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public int getCacheKeyNumbers(String keyspace) {
        // A null keyspace means every keyspace: counts are summed, so sets of 2 and 3 keys give 5.
        if (null != keyspace) {
            Set<String> keys = this.keyMap.get(keyspace);
            return keys == null ? 0 : keys.size();
        }
        int count = 0;
        Iterator<Set<String>> iterator = this.keyMap.values()
                .iterator();
        while (iterator.hasNext()) {
            Set<String> keys = iterator.next();
            count = count + keys.size();
        }
        return count;
    }

    @Override
    public void clearAll(String keyspace) {
        // With a keyspace, only keys in the index are deleted, one by one, and the set is emptied
        // but kept; keys the index never saw stay in the delegate.
        if (null != keyspace) {
            Set<String> keys = this.keyMap.get(keyspace);
            if (null != keys) {
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    this.cache.delete(keyspace, key);
                }
                keys.clear();
            }
        } else {
            // With null, the delegate's clearAll receives null and the whole index is dropped.
            this.cache.clearAll(keyspace);
            this.keyMap.clear();
        }

    }

    @Override
    public List<String> getKeyspaces() {
        // Snapshot copy wrapped read-only, so later keyspace changes do not show in the returned
        // list.
        return Collections
                .<String>unmodifiableList(new ArrayList<String>(this.keyMap.keySet()));
    }

    @Override
    public void deleteKeyspace(String keyspace) {
        // An unknown keyspace gets an empty set here, which the next line removes again; the batch
        // delete then receives a copy of the keys.
        Set<String> keys = this.getKeyNameByKeyspace(keyspace);
        this.keyMap.remove(keyspace);
        this.cache.delete(keyspace, new ArrayList(keys));
    }

}
