/*
 * Parameter annotation kept at run time for a java.util.List argument whose elements give several
 * cache keys; name and keyProperty mirror CacheKey and default to empty strings.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注释与CacheKey功能基本相同，用在支持多个对象时，参数对象为
 * java.util.List。功能详细见CacheKey注释说明。
 * 
 * 这里的参数类型必须是java.util.List，不能是具体的类型。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface CacheKeyList {
	static final String DEFAULT_KEY_PROPERTY = "";
	String name() default "";
	String keyProperty() default DEFAULT_KEY_PROPERTY;
}
