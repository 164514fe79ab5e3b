/*
 * Binds two env entries under one JNDI location in an in-memory naming context. It then checks
 * that JndiConfigLoder copies them into JndiConfiguration with their types kept, and that a
 * location list containing an unbound name fails with IllegalStateException.
 */
package com.evrovan.bizdev.platform.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class JndiConfigLoderTest {

	@Test
	public void loadsEnvEntriesIntoConfiguration() throws Exception {
		SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		try {
			builder.bind("java:comp/env/bizdev/db.url", "jdbc:mariadb://127.0.0.1/bizdev");
			builder.bind("java:comp/env/bizdev/pool.size", 5);
			JndiConfigLoder loader = new JndiConfigLoder();
			loader.setJndiLocations(Arrays.asList("bizdev"));
			loader.afterPropertiesSet();
			assertEquals("jdbc:mariadb://127.0.0.1/bizdev", JndiConfiguration.getConfig("db.url"));
			// The bound integer comes back as an Integer, not as text.
			assertEquals(5, JndiConfiguration.getConfig("pool.size"));
			loader.setJndiLocations(Arrays.asList("missing", "bizdev"));
			try {
				loader.afterPropertiesSet();
				fail("a missing location fails the start");
			} catch (IllegalStateException expected) {
			}
		} finally {
			// Clears the bindings made on the activated mock naming context.
			builder.clear();
		}
	}
}
