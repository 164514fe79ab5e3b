/*
 * Provides a memcached-backed MyCache as one shared instance, built when the class loads. The
 * private constructor reads memcache.properties from the classpath and turns each matching key
 * into a connection-pool setting or a server with its weight. It then calls init, which configures
 * and starts the named socket pool and binds a client to it. Every cache operation afterwards goes
 * straight to that client. The domain argument is never part of a key, so all domains share one
 * keyspace and clearAll empties all of them.
 */
package com.evrovan.bizdev.cache;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;
import com.evrovan.bizdev.cache.config.FrameWorkLogHelper;
import com.evrovan.bizdev.cache.util.ResourceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class MyMemCache implements MyCache 
{
	private static final Logger logger = Logger.getLogger(MyMemCache.class);
	/**
	 * Both calls in init use this one name, so the client is bound to the pool that was just
	 * configured.
	 */
	private String poolName = "poolName";
	private String[] hostAndPort;//hosts and ports
	private Integer[] hostWeight;//host weights=hosts' length
	private Integer initConn;//initial connection numbers
	private Integer minConn;//minimal connection numbers
	private Integer maxConn;//maximum connection numbers
	private Integer maxIdleTime;//connection max idle time
	private Integer maintSleepTime;//check interval for idle connections
	private Integer socketReadTimeOut;//read socket time out
	private Integer socketConnectTimeOut;//connect socket time out
	private boolean socketNagle;//set Nagle 
	private boolean failover;
	private boolean failback;
	private boolean primitiveAsString;//store primitive values as strings
	private MemCachedClient memCachedClient;
	
	/**
	 * Keys are matched by lowercase substring, so several keys such as memcache.host_port.1 and
	 * memcache.host_port.2 can each add one server. Any failure to get or load the file, a bad
	 * number or a malformed host entry is logged and aborts construction with a RuntimeException.
	 */
	private MyMemCache()
	{
		Properties p=new Properties();
		InputStream is=null;
		try
		{
			is=ResourceHelper.getResourcesByClsPath("memcache.properties");
		}
		catch(Exception e)
		{
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
		
		try
		{
			p.load(is);
		}
		catch(IOException e)
		{
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
		// Properties iterates in hash order, not file order, so servers are collected in no
		// file-defined sequence; each host and its weight are added in the same pass, which keeps
		// the two lists index-aligned.
		Set<Map.Entry<Object, Object>> set=p.entrySet();
		String hp;
		String hpa[];
		List<String> hostPorts=new ArrayList<String>();
		List<Integer> hWeight=new ArrayList<Integer>();
		for(Map.Entry<Object, Object> en:set)
		{
			if(((String)en.getKey()).toLowerCase().contains("memcache.host_port"))
			{
				hp=(String)en.getValue();
				if(StringUtils.isBlank(hp))
				{
					logger.error("memcache.host_port get null.");
					throw new RuntimeException("memcache.host_port get null.");
				}
				logger.info("load memcache.host_port="+hp);
				// A value must be host:port and an integer weight separated by exactly one space;
				// "cachehost:11211 3" gives host "cachehost:11211" and weight 3, while two spaces
				// or an extra colon fail the checks below.
				hpa=hp.split(" ");
				if(2!=hpa.length)
				{
					logger.error("memcache.host_port format error.");
					throw new RuntimeException("memcache.host_port format error.");
				}
				if(2!=hpa[0].split(Pattern.quote(":")).length)
				{
					logger.error("memcache.host_port format error.");
					throw new RuntimeException("memcache.host_port format error.");
				}
				hostPorts.add(hpa[0]);
				try
				{
					Integer weight = Integer.valueOf(hpa[1]);
					hWeight.add(weight);
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.host_port format error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			// Numbers are parsed with Integer.valueOf, so a trailing space or a decimal point
			// throws and stops construction.
			if(((String)en.getKey()).toLowerCase().contains("memcache.init_connection"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.init_connection="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.initConn=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.init_connection error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.min_connection"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.min_connection="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.minConn=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.min_connection error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.max_connection"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.max_connection="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.maxConn=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.max_connection error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.max_idle_time"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.max_idle_time="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.maxIdleTime=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.max_idle_time error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.maint_sleep_time"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.maint_sleep_time="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.maintSleepTime=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.maint_sleep_time error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.socket_read_timeout"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.socket_read_timeout="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.socketReadTimeOut=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.socket_read_timeout error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.socket_connect_timeout"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.socket_connect_timeout="+s);
				try
				{
					Integer i=Integer.valueOf(s);
					this.socketConnectTimeOut=i;
				}
				catch(NumberFormatException nfe)
				{
					logger.error("memcache.socket_connect_timeout error.");
					throw new RuntimeException(nfe);
				}
				continue;
			}
			// Boolean settings never fail: Boolean.valueOf gives true only for "true" in any
			// letter case, so a typo quietly means false.
			if(((String)en.getKey()).toLowerCase().contains("memcache.socket_nagle"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.socket_nagle="+s);
				Boolean b=Boolean.valueOf(s);
				this.socketNagle=b;
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.failover"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.failover="+s);
				Boolean b=Boolean.valueOf(s);
				this.failover=b;
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.failback"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.failback="+s);
				Boolean b=Boolean.valueOf(s);
				this.failback=b;
				continue;
			}
			if(((String)en.getKey()).toLowerCase().contains("memcache.primitive_as_string"))
			{
				String s=(String)en.getValue();
				logger.info("load memcache.primitive_as_string="+s);
				Boolean b=Boolean.valueOf(s);
				this.primitiveAsString=b;
				continue;
			}
		}
		// Hosts and weights are always added together, so in practice this rejects a file with no
		// host_port key at all.
		if(hostPorts.isEmpty()||hWeight.isEmpty()||hostPorts.size()!=hWeight.size())
		{
			logger.info("host_port is not match with host_weight.");
			throw new RuntimeException("host_port is not match with host_weight.");
		}
		
		this.hostAndPort=hostPorts.toArray(new String[0]);
		this.hostWeight=hWeight.toArray(new Integer[0]);
		init();
	}
	
	/**
	 * The Integer fields are unboxed when passed to the pool, so every numeric key must be present
	 * in the file, or construction fails with a NullPointerException.
	 */
	private void init()
	{
		SockIOPool pool=SockIOPool.getInstance(poolName);
		pool.setServers(hostAndPort);
		pool.setWeights(hostWeight);
		pool.setInitConn(initConn);
		pool.setMinConn(minConn);
		pool.setMaxConn(maxConn);
		pool.setMaxIdle(maxIdleTime.intValue());
		pool.setMaintSleep(maintSleepTime.intValue());
		pool.setNagle(socketNagle);
		pool.setSocketTO(socketReadTimeOut);
		pool.setSocketConnectTO(socketConnectTimeOut);
		// Fixes how keys are mapped to servers; changing the algorithm or the server list sends
		// existing keys to other servers, where they miss.
		pool.setHashingAlg(SockIOPool.NATIVE_HASH);
		pool.setFailover(failover);
		pool.setFailback(failback);
		pool.initialize();
		
		memCachedClient=new MemCachedClient(poolName);
		memCachedClient.setPrimitiveAsString(primitiveAsString);
	}
	/**
	 * Declared after logger so the logger is already set when the constructor runs during class
	 * initialization; a constructor failure surfaces as an ExceptionInInitializerError, and the
	 * class cannot be used afterwards.
	 */
	private static MyCache myCache=new MyMemCache();
	
	public static MyCache getInstance()
	{
		return myCache;
	}
	
	/**
	 * Stores with no expiry, so the entry lasts until memcached evicts it, it is deleted or the
	 * cache is flushed.
	 */
	@Override
	public void put(String domain, String key,Object o)
	{
		memCachedClient.set(key, o);
	}
	
	/**
	 * Increments an existing counter, or creates it when the client reports a negative result for
	 * a missing key. The add stores value as a decimal string, because memcached increments only
	 * numeric text. If another client adds the key between the incr and the add, add returns false
	 * and the second incr applies value to that entry. Example: with an absent key and value 5,
	 * add stores "5" and the method returns 5; a later call with 2 returns 7.
	 */
	@Override
	public long incr(String domain, String key, long value,
			int timeToLiveSeconds)
	{
		if (value < 0L) 
        {
            throw new IllegalArgumentException("value must >=0 ");
        }
		if (timeToLiveSeconds < 0)
		{
			throw new IllegalArgumentException("timeToLiveSeconds must >= 0");
		}
		long retValue = memCachedClient.incr(key, value);
        if (retValue >= 0L)
        {
            return retValue;
        }
        if(FrameWorkLogHelper.IS_CACHE_LOG_ENABLE())
            logger.info(this.getClass().getName() + " key:[" + key + "] not exists,try addOrIncr");
        // The TTL becomes a Date whose millisecond value is the seconds times 1000, so 60 gives
        // new Date(60000), a count of seconds rather than a calendar time.
        Date expiry = new Date(1000L * timeToLiveSeconds);
        if (true == memCachedClient.add(key, "" + value, expiry))
            return value;
        else
            return memCachedClient.incr(key, value);
	}
	
	/**
	 * Unlike incr, a missing key is not created; the client's result is returned unchanged.
	 */
	@Override
	public long decr(String domain, String key,
			long value)
	{
		 if (value < 0L) 
        {
             throw new IllegalArgumentException("value must >=0 ");
        }
        return memCachedClient.decr(key, value);
	}
	
	/**
	 * Only eternal and timeToLiveSeconds shape the entry: timeToIdleSeconds is logged and dropped,
	 * and version is unused. timeToLiveSeconds must be non-null even when eternal is true, because
	 * it is checked first.
	 */
	@Override
	public void put(String domain,String key,Object o,boolean eternal,
			Integer timeToIdleSeconds,Integer timeToLiveSeconds,Long version)
	{
		if (null != timeToIdleSeconds)
        {
            if(FrameWorkLogHelper.IS_CACHE_LOG_ENABLE())   
                logger.info(this.getClass().getName() + " will ignore timeToIdleSeconds even if it is been set to "      
                        + timeToIdleSeconds);
        }
        if (null == timeToLiveSeconds)
        {
            throw new IllegalArgumentException("invalid timeToLiveSeconds");
        }
        // If eternal is true, new Date(0) is sent, the no-expiry value; otherwise 3600 seconds
        // becomes new Date(3600000).
        memCachedClient.set(key, o,
                (true == eternal) ? new Date(0) : new Date(1000L * timeToLiveSeconds.intValue()));
	}
	
	@Override
	public Object get(String domain, String key)
	{
		return memCachedClient.get(key);
	}
	
	@Override
	public boolean delete(String domain, String key)
	{
		return memCachedClient.delete(key);
	}

	/**
	 * flushAll clears every server in the pool, not just the given domain.
	 */
	@Override
	public void clearAll(String domain)
	{
		memCachedClient.flushAll();
	}

}
