/*
 * Parameter annotation kept at run time so reflection can find the argument used as a cache key;
 * name and keyProperty both default to empty strings.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指将此参数值当作缓存的key，可用在一些基本数据对象上。
 * name指定名称，keyProperty指定从参数对象中取作key的属性名称。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface CacheKey {
	static final String DEFAULT_KEY_PROPERTY = "";
	String name() default "";
	String keyProperty() default DEFAULT_KEY_PROPERTY;
}
