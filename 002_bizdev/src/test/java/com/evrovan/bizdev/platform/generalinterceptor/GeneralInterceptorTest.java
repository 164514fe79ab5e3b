/*
 * Loads the interceptor setup from platform/platform-interceptor.xml and calls the "greeter" bean
 * to check that the configured workers run around its methods. The recording worker proves the
 * order and threads: its before step runs on the caller's thread and its after step on another
 * thread, so the test waits on a latch before reading what it recorded. The caching worker binds a
 * value under the interceptor's cache key, and that value replaces the method's result only while
 * caching is switched on through AppCacheHelper.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.aopalliance.intercept.MethodInvocation;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUser;
import com.evrovan.bizdev.platform.threadlocal.ThreadLocalResourceHolder;

public class GeneralInterceptorTest {

	/**
	 * An interface, so the bean fetched from the context can be cast to it whatever object the
	 * context wraps around GreeterImpl.
	 */
	public interface Greeter {
		String sayHello(String name);

		String findGreeting(String name);
	}

	public static class GreeterImpl implements Greeter {
		public String sayHello(String name) {
			return "hello " + name;
		}

		/**
		 * Calls sayHello directly on this object, so the inner call does not go back through the
		 * bean the test fetched.
		 */
		public String findGreeting(String name) {
			return sayHello(name);
		}
	}

	/**
	 * Binds "cached " plus the first argument under the interceptor's cache key before the method
	 * runs; when caching is on, that bound value is what the caller gets.
	 */
	public static class CachingWorker extends AbstractGeneralInterceptorWorker {
		public void doWorkBeforeMethodInvoke(SystemLoginUser user, MethodInvocation invocation, Object[] params) {
			ThreadLocalResourceHolder.bindProperty(GeneralInterceptor.GENERAL_INTERCEPTOR_TL_KEY_CACHE, "cached " + params[0]);
		}

		public void doWorkAfterMethodInvoke(SystemLoginUser user, MethodInvocation invocation, Object result, Object[] params) {
		}
	}

	/**
	 * The fields are static because the context creates this worker, and the test can only read
	 * what it recorded through the class.
	 */
	public static class RecordingWorker extends AbstractGeneralInterceptorWorker {
		static final StringBuilder calls = new StringBuilder();
		/**
		 * Counts down once, after the first after step, so the test can wait for work done on
		 * another thread.
		 */
		static final CountDownLatch after = new CountDownLatch(1);
		/**
		 * Set by the worker so the test can compare them with its own thread.
		 */
		static Thread beforeThread, afterThread;

		public void doWorkBeforeMethodInvoke(SystemLoginUser user, MethodInvocation invocation, Object[] params) {
			beforeThread = Thread.currentThread();
			calls.append("before ").append(params[0]).append(';');
		}

		public void doWorkAfterMethodInvoke(SystemLoginUser user, MethodInvocation invocation, Object result, Object[] params) {
			afterThread = Thread.currentThread();
			calls.append("after ").append(result).append(';');
			after.countDown();
		}
	}

	@Test
	public void runsWorkersMatchedByPatternInlineAndOnThePool() throws Exception {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-interceptor.xml");
		try {
			Greeter greeter = (Greeter) ctx.getBean("greeter");
			assertEquals("hello tom", greeter.sayHello("tom"));
			// The after step runs on a pool thread, so the test waits up to five seconds for it
			// before reading the record.
			assertTrue(RecordingWorker.after.await(5, TimeUnit.SECONDS));
			// The record shows the argument before the call and the method's result after it, in
			// that order.
			assertEquals("before tom;after hello tom;", RecordingWorker.calls.toString());
			assertSame(Thread.currentThread(), RecordingWorker.beforeThread);
			// A different thread here shows the after step was handed off to the pool.
			assertNotSame(Thread.currentThread(), RecordingWorker.afterThread);
		} finally {
			ctx.close();
		}
	}

	@Test
	public void cacheSwitchedOnThroughItsMBeanAnswersTheValueAWorkerBound() throws Exception {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("platform/platform-interceptor.xml");
		// Switching caching on through this object changes what the interceptor in the context
		// does.
		AppCacheHelperMBean appCache = new AppCacheHelper();
		try {
			Greeter greeter = (Greeter) ctx.getBean("greeter");
			// Caching is off, so the real result comes back even if the worker binds a value.
			assertEquals("hello ann", greeter.findGreeting("ann"));
			appCache.setCacheEnable();
			assertEquals("cached ann", greeter.findGreeting("ann"));
			appCache.setCacheDisable();
			assertEquals("hello ann", greeter.findGreeting("ann"));
		} finally {
			// Switched off again in finally so that a failed assertion does not leave caching on
			// for later tests.
			appCache.setCacheDisable();
			ctx.close();
		}
	}
}
