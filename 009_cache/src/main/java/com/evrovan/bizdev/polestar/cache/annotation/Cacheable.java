/*
 * Method annotation kept at run time that configures caching of a method's return value: the cache
 * and keyspace, a current-date flag, an extra key provider, a useCachedObject flag and a lifetime.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import com.evrovan.bizdev.polestar.cache.ExtraKeyProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注释放置在方法上，对方法的返回结果做缓存。
 * key从方法参数中由CacheKey、CacheKeyValuePair、CacheKeyspace等注解给出，
 * keyspace为空时由参数注解决定。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cacheable {
	static final String DEFAULT_CACHE_NAME = "defaultCache";
	String cacheName() default DEFAULT_CACHE_NAME;
	String keyspace() default "";
	boolean includeCurrentDate() default false;
	Class<? extends ExtraKeyProvider> extraKeyProvider() default ExtraKeyProvider.class;
	boolean useCachedObject() default false;
	/**
	 * 60 * 60 = 3600 seconds, half the CacheFlush default.
	 */
	int livetime() default 60 * 60; // 1 hour
}
