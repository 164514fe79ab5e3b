package com.evrovan.bizdev.polaris.server.monitor.v2.interceptor;

import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.security.auth.Subject;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;

public class ParameterTraceInterceptor implements MethodInterceptor {

   private Logger defaultLogger = LoggerFactory.getLogger(getClass());

   private boolean useDefaultLogger = true;
   
   public boolean isUseDefaultLogger(){
	   return this.useDefaultLogger;
   }
   public void setUseDefaultLogger(boolean useDefaultLogger){
	   this.useDefaultLogger = useDefaultLogger;
   }
   
   private boolean traceResult = false;
   
   public boolean isTraceResult(){
	   return this.traceResult;
   }
   
   public void setTraceResult(boolean traceResult){
	   this.traceResult = traceResult;
   }
   
	@Override
	public Object invoke(MethodInvocation methodInvocation) throws Throwable {
		Object result = null;
		try {
			result = methodInvocation.proceed();
		} finally {
			Logger logger = getLoggerForInvocation(methodInvocation);
			if (logger.isTraceEnabled()) {
		
				Object[] argments = methodInvocation.getArguments();
				String traceName = createInvocationTraceName(methodInvocation);
				final Subject subject = SubjectHolder.getSubject();
				String subjectStr = String.valueOf(subject);
				logger.trace(traceName+"\tsubject\t"+subjectStr+"\tParameters\t"+Arrays.toString(argments)+(traceResult?("\tResult\t"+result):""));
			}
		}

		return result;
	}

	protected String createInvocationTraceName(MethodInvocation invocation) {
		StringBuilder sb = new StringBuilder(128);
		Method method = invocation.getMethod();
		Class<?> clazz = method.getDeclaringClass();

		if (clazz.isInstance(invocation.getThis())) {
			Class<?> targetClass  = invocation.getThis().getClass();
			sb.append(targetClass.getName()).append("/");
				
		}
		

		sb.append(clazz.getName());
		sb.append('.').append(method.getName());
		return sb.toString();
	}
	
	/**
	 * Return the Log to use for invocation tracing purposes.
	 * <p>Returns the defaultLogger when useDefaultLogger is set,
	 * otherwise a logger for the target class.
	 * @param invocation the current MethodInvocation
	 * @return the Log instance to use for trace logging 
	 */
	protected Logger getLoggerForInvocation(MethodInvocation invocation) {
		if (this.useDefaultLogger) {
			return this.defaultLogger;
		}
		else {
			Object target = invocation.getThis();
			return LoggerFactory.getLogger(getClassForLogging(target));
		}
	}

	/**
	 * Determine the class whose logger is used for the given target.
	 *
	 * @param target the target object
	 * @return the target class
	 * @see #setUseDefaultLogger
	 */
	protected Class<?> getClassForLogging(Object target) {
		 return AopUtils.getTargetClass(target);
	}

}
