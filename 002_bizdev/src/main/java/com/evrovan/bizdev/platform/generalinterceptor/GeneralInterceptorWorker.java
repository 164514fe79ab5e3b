/*
 * Declares before and after hooks for an intercepted method call, each given the logged-in user,
 * the invocation and its arguments, plus a Boolean query for each phase.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUser;

import org.aopalliance.intercept.MethodInvocation;

public interface GeneralInterceptorWorker {

	public abstract void doWorkBeforeMethodInvoke(
			SystemLoginUser user, MethodInvocation invocation, Object[] params);

	public abstract Boolean isCatchAllThrowableBefore();

	/**
	 * Unlike the before hook, this one also receives the invocation's result.
	 */
	public abstract void doWorkAfterMethodInvoke(
			SystemLoginUser user,MethodInvocation invocation, Object result, Object[] params);

	public abstract Boolean isCatchAllThrowableAfter();

}
