/*
 * Static name-to-value store filled by JndiConfigLoder; adding an existing key replaces its value.
 */
package com.evrovan.bizdev.platform.config;

import java.util.HashMap;
import java.util.Map;

public class JndiConfiguration {
	private static Map<String,Object> configuration = new HashMap<String,Object>();
	
	public static void addConfig(String key, Object data){
		configuration.put(key, data);
	}
	
	public static Object getConfig(String key){
		return configuration.get(key);
	}
}
