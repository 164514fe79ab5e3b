/*
 * Parameter annotation kept at run time for the argument to be cached; name defaults to empty and
 * list to false, so a single object is assumed unless set.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注要缓存的值参数。
 * name说明了保存在缓存中的对象名称，
 * list表明是否存在多个对象。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CacheValue {
	String name() default "";
	boolean list() default false;
}
