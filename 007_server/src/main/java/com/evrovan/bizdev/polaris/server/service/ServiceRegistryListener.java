/*
 * Callbacks that ServiceRegistry runs after a path is added to or removed from its map.
 */
package com.evrovan.bizdev.polaris.server.service;

import com.evrovan.bizdev.polaris.server.service.ServiceRegistry.Pair;

public interface ServiceRegistryListener {
	
	void serviceAdded(String servicePath, Pair pair);
	
	void serviceRemoved(String servicePath, Pair pair);
}
