/*
 * Turns each registry entry into a Swift ThriftServiceProcessor that wraps the entry's service
 * object, passing along the event handlers set on this wrapper.
 */
package com.evrovan.bizdev.polaris.server.core.v2.service.thrift;

import com.facebook.swift.codec.ThriftCodecManager;
import com.facebook.swift.service.ThriftEventHandler;
import com.facebook.swift.service.ThriftServiceProcessor;
import com.evrovan.bizdev.polaris.server.core.v2.service.AbstractServiceRegistryWrapper;
import com.evrovan.bizdev.polaris.server.core.v2.service.ServiceRegistry;

import java.util.Collections;
import java.util.List;

public class ThriftServiceRegistryWrapper extends AbstractServiceRegistryWrapper<ThriftServiceProcessor> {
  
  /**
   * Empty by default so transform works without setHandlers; handlers set later reach only
   * processors built afterwards, not cached ones.
   */
  private List<? extends ThriftEventHandler> handlers = Collections.emptyList();
  
  public ThriftServiceRegistryWrapper() {
    super();
  }

  public void setHandlers(List<? extends ThriftEventHandler> handlers) {
    this.handlers = handlers;
  }

  @Override
  protected ThriftServiceProcessor transform(ServiceRegistry.Pair pair) {
    // Each processor gets its own new codec manager.
    return new ThriftServiceProcessor(new ThriftCodecManager(), this.handlers, pair.getService());
  }
}
