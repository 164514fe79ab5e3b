/*
 * Finds WEB-INF as the parent of the classpath root that the context class loader returns.
 */
package com.evrovan.bizdev.utils;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class FileUtils {

	/**
	 * web应用的WEB-INF路径(以/结尾): classes目录的上一级
	 */
	public static String getWebinfPath() {
		URL classes = Thread.currentThread().getContextClassLoader().getResource("");
		try {
			return new File(classes.toURI()).getParentFile().getPath() + "/";
		} catch (URISyntaxException e) {
			// A URL that is not a valid URI becomes an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
