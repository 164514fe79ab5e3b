/*
 * Serves a service interface in-process. As the proxy invocation handler, it finds a method with
 * the same name and parameter types on the local handler object and calls it directly. When no
 * name is configured it reports the handler's class name.
 */
package com.evrovan.bizdev.polaris.client.local;

import com.evrovan.bizdev.polaris.client.AbstractThriftService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalThriftService extends AbstractThriftService {
	
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	public LocalThriftService() {
		super();
	}
	
	private Object localHander;
	
	public Object getLocalHander() {
		return localHander;
	}
	
	public void setLocalHander(Object localHander) {
		this.localHander = localHander;
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// The handler needs a public method, possibly inherited, whose parameter types exactly
		// equal those of the interface method; localHander must be set before any call.
		Method handlerMethod = localHander.getClass().getMethod(method.getName(), method.getParameterTypes());
		if (null == handlerMethod) {
			logger.error("Unable to find handler method for handler object '" + localHander.getClass() + "'.");
			throw new IllegalArgumentException("Unable to find handler method for handler object '"
					+ localHander.getClass() + "'.");
		}
		
		try {
			return handlerMethod.invoke(localHander, args);
		} catch (InvocationTargetException e) {
			// Unwrapping rethrows the handler's own exception, so callers see what the handler
			// threw rather than a reflection wrapper.
			throw e.getTargetException();
		}
	}
	
	@Override
	public String getName() {
		String name = super.getName();
		// A name set on the superclass wins; otherwise the handler's fully qualified class name is
		// used, which needs localHander to be set.
		if (null == name) {
			return localHander.getClass().getName();
		} else {
			return name;
		}
	}
	
	@Override
	public String toString() {
		return "LocalThriftService [localHander=" + localHander + "]";
	}
	
}
