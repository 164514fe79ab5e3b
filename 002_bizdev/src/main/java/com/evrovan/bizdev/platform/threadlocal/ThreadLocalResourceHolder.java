/*
 * Keeps named values per thread. Each thread gets its own map, created empty on first access, so
 * values bound on one thread are not seen on another and a missing key gives null.
 */
package com.evrovan.bizdev.platform.threadlocal;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前线程中按名字保存的属性
 */
public class ThreadLocalResourceHolder {

	private static final ThreadLocal<Map<String, Object>> properties = new ThreadLocal<Map<String, Object>>() {
		protected Map<String, Object> initialValue() {
			return new HashMap<String, Object>();
		}
	};

	public static void bindProperty(String key, Object value) {
		properties.get().put(key, value);
	}

	public static Object getProperty(String key) {
		return properties.get().get(key);
	}

	public static void unbindProperty(String key) {
		properties.get().remove(key);
	}
}
