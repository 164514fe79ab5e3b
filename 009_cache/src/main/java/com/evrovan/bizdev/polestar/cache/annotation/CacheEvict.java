/*
 * Declares a method annotation kept at run time, so reflection can read the cache, keyspaces and
 * key names to evict, an extra key provider class and a keyspace-extension flag.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import com.evrovan.bizdev.polestar.cache.ExtraKeyProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 封装缓存对象删除操作，主要用在后台修改数据库后，需要
 * 删除已有的缓存数据。加入此注释通知对相应keyspaces中的数据缓存做删除。
 * 
 * 此注释用在那些响应外部调用、修改数据库内容的方法上。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheEvict {
	static final String DEFAULT_CACHE_NAME = "defaultCache";
	String cacheName() default DEFAULT_CACHE_NAME;
	/**
	 * No default is given, so every use must list its keyspaces.
	 */
	String[] keyspaces();
	String[] evictKeynames() default {};
	Class<? extends ExtraKeyProvider> extraKeyProvider() default ExtraKeyProvider.class;
	boolean ignoreKeyspaceExt() default false;
}
