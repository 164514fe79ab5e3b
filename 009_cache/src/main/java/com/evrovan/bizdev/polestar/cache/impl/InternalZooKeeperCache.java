/*
 * Keeps cache entries as ZooKeeper nodes through a pooled client, wrapping each operation as a
 * handler object that the client executes. Spring sets the pool parameters through the setters,
 * then afterPropertiesSet configures ZookeeperPoolManager and obtains the DefaultZooKeeperClient
 * used by every operation. Node paths are "/" plus the version prefix, the keyspace, a slash and
 * the key. Most operations catch the client's exceptions, log a warning and return null, false or
 * nothing instead of throwing. The timed put instead throws when no time-to-live is given.
 */
package com.evrovan.bizdev.polestar.cache.impl;

import com.evrovan.bizdev.polestar.cache.InternalCache;
import com.evrovan.bizdev.polestar.cache.Version;
import com.evrovan.bizdev.polestar.cache.zookeeper.DefaultZooKeeperClient;
import com.evrovan.bizdev.polestar.cache.zookeeper.ZooKeeperClient;
import com.evrovan.bizdev.polestar.cache.zookeeper.config.Configuration;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.CloseHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.ExistDataHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.GetDataHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.PutDataHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.RemoveDataHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.RemoveNodeHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.handler.TimeoutPutHandler;
import com.evrovan.bizdev.polestar.cache.zookeeper.pool.ZookeeperPoolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class InternalZooKeeperCache implements InternalCache,InitializingBean{

	private static final Logger logger = LoggerFactory.getLogger(InternalZooKeeperCache.class);  
	/**
	 * The leading slash makes every built path absolute; the version text is followed directly by
	 * the keyspace with no slash between them.
	 */
	private String prefix = "/" + Version.VERSION;  // key的前缀
	private ZooKeeperClient zooKeeperClient;
	/**
	 * 连接池参数
	 */
	public String servers;
	/**
	 * These stay raw strings and go unparsed into Configuration in afterPropertiesSet.
	 */
	public String maxIdle;
	public String initIdleCapacity;
	public String sessionTimeout;
	public String timeout;
	public String poolSize;
	
	public void afterPropertiesSet() throws Exception {

		Configuration configuration = new Configuration();
		String[] servers = null ;
		// The comma-separated server list is split into one entry per server and passed to the
		// configuration as is.
		servers = this.servers.split(",");
		
		if (servers == null || servers.length == 0) {
			 logger.error("[ZooKeeper]|fuction=InternalZooKeeperCache.afterPropertiesSet|info=zookeeper servers is empty "+servers);
			 throw new IllegalArgumentException("empty ZooKeeper Servers");  
		}

		/* 添加连接池配置参数 */
	    configuration.setServers(servers);
	    configuration.setMaxIdle(maxIdle);
	    configuration.setInitIdleCapacity(initIdleCapacity);
	    configuration.setTimeout(timeout);
	    configuration.setPoolSize(poolSize);
	    // zooKeeperClient stays null until the next line. Until then, every operation's call on it
	    // throws and falls into that operation's catch branch.
	    ZookeeperPoolManager.getInstance().init(configuration);
	    zooKeeperClient = DefaultZooKeeperClient.getInstance();
	}

	/**
	 * Client failures are logged with only the exception message and then swallowed, so callers
	 * cannot tell a stored value from a failed write. A null value is logged and never sent.
	 */
	public void put(String keyspace, String key, Object value) {
		if(null != value){
			String keystr = getKey(keyspace,key);
			try {
				this.zooKeeperClient.execute(new PutDataHandler(keystr,value));
			}  catch (Exception e) {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.put|info=store data to zookeeper error|keyspace="+keyspace+"|key="+key+"|exception="+e.getMessage());
			}
			
		}else{
			logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.put|info=store null to zookeeper error|keyspace="+keyspace+"|key="+key);
		}
	}

	/**
	 * eternal,timeToIdleSeconds,timeToLiveSeconds 目前默认只使用timeToLiveSeconds
	 */
	public void put(String keyspace, String key, Object value, boolean eternal,
			Integer timeToIdleSeconds, Integer timeToLiveSeconds,Long version) {
		
		// This check runs before the value check, so even a null value throws when
		// timeToLiveSeconds is null. The value is passed to TimeoutPutHandler as a long.
		if (null == timeToLiveSeconds) {
			throw new IllegalArgumentException("invalid timeToLiveSeconds");
		}
		if(null != value){
			String keystr = getKey(keyspace,key);
			try {
				zooKeeperClient.execute(new TimeoutPutHandler(keystr,value,timeToLiveSeconds.longValue()));
			} catch (Exception e) {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.put|info=store data(with time) to zookeeper error|keyspace="+keyspace+"|key="+key+"|exception="+e.getMessage());
			}
		}else{
			logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.put|info=store null to zookeeper|keyspace="+keyspace+"|key="+key);
		}
	}

	/**
	 * 获取zookeeper中存取的值，出错时返回null
	 */
	public Object get(String keyspace, String key) {
		try {
			String keystr = getKey(keyspace,key);
			// The handler's result is passed through unchanged, so null comes back both for a
			// failed read and for any null the handler itself returns.
			return this.zooKeeperClient.execute(new GetDataHandler(keystr));
		} catch (Exception e) {
			logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.get|info=get data from zookeeper error|keyspace="+keyspace+"|key="+key+"|exception="+e.getMessage());
			return null;
		}
	}
	
	/**
	 * 删除数据
	 */
	public boolean delete(String keyspace, String key) {
		String keystr = getKey(keyspace,key);
		try {
			// Boolean.TRUE.equals turns any handler result other than Boolean.TRUE, including
			// null, into false.
			return Boolean.TRUE.equals(this.zooKeeperClient.execute(new RemoveDataHandler(keystr)));
		} catch (Exception e) {
			logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.delete|info=delete data from zookeeper error|keyspace="+keyspace+"|key="+key+"|exception="+e.getMessage());
			return false;
		}
	}

	public void clearAll(String keyspace) {
		if (null != keyspace) {
			try {
				// getKey always adds a slash after the keyspace, so with an empty key the path
				// ends in "/". Dropping that last character leaves the keyspace node's path:
				// keyspace "user" gives "/" + version + "user". A null keyspace does nothing.
				String path = getKey(keyspace, "");
				this.zooKeeperClient.execute(new RemoveNodeHandler(path.substring(0, path.length() - 1)));
			} catch (Exception e) {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.clearAll|info=clear All data from zookeeper error|keyspace="+keyspace+"|exception="+e.getMessage());
			}
		}
	}
	
	/**
	 * This skips null values before calling the single put. Its warning names the keyspace but not
	 * the key.
	 */
	public void put(String keyspace, Map<String, Object> map) {
		for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet()
				.iterator(); iterator.hasNext();) {
			Map.Entry<String, Object> entry = iterator.next();
			Object value = entry.getValue();
			if (null != value) {
				this.put(keyspace, entry.getKey(), entry.getValue());
			} else {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.put|info=store null(map) data to zookeeper error|keyspace="+keyspace);
			}
		}
	}

	public void put(String keyspace, Map<String, Object> map,
			boolean eternal, Integer timeToIdleSeconds,
			Integer timeToLiveSeconds,Long version) {
		for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet()
				.iterator(); iterator.hasNext();) {
			Map.Entry<String, Object> entry = iterator.next();
			Object value = entry.getValue();
			if (null != value) {
				// Each entry goes through the timed put. A null timeToLiveSeconds therefore throws
				// on the first non-null value, and entries after it are not stored.
				this.put(keyspace, entry.getKey(), value, eternal,
						timeToIdleSeconds, timeToLiveSeconds,version);
			} else {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.put|info=store null(map and with time) data to zookeeper error|keyspace="+keyspace);
			}
		}
	}

	public Map<String, Object> get(String keyspace, List<String> keys) {
		// Keys are prefixed in one pass and read back by index, so cachekeys[i] corresponds to
		// keys.get(i). An empty list returns an immutable empty map. A key whose read throws is
		// left out of the result instead of being mapped to null.
		String[] cachekeys = getKeys(keyspace, keys.toArray(new String[0]));
		if (null == cachekeys || cachekeys.length == 0) {
			return Collections.emptyMap();
		}
		Map<String, Object> result = new HashMap<String, Object>();
		for (int i = 0; i < cachekeys.length; i++) {
			try {
				Object value = this.zooKeeperClient.execute(new GetDataHandler(cachekeys[i]));
				result.put(keys.get(i), value);
			} catch (Exception e) {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.get|info=get data(list->map) to zookeeper error|keyspace="+keyspace+"|key="+cachekeys[i]);
			}
		}
		return result;
	}

	protected String[] getKeys(String keyspace, String[] cachekeys) {
		String[] result = new String[cachekeys.length];
		for (int i = 0; i < cachekeys.length; i++) {
			result[i] = getKey(keyspace, cachekeys[i]);
		}
		return result;
	}

	protected String getKey(String keyspace, String key) {
		// The extra character of capacity covers the slash that may be added. Keyspace "user" with
		// key "42" gives "/" + version + "user/42", while keyspace "user/" is used as is.
		StringBuilder sb = new StringBuilder(prefix.length() + keyspace.length() + key.length() + 1);
		
		if(!keyspace.endsWith("/")){  // 判断结尾是否带有斜线
			keyspace=keyspace+"/";
		}
		return sb.append(prefix).append(keyspace).append(key).toString();
	}

	public List<Boolean> delete(String keyspace, List<String> keys) {
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			String path = getKey(keyspace,key);
			try {
				// The result is compared as text: new Boolean(String) is true only for "true",
				// ignoring case. A null result throws inside the try and is recorded as false.
				result.add(new Boolean(this.zooKeeperClient.execute(new RemoveDataHandler(path)).toString()));
			} catch (Exception e) {
				logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.delete|info=delete data<list> from zookeeper error|keyspace="+keyspace+"|key="+key+"|exception="+e.getMessage());
				result.add(false);
			}
		}
		return result;
	}

	public boolean exists(String keyspace, String key) {
		String path = getKey(keyspace,key);
		try {
			// This uses the same text comparison as delete but is case-sensitive. Any exception,
			// including one from a null result, ends in the warning and false.
			return this.zooKeeperClient.execute(new ExistDataHandler(path)).toString().equals(Boolean.TRUE.toString());
		} catch (Exception e) {
			logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.exists|info=exist data from zookeeper error|keyspace="+keyspace+"|key="+key+"|exception="+e.getMessage());
		}
		return false;
	}

	/**
	 * This makes one call per key, in list order; failures appear as false because exists catches
	 * them.
	 */
	public List<Boolean> exists(String keyspace, List<String> keys) {
		List<Boolean> result = new ArrayList<Boolean>(keys.size());
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			result.add(exists(keyspace, key));
		}
		return result;
	}
	
	public void shutdown() {
		try {
			// The close handler receives no path, and failures while closing are logged, not
			// rethrown.
			this.zooKeeperClient.execute(new CloseHandler(null)); // 关闭连接
		} catch (Exception e) {
			logger.warn("[ZooKeeper]|fuction=InternalZooKeeperCache.shutdown|info=shut down zookeeper error|exception="+e.getMessage());
		}
	}

	public void setServers(String servers) {
		this.servers = servers;
	}

	public void setMaxIdle(String maxIdle) {
		this.maxIdle = maxIdle;
	}

	public void setInitIdleCapacity(String initIdleCapacity) {
		this.initIdleCapacity = initIdleCapacity;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public void setPoolSize(String poolSize) {
		this.poolSize = poolSize;
	}
}
