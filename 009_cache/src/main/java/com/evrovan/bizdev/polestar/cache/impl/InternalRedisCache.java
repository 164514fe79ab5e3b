/*
 * Stores and reads Java-serialized values across a set of weighted Redis servers, spreading them
 * with Jedis sharding. Spring calls afterPropertiesSet to build the ShardedJedis from the
 * space-separated hosts and weights strings, and destroy to disconnect it. Every operation picks
 * its shard from the keyspace alone, so all keys of one keyspace sit on the same server. That lets
 * the batch get pipeline over one connection, and lets clearAll find a keyspace's keys with a
 * single pattern search. Stored keys are the prefix, keyspace and key joined with no separator.
 */
package com.evrovan.bizdev.polestar.cache.impl;

import com.evrovan.bizdev.polestar.cache.InternalCache;
import com.evrovan.bizdev.polestar.cache.Version;
import com.evrovan.bizdev.polestar.cache.util.SerializationJDKUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;
import redis.clients.jedis.ShardedJedis;

/**
 * redis缓存，按 keyspace 分片，key 格式为 prefix+keyspace+key
 */
public class InternalRedisCache implements InternalCache,InitializingBean,DisposableBean{

	private static final Logger logger = LoggerFactory.getLogger(InternalRedisCache.class);
	
	// key的前缀
	private String prefix = Version.VERSION;  
	private static final int DEFAULT_REDIS_PORT = 6379;
	private String hosts;   // ip:port
	private String weights;   // weight
	/**
	 * Built once by afterPropertiesSet; operations called before Spring initialization find it
	 * null.
	 */
	private ShardedJedis sharedJedis;
	
	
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
	
	public void afterPropertiesSet() throws Exception {
        // Both strings are split on single spaces and matched by position. For hosts "hostA:6380
        // hostB" and weights "2 1", hostA gets port 6380 and weight 2, and hostB gets the default
        // port 6379 and weight 1. A count mismatch, an entry with two colons, or a non-numeric
        // port or weight stops startup with an exception.
        String[] servers = hosts.split(" ");
        String[] weightsStr = weights.split(" ");
        if (servers.length != weightsStr.length) {
            throw new IllegalArgumentException("The numbers of server in \"" + hosts +
                    "\" MUST equal to \"" + weights + "\"");
        }
        String[] redisHosts = new String[servers.length];
        int[] ports = new int[servers.length];
        for (int i = 0; i < servers.length; i++) {
            String[] pair = servers[i].split(":");
            if (pair.length == 1) {
                redisHosts[i] = pair[0];
                ports[i] = DEFAULT_REDIS_PORT;
            } else if (pair.length == 2) {
                redisHosts[i] = pair[0];
                ports[i] = Integer.parseInt(pair[1].trim());
            } else {
                throw new RuntimeException("Invalid configuration of redis servers" + servers[i]);
            }
        }
        Integer[] weights = new Integer[weightsStr.length];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = Integer.parseInt(weightsStr[i]);
        }
        List<JedisShardInfo> jedises = new ArrayList<JedisShardInfo>(servers.length);
        for (int i = 0; i < redisHosts.length; i++) {
            String redisHost = redisHosts[i];
            int port = ports[i];
            int weight = weights[i];
            // Each shard uses a 2000 ms timeout, and its weight sets how large a share of
            // keyspaces Jedis hashes onto it.
            jedises.add(new JedisShardInfo(redisHost, port, 2000, weight));
        }
        sharedJedis = new ShardedJedis(jedises);
    }
	
	
	
	/**
	 * The shard is chosen from the keyspace bytes, not the full key, so it matches the shard put
	 * chose for the same keyspace. A missing key hands null bytes to the deserializer. Methods
	 * that touch a connection are synchronized on this instance because a Jedis connection cannot
	 * serve several threads at once.
	 */
	public synchronized Object get(String keyspace, String key) {
		Jedis jedis = this.sharedJedis.getShard(keyspace.getBytes());
        byte[] bs = jedis.get(getKey(keyspace, key).getBytes());
        return SerializationJDKUtils.deserialize(bs);
	}

	public synchronized Map<String, Object> get(String keyspace, List<String> keys) {
        Jedis jedis = this.sharedJedis.getShard(keyspace.getBytes());
        // All gets are queued on one pipeline and sent together. The Response objects hold no
        // value until sync runs, so the second loop must come after it.
        Pipeline pipelined = jedis.pipelined();
        List<Response<byte[]>> results = new ArrayList<Response<byte[]>>();
        for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            Response<byte[]> result = pipelined.get(getKey(keyspace, key).getBytes());
            results.add(result);
        }
        pipelined.sync();
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // Responses were added in the order of keys, so walking both iterators in step pairs each
        // key with its value. A key listed twice keeps only one map entry.
        Iterator<String> keyIter = keys.iterator();
        for (Iterator<Response<byte[]>> iterator = results.iterator(); iterator.hasNext(); ) {
            Response<byte[]> response = iterator.next();
            String key = keyIter.next();
            Object obj = SerializationJDKUtils.deserialize(response.get());
            resultMap.put(key, obj);
        }
        return resultMap;
	}
	
	public synchronized void put(String keyspace, String key, Object value) {
		Jedis jedis = this.sharedJedis.getShard(keyspace.getBytes());
        jedis.set(getKey(keyspace, key).getBytes(), SerializationJDKUtils.serialize(value));
	}
	
	/**
	 * This method is not synchronized itself. Each entry goes through the synchronized single put,
	 * so a batch can interleave with other threads' calls. Null values are skipped with a warning
	 * rather than stored.
	 */
	public void put(String keyspace, Map<String, Object> map) {
		for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Object> entry = iterator.next();
            Object value = entry.getValue();
            if (null != value) {
                this.put(keyspace, entry.getKey(), entry.getValue());
            } else {
                logger.warn("warnning, trying to store null value for key " + entry.getKey());
            }
        }
	}

	public void put(String keyspace, String key, Object value,
			boolean eternal, Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		// 暂不考虑无限时间和失效时间
		this.put(keyspace, key, value);
	}

	public void put(String keyspace, Map<String, Object> map,
			boolean eternal, Integer timeToIdleSeconds, Integer timeToLiveSeconds,Long version) {
		this.put(keyspace, map);
	}

	public synchronized boolean exists(String keyspace, String key) {
		Jedis jedis = this.sharedJedis.getShard(keyspace.getBytes());
        return jedis.exists(getKey(keyspace, key).getBytes());
	}

	/**
	 * Answers come back in the order of keys, with one network call per key.
	 */
	public List<Boolean> exists(String keyspace, List<String> keys) {
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            result.add(exists(keyspace, key));
        }
		return result;
	}

	public synchronized boolean delete(String keyspace, String key) {
		Jedis jedis = this.sharedJedis.getShard(keyspace.getBytes());
		// DEL returns the number of keys removed, so true means the key existed and was deleted,
		// and a missing key gives false.
		return jedis.del(new String[] {getKey(keyspace, key)}) == 1l;
	}
	
	public List<Boolean> delete(String keyspace, List<String> keys) {
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            result.add(delete(keyspace,key));
        }
		return result;
	}

	// 删除数据空间；keyspace 为 null 时清空所有分片。keys 命令会阻塞 redis。
	public synchronized void clearAll(String keyspace) {
		if (null != keyspace) {
            Jedis jedis = this.sharedJedis.getShard(keyspace.getBytes());
            // With an empty key, getKey yields prefix plus keyspace, the common start of every key
            // in this keyspace. The pattern search runs only on this keyspace's shard.
            String keyPrefix = getKey(keyspace, "");
            Set<String> keys = jedis.keys(keyPrefix + "*");// TODO use
                                                            // scan
                                                            // instead
            // 去掉前缀，delete 会重新拼接
            List<String> subKeys = new ArrayList<String>(keys.size());
            for (String fullKey : keys) {
                subKeys.add(fullKey.substring(keyPrefix.length()));
            }
            // delete is synchronized too; the monitor is reentrant, so calling it while holding
            // the lock here does not block.
            this.delete(keyspace, subKeys);
        } else {
            Collection<Jedis> jedises = this.sharedJedis.getAllShards();
            for (Iterator<Jedis> iterator = jedises.iterator(); iterator.hasNext(); ) {
                Jedis jedis = iterator.next();
                // FLUSHALL empties every database on each shard server, not only keys carrying the
                // prefix.
                jedis.flushAll();
            }
        }
	}
	
	/**
	 * Keys are joined without a separator: keyspace "user" and key "42" give prefix + "user42".
	 */
	protected String getKey(String keyspace, String key) {
        StringBuilder sb = new StringBuilder(prefix.length() + keyspace.length() + key.length());
        return sb.append(prefix).append(keyspace).append(key).toString();
	}

	public void destroy() throws Exception {
		 sharedJedis.disconnect();
	}
	
}
