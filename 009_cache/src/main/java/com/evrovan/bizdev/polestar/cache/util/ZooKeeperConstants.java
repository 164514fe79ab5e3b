/*
 * Holds separators: a comma for server lists and a slash for node paths.
 */
package com.evrovan.bizdev.polestar.cache.util;

public class ZooKeeperConstants {
	
	public static final String SERVERS_SPLITE = ",";
	
	public static final String END_SPLITE = "/";	
	
}
