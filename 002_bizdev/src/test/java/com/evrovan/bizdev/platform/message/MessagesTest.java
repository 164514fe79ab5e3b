/*
 * Checks two message helpers: a lookup in the Spring message source that
 * platform/platform-messages.xml sets up, and ParamedMessageUtils, which fills numbered
 * placeholders and writes dates as yyyy-MM-dd HH:mm:ss on the 24-hour clock. The second test also
 * formats thousands of dates on eight threads at once and compares each with a private formatter.
 */
package com.evrovan.bizdev.platform.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ForkJoinPool;
import java.util.stream.LongStream;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MessagesTest {

	@Test
	public void messageFromTheSpringMessageSource() {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-messages.xml");
		try {
			assertEquals("用户 tom 不存在", MessagesHelper.getMessage("user.notfound", new Object[] { "tom" }));
		} finally {
			ctx.close();
		}
	}

	@Test
	public void paramedMessageFormatsDatesOnTheTwentyFourHourClock() throws Exception {
		Calendar c = Calendar.getInstance();
		// Clearing zeroes the milliseconds and other fields so that the formatted time is exactly
		// 15:05:06.
		c.clear();
		c.set(2020, Calendar.MARCH, 4, 15, 5, 6);
		// Placeholders pick arguments by index: {1} takes the date and {0} the name.
		assertEquals("at 2020-03-04 15:05:06 by tom",
				ParamedMessageUtils.getMsgWithParam("at {1} by {0}", new Object[] { "tom", c.getTime() }));
		// threads formatting at once each get their own date
		assertTrue(new ForkJoinPool(8).submit(() -> LongStream.range(0, 4000).parallel().allMatch(s -> {
			// Each step adds 61001 ms, so the minutes and seconds change from one date to the
			// next; 4000 steps cover about 68 hours.
			Date d = new Date(c.getTimeInMillis() + s * 61001L);
			// A new SimpleDateFormat per check keeps the expected value free of any state shared
			// between threads.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d)
					.equals(ParamedMessageUtils.getMsgWithParam("{0}", new Object[] { d }));
		})).get());
	}
}
