/*
 * Contract for a domain-scoped key-value cache: plain and expiring puts, get, delete, counter
 * increment and decrement that return the new value, and clearing a whole domain.
 */
package com.evrovan.bizdev.cache;

public interface MyCache {

    void put(String domain, String key, Object o);

    void put(String domain, String key, Object o, boolean eternal, Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version);

    Object get(String domain, String key);

    boolean delete(String domain, String key);

    long incr(String domain, String key, long value, int timeToLiveSeconds);

    long decr(String domain, String key, long value);

    void clearAll(String domain);

}
