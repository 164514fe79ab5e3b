package com.evrovan.bizdev.utils.cache;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.core.io.ClassPathResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class MyCacheUtilsTest {

	@Test
	public void cachesOnMemcachedAndManagesThroughItsMBean() throws Exception {
		DubhePropertyConfigurer configurer = new DubhePropertyConfigurer();
		configurer.setLocation(new ClassPathResource("memcache.properties"));
		// The empty bean factory is only there to make the configurer read the properties file.
		configurer.postProcessBeanFactory(new DefaultListableBeanFactory());

		MyCacheUtils.put(null, "ut8.cache.a", "va");
		// In the long form the fourth argument is the eternal flag and the sixth the time to live
		// in seconds, here 60.
		MyCacheUtils.put(null, "ut8.cache.b", "vb", false, null, 60, 0L);
		MyCacheUtils.put(null, "ut8.other", "vo");
		assertEquals("va", MyCacheUtils.get(null, "ut8.cache.a"));
		assertEquals("vb", MyCacheUtils.get(null, "ut8.cache.b"));
		// Only the two ut8.cache. keys match, not ut8.other. Both sides are sets because the order
		// of the returned keys is not asserted.
		assertEquals(new HashSet<String>(Arrays.asList("ut8.cache.a", "ut8.cache.b")),
				new HashSet<String>(MyCacheUtils.queryCacheKeyMatched(null, "ut8.cache.*")));
		assertEquals(Integer.valueOf(2), MyCacheUtils.deleteMatched(null, "ut8.cache.*"));
		assertNull(MyCacheUtils.get(null, "ut8.cache.a"));
		assertEquals("vo", MyCacheUtils.get(null, "ut8.other"));
		MyCacheUtils.put(null, "ut8.eternal", "ve", true, null, 60, 0L);
		// "mg <key> t" asks memcached for the remaining time to live, and "HD t-1" means none, so
		// the eternal flag wins over the 60 seconds passed with it.
		Socket s = new Socket("127.0.0.1", 11211);
		s.getOutputStream().write("mg ut8.eternal t\r\n".getBytes("US-ASCII"));
		assertEquals("an eternal entry never expires", "HD t-1",
				new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII")).readLine());
		s.close();
		try {
			// With eternal false, a null time to live must throw IllegalArgumentException.
			MyCacheUtils.put(null, "ut8.x", "v", false, null, null, 0L);
			fail("a put without time to live is refused");
		} catch (IllegalArgumentException expected) {
		}

		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName("com.evrovan.bizdev:type=MyCacheUtils,name=ut8");
		mbs.registerMBean(new MyCacheUtils(), name);
		String[] sig = { String.class.getName(), String.class.getName() };
		assertEquals("vo", mbs.invoke(name, "getJmx", new Object[] { null, "ut8.other" }, sig));
		assertEquals(Boolean.TRUE, mbs.invoke(name, "deleteJmx", new Object[] { null, "ut8.other" }, sig));
		assertNull(MyCacheUtils.get(null, "ut8.other"));

		MyCacheUtils.put(null, "ut8.local", "vl");
		mbs.invoke(name, "clearAllCacheLocalJmx", new Object[0], new String[0]);
		assertNull(MyCacheUtils.get(null, "ut8.local"));
		MyCacheUtils.put(null, "ut8.all", "v");
		try {
			// Any exception counts, since the MBean server may wrap whatever the operation throws.
			mbs.invoke(name, "clearAllCacheJmx", new Object[] { null, "wrong" }, sig);
			fail("a wrong password is refused");
		} catch (Exception expected) {
		}
		mbs.invoke(name, "clearAllCacheJmx", new Object[] { null, "CHANGE_ME_PASSWORD" }, sig);
		assertNull(MyCacheUtils.get(null, "ut8.all"));
		mbs.unregisterMBean(name);
	}
}
