/*
 * Looks up the local host's IP address or host name through InetAddress.getLocalHost. On
 * UnknownHostException the stack trace is printed and null is returned.
 */
package com.evrovan.bizdev.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class LocalMachineInfoUtils {

	/**
	 * 获取本地ip.<br/>
	 * 不保证是准确的外网ip
	 */
	public static String getLocalMachineIp() {
		String info = null;
		try {
			info = InetAddress.getLocalHost().getHostAddress();   // 获取本地IP
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		return info;
	}
 
	/**
	 * 获取本地name.<br/>
	 */
	public static String getLocalMachineName() {
		String info = null;
		try {
			info = InetAddress.getLocalHost().getHostName();      // 获取本机计算机名称
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		return info;
	}
}
