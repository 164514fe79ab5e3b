/*
 * String-keyed storage contract that sits underneath Cache. Keyspaces map String keys to object
 * values, with single and batch get, put, exists and delete. The put variants carry eternal, idle,
 * live and version settings, and a whole keyspace can be cleared at once.
 */
package com.evrovan.bizdev.polestar.cache;

import java.util.List;
import java.util.Map;

public interface InternalCache {

    Object get(String keyspace, String key);

    Map<String, Object> get(String keyspace, List<String> keys);

    void put(String keyspace, String key, Object value);

    void put(String keyspace, Map<String, Object> map);

    void put(String keyspace, String key, Object value, boolean eternal,
             Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version);

    void put(String keyspace, Map<String, Object> map, boolean eternal,
             Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version);

    boolean exists(String keyspace, String key);

    List<Boolean> exists(String keyspace, List<String> keys);

    boolean delete(String keyspace, String key);

    List<Boolean> delete(String keyspace, List<String> keys);

    void clearAll(String namespace);

}
