/*
 * Shared base for the AOP method interceptors that drive a cache. It holds the cache registry and
 * a replaceable time source, and gives subclasses helpers that add an extension to keyspace names,
 * read a key from an argument or from one of its declared fields, truncate a time to midnight, and
 * check a live-time argument. Subclasses implement invoke and pass the time provider and registry
 * into their per-method metadata, so both should be set before the first intercepted call.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.CacheRegistry;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyspace;
import com.evrovan.bizdev.polestar.cache.annotation.CacheLiveTime;
import com.evrovan.bizdev.polestar.time.CurrentTimeProvider;
import com.evrovan.bizdev.polestar.time.SystemTimeProvider;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import org.aopalliance.intercept.MethodInterceptor;

public abstract class AbstractCacheIntercepter implements MethodInterceptor {
	/**
	 * Subclasses pass this provider into each metadata object when it is first built, so replacing
	 * it later does not reach methods already cached.
	 */
	protected CurrentTimeProvider currentTimeProvider = new SystemTimeProvider();
	protected CacheRegistry cacheRegistry;

	public void setCurrentTimeProvider(CurrentTimeProvider currentTimeProvider) {
		this.currentTimeProvider = currentTimeProvider;
	}

	public CacheRegistry getCacheRegistry() {
		return cacheRegistry;
	}

	public void setCacheRegistry(CacheRegistry cacheRegistry) {
		this.cacheRegistry = cacheRegistry;
	}

	/**
	 * Seconds in a day (24 * 60 * 60); the week value is 604800 seconds.
	 */
	protected final int DEFAULT_LIVE_TIME_DAY = 86400;
	protected final int DEFAULT_LIVE_TIME_WEEK = DEFAULT_LIVE_TIME_DAY * 7;

	protected Date getCurrentDate(Date currentTime) {
		// Each call works on its own clone, so the shared static calendar is never changed here;
		// midnight is taken in that calendar's default time zone.
		Calendar cal = (Calendar) calendar.clone();
		cal.setTime(currentTime);
		// For example, 14:35:10.250 becomes 00:00:00.000 of the same day.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * A null extension returns the keyspace unchanged; otherwise the two are concatenated, so
	 * "user" and "_42" give "user_42", with the buffer sized to the exact result.
	 */
	protected String getCacheKeyspace(String keyspace, String keyspaceExt) {
		if (null == keyspaceExt) {
			return keyspace;
		}

		StringBuffer sb = new StringBuffer(keyspace.length() + keyspaceExt.length());
		sb.append(keyspace).append(keyspaceExt);
		return sb.toString();
	}

	/**
	 * When the extension is null the same array instance is returned, not a copy; otherwise a new
	 * array holds each keyspace with the extension appended.
	 */
	protected String[] getCacheKeyspaces(String[] keyspaces, String keyspaceExt) {
		if (null == keyspaceExt) {
			return keyspaces;
		}

		String[] results = new String[keyspaces.length];
		for (int i = 0; i < keyspaces.length; i++) {
			String keyspace = keyspaces[i];

			StringBuffer sb = new StringBuffer(keyspace.length() + keyspaceExt.length());
			sb.append(keyspace).append(keyspaceExt);
			results[i] = sb.toString();
		}
		return results;
	}

	/**
	 * The annotation is ignored and the argument's toString is used, so a null argument throws
	 * NullPointerException.
	 */
	protected String getCacheKeyspace(CacheKeyspace keyspace, Object param) {
		return param.toString();
	}

	/**
	 * A null or empty property returns the argument itself; otherwise only fields declared on the
	 * argument's runtime class are searched, so a field inherited from a superclass throws
	 * NoSuchFieldException.
	 */
	protected Object getCacheKey(String keyProperty, Object param) throws NoSuchFieldException, IllegalAccessException {
		if (null == keyProperty || "".equals(keyProperty)) {
			return param;
		}
		Field field = param.getClass().getDeclaredField(keyProperty);
		Object keyArg = null;
		if (field.isAccessible()) {
			keyArg = field.get(param);
		} else {
			// Access is opened only for the read and then closed again, so the field's accessible
			// flag stays as it was found.
			field.setAccessible(true);
			keyArg = field.get(param);
			field.setAccessible(false);
		}
		return keyArg;
	}

	/**
	 * Reflection delivers an int argument as a boxed Integer, so both declared forms pass; the
	 * annotation itself is not consulted.
	 */
	protected Integer getCacheLiveTime(CacheLiveTime livetime, Object param) {
		if (param instanceof Integer) {
			return (Integer) param;
		} else {
			throw new IllegalArgumentException(
					"Parameter defined with CacheLiveTime within a method must be a java.lang.Integer or primitive type int.");
		}
	}

	protected static final Calendar calendar = Calendar.getInstance();
}
