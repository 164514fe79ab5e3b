/*
 * Loads a classpath properties file and returns one key's value, or null when the key is missing.
 */
package com.evrovan.bizdev.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PopertiesFileReader {
	//key为属性名称，file为类路径下的配置文件名称,返回值要在相应文件中存在的属性的值。
	public static String getValueOfProperty(String key, String file) throws IOException
	{
		Properties pro = new Properties();
		// A path without a leading slash resolves relative to this class's package.
		InputStream infile = PopertiesFileReader.class.getResourceAsStream(file);
		pro.load(infile);
		return pro.getProperty(key);
	}
	
}
