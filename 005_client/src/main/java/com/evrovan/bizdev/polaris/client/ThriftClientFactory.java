/*
 * Hands out cached dynamic proxies for Thrift client classes, each backed by the ThriftService
 * mapped to its class in a configuration map. The factory is a lazily created singleton. getClient
 * looks in its cache first; otherwise it builds a proxy over the class's interfaces and stores it
 * for later calls.
 */
package com.evrovan.bizdev.polaris.client;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TServiceClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thrift Client Factory
 *
 */
public final class ThriftClientFactory {
	
	private static final Logger logger = LoggerFactory.getLogger(ThriftClientFactory.class);
	
	/**
	 * volatile, so a thread that sees a non-null value in the unsynchronized first check also sees
	 * a fully built factory.
	 */
	private static volatile ThriftClientFactory INSTANCE = null;
	
	/**
	 * Only the first call's map is used; later calls return the same instance and ignore their
	 * argument.
	 */
	public static ThriftClientFactory getThriftServiceFactory(Map<Class<? extends TServiceClient>, ThriftService> conf) {
		if(null == INSTANCE) {
			synchronized (ThriftClientFactory.class) {
				if(null == INSTANCE) {
					INSTANCE = new ThriftClientFactory(conf);
				}
			}
		}
		return INSTANCE;
	}
	
	/**
	 * Keys are client classes; each value is the InvocationHandler for that class's proxy.
	 */
	private Map<Class<? extends TServiceClient>, ThriftService> conf;
	
	/**
	 * Constructor method 
	 * @param conf
	 */
	public ThriftClientFactory(
			Map<Class<? extends TServiceClient>, ThriftService> conf) {
		super();
		if(null == conf) {
			throw new IllegalArgumentException("Parameter 'Map<Class<? extends TServiceClient>, ThriftService> conf' is null.");
		}
		if(logger.isDebugEnabled()) {
			Set<Map.Entry<Class<? extends TServiceClient>, ThriftService>> entries = conf.entrySet();
			StringBuilder sb = new StringBuilder(10*1024);
			for(Map.Entry<Class<? extends TServiceClient>, ThriftService> entry : entries) {
				Class<? extends TServiceClient> key = entry.getKey();
				ThriftService value = entry.getValue();
				sb.append("Thrift Client Class:")
				.append(key.getName())
				.append("\t")
				.append("Thrift Service is:")
				.append(value.getName())
				.append("[")
				.append(value.toString())
				.append("]");
			}
			logger.debug("PolarisThriftServiceFactory Configurations:\n" + conf);
			sb = null;
		}
		this.conf = conf;
	}
	
	/**
	 * Holds one proxy per client class, shared by all callers of getClient.
	 */
	private Map<Class<?>, Object> thriftClientCache = new ConcurrentHashMap<Class<?>, Object>();

	@SuppressWarnings("unchecked")
	public <T> T getClient(Class<T> thriftClientClass) {
		if(null == thriftClientClass) {
			throw new IllegalArgumentException("Parameter 'Class<T> thriftClientClass' is null.");
		}
		Object thriftClient = thriftClientCache.get(thriftClientClass);
		// The class must be a key of conf, otherwise the handler is null and
		// Proxy.newProxyInstance throws. Two threads missing at once may each build a proxy; the
		// later put replaces the earlier one.
		if(null == thriftClient) {
			// Get the ThriftService
			ThriftService thriftService = this.conf.get(thriftClientClass);
			// Create the Thrift Client instance
			thriftClient = Proxy.newProxyInstance(thriftClientClass.getClassLoader(), thriftClientClass.getInterfaces(), thriftService);
			// Put the client to cache
			thriftClientCache.put(thriftClientClass, thriftClient);
		}
		// The proxy implements only the interfaces declared directly by thriftClientClass, since
		// getInterfaces does not include those of superclasses.
		return (T) thriftClient;
	}
}
