/*
 * Maps service paths to pairs of an interface class and its implementation object, and notifies
 * listeners after each addition or removal. putService rejects null arguments and already used
 * paths, stores the pair, then calls each listener's serviceAdded in the order the listeners were
 * added. removeService does the same with serviceRemoved, but only when the path was present.
 * Listeners added later get no events for earlier registrations.
 */
package com.evrovan.bizdev.polaris.server.core.v2.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {

  private static final int DEFAULT_SIZE = 128;
  
  /**
   * A ConcurrentHashMap rejects null keys and values, which putService checks up front.
   */
  private Map<String, Pair> registry = null;
  
  private List<ServiceRegistryListener> listeners = new ArrayList<ServiceRegistryListener>();
  
  /**
   * Holds a service's interface class and implementation object; both are settable and may be
   * null.
   */
  public static class Pair {
    private Class<?> serviceInterface;
    private Object service;
    
    public Pair() {}
    
    public Pair(Class<?> serviceInterface, Object service) {
      this.serviceInterface = serviceInterface;
      this.service = service;
    }

    public Class<?> getServiceInterface() {
      return serviceInterface;
    }

    public void setServiceInterface(Class<?> serviceInterface) {
      this.serviceInterface = serviceInterface;
    }

    public Object getService() {
      return service;
    }

    public void setService(Object service) {
      this.service = service;
    }

    @Override
    public String toString() {
      return "Pair [serviceInterface=" + serviceInterface + ", service=" + service + "]";
    }
  }
  
  public ServiceRegistry() {
    this.registry = new ConcurrentHashMap<String, Pair>(DEFAULT_SIZE);
  }
  
  public ServiceRegistry(int initialCapacity) {
    this.registry = new ConcurrentHashMap<String, Pair>(initialCapacity);
  }
  
  public void putService(final String servicePath, final Pair pair) {
    if (null == servicePath) {
      throw new IllegalArgumentException("Parameter 'servicePath' is null");
    }
    if (null == pair) {
      throw new IllegalArgumentException("Parameter 'pair' is null");
    }
    
    Pair p = this.registry.get(servicePath);
    // Paths are refused rather than overwritten, so a path gets no second serviceAdded without a
    // removal in between.
    if (null != p) {
      throw new IllegalArgumentException("Service path '" + servicePath + "' is already registered by service pair '" 
          + pair.toString() + "'.");
    }
    this.registry.put(servicePath, pair);
    
    // Listeners run after the map is updated, so one calling getService for this path finds the
    // pair; a throwing listener stops notification of those after it.
    for (ServiceRegistryListener listener : listeners) {
      listener.serviceAdded(servicePath, pair);
    }
  }
  
  public Pair getService(String servicePath) {
    return this.registry.get(servicePath);
  }
  
  /**
   * Read-only view backed by the live map, so later puts and removals show through.
   */
  public Map<String, Pair> getAllService() {
    return Collections.unmodifiableMap(this.registry);
  }
  
  public void removeService(String servicePath) {
    Pair pair = this.registry.get(servicePath);
    // Unknown paths are ignored and trigger no listener call.
    if (null != pair) {
      this.registry.remove(servicePath);
      
      for (ServiceRegistryListener listener : listeners) {
        listener.serviceRemoved(servicePath, pair);
      }
    }
  }
  
  public void addListener(ServiceRegistryListener listener) {
    this.listeners.add(listener);
  }
  
  public void removeListener(ServiceRegistryListener listener) {
    this.listeners.remove(listener);
  }
}
