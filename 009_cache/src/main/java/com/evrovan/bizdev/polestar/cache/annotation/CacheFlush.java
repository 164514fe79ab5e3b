/*
 * Method annotation kept at run time that configures a forced cache write: target cache and
 * required keyspaces, the includeCurrentDate and cacheAfterMethod flags, an extra key provider and
 * a lifetime.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import com.evrovan.bizdev.polestar.cache.ExtraKeyProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 封装缓存对象写动作，包装未能被Cacheable包装的其他缓存对象存储动作。
 * 它和Cacheable的区别主要是一定会执行相应的方法。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheFlush {
	static final String DEFAULT_CACHE_NAME = "defaultCache";
	String cacheName() default DEFAULT_CACHE_NAME;
	String[] keyspaces();
	boolean includeCurrentDate() default false;
	boolean cacheAfterMethod() default false;
	Class<? extends ExtraKeyProvider> extraKeyProvider() default ExtraKeyProvider.class;
	/**
	 * 2 * 60 * 60 = 7200 seconds.
	 */
	int livetime() default 2 * 60 * 60; // 2 hours
}
