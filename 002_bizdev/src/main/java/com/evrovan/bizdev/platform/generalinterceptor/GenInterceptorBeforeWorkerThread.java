/*
 * Carries one before-invocation job (the worker, the method invocation, the arguments and the
 * login user) so the work can run on another thread. run checks its inputs and passes them
 * unchanged to doWorkBeforeMethodInvoke.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUser;

import java.io.Serializable;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;

public class GenInterceptorBeforeWorkerThread implements Runnable, Serializable {

	private static final long serialVersionUID = 2511647444358739154L;

	private final Logger log = Logger
			.getLogger(GenInterceptorBeforeWorkerThread.class);

	private GeneralInterceptorWorker generalInterceptorWorker;
	private Object[] params;
	private SystemLoginUser userDto;
	private MethodInvocation invocation;

	public GenInterceptorBeforeWorkerThread(
			GeneralInterceptorWorker generalInterceptorWorker,
			MethodInvocation invocation, Object[] params,
			SystemLoginUser userDto) {
		super();
		this.generalInterceptorWorker = generalInterceptorWorker;
		this.params = params;
		this.userDto = userDto;
		this.invocation = invocation;
	}

	@Override
	public void run() {
		// Null or empty arguments throw here, so the worker is not called for no-argument methods;
		// userDto and invocation are not checked.
		if (null == generalInterceptorWorker || null == params
				|| params.length <= 0) {
			throw new IllegalArgumentException("param is null.");
		}

		generalInterceptorWorker.doWorkBeforeMethodInvoke(
				userDto, invocation, params);
		
	}

}
