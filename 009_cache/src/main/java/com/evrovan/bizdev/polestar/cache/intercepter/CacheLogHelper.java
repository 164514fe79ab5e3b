/*
 * Builds the text of the cache debug messages, with one static method per shape of data: a key
 * array with a value, a key-to-value map, a key array alone, a list of keys, or only a keyspace.
 * Each message starts with the status name and names the intercepted method. The map and list
 * forms write a header line followed by one indented line per entry.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class CacheLogHelper {

	/**
	 * Only starting capacities for the buffers; a longer message simply grows its buffer.
	 */
	private static final int DEFAULT_SINGLE_ENTRY_SIZE = 128;
	private static final int DEFAULT_MULTIPLE_ENTRY_SIZE = 512;

	final static String getCacheLog(CacheStatus op, Method method,
			String cacheName,
			String cacheKeyspace,
			Object[] key,
			Object value) {
		//Key={xx:xx:xx}
		StringBuffer sb = new StringBuffer(DEFAULT_SINGLE_ENTRY_SIZE);
		// Produces the status name, then Key={cacheName:keyspace:[a, b]} with the array printed by
		// Arrays.toString, then the value, printed as the word null when absent, and finally the
		// method.
		sb.append(op.getName()).append(" ")
				.append("Key={").append(cacheName).append(":")
				.append(cacheKeyspace).append(":")
				.append(Arrays.toString(key)).append("}; ")
				.append("\tValue=").append(value == null ? "null" : value.toString()).append(". ")
				.append("Intercepted Method=").append(method.toString());
		return sb.toString();
	}

	final static String getCacheLog(CacheStatus op, Method method,
			String cacheName,
			String cacheKeyspace,
			Map<Object, Object> map) {
		StringBuffer sb = new StringBuffer(DEFAULT_MULTIPLE_ENTRY_SIZE);
		sb.append(op.getName()).append(" ").append("Key-Value Map")
				.append(". ")
				.append("Intercepted Method=").append(method.toString())
				.append("\n");
		// Entries come out in the map's own iteration order. A null value prints as null, while
		// each key is printed through its toString.
		for (Iterator<Map.Entry<Object, Object>> iter = map.entrySet().iterator();
				iter.hasNext(); ) {
			Map.Entry<Object, Object> entry = iter.next();
			Object key = entry.getKey();
			Object value = entry.getValue();
			sb.append("\t\tKey={").append(cacheName).append(":")
					.append(cacheKeyspace).append(":")
					.append(key.toString()).append("}; ")
					.append("\tValue=").append(value == null ? "null" : value.toString())
					.append("\n");
		}
		return sb.toString();
	}

	final static String getCacheLog(CacheStatus op, Method method,
			String cacheName,
			String cacheKeyspace,
			Object[] key) {
		//Key={xx:xx:xx}
		StringBuffer sb = new StringBuffer(DEFAULT_SINGLE_ENTRY_SIZE);
		// Same layout as the key-and-value form, without the Value part, and ending the key with a
		// period.
		sb.append(op.getName()).append(" ")
				.append("Key={").append(cacheName).append(":")
				.append(cacheKeyspace).append(":")
				.append(Arrays.toString(key)).append("}. ")
				.append("Intercepted Method=").append(method.toString());
		return sb.toString();
	}

	final static String getCacheLog(CacheStatus op, Method method,
			String cacheName,
			String cacheKeyspace,
			List keys) {
		StringBuffer sb = new StringBuffer(DEFAULT_MULTIPLE_ENTRY_SIZE);
		sb.append(op.getName()).append(" ").append("Key List")
				.append(". ")
				.append("Intercepted Method=").append(method.toString())
				.append("\n");
		// Raw List: each element is printed through toString on its own indented line under the
		// header.
		for (Iterator iter = keys.iterator(); iter.hasNext(); ) {
			Object key = iter.next();
			sb.append("\t\tKey={").append(cacheName).append(":")
					.append(cacheKeyspace).append(":")
					.append(key.toString()).append("}.")
					.append("\n");
		}
		return sb.toString();
	}

	final static String getCacheLog(CacheStatus op, Method method,
			String cacheName,
			String cacheKeyspace) {
		//Keyspace={xx:xx}
		StringBuffer sb = new StringBuffer(DEFAULT_SINGLE_ENTRY_SIZE);
		// Names no key, only the cache and keyspace, as Keyspace={cacheName:keyspace}.
		sb.append(op.getName()).append(" ")
				.append("Keyspace=").append("{").append(cacheName).append(":")
				.append(cacheKeyspace).append("}. ")
				.append("Intercepted Method=").append(method.toString());
		return sb.toString();
	}
}
