/*
 * Looks up a service by path as an object of type T.
 */
package com.evrovan.bizdev.polaris.server.service;

public interface ServiceRegistryWrapper<T> {

	T getService(String servicePath);
}
