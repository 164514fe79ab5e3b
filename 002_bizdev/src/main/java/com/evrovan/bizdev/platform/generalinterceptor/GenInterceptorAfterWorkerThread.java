/*
 * Carries one after-invocation job (the worker, the method invocation, its result, the arguments
 * and the login user) so the work can run on another thread. run checks its inputs and passes them
 * unchanged to doWorkAfterMethodInvoke.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUser;

import java.io.Serializable;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;

public class GenInterceptorAfterWorkerThread implements Runnable, Serializable {

	private static final long serialVersionUID = -5808917053309233876L;
	
	private final Logger log = Logger
	.getLogger(GenInterceptorAfterWorkerThread.class);

	private GeneralInterceptorWorker generalInterceptorWorker;
	private Object[] params;
	private SystemLoginUser userDto;
	private Object result;
	private MethodInvocation invocation;

	public GenInterceptorAfterWorkerThread(
			GeneralInterceptorWorker generalInterceptorWorker,
			MethodInvocation invocation, Object result, Object[] params,
			SystemLoginUser userDto) {
		super();
		this.generalInterceptorWorker = generalInterceptorWorker;
		this.params = params;
		this.userDto = userDto;
		this.result = result;
		this.invocation = invocation;
	}

	@Override
	public void run() {
		// Null or empty arguments throw here, so the worker is not called after a no-argument
		// method on this path; result and userDto may still be null.
		if (null == generalInterceptorWorker || null == params
				|| params.length <= 0) {
			throw new IllegalArgumentException("param is null.");
		}

		generalInterceptorWorker.doWorkAfterMethodInvoke(
				userDto, invocation, result, params);
	}

	
}
