/*
 * Times every intercepted method call with a StopWatch. Calls slower than the threshold are logged
 * as a warning with their arguments. Faster calls are logged only at trace level.
 */
package com.evrovan.bizdev.polaris.server.monitor.v2.interceptor;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StopWatch;

public class ExecutionTimeInterceptor implements MethodInterceptor {

	/**
	 * 2 * 60 * 1000 = 120000 ms, which is two minutes; setThreshold overrides it.
	 */
	private static final long DEFAUL_THRESHOLD = 2 * 60 * 1000;
	
    
    private Logger logger = LoggerFactory.getLogger(getClass());

    private long threshold = DEFAUL_THRESHOLD;
    
    public void setThreshold(long threshold){
    	this.threshold = threshold;
    }
    
	@Override
	public Object invoke(MethodInvocation methodInvocation) throws Throwable {
		String name = createInvocationTraceName(methodInvocation);
		StopWatch stopWatch = new StopWatch(name);
		stopWatch.start(name);
		try {
			return methodInvocation.proceed();
		} finally {
			// Stopping and logging sit in finally, so calls that throw are timed and logged too;
			// the exception still propagates.
			stopWatch.stop();
			// The comparison is strict: a call taking exactly the threshold in milliseconds goes
			// to the trace branch, where its arguments are not logged.
			if(threshold<stopWatch.getTotalTimeMillis()){
				Object[] argments = methodInvocation.getArguments();
				logger.warn(stopWatch.shortSummary()+"\tParameters="+Arrays.toString(argments));
			}else if(logger.isTraceEnabled()){
				logger.trace(stopWatch.shortSummary());
			}
				
		}
	}
	
	 /**
	  * Uses the declaring class of the invoked method, not the runtime class of the target, so
	  * overrides are reported under the interface or superclass name.
	  */
	 protected String createInvocationTraceName(MethodInvocation invocation) {
	        StringBuilder sb = new StringBuilder(128);
	        Method method = invocation.getMethod();
	        Class<?> clazz = method.getDeclaringClass();
	    	sb.append(clazz.getName()).append('.').append(method.getName());
	        return sb.toString();
	    }

}
