/*
 * Opens a classpath resource as a stream through the current thread's context class loader.
 */
package com.evrovan.bizdev.cache.util;

import java.io.InputStream;

import org.apache.commons.lang.StringUtils;

public class ResourceHelper {

	public static InputStream getResourcesByClsPath(String clsPath) {
		// Null, empty or whitespace-only paths return null without any lookup.
		if (StringUtils.isBlank(clsPath)) {
			return null;
		}
		ClassLoader classLoader = Thread.currentThread()  
				  .getContextClassLoader();  
		return classLoader.getResourceAsStream(clsPath);
	}

}
