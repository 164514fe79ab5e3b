/*
 * Declares the Thrift service PingTService: an optional-string echo exposed as pingMessage, a
 * no-argument ping, and an asynchronous variant returning the no-argument reply as a future.
 */
package com.evrovan.bizdev.polaris.server.core.v2.ping.api;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.service.ThriftMethod;
import com.facebook.swift.service.ThriftService;
import com.google.common.util.concurrent.ListenableFuture;

@ThriftService("PingTService")
public interface PingService
{
  @ThriftMethod("pingMessage")
  String ping(@ThriftField(value=1, requiredness=ThriftField.Requiredness.OPTIONAL) String msg);

  @ThriftMethod("ping")
  String ping();

  @ThriftService("PingTService")
  public interface Async {

      @ThriftMethod("ping")
      public ListenableFuture<String> ping();

  }
}
