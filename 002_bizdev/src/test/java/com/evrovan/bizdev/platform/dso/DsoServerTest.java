/*
 * Drives the remote counter client against a server that StartBean starts inside a Spring context.
 * It runs in four phases: with no server the read must give null within 30 seconds; with the
 * server up the counters behave as in one JVM; after the context closes the port must refuse
 * connections; and after the same bean is started again the client must reach the new server.
 * awaitServer gates each phase on the port accepting a connection.
 */
package com.evrovan.bizdev.platform.dso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

/** StartBean starts Server through /RunDsoServer.sh on the code's port; the remote service talks to it. */
public class DsoServerTest {

	@Test
	public void startBeanRunsTheServerThatTheRemoteServiceCounts() throws Exception {
		final DsoCounterService dcs = new DsoCounterServiceRemote();
		// The first read runs on its own thread so that a call that hangs without a server cannot
		// hold the test longer than the 30-second get.
		FutureTask<Long> noServer = new FutureTask<Long>(new Callable<Long>() {
			public Long call() throws Exception {
				return dcs.readCurrentValue("remote.a");
			}
		});
		new Thread(noServer).start();
		assertNull(noServer.get(30, TimeUnit.SECONDS));

		GenericApplicationContext ctx = new GenericApplicationContext();
		ctx.registerBeanDefinition("dsoStartBean",
				new org.springframework.beans.factory.support.RootBeanDefinition(StartBean.class));
		// Refreshing the context creates the StartBean, which starts the server.
		ctx.refresh();
		StartBean startBean = (StartBean) ctx.getBean("dsoStartBean");
		try {
			awaitServer();
			assertNull(dcs.readCurrentValue("remote.a"));
			dcs.setValue("remote.a", 10L);
			assertEquals(Long.valueOf(15), dcs.addValue("remote.a", 5L));
			// 15 minus 20 stops at 0 rather than going negative.
			assertEquals(Long.valueOf(0), dcs.subtractValue("remote.a", 20L));
			dcs.setValue("remote.b", 4L);
			// remote.a is 0 and remote.b is 4, so only remote.a is answered, raised to 1.
			assertEquals(Collections.singletonMap("remote.a", 1L),
					dcs.getMinAndIncrease(Arrays.asList("remote.b", "remote.a"), 1L));
			assertTrue(dcs.listAll().contains("remote.b:4\n"));
		} finally {
			ctx.close();
		}
		// Gives the stopped server half a second to release its port before the check below.
		Thread.sleep(500);
		try {
			// A successful connect here means the server outlived the closed context.
			new Socket(InetAddress.getLoopbackAddress(), Constants.DSO_SERVER_SOCKET_PORT).close();
			fail("server still listening after the context closed");
		} catch (java.io.IOException expected) {
		}

		// the sockets of the stopped server are dropped, and the client reaches the new one
		startBean.afterPropertiesSet();
		try {
			awaitServer();
			Long c = null;
			// Retries while the call answers null, at most ten times, because the first calls may
			// still go out on connections to the stopped server.
			for (int i = 0; i < 10 && null == c; i++) {
				c = dcs.addValue("remote.c", 1L);
			}
			// remote.c was never set, so the first add of 1 gives 1.
			assertEquals(Long.valueOf(1), c);
		} finally {
			startBean.destroy();
		}
	}

	/**
	 * Tries the port up to 100 times, 100 ms apart, so the server has about ten seconds to start
	 * before the test fails.
	 */
	private static void awaitServer() throws Exception {
		for (int i = 0; i < 100; i++) {
			try {
				new Socket(InetAddress.getLoopbackAddress(), Constants.DSO_SERVER_SOCKET_PORT).close();
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(100);
			}
		}
		fail("dso server did not start");
	}
}
