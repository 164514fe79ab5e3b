/*
 * Parameter annotation kept at run time marking the argument whose value becomes the keyspace; its
 * only element, name, defaults to an empty string.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数中出现CacheKeyspace,则keyspace值由参数的值给出。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface CacheKeyspace {
	String name() default "";
}
