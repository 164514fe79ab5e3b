package com.evrovan.bizdev.polaris.client;

import com.evrovan.bizdev.polaris.client.authentication.ClientAuthenticationHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class PolarisClientFactory {

	private Logger logger = LoggerFactory.getLogger(getClass());
	
	private static final int DEFAULT_RETRY_TIMES = 3;
	private static final int DEFAULT_CONNECT_TIMEOUT = 3000;
	private static final int DEFAULT_READ_TIMEOUT = 600000;

	// singleton instance holder
	private static class PolarisClientFactoryHolder {
		static PolarisClientFactory INSTANCE = new PolarisClientFactory();
	}

	public static PolarisClientFactory getInstance() {
		return PolarisClientFactoryHolder.INSTANCE;
	}

	/**
	 * Create a Polaris client
	 * 
	 * @param url	- the url of the service
	 * @param clientClass - the class of the client
	 * @param authenticationClientHander	- the client authentication handler, Can be {@code null}
	 * @return the client dynamic proxy
	 */
	public <T> T createClient(String url, Class<T> clientClass, ClientAuthenticationHandler authenticationClientHander) {
		return createClient(url, clientClass, TBinaryProtocol.class, authenticationClientHander, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT, DEFAULT_RETRY_TIMES);
	}

	/**
	 * Create a Polaris client
	 * 
	 * @param url	- the url of the service
	 * @param clientClass - the class of the client
	 * @param protocolClass - the TProtocol class for encoding/decoding, usually, <code>TBinaryProtocol</code> 
	 * @param authenticationClientHander	- the client authentication handler, Can be {@code null}
	 * @param connectTimeout	- the connect timeout in milliseconds
	 * @param readTimeout	- the read timeout in milliseconds
	 * @param retryTimes	- the retry times for connecting Polaris server
	 * @return the client dynamic proxy
	 */
	@SuppressWarnings("unchecked")
	public <T> T createClient(String url, Class<T> clientClass, Class<? extends TProtocol> protocolClass, 
			ClientAuthenticationHandler authenticationClientHander, int connectTimeout, int readTimeout, int retryTimes) {
		
		// trace
		if(this.logger.isDebugEnabled()) {
			this.logger.debug(
				"create client using parameters:URL:{};Client Class:{};Protocol Class:{};Client Authentication Handler:{};Connect Timeout:{};Read Timeout:{};Retry Times:{}.", 
				new Object[]{url, clientClass, protocolClass, authenticationClientHander, connectTimeout, readTimeout, retryTimes});
		}
		
		InvocationHandler handler = new PolarisClientHandler(url, clientClass, protocolClass, authenticationClientHander, connectTimeout, readTimeout, retryTimes);
		return (T) Proxy.newProxyInstance(clientClass.getClassLoader(), clientClass.getInterfaces(), handler);
	}
}
