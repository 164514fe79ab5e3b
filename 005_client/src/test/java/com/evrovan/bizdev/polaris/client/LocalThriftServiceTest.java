/*
 * Checks that a LocalThriftService holding a plain handler object serves PingTService calls
 * through the same client factory as the HTTP tests. Results must come from the handler's methods
 * of the same names, and a TException thrown by the handler must reach the caller with its
 * message.
 */
package com.evrovan.bizdev.polaris.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evrovan.bizdev.polaris.client.example.PingTService;
import com.evrovan.bizdev.polaris.client.local.LocalThriftService;

import org.apache.thrift.TException;
import org.junit.Test;

public class LocalThriftServiceTest {

	/**
	 * No interface is needed; the test relies only on these methods having the same names and
	 * parameters as the Iface calls.
	 */
	public static class Handler {

		public String ping() {
			return "local ping";
		}

		public String pingMessage(String msg) {
			return "local " + msg;
		}
	}

	/**
	 * Has only ping, so only ping is called on it.
	 */
	public static class FailingHandler {

		public String ping() throws TException {
			throw new TException("local failure");
		}
	}

	@Test
	public void dispatchesEachMethodToTheLocalHandler() throws Exception {
		LocalThriftService service = new LocalThriftService();
		service.setLocalHander(new Handler());
		PingTService.Iface client = HttpThriftServiceTest.client(service);
		assertEquals("local ping", client.ping());
		assertEquals("local hello", client.pingMessage("hello"));
	}

	@Test
	public void handlerExceptionReachesTheCaller() throws Exception {
		LocalThriftService service = new LocalThriftService();
		service.setLocalHander(new FailingHandler());
		try {
			HttpThriftServiceTest.client(service).ping();
			fail("the handler throws");
		} catch (TException e) {
			assertEquals("local failure", e.getMessage());
		}
	}
}
