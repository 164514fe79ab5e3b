package com.evrovan.bizdev.utils.cache;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class CacheKeyRegistryTest {

	private static int port;
	private static CacheKeyAssist assist;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerSocket free = new ServerSocket(0);
		port = free.getLocalPort();
		free.close();
		DubhePropertyConfigurer.getInstance().setProperty("cachekey.server.ip", "127.0.0.1");
		DubhePropertyConfigurer.getInstance().setProperty("cachekey.server.port", String.valueOf(port));
		try {
			CacheKeyAssistor.getInstance();
			fail("no key server yet");
		} catch (RuntimeException expected) {
		}
		CacheKeyManagerServer.getInstance(port);
		assist = CacheKeyAssistor.getInstance();
	}

	@Test
	public void recordsFindsAndDeletesKeysPerApplication() throws Exception {

		List<String> one = Collections.singletonList("ut8_one");
		List<String> two = Collections.singletonList("ut8_two");
		assist.recordCacheKey(one, "user_1");
		assist.recordCacheKey(two, "user_2");
		assist.recordCacheKey(two, "order_3");
		Map<String, List<String>> all = null;
		for (int i = 0; i < 100; i++) {
			all = assist.findAllKey();
			if (all != null && all.containsKey("ut8_one") && all.get("ut8_two").size() == 2) {
				break;
			}
			Thread.sleep(50);
		}
		assertEquals(Arrays.asList("user_1"), all.get("ut8_one"));
		assertEquals(Arrays.asList("user_1"), assist.findAllAppKey(one));
		assertEquals(Arrays.asList("user_2"), assist.findMatchedKey(two, "user_*"));

		assertEquals(Integer.valueOf(1), assist.deleteMatchedKey(two, "order_*"));
		assist.deleteCacheKey(two, "user_2");
		for (int i = 0; i < 100 && assist.findAllAppKey(two) != null; i++) {
			Thread.sleep(50);
		}
		assertNull(assist.findAllAppKey(two));

		// clients that hang up free their worker: later clients are still served
		for (int i = 0; i < 12; i++) {
			new Socket("127.0.0.1", port).close();
		}
		Socket s = new Socket("127.0.0.1", port);
		s.setSoTimeout(5000);
		PrintWriter pw = new PrintWriter(s.getOutputStream(), true);
		pw.write("findallappkey\u0003ut8_one\uf8f5x\u00ff\n");
		pw.flush();
		BufferedReader br = new BufferedReader(new InputStreamReader(s.getInputStream(), "utf-8"));
		assertEquals("user_1", br.readLine());
		s.close();

		// clients that stay connected keep their workers: a later client is still served
		Socket[] idle = new Socket[12];
		for (int i = 0; i < idle.length; i++) {
			idle[i] = new Socket("127.0.0.1", port);
		}
		s = new Socket("127.0.0.1", port);
		s.setSoTimeout(5000);
		pw = new PrintWriter(s.getOutputStream(), true);
		pw.write("findallappkey\u0003ut8_one\uf8f5x\u00ff\n");
		pw.flush();
		assertEquals("user_1", new BufferedReader(new InputStreamReader(s.getInputStream(), "utf-8")).readLine());
		s.close();
		for (Socket i : idle) {
			i.close();
		}

		// dropped connections are replaced and the call goes out on the new one
		Field pool = CacheKeyAssistor.class.getDeclaredField("socketPool");
		pool.setAccessible(true);
		for (Socket dropped : ((Map<String, Socket>) pool.get(assist)).values()) {
			dropped.close();
		}
		assertEquals(Arrays.asList("user_1"), assist.findAllAppKey(one));
	}

	@Test
	public void clearingApplicationsAnswersTheirClearedKeys() throws Exception {
		List<String> three = Collections.singletonList("ut8_three");
		List<String> four = Collections.singletonList("ut8_four");
		List<String> five = Collections.singletonList("ut8_five");
		assist.recordCacheKey(three, "a_1");
		assist.recordCacheKey(four, "b_2");
		assist.recordCacheKey(five, "c_3");
		for (int i = 0; i < 100 && (assist.findAllAppKey(three) == null || assist.findAllAppKey(four) == null
				|| assist.findAllAppKey(five) == null); i++) {
			Thread.sleep(50);
		}
		assertEquals(Arrays.asList("a_1"), assist.clearThisAppCacheKey(three));
		assertEquals(Arrays.asList("b_2", "c_3"), assist.clearThisAppCacheKey(Arrays.asList("ut8_four", "ut8_five")));
		assertNull(assist.findAllAppKey(Arrays.asList("ut8_three", "ut8_four", "ut8_five")));
	}
}
