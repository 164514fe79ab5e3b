/*
 * Resolves a service path to a typed object for callers.
 */
package com.evrovan.bizdev.polaris.server.core.v2.service;

public interface ServiceRegistryWrapper<T> {

  public T getService(String servicePath);
}
