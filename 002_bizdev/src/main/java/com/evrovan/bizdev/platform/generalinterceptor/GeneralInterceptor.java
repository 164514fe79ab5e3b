/*
 * Wraps intercepted method calls with configurable worker chains. For each call it looks up a
 * common worker wrapper named by commonConfig and a per-method wrapper chosen from configs. It
 * runs their before-work, then either returns a value cached on the current thread or proceeds
 * with the real method and runs their after-work. Each wrapper decides whether its workers go
 * through InterceptorWorkerThreadPool or run inline, and an inline worker's throwable is logged or
 * rethrown according to that worker's catch-all flags.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import com.evrovan.bizdev.platform.bizlog.SystemLoginUserHelper;
import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;
import com.evrovan.bizdev.platform.service.ServiceLocator;
import com.evrovan.bizdev.platform.threadlocal.ThreadLocalResourceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.util.PatternMatchUtils;

public class GeneralInterceptor implements MethodInterceptor {

	/**
	 * Thread-local key under which a ready result may be bound; when it is found and caching is
	 * on, invoke returns that value instead of calling the method.
	 */
	public static final String GENERAL_INTERCEPTOR_TL_KEY_CACHE = "general_interceptor_tl_key_cache_+";

	private static final Logger log = Logger
			.getLogger(GeneralInterceptor.class);

	/**
	 * Maps a method key of the form SimpleClassName.methodName, or a pattern over such keys, to
	 * the bean name of a worker wrapper.
	 */
	private Map<String, String> configs;

	private String commonConfig;

	public Map<String, String> getConfigs() {
		return configs;
	}

	public String getCommonConfig() {
		return commonConfig;
	}

	public void setCommonConfig(String commonConfig) {
		this.commonConfig = commonConfig;
	}

	public void setConfigs(Map<String, String> configs) {
		this.configs = configs;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		String className = invocation.getThis().getClass().getSimpleName();

		String methodName = invocation.getMethod().getName();

		String m = className + "." + methodName;

		boolean cff = false;// 是否common的flag
		boolean ciutb = false;
		boolean ciuta = false;
		ArrayList<GeneralInterceptorWorker> cgiwl = null;
		String cf = getCommonConfig();
		// A blank commonConfig means no common workers; cff becomes true only if the wrapper bean
		// has a non-empty worker list.
		if (!StringUtils.isBlank(cf)) {
			GeneralInterceptorWorkerWrapper cgiww = (GeneralInterceptorWorkerWrapper) ServiceLocator
					.getInstance().getBean(cf);
			if (null != cgiww) {
				cgiwl = cgiww.getWorker();
				ciutb = cgiww.getIsUseThreadBefore();
				ciuta = cgiww.getIsUseThreadAfter();
				if (null != cgiwl && !cgiwl.isEmpty()) {
					cff = true;
				}
			}
		}

		boolean f = false;
		boolean iutb = false;
		boolean iuta = false;

		String bn = getConfigs().get(m);

		// With no exact key, the first configs key that matches as a Spring simple pattern wins,
		// e.g. "Foo*.get*" matches "FooService.getById"; when several keys match, the map's
		// iteration order decides.
		if (null == bn) {
			Set<String> ks = getConfigs().keySet();
			Iterator iterator = ks.iterator();
			while (iterator.hasNext()) {
				String s = (String) iterator.next();
				if (PatternMatchUtils.simpleMatch(s, m)) {
					bn = getConfigs().get(s);
					break;
				}
			}
		}
		
		if(FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()){
			log.info(m + " interceptor work wrapper is:" + bn);
		}

		ArrayList<GeneralInterceptorWorker> giwl = null;
		if (null != bn) {
			GeneralInterceptorWorkerWrapper giww = (GeneralInterceptorWorkerWrapper) ServiceLocator
					.getInstance().getBean(bn);

			if (null != giww) {
				giwl = giww.getWorker();
				iutb = giww.getIsUseThreadBefore();
				iuta = giww.getIsUseThreadAfter();
				if (null != giwl && !giwl.isEmpty()) {
					f = true;
				}
			}
		}

		// With no workers from either source the call goes straight through, skipping the cache
		// check as well.
		if (!f && !cff) {
			return invocation.proceed();
		}

		Object[] params = invocation.getArguments();

		List<Class> lc = new ArrayList<Class>();
		Class c = invocation.getThis().getClass();
		int i = 0;
		// Collects superclasses only, capped at 100 levels; the class itself is not included.
		while(null != c.getSuperclass() && i < 100){
			lc.add(c.getSuperclass());
			c = c.getSuperclass();
			i++;
		}
		
		// Common workers are skipped when the target extends AbstractGeneralInterceptorWorker, so
		// worker beans are not wrapped by the common chain, while per-method workers still run.
		// Common before-work always runs ahead of per-method before-work.
		if (null != cgiwl && !cgiwl.isEmpty() && 
				!lc.contains(AbstractGeneralInterceptorWorker.class)) {
			for (GeneralInterceptorWorker giw : cgiwl) {
				if (ciutb) {
					InterceptorWorkerThreadPool.doWorkBefore(giw, invocation,
							params, SystemLoginUserHelper.getSystemLoginUser());
				} else {
					// The flag is read before the call; when it is false the throwable propagates,
					// and the remaining workers and the method itself do not run.
					Boolean bc = giw.isCatchAllThrowableBefore();
					try {
						giw.doWorkBeforeMethodInvoke(SystemLoginUserHelper.getSystemLoginUser(), invocation,
								params);
					} catch (Throwable t) {
						if(!bc){
							throw t;
						}else{
							log.error(t.getMessage(), t);
						}
					}
				}
			}
		}

		if (null != giwl && !giwl.isEmpty()) {
			for (GeneralInterceptorWorker giw : giwl) {
				if(FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()){
					log.info("interceptor worker " + giw.toString() + "[" + giw.getClass().getName() + "]" + " will executing...");
				}
				
				if (iutb) {
					InterceptorWorkerThreadPool.doWorkBefore(giw, invocation,
							params, SystemLoginUserHelper.getSystemLoginUser());
				} else {
					Boolean bc = giw.isCatchAllThrowableBefore();
					try {
						giw.doWorkBeforeMethodInvoke(SystemLoginUserHelper.getSystemLoginUser(), invocation,
								params);
					} catch (Throwable t) {
						if(!bc){
							throw t;
						}else{
							log.error(t.getMessage(), t);
						}
					}
				}
			}
		}

		// 获取缓存
		Object cache = ThreadLocalResourceHolder
				.getProperty(GENERAL_INTERCEPTOR_TL_KEY_CACHE);

		// A bound value is used only while caching is enabled. It is unbound before returning so a
		// later call on this thread does not reuse it, and no after-work runs for a cached result.
		if (null != cache && AppCacheHelper.isCacheEnableSt()) {
			// 参数
			StringBuilder param = new StringBuilder();
			if (null != params && params.length > 0) {
				for (Object o : params) {
					param.append(o).append(" ");
				}
			}
			
			if(FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()){
				log.info(m + " return value from cache. param="
						+ param);
			}
			
			ThreadLocalResourceHolder
					.unbindProperty(GENERAL_INTERCEPTOR_TL_KEY_CACHE);

			return cache;
		}

		// If the method throws, the exception propagates and no after-work runs.
		Object result = invocation.proceed();

		// After-work mirrors before-work: common workers first, with the same superclass
		// exclusion, then per-method workers, each receiving the result.
		if (null != cgiwl && !cgiwl.isEmpty() && 
				!lc.contains(AbstractGeneralInterceptorWorker.class)) {
			for (GeneralInterceptorWorker giw : cgiwl) {
				if (ciuta) {
					InterceptorWorkerThreadPool
							.doWorkAfter(giw, invocation, result, params,
									SystemLoginUserHelper.getSystemLoginUser());
				} else {
					Boolean ac = giw.isCatchAllThrowableAfter();
					try {
						giw.doWorkAfterMethodInvoke(SystemLoginUserHelper.getSystemLoginUser(),
								invocation, result, params);
					} catch (Throwable t) {
						if(!ac){
							throw t;
						}else{
							log.error(t.getMessage(), t);
						}
					}
				}
			}
		}

		if (null != giwl && !giwl.isEmpty()) {
			for (GeneralInterceptorWorker giw : giwl) {
				if (iuta) {
					InterceptorWorkerThreadPool
							.doWorkAfter(giw, invocation, result, params,
									SystemLoginUserHelper.getSystemLoginUser());
				} else {
					Boolean ac = giw.isCatchAllThrowableAfter();
					try {
						giw.doWorkAfterMethodInvoke(SystemLoginUserHelper.getSystemLoginUser(),
								invocation, result, params);
					} catch (Throwable t) {
						if(!ac){
							throw t;
						}else{
							log.error(t.getMessage(), t);
						}
					}
				}
			}
		}

		return result;
	}
}
