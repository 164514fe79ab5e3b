/*
 * Callbacks that ServiceRegistry invokes after a path is stored or removed, receiving the path and
 * its pair.
 */
package com.evrovan.bizdev.polaris.server.core.v2.service;

import com.evrovan.bizdev.polaris.server.core.v2.service.ServiceRegistry.Pair;

public interface ServiceRegistryListener {

  public void serviceAdded(final String servicePath, final Pair pair);
  public void serviceRemoved(final String servicePath, final Pair pair);
}
