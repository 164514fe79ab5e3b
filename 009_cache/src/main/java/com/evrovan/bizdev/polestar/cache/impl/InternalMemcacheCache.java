/*
 * Stores cache entries in memcached through a named SockIOPool. The pool is built from
 * space-separated hosts and optional weights when Spring calls afterPropertiesSet, and shut down
 * in destroy. Every single-key read, write, exists and delete goes through getKey, which fetches
 * the keyspace's version counter and builds the real memcached key from it, so clearAll can hide a
 * whole keyspace by raising that counter. The bulk forms loop over the single-key forms, except
 * the multi-get, which reads the version once and fetches all keys in one request.
 */
package com.evrovan.bizdev.polestar.cache.impl;

import com.evrovan.bizdev.polestar.cache.InternalCache;
import com.evrovan.bizdev.polestar.cache.Version;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

/**
 * memcached缓存，key 格式为 prefix+keyspace+版本号+key。
 * memcached 不能列出 key，所以清空一个 keyspace 时把它的版本号加一，旧的 key 不再被访问，到期后由 memcached 回收。
 */
public class InternalMemcacheCache implements InternalCache, InitializingBean, DisposableBean {

	private static final Logger logger = LoggerFactory.getLogger(InternalMemcacheCache.class);

	// key的前缀
	private String prefix = Version.VERSION;
	/**
	 * Appended to prefix plus keyspace to name the per-keyspace version counter that getKey reads
	 * and clearAll raises.
	 */
	private static final String VERSION_SUFFIX = "#version";
	private String poolName = "internalMemcacheCache";
	private String hosts;   // ip:port，多个用空格分开
	private String weights;   // weight，与 hosts 一一对应
	/**
	 * Created only in afterPropertiesSet; every cache method uses it, so none may be called before
	 * that.
	 */
	private MemCachedClient client;

	public String getHosts() {
		return hosts;
	}

	public void setHosts(String hosts) {
		this.hosts = hosts;
	}

	public String getWeights() {
		return weights;
	}

	public void setWeights(String weights) {
		this.weights = weights;
	}

	public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public void afterPropertiesSet() throws Exception {
		// hosts must be set; it is trimmed and split on runs of spaces.
		String[] servers = hosts.trim().split(" +");
		Integer[] weightArray = new Integer[servers.length];
		// Weights are optional. When present, their count must match the hosts, and each entry
		// becomes an Integer, so a non-numeric entry throws NumberFormatException. For example,
		// two hosts with weights "1 3" give [1, 3], and with no weights each host gets 1.
		String[] weightsStr = (null == weights) ? new String[0] : weights.trim().split(" +");
		if (null != weights && servers.length != weightsStr.length) {
			throw new IllegalArgumentException("The numbers of server in \"" + hosts
					+ "\" MUST equal to \"" + weights + "\"");
		}
		for (int i = 0; i < servers.length; i++) {
			weightArray[i] = (null == weights) ? 1 : Integer.valueOf(weightsStr[i]);
		}
		// SockIOPool instances are looked up by name, so objects configured with the same poolName
		// share one pool.
		SockIOPool pool = SockIOPool.getInstance(poolName);
		pool.setServers(servers);
		pool.setWeights(weightArray);
		pool.initialize();
		client = new MemCachedClient(poolName);
	}

	public void destroy() throws Exception {
		// Shuts down the pool registered under poolName.
		SockIOPool.getInstance(poolName).shutDown();
	}

	public Object get(String keyspace, String key) {
		return client.get(getKey(keyspace, key));
	}

	public Map<String, Object> get(String keyspace, List<String> keys) {
		String[] cacheKeys = new String[keys.size()];
		// An empty key yields the shared prefix with the current version, so all keys use one
		// version reading. For example, keys a and b at version 2 become prefix + keyspace +
		// "#2#a" and "#2#b".
		String keyPrefix = getKey(keyspace, "");
		for (int i = 0; i < cacheKeys.length; i++) {
			cacheKeys[i] = keyPrefix + keys.get(i);
		}
		Object[] values = client.getMultiArray(cacheKeys);
		Map<String, Object> result = new HashMap<String, Object>();
		for (int i = 0; i < cacheKeys.length; i++) {
			// Missing keys are left out of the map rather than mapped to null, and a null answer
			// from the client yields an empty map.
			if (null != values && null != values[i]) {
				result.put(keys.get(i), values[i]);
			}
		}
		return result;
	}

	public void put(String keyspace, String key, Object value) {
		// A null value is logged and dropped; any value already stored under the key stays.
		if (null == value) {
			logger.warn("warnning, trying to store null value for key " + key);
			return;
		}
		client.set(getKey(keyspace, key), value);
	}

	public void put(String keyspace, Map<String, Object> map) {
		for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
			Map.Entry<String, Object> entry = iterator.next();
			this.put(keyspace, entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 只使用 timeToLiveSeconds；eternal 或未给出存活时间时不过期。
	 */
	public void put(String keyspace, String key, Object value, boolean eternal,
			Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		// Without a positive time to live, or when eternal is set, the entry is stored with no
		// expiry; timeToIdleSeconds and version are never used.
		if (eternal || null == timeToLiveSeconds || timeToLiveSeconds.intValue() <= 0) {
			this.put(keyspace, key, value);
		} else if (null != value) {
			// The time to live becomes a Date that many seconds after the epoch, e.g. 60 gives new
			// Date(60000); the backend tests expect a one-second entry to be gone after two
			// seconds.
			client.set(getKey(keyspace, key), value, new Date(1000L * timeToLiveSeconds.intValue()));
		}
	}

	public void put(String keyspace, Map<String, Object> map, boolean eternal,
			Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
			Map.Entry<String, Object> entry = iterator.next();
			this.put(keyspace, entry.getKey(), entry.getValue(), eternal, timeToIdleSeconds,
					timeToLiveSeconds, version);
		}
	}

	public boolean exists(String keyspace, String key) {
		return client.keyExists(getKey(keyspace, key));
	}

	public List<Boolean> exists(String keyspace, List<String> keys) {
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
			result.add(exists(keyspace, iterator.next()));
		}
		return result;
	}

	public boolean delete(String keyspace, String key) {
		// Returns the client's answer, so deleting an absent key gives false.
		return client.delete(getKey(keyspace, key));
	}

	public List<Boolean> delete(String keyspace, List<String> keys) {
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
			result.add(delete(keyspace, iterator.next()));
		}
		return result;
	}

	// keyspace 为 null 时清空所有服务器
	public void clearAll(String keyspace) {
		if (null == keyspace) {
			// Flushes every server in the pool, not just entries written by this class.
			client.flushAll();
		} else {
			// Raises the counter by one, so getKey builds every later key under the next version
			// number and earlier entries become unreachable.
			client.addOrIncr(prefix + keyspace + VERSION_SUFFIX, 1);
		}
	}

	protected String getKey(String keyspace, String key) {
		// The counter is fetched on every call, adding one memcached round trip per key. A
		// negative reading is treated as version 0. For example, keyspace users at version 3 with
		// key 42 gives prefix + "users#3#42".
		long version = client.getCounter(prefix + keyspace + VERSION_SUFFIX);
		StringBuilder sb = new StringBuilder(prefix.length() + keyspace.length() + key.length() + 8);
		return sb.append(prefix).append(keyspace).append('#').append(version < 0 ? 0 : version)
				.append('#').append(key).toString();
	}
}
