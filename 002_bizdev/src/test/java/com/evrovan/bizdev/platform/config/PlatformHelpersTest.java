/*
 * Checks two platform helpers. First, the FrameWorkLogHelper log switch can be set and read
 * through the platform MBean server and is mirrored into its properties object. Second,
 * SystemLoginUserHelper binds the login user to the current thread only.
 */
package com.evrovan.bizdev.platform.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUser;
import com.evrovan.bizdev.platform.bizlog.SystemLoginUserHelper;
import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;

public class PlatformHelpersTest {

	@Test
	public void frameWorkLogSwitchesThroughItsMBean() throws Exception {
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName("bizdev:type=FrameWorkLogHelper");
		// Registering under a fixed name fails if that name is already taken, so the finally block
		// unregisters it.
		mbs.registerMBean(new FrameWorkLogHelper(), name);
		try {
			mbs.setAttribute(name, new Attribute("IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE", true));
			assertTrue(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE());
			// Setting the MBean attribute is also expected to write the lowercase property key as
			// the string true.
			assertEquals("true", FrameWorkLogHelper.pt.getProperty("is_dynamic_data_source_log_enable"));
			assertEquals(Boolean.TRUE, mbs.getAttribute(name, "IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE"));
			mbs.setAttribute(name, new Attribute("IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE", false));
			assertFalse(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE());
		} finally {
			mbs.unregisterMBean(name);
		}
	}

	@Test
	public void loginUserIsBoundToTheCurrentThreadOnly() throws Exception {
		// A dynamic proxy supplies a SystemLoginUser without any real implementation; every call
		// on it returns null.
		final SystemLoginUser user = (SystemLoginUser) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { SystemLoginUser.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});
		SystemLoginUserHelper.setSystemLoginUser(user);
		// A one-element array carries the other thread's result back; the value unset tells a
		// thread that never wrote apart from one that saw null.
		final Object[] seen = { "unset" };
		Thread t = new Thread() {
			public void run() {
				seen[0] = SystemLoginUserHelper.getSystemLoginUser();
			}
		};
		t.start();
		// join makes the other thread's write visible here before the check.
		t.join();
		assertNull(seen[0]);
		assertSame(user, SystemLoginUserHelper.getSystemLoginUser());
		SystemLoginUserHelper.removeSystemLoginUser();
		assertNull(SystemLoginUserHelper.getSystemLoginUser());
	}
}
