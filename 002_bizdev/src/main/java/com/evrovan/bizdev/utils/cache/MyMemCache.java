/*
 * Implements the cache interface on a whalin memcached client. On first use it builds itself from
 * the platform properties: it reads server addresses, weights, connection limits, timeouts and
 * flags, and then configures and starts a named socket pool. Every cache method ignores its domain
 * argument and works directly on the flat memcached key space, so clearAll flushes every server in
 * the pool. Expiry is passed as a Date whose millisecond value carries the time to live.
 * timeToIdleSeconds is accepted but only logged.
 */
package com.evrovan.bizdev.utils.cache;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;
import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;
import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 自定义memcache客户端
 *
 */
public class MyMemCache implements MyCache {

	private static final Logger logger = Logger.getLogger(MyMemCache.class);

	/**
	 * The same name selects the SockIOPool configured in init and the pool that the
	 * MemCachedClient uses, which is what connects the two.
	 */
	private String poolName = "poolName";

	private String[] hostAndPort;

	private Integer[] hostWeight;

	private Integer initConn;

	private Integer minConn;

	private Integer maxConn;

	private Integer maxIdleTime;

	private Integer maintSleepTime;

	private Integer socketReadTimeOut;

	private Integer socketConnectTimeOut;

	private boolean socketNagle;

	private boolean failover;

	private boolean failback;

	private boolean primitiveAsString;

	private MemCachedClient memCachedClient;

	private static MyCache myCache;

	/**
	 * Scans every property entry once. Setting keys are matched by substring, so any key
	 * containing, for example, "memcache.max_connection" sets that value. The Properties iteration
	 * order is unspecified; host/weight pairs stay aligned only because each host_port entry adds
	 * its host and its weight together.
	 */
	private MyMemCache() {
		Properties p = DubhePropertyConfigurer.getInstance();
		Set<Entry<Object, Object>> set = p.entrySet();
		List<String> hostPorts = new ArrayList<String>();
		List<Integer> hWeight = new ArrayList<Integer>();
		for (Entry<Object, Object> en : set) {
			// A host_port value must be exactly "host:port weight", for example "cache1:11211 5".
			// Each such property adds one server and one weight, so several keys containing this
			// text describe several servers.
			if (((String) en.getKey()).toLowerCase().contains(
					"memcache.host_port")) {
				String hp = (String) en.getValue();
				if (StringUtils.isBlank(hp)) {
					logger.error("memcache.host_port get null.");
					throw new RuntimeException("memcache.host_port get null.");
				}
				logger.info(new StringBuilder().append(
						"load memcache.host_port=").append(hp).toString());
				// Splits on a single space, so a value with two spaces or a trailing space yields
				// more than two parts and is rejected.
				String[] hpa = hp.split(" ");
				if (2 != hpa.length) {
					logger.error("memcache.host_port format error.");
					throw new RuntimeException(
							"memcache.host_port format error.");
				}
				// Requires exactly one colon in the address part, so a form such as
				// "cache1:11211:x" throws.
				if (2 != hpa[0].split(Pattern.quote(":")).length) {
					logger.error("memcache.host_port format error.");
					throw new RuntimeException(
							"memcache.host_port format error.");
				}
				hostPorts.add(hpa[0]);
				try {
					Integer weight = Integer.valueOf(hpa[1]);
					hWeight.add(weight);
				} catch (NumberFormatException nfe) {
					logger.error("memcache.host_port format error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().equals(
					"memcache.hosts")) {
				// An alternative, space-separated server list. Its entries are appended to the
				// same list as host_port servers, and their count must match the weights.
				String hp = (String) en.getValue();
				String[] servers = hp.split(" ");
				for (int i = 0; i < servers.length; i++) {
					hostPorts.add(servers[i]);
				}
			} else if (((String) en.getKey()).toLowerCase().equals(
					"memcache.weights")) {
				// A non-numeric weight here throws NumberFormatException directly, without the
				// wrapping used for host_port.
				String hp = (String) en.getValue();
				String[] weights = hp.split(" ");
				for (int i = 0; i < weights.length; i++) {
					hWeight.add(Integer.parseInt(weights[i]));
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.init_connection")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.init_connection=").append(s).toString());
				try {
					Integer i = Integer.valueOf(s);
					this.initConn = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.init_connection error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.min_connection")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.min_connection=").append(s).toString());
				try {
					Integer i = Integer.valueOf(s);
					this.minConn = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.min_connection error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.max_connection")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.max_connection=").append(s).toString());
				try {
					Integer i = Integer.valueOf(s);
					this.maxConn = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.max_connection error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.max_idle_time")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.max_idle_time=").append(s).toString());
				try {
					Integer i = Integer.valueOf(s);
					this.maxIdleTime = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.max_idle_time error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.maint_sleep_time")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.maint_sleep_time=").append(s).toString());
				try {
					Integer i = Integer.valueOf(s);
					this.maintSleepTime = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.maint_sleep_time error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.socket_read_timeout")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.socket_read_timeout=").append(s)
						.toString());
				try {
					Integer i = Integer.valueOf(s);
					this.socketReadTimeOut = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.socket_read_timeout error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.socket_connect_timeout")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.socket_connect_timeout=").append(s)
						.toString());
				try {
					Integer i = Integer.valueOf(s);
					this.socketConnectTimeOut = i;
				} catch (NumberFormatException nfe) {
					logger.error("memcache.socket_connect_timeout error.");
					throw new RuntimeException(nfe);
				}
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.socket_nagle")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.socket_nagle=").append(s).toString());
				// Boolean.valueOf gives true only for "true" in any letter case. Anything else, or
				// an absent key, leaves the flag false.
				Boolean b = Boolean.valueOf(s);
				this.socketNagle = b;
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.failover")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.failover=").append(s).toString());
				Boolean b = Boolean.valueOf(s);
				this.failover = b;
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.failback")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.failback=").append(s).toString());
				Boolean b = Boolean.valueOf(s);
				this.failback = b;
			} else if (((String) en.getKey()).toLowerCase().contains(
					"memcache.primitive_as_string")) {
				String s = (String) en.getValue();
				logger.info(new StringBuilder().append(
						"load memcache.primitive_as_string=").append(s)
						.toString());
				Boolean b = Boolean.valueOf(s);
				this.primitiveAsString = b;
			}
		}
		// Startup fails unless at least one server was found and the number of servers equals the
		// number of weights, for example two hosts with weights "3 1".
		if ((!hostPorts.isEmpty()) && (!hWeight.isEmpty())
				&& (hostPorts.size() == hWeight.size())) {
			if (hostPorts.size() != hWeight.size()) {
				throw new IllegalArgumentException(
						"The numbers of host and weight must be equal.");
			}
			// The arrays keep the list order, so the weight at each index applies to the server at
			// the same index.
			this.hostAndPort = hostPorts.toArray(new String[0]);
			this.hostWeight = hWeight.toArray(new Integer[0]);
			init();
		} else {
			logger.info("host_port is not match with host_weight.");
			throw new RuntimeException(
					"host_port is not match with host_weight.");
		}
	}

	/**
	 * Every integer setting read by the constructor must be present. Unboxing one that was never
	 * set throws NullPointerException here, before the pool starts.
	 */
	private void init() {
		SockIOPool pool = SockIOPool.getInstance(this.poolName);

		pool.setServers(this.hostAndPort);

		pool.setWeights(this.hostWeight);

		pool.setInitConn(this.initConn.intValue());

		pool.setMinConn(this.minConn.intValue());

		pool.setMaxConn(this.maxConn.intValue());

		pool.setMaxIdle(this.maxIdleTime.intValue());

		pool.setMaintSleep(this.maintSleepTime.intValue());

		pool.setNagle(this.socketNagle);

		pool.setSocketTO(this.socketReadTimeOut.intValue());

		pool.setSocketConnectTO(this.socketConnectTimeOut.intValue());

		// Uses the client's native hashing to map each key to a server from the weighted list.
		pool.setHashingAlg(SockIOPool.NATIVE_HASH);

		pool.setFailover(this.failover);

		pool.setFailback(this.failback);

		// The pool must be initialized before the client is built on it under the same name. The
		// client is created last so that it only exists once its connections are configured.
		pool.initialize();

		this.memCachedClient = new MemCachedClient(this.poolName);

		this.memCachedClient.setPrimitiveAsString(this.primitiveAsString);
	}

	/**
	 * Lazily builds the single instance on first call. A configuration error therefore throws at
	 * the first cache access, not at application startup.
	 */
	public static MyCache getInstance() {
		if (null == myCache) {
			myCache = new MyMemCache();
		}
		return myCache;
	}

	/**
	 * Stores with no explicit expiry; the domain is not part of the memcached key.
	 */
	public void put(String domain, String key, Object o) {
		this.memCachedClient.set(key, o);
	}

	public void put(String domain, String key, Object o, boolean eternal,
			Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		if (null != timeToIdleSeconds
				&& FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
			logger.info(new StringBuilder().append(getClass().getName())
					.append(" will ignore timeToIdleSeconds even if it is been set to ")
					.append(timeToIdleSeconds).toString());
		}

		if (null == timeToLiveSeconds) {
			throw new IllegalArgumentException("invalid timeToLiveSeconds");
		}
		// In the memcached protocol, an expiry of zero means no expiry, which is why eternal uses
		// Date(0). Otherwise the seconds are carried as milliseconds: a 300-second time to live
		// becomes Date(300000).
		this.memCachedClient
				.set(key, o, eternal ? new Date(0) : new Date(
						1000L * timeToLiveSeconds.intValue()));
	}

	public Object get(String domain, String key) {
		return this.memCachedClient.get(key);
	}

	public boolean delete(String domain, String key) {
		return this.memCachedClient.delete(key);
	}

	/**
	 * flushAll clears every server in the pool regardless of domain.
	 */
	public void clearAll(String domain) {
		this.memCachedClient.flushAll();
	}

}
