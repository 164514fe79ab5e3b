/*
 * Slows down callers who call too often. It builds a caller key from the authenticated subject's
 * principals. It then records the call in TimedCache to get the caller's count over the configured
 * hours, and compares that count with a peak count kept in ApiServerCacheUtil. FrequencyConf maps
 * the larger of the two to a delay, and the thread sleeps for it before proceeding. All three
 * collaborators must be set through their setters before invoke runs, because invoke dereferences
 * each of them.
 */
package com.evrovan.bizdev.polaris.server.monitor.v2.interceptor;

import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.monitor.v2.conf.FrequencyConf;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.ApiServerCacheUtil;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.TimedCache;

import java.security.Principal;
import java.util.Set;

import javax.security.auth.Subject;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接口访问频率控制
 * 实现了AOP
 */
@Deprecated
public class FrequencyInterceptor implements MethodInterceptor {

	private Logger logger = LoggerFactory.getLogger(getClass());
	private static final String API_USER_THREAD_NUM = "API_USER_THREAD_NUM";
	
	// 访问时间列表，用于频率控制
    private TimedCache timedCache;
    
	// 频率控制相关的参数
    private FrequencyConf frequencyConf;
    
    private ApiServerCacheUtil apiServerCacheUtil;

    public FrequencyConf getFrequencyConf() {
		return frequencyConf;
	}

	public void setFrequencyConf(FrequencyConf frequencyConf) {
		this.frequencyConf = frequencyConf;
	}

	public TimedCache getTimedCache() {
		return timedCache;
	}

	public void setTimedCache(TimedCache timedCache) {
		this.timedCache = timedCache;
	}

	public ApiServerCacheUtil getApiServerCacheUtil() {
		return apiServerCacheUtil;
	}

	public void setApiServerCacheUtil(ApiServerCacheUtil apiServerCacheUtil) {
		this.apiServerCacheUtil = apiServerCacheUtil;
	}

	@Override
	public Object invoke(MethodInvocation methodInvocation) throws Throwable {
		
		Object result = null;
		
		String apiUserSignature = getApiUserSignature();
		// Without principals, the target method is not invoked at all and the caller receives
		// null.
		if(null==apiUserSignature){
			logger.error("Failed to get authenticated principles of the access...");
			return null;
		}
		
		long delay = 0l;

		// 获取频率
		Object threadNumObject = apiServerCacheUtil.get(API_USER_THREAD_NUM,apiUserSignature);
		// shapeList appends the current time before counting, so the count always includes this
		// call and is at least 1.
		long amount = timedCache.shapeList(apiUserSignature,System.currentTimeMillis());
		// With no stored peak, the peak is stored and a delay is computed only once the count
		// exceeds accessThreshold; otherwise the delay stays 0.
		if(null==threadNumObject){
			if (amount > frequencyConf.getAccessThreshold()) {
				apiServerCacheUtil.put(API_USER_THREAD_NUM,apiUserSignature,amount);
				delay = frequencyConf.getRealDelayTime(amount);
				logger.info("[response delay] {}","apiUserSignature="+apiUserSignature+", access "+amount+", delay="+delay);
			}
		}else{
			// The cached value is parsed through toString, so whatever the cache returns must
			// print as a whole number.
			Long cacheAmount = Long.valueOf(threadNumObject.toString());
			// The stored peak only ever rises. For example, with a stored peak of 250,
			// accessThreshold2=200 and a current count of 50, the else branch still applies
			// delayTime2, for as long as that cache entry exists.
			if(amount>cacheAmount){
				apiServerCacheUtil.put(API_USER_THREAD_NUM,apiUserSignature,amount);
				delay = frequencyConf.getRealDelayTime(amount);
			    logger.info("[response delay] {}","apiUserSignature="+apiUserSignature+", access "+amount+", delay="+delay);
			}else{
				delay = frequencyConf.getRealDelayTime(cacheAmount);
				logger.info("[response delay] {}","apiUserSignature="+apiUserSignature+", access "+cacheAmount+", delay="+delay);
			}
		}
		
		// A zero delay skips sleeping. An InterruptedException from either the sleep or the target
		// method is logged and rethrown as a plain Exception.
		if(0!=delay){
			try {
				Thread.sleep(delay);
				result = methodInvocation.proceed();
			} catch (InterruptedException iet) {
				logger.error("access number beyond accesshold,sleep thread error :  "+apiUserSignature,iet);
				throw new Exception("access number beyond accesshold,sleep thread error:   "+apiUserSignature);
			} 
		} else {
			result = methodInvocation.proceed();
		}
		
		return result;
	}
	
	/**
	 * Appends each principal's toString followed by "_", in the set's iteration order, then
	 * replaces spaces with "_". For example, a single principal "app 1" gives "app_1_".
	 */
	private String getApiUserSignature(){
		StringBuilder apiUserSignature = new StringBuilder();
		final Subject subject = SubjectHolder.getSubject();
		if (null == subject || subject.getPrincipals().isEmpty()) {
			return null;
		}
		final Set<Principal> principleSet = subject.getPrincipals();
		for (Principal principle : principleSet) {
			apiUserSignature.append(principle.toString()).append("_");
		}
		return apiUserSignature.toString().replace(" ", "_");
	}
}
