package com.evrovan.bizdev.polaris.client;

import static org.junit.Assert.assertEquals;

import com.evrovan.bizdev.polaris.client.example.PingTService;
import com.evrovan.bizdev.polaris.client.local.LocalThriftService;

import org.junit.Test;

public class LocalThriftServiceTest {

	public static class Handler {

		public String ping() {
			return "local ping";
		}

		public String pingMessage(String msg) {
			return "local " + msg;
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
}
