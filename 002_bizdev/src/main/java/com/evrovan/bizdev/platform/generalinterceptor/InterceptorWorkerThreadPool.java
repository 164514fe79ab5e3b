/*
 * Runs worker hooks asynchronously on one static pool shared by all callers; each method checks
 * its arguments, wraps them in a before or after task object, and submits that task.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUser;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.aopalliance.intercept.MethodInvocation;

public class InterceptorWorkerThreadPool {
	/**
	 * The pool has 15 core and at most 30 threads, and extra idle threads end after 5 seconds. Its
	 * queue holds 8 tasks; once all 30 threads are busy and the queue is full, DiscardOldestPolicy
	 * drops the oldest queued task to admit the new one.
	 */
	private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(15,30,5,TimeUnit.SECONDS,new ArrayBlockingQueue(8),new ThreadPoolExecutor.DiscardOldestPolicy());
	
	
	
	public static void doWorkBefore(GeneralInterceptorWorker giw, MethodInvocation invocation, Object[] params, SystemLoginUser userDto){
		// Only the worker and params are checked here, so an invocation with no arguments throws,
		// while a null invocation or user is passed through.
		if(null == giw || null == params || params.length <= 0){
			throw new IllegalArgumentException("parmas is null.");
		}
		threadPool.execute(new GenInterceptorBeforeWorkerThread(giw, invocation, params, userDto));
	}
	
	public static void doWorkAfter(GeneralInterceptorWorker giw, MethodInvocation invocation, Object result, Object[] params, SystemLoginUser userDto ){
		// Same check as the before path; result may be null.
		if(null == giw || null == params || params.length <= 0){
			throw new IllegalArgumentException("parmas is null.");
		}
		threadPool.execute(new GenInterceptorAfterWorkerThread(giw, invocation,
				result, params, userDto));
	}

}
