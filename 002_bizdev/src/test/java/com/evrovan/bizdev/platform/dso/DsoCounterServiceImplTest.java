/*
 * Checks the in-process counter service: an unknown key reads as null, adding and subtracting stop
 * at 0 and at Long.MAX_VALUE instead of wrapping, and getMinAndIncrease returns the smallest of
 * the named counters after raising it. The service comes from getInstance, so the keys start with
 * "impl." to keep them apart from other counters in the same JVM.
 */
package com.evrovan.bizdev.platform.dso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DsoCounterServiceImplTest {

	@Test
	public void countsInOneJvm() throws Exception {
		DsoCounterService dcs = DsoCounterServiceImpl.getInstance();
		// Only holds if nothing else in this JVM has set "impl.a" before.
		assertNull(dcs.readCurrentValue("impl.a"));
		assertEquals(Long.valueOf(3), dcs.addValue("impl.a", 3L));
		// 3 minus 5 would be -2; the service stops at 0.
		assertEquals(Long.valueOf(0), dcs.subtractValue("impl.a", 5L));
		dcs.setValue("impl.b", Long.MAX_VALUE - 1);
		// MAX_VALUE - 1 plus 2 would overflow; the result stops at Long.MAX_VALUE.
		assertEquals(Long.valueOf(Long.MAX_VALUE), dcs.addValue("impl.b", 2L));
		dcs.setValue("impl.b", 7L);
		// impl.a is 0 and impl.b is 7, so only impl.a is answered, already raised by 1.
		assertEquals(Collections.singletonMap("impl.a", 1L),
				dcs.getMinAndIncrease(Arrays.asList("impl.b", "impl.a"), 1L));
		assertEquals(Long.valueOf(1), dcs.readCurrentValue("impl.a"));
		// listAll writes one "key:value" line per counter.
		assertTrue(dcs.listAll().contains("impl.b:7\n"));
		assertEquals(Long.valueOf(7), dcs.getAll().get("impl.b"));
	}
}
