/*
 * Client-facing cache contract grouped by keyspace, where keys are arbitrary objects or object
 * arrays rather than strings. Each operation comes in single, composite-array and batch forms. The
 * put variants can also pass eternal, idle, live and version settings along. Management queries
 * are inherited from ManageableCache.
 */
package com.evrovan.bizdev.polestar.cache;

import java.util.List;
import java.util.Map;

public interface Cache extends ManageableCache{

    Object get(String keyspace, Object key);

    Object get(String keyspace, Object[] key);

    Map<Object, Object> get(String keyspace, List<Object> keys);

    void put(String keyspace, Object key, Object value);

    void put(String keyspace, Object[] key, Object value);

    void put(String keyspace, Map<Object, Object> map);

    /**
     * The settings are boxed, so callers can pass null for them; what null means is left to the
     * implementation.
     */
    void put(String keyspace, Object key, Object value, boolean eternal,
             Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version);

    void put(String keyspace, Object[] key, Object value, boolean eternal,
             Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version);

    void put(String keyspace, Map<Object, Object> map, boolean eternal,
             Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version);

    boolean exists(String keyspace, Object key);

    boolean exists(String keyspace, Object[] key);

    List<Boolean> exists(String keyspace, List<Object> keys);

    boolean delete(String keyspace, Object key);

    boolean delete(String keyspace, Object[] key);

    List<Boolean> delete(String keyspace, List<Object> keys);

    void clearAll(String keyspace);

}
