package com.evrovan.bizdev.platform.message;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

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
	public void paramedMessageFormatsDatesOnTheTwentyFourHourClock() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2020, Calendar.MARCH, 4, 15, 5, 6);
		assertEquals("at 2020-03-04 15:05:06 by tom",
				ParamedMessageUtils.getMsgWithParam("at {1} by {0}", new Object[] { "tom", c.getTime() }));
	}
}
