/*
 * Runs one put, get, exists, delete and clear scenario against each InternalCache backend through
 * CacheImpl, plus checks specific to each backend. The backends are in-memory, Ehcache, redis,
 * ZooKeeper, memcached, and the DFS cache that keeps file ids in memcached. The in-memory cache is
 * used directly, while the others are wrapped in ManageableInternalCacheWrapper first. Redis and
 * memcached need local servers; ZooKeeper is started in-process on a free port.
 */
package com.evrovan.bizdev.polestar.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrovan.bizdev.polestar.cache.impl.InternalDfsCache;
import com.evrovan.bizdev.polestar.cache.impl.InternalEhCache;
import com.evrovan.bizdev.polestar.cache.impl.InternalMemcacheCache;
import com.evrovan.bizdev.polestar.cache.impl.InternalMemoryCache;
import com.evrovan.bizdev.polestar.cache.impl.InternalRedisCache;
import com.evrovan.bizdev.polestar.cache.impl.InternalZooKeeperCache;
import com.evrovan.bizdev.polestar.cache.zookeeper.DefaultZooKeeperClient;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.GetNodesHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.TimeoutPutHandler;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CacheImpl over each backend (redis and memcached on loopback, ZooKeeper in-process). */
public class CacheBackendsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A keyspace unique per test instance keeps data left on shared servers by earlier runs from
	 * affecting the assertions.
	 */
	private final String keyspace = "test" + System.nanoTime();
	/**
	 * Only 1 and 2 are ever stored, so 3 always stands for a missing key.
	 */
	private final List<Object> keys = Arrays.<Object>asList(1L, 2L, 3L);

	private static CacheImpl cacheOver(InternalCache internal) {
		ManageableInternalCacheWrapper wrapper = new ManageableInternalCacheWrapper();
		wrapper.setCache(internal);
		CacheImpl cache = new CacheImpl();
		cache.setCache(wrapper);
		return cache;
	}

	/** put, get, exists, delete and clear a keyspace; bulk adds the map and key-list forms. */
	private void exercise(CacheImpl cache, boolean bulk) {
		// An array key checks that CacheImpl turns composite keys into something each backend
		// accepts.
		Object[] compositeKey = {"b", 2};
		cache.put(keyspace, "a", "A");
		// Stored with a 60-second time to live, long enough to outlast the test.
		cache.put(keyspace, compositeKey, "B", false, null, 60, null);
		assertEquals("A", cache.get(keyspace, "a"));
		assertEquals("B", cache.get(keyspace, compositeKey));
		assertNull(cache.get(keyspace, "missing"));
		assertTrue(cache.exists(keyspace, "a"));
		assertFalse(cache.exists(keyspace, "missing"));
		assertTrue(cache.delete(keyspace, "a"));
		assertNull(cache.get(keyspace, "a"));
		assertFalse(cache.exists(keyspace, "a"));
		if (bulk) {
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put(1L, "one");
			map.put(2L, "two");
			// With 1 and 2 stored, a bulk get returns only those two, and exists over 1, 2, 3
			// gives [true, true, false]. Deleting 1 and 3 gives [true, false], after which only 2
			// remains.
			cache.put(keyspace, map, false, null, 60, null);
			assertEquals(map, cache.get(keyspace, keys));
			assertEquals(Arrays.asList(true, true, false), cache.exists(keyspace, keys));
			assertEquals(Arrays.asList(true, false), cache.delete(keyspace, Arrays.<Object>asList(1L, 3L)));
			assertEquals(Arrays.asList(false, true, false), cache.exists(keyspace, keys));
		}
		// Clearing the keyspace must also remove the composite key written with a time to live.
		cache.clearAll(keyspace);
		assertNull(cache.get(keyspace, compositeKey));
		assertFalse(cache.exists(keyspace, compositeKey));
	}

	@Test(timeout = 10000)
	public void inMemory() {
		CacheImpl cache = new CacheImpl();
		// The memory backend is used without the wrapper.
		cache.setCache(new InternalMemoryCache());
		exercise(cache, true);
		// An unknown keyspace must answer false for every key rather than fail.
		assertEquals(Arrays.asList(false, false, false), cache.exists("unknown", keys));
		assertEquals(Arrays.asList(false, false, false), cache.delete("unknown", keys));
	}

	@Test
	public void ehcache() {
		// CacheManager.create returns a shared manager, so it is shut down in finally.
		CacheManager manager = CacheManager.create();
		try {
			InternalEhCache ehcache = new InternalEhCache();
			ehcache.setCacheManager(manager);
			exercise(cacheOver(ehcache), true);
		} finally {
			manager.shutdown();
		}
	}

	@Test
	public void redisShardedByHostsAndWeights() throws Exception {
		InternalRedisCache redis = new InternalRedisCache();
		// Two hosts, the second without a port, with weights 1 and 2, check that sharding setup
		// parses both forms.
		redis.setHosts("127.0.0.1:6379 127.0.0.1");
		redis.setWeights("1 2");
		redis.afterPropertiesSet();
		try {
			exercise(cacheOver(redis), true);
		} finally {
			redis.destroy();
		}
	}

	@Test(timeout = 60000)
	public void redisServesThreadsAtOnce() throws Exception {
		final InternalRedisCache redis = new InternalRedisCache();
		redis.setHosts("127.0.0.1:6379");
		redis.setWeights("1");
		redis.afterPropertiesSet();
		// Assertion errors thrown in other threads would not fail the test, so they are collected
		// and checked after the joins.
		final List<Throwable> failures = Collections.synchronizedList(new ArrayList<Throwable>());
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			final String key = "k" + t;
			threads[t] = new Thread() {
				public void run() {
					try {
						// Each thread writes its own key 500 times and must read back its latest
						// value every time.
						for (int i = 0; i < 500; i++) {
							redis.put(keyspace, key, key + i);
							assertEquals(key + i, redis.get(keyspace, key));
						}
					} catch (Throwable e) {
						failures.add(e);
					}
				}
			};
			threads[t].start();
		}
		try {
			for (Thread thread : threads) {
				thread.join();
			}
			assertEquals(Collections.emptyList(), failures);
		} finally {
			redis.clearAll(keyspace);
			redis.destroy();
		}
	}

	@Test
	public void zooKeeper() throws Exception {
		File dir = tmp.newFolder();
		ZooKeeperServer server = new ZooKeeperServer(dir, dir, 2000);
		// Port 0 lets the system choose a free port, read back below for the server list; at most
		// 20 client connections are allowed.
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 20);
		factory.startup(server);
		try {
			InternalZooKeeperCache zk = new InternalZooKeeperCache();
			zk.setServers("127.0.0.1:" + factory.getLocalPort());
			zk.setTimeout("10000");
			zk.setPoolSize("4");
			zk.setMaxIdle("2");
			// Pool of 4 sessions, at most 2 kept idle, 1 opened at start.
			zk.setInitIdleCapacity("1");
			zk.afterPropertiesSet();
			exercise(cacheOver(zk), true);

			zk.put(keyspace, "x", "X");
			assertEquals("X", zk.get(keyspace, "x"));
			zk.clearAll(keyspace);
			assertNull(zk.get(keyspace, "x"));

			zk.put(keyspace, "x", "X");
			// The raw handler must see the entry as child x of the keyspace node, with its value.
			assertEquals(Collections.singletonMap("x", "X"),
					DefaultZooKeeperClient.getInstance().execute(new GetNodesHandler("/3500" + keyspace)));
			assertEquals(Boolean.TRUE,
					DefaultZooKeeperClient.getInstance().execute(new TimeoutPutHandler("/3500" + keyspace + "/t", "T", 60L)));
			zk.put(keyspace, "a/b", "B");
			// A key containing a slash is stored and deleted as one key: deleting a finds nothing,
			// while deleting a/b succeeds.
			assertEquals(Arrays.asList(false, true), zk.delete(keyspace, Arrays.asList("a", "a/b")));
			assertFalse(zk.delete(keyspace, "missing"));
		} finally {
			factory.shutdown();
			server.shutdown();
		}
	}

	/**
	 * Each test uses its own pool name, so destroying one pool leaves the others running.
	 */
	private static InternalMemcacheCache memcache(String poolName) throws Exception {
		InternalMemcacheCache memcache = new InternalMemcacheCache();
		memcache.setPoolName(poolName);
		memcache.setHosts("127.0.0.1:11211");
		memcache.setWeights("1");
		memcache.afterPropertiesSet();
		return memcache;
	}

	@Test
	public void memcached() throws Exception {
		InternalMemcacheCache memcache = memcache("memcachedTest");
		try {
			exercise(cacheOver(memcache), true);

			memcache.put(keyspace, "x", "X");
			// Clearing raises the keyspace version, so the entry just written is no longer found.
			memcache.clearAll(keyspace);
			assertNull(memcache.get(keyspace, "x"));
			assertFalse(memcache.exists(keyspace, "x"));

			CacheImpl cache = cacheOver(memcache);
			// A one-second time to live and a two-second sleep: both the single and the list form
			// of exists must report the entry gone.
			cache.put(keyspace, "t", "T", false, null, 1, null);
			Thread.sleep(2000);
			assertFalse(cache.exists(keyspace, "t"));
			assertEquals(Arrays.asList(false), cache.exists(keyspace, Arrays.<Object>asList("t")));
		} finally {
			memcache.destroy();
		}
	}

	@Test
	public void dfsKeepsFileIdsInMemcached() throws Exception {
		InternalMemcacheCache memcache = memcache("dfsTest");
		try {
			InternalDfsCache dfs = new InternalDfsCache();
			dfs.setMemcache(memcache);
			// The DFS backend runs without the bulk forms.
			exercise(cacheOver(dfs), false);

			dfs.put(keyspace, "x", "X");
			// The memcached entry under the same keyspace and key holds a file id, and the bytes
			// read back for it deserialize to the stored value.
			String fileId = (String) memcache.get(keyspace, "x");
			assertEquals("X", org.apache.commons.lang.SerializationUtils.deserialize(dfs.getDfsService().readByBytes(fileId)));
		} finally {
			memcache.destroy();
		}
	}
}
