/*
 * Wire format and connection settings shared by Client and Server: one-character separators that
 * frame each request, the command words that lead it, and the pool size and loopback port.
 */
package com.evrovan.bizdev.platform.dso;

public class Constants {

	public static final String KEY_VALUE_SPLITER = "\023";   //19
	public static final String COMMAND_SPLITER = "\377";     //255
	public static final String KEY_SPLITER = "\021";         //17
	
	public static final String COMMAND_READ = "read";
	public static final String COMMAND_SET = "set";
	public static final String COMMAND_ADD = "add";
	public static final String COMMAND_SUBTRACT = "subtract";
	public static final String COMMAND_GETMINANDINCREASE = "getminandincrease";
	public static final String COMMAND_LISTALL = "listall";
	
	public static Integer DSO_SERVER_SOCKET_NUM = 5;
	public static Integer DSO_SERVER_SOCKET_PORT = 8530;
	
}
