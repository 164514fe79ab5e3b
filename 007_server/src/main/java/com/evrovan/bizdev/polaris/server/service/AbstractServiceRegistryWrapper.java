/*
 * Keeps a per-path cache of objects built from the registry's service pairs through a
 * subclass-supplied transform. Setting the registry subscribes a listener that builds cache
 * entries on add and drops them on remove. Paths registered before that call are built lazily on
 * their first getService lookup. setServiceRegistry must run before getService, which falls back
 * to the registry on a miss.
 */
package com.evrovan.bizdev.polaris.server.service;

import com.evrovan.bizdev.polaris.server.service.ServiceRegistry.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractServiceRegistryWrapper<T> implements ServiceRegistryWrapper<T> {

	private static final int	DEFAULT_SIZE	= 128;

	private Map<String, T> cachedObject = null;

	public AbstractServiceRegistryWrapper() {
		cachedObject = new ConcurrentHashMap<String, T>(DEFAULT_SIZE);
	}

	public AbstractServiceRegistryWrapper(int initialCapacity) {
		cachedObject = new ConcurrentHashMap<String, T>(initialCapacity);
	}

	private ServiceRegistry serviceRegistry = null;

	public ServiceRegistry getServiceRegistry() {
		return serviceRegistry;
	}

	public void setServiceRegistry(ServiceRegistry serviceRegistry) {
		if (null == serviceRegistry) { throw new IllegalArgumentException("Property '" + "serviceRegistry" + "' is null."); }

		this.serviceRegistry = serviceRegistry;
		// The listener keeps the cache in step with the registry from now on.
		serviceRegistry.addListener(new ServiceRegistryListener() {

			@Override
			public void serviceRemoved(String servicePath, Pair pair) {
				cachedObject.remove(servicePath);
			}

			@Override
			public void serviceAdded(String servicePath, Pair pair) {
				T t = transform(pair);
				// A null result cannot be stored in a ConcurrentHashMap, so it is rejected with a
				// message that names the pair.
				if(null == t) {throw new IllegalArgumentException("Invalid transform from " + pair + ", result is null.");}
				cachedObject.put(servicePath, t);
			}
		});
	}

	protected abstract T transform(Pair pair);

	@Override
	public T getService(String servicePath) {
		T object = cachedObject.get(servicePath);
		// A cache hit skips the registry and the transform.
		if(null != object) {return object;}

		Pair pair =  serviceRegistry.getService(servicePath);
		if(null != pair) {
			// To add cache.
			T t = transform(pair);
			if(null == t) {throw new IllegalArgumentException("Invalid transform from " + pair + ", result is null.");}
			cachedObject.put(servicePath, t);
			return t;
		} else {
			// Unknown paths return null and are not cached, so a later registration is still
			// picked up.
			return null;
		}
	}
}
