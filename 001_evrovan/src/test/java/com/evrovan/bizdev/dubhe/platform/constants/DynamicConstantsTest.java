/*
 * Creates the Spring context from dynamic-constants-test.xml before reading anything, then checks
 * two integers held in DynamicConstants static fields. It also checks that setMaxPageView writes
 * the new value into the classpath properties file and leaves other keys such as
 * idea_fragment_max_length at 57.
 */
package com.evrovan.bizdev.dubhe.platform.constants;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DynamicConstantsTest {

	@Test
	public void readsConfiguredValuesAndSetterWritesBack() throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("dynamic-constants-test.xml");
		try {
			assertEquals(Integer.valueOf(37), DynamicConstants.IDEA_FRAGMENT_MIN_LENGTH);
			assertEquals(Integer.valueOf(8531), DynamicConstants.DB_MONITOR_PORT);
			new DynamicConstants().setMaxPageView(12345);
			Properties written = new Properties();
			InputStream in = DynamicConstants.class.getResourceAsStream("/dubhe_constants_utf8.properties");
			written.load(in);
			in.close();
			assertEquals("12345", written.getProperty("dynamic.constants.maxPageView"));
			assertEquals("57", written.getProperty("dynamic.constants.idea_fragment_max_length"));
			// Writes 30000 back so the file does not keep the test value 12345.
			new DynamicConstants().setMaxPageView(30000);
		} finally {
			context.close();
		}
	}
}
