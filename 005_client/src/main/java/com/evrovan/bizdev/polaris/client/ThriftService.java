package com.evrovan.bizdev.polaris.client;

import java.lang.reflect.InvocationHandler;

/**
 * Polaris Thrift Service
 */
public interface ThriftService extends InvocationHandler {

	/**
	 * @return Thrift Service's name
	 */
	String getName();
	
	/**
	 * @return Thrift Service's description
	 */
	String getDescription();

}
