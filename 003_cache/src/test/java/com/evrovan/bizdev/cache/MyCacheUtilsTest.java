/*
 * Tests the cache module's MyCacheUtils against a live memcached. It covers plain and timed
 * entries, eternal entries, counters, pattern query and delete, and values stored as chunks under
 * keys from generateCacheKey. Remaining times to live are read with memcached's meta command "mg
 * <key> t" over a raw socket.
 */
package com.evrovan.bizdev.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** Runs against memcached on 127.0.0.1:11211 (memcache.properties). */
public class MyCacheUtilsTest {

	private static final String D = "test";

	// keys of their own per run, since other tests share the server
	private final String p = "mcu" + System.nanoTime() + "_";

	@Test
	public void putGetDeleteWithTimeToLive() throws Exception {
		MyCacheUtils.put(D, p + "k", "v");
		// A one-second time to live, which the 2.5-second sleep at the end outlasts.
		MyCacheUtils.put(D, p + "ttl", "short", false, null, 1, null);
		assertEquals("v", MyCacheUtils.get(D, p + "k"));
		assertEquals("short", MyCacheUtils.get(D, p + "ttl"));
		// Eternal true outweighs the one second passed with it, so "mg" reports t-1, meaning no
		// expiry.
		MyCacheUtils.put(D, p + "eternal", "e", true, null, 1, null);
		MyCacheUtils.put(D, p + "long", "l", false, null, 25 * 24 * 3600, null);
		Socket s = new Socket("127.0.0.1", 11211);
		s.getOutputStream().write(("mg " + p + "eternal t\r\nmg " + p + "long t\r\n").getBytes("US-ASCII"));
		BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
		assertEquals("an eternal entry never expires", "HD t-1", r.readLine());
		// 25 days is 2160000 seconds, and the pattern accepts 2150000 to 2169999 left, so the full
		// relative time to live was stored.
		assertTrue("a 25 days time to live is kept", r.readLine().matches("HD t21[56][0-9]{4}"));
		s.close();
		assertTrue(MyCacheUtils.delete(D, p + "long"));
		assertTrue(MyCacheUtils.delete(D, p + "eternal"));
		assertTrue(MyCacheUtils.delete(D, p + "k"));
		assertNull(MyCacheUtils.get(D, p + "k"));
		Thread.sleep(2500);
		assertNull(MyCacheUtils.get(D, p + "ttl"));
	}

	@Test
	public void incrStartsAMissingCounterThenCounts() {
		// incr on a missing key stores the delta 5 with a 60-second time to live, then adds 3 for
		// 8; decr by 2 gives 6.
		assertEquals(5, MyCacheUtils.incr(D, p + "n", 5, 60));
		assertEquals(8, MyCacheUtils.incr(D, p + "n", 3, 60));
		assertEquals(6, MyCacheUtils.decr(D, p + "n", 2));
	}

	@Test
	public void patternQueryAndDelete() {
		MyCacheUtils.put(D, p + "a_1", 1);
		MyCacheUtils.put(D, p + "a_2", 2);
		MyCacheUtils.put(D, p + "b", 3);
		// Besides the two matching keys, the result holds an entry "total:2" with the match count.
		// The b key does not match.
		List<String> found = MyCacheUtils.queryCacheKeyMatched(D, p + "a_*");
		assertEquals(new HashSet<String>(Arrays.asList(p + "a_1", p + "a_2", "total:2")),
				new HashSet<String>(found));
		assertEquals(Integer.valueOf(2), MyCacheUtils.deleteMatched(D, p + "a_*"));
		assertNull(MyCacheUtils.get(D, p + "a_1"));
		assertEquals(3, MyCacheUtils.get(D, p + "b"));
	}

	@Test
	public void valueLargerThanOneChunk() throws Exception {
		// Two million bytes exceed memcached's default 1 MB item size, so putCacheWithoutLimit
		// splits them into chunks. The values cycle through 0 to 250, so a misplaced chunk changes
		// the bytes read back.
		byte[] data = new byte[2000000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i % 251);
		}
		MyCacheUtils.putCacheWithoutLimit(D, p + "big", data, false, null, 60, null);
		assertArrayEquals(data, MyCacheUtils.getCacheWithoutLimit(D, p + "big"));
		assertTrue(MyCacheUtils.deleteCacheWithoutLimit(D, p + "big"));
		assertNull(MyCacheUtils.getCacheWithoutLimit(D, p + "big"));
	}

	@Test
	public void missingChunkDropsTheChunksAfterIt() throws Exception {
		MyCacheUtils.putCacheWithoutLimit(D, p + "cut", new byte[2000000]);
		// Deleting chunk 2 makes the whole read return null, and that read also removes chunk 3,
		// as the next check shows.
		assertTrue(MyCacheUtils.delete(D, MyCacheUtils.generateCacheKey(p + "cut", 2)));
		assertNull(MyCacheUtils.getCacheWithoutLimit(D, p + "cut"));
		assertNull(MyCacheUtils.get(D, MyCacheUtils.generateCacheKey(p + "cut", 3)));
	}
}
