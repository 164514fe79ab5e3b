/*
 * Turns each call on a proxied Thrift client into a fresh HTTP round trip, retried on transport
 * errors. For every attempt, invoke builds a THttpClient transport and wraps it by reflection in a
 * protocol and a TServiceClient. It then opens the transport, calls the same method on that client
 * and closes the transport. Other caught failures are logged and rethrown at once.
 */
package com.evrovan.bizdev.polaris.client;

import com.evrovan.bizdev.polaris.client.authentication.ClientAuthenticationHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Invoke calling back handler
 * 
 */
public class PolarisClientHandler implements InvocationHandler {
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	private String url;
	/**
	 * Counts total attempts, not extra ones after the first: with 3, a call that keeps failing on
	 * transport is tried at most three times.
	 */
	private int retryTimes;
	private int connectTimeout;
	private int readTimeout;
	/**
	 * Must have a public constructor taking a TProtocol, as protocolClass must for TTransport;
	 * otherwise getConstructor throws NoSuchMethodException on the first attempt.
	 */
	private Class<?> clientClass;
	private Class<? extends TProtocol> protocolClass;
	private ClientAuthenticationHandler authenticationClientHander;

	public PolarisClientHandler(String url, Class<?> clientClass, Class<? extends TProtocol> protocolClass, ClientAuthenticationHandler authenticationClientHander, int connectTimeout, int readTimeout, int retryTimes) {
		this.url = url;
		this.retryTimes = retryTimes;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.clientClass = clientClass;
		this.protocolClass = protocolClass;
		this.authenticationClientHander = authenticationClientHander;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		
		Object result = null;
		boolean success = false;
		Throwable lastException = null;
		// With retryTimes of zero or less the loop never runs and lastException stays null, so the
		// throw below raises a NullPointerException. Attempts follow one another with no pause.
		for(int i=0;i<this.retryTimes;i++) {
			try {
				THttpClient transport = new THttpClient(url, new DefaultHttpClient());
				transport.setConnectTimeout(connectTimeout);
				transport.setReadTimeout(readTimeout);
				// The header is computed per attempt, so nothing from a failed attempt carries
				// over, and the shown handlers put a new timestamp and nonce into each value.
				if(null != this.authenticationClientHander) {
					transport.setCustomHeader(this.authenticationClientHander.getAuthenticationKey(), this.authenticationClientHander.getAuthenticationValue());
				}
				TProtocol protocol = protocolClass.getConstructor(TTransport.class).newInstance(transport);
				TServiceClient client = (TServiceClient)clientClass.getConstructor(TProtocol.class).newInstance(protocol);
				try {
					// The finally closes the transport whether the call returns or throws, before
					// a retry opens a new one.
					transport.open();
					result = method.invoke(client, args);
				} finally {
					transport.close();
				}
				success = true;
				break;
			} catch(TTransportException e) {
				lastException = e;
				// log warning
				logger.warn("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
			} catch(InstantiationException e) {
				// log error
				logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
				throw e;
			} catch (IllegalAccessException e) {
				// log error
				logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
				throw e;
			} catch (IllegalArgumentException e) {
				// log error
				logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
				throw e;
			} catch (SecurityException e) {
				// log error
				logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
				throw e;
			} catch (InvocationTargetException e) {
				// Constructor.newInstance and Method.invoke wrap what the target throws. A wrapped
				// TTransportException is retried. Any other target exception is rethrown
				// unwrapped, so the proxy's caller sees the service's own exception type.
				Throwable t = e.getTargetException();
				if(t instanceof TTransportException) {
					lastException = t;
					// log warning
					logger.warn("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
				} else {
					// log error
					logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
					throw t;
				}
			} catch (NoSuchMethodException e) {
				// log error
				logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
				throw e;
			}
		}
		// Reached only when every attempt ended in a TTransportException; after three failed
		// attempts the third exception is rethrown.
		if(!success) {
			// log error
			logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args) + " for " + retryTimes + " times, Last exception is " + lastException, lastException);
			// throw the final exception
			throw lastException;
		}
		return result;
	}	/* -----End of method invoke ----- */

}
