/*
 * Declares a Thrift service named PingTService with two ping calls, one without arguments and one
 * taking an optional message, and an async form that returns the no-argument ping as a future.
 */
package com.evrovan.bizdev.polaris.server.ping.api;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.service.ThriftMethod;
import com.facebook.swift.service.ThriftService;
import com.google.common.util.concurrent.ListenableFuture;

@ThriftService("PingTService")
public interface PingService {

	@ThriftMethod("ping")
	String ping();
	
	/**
	 * Field id 1 is optional, so callers may leave msg unset.
	 */
	@ThriftMethod("pingMessage")
	String ping(@ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL) String msg);

	@ThriftService("PingTService")
	interface Async {

		@ThriftMethod("ping")
		ListenableFuture<String> ping();
	}
}
