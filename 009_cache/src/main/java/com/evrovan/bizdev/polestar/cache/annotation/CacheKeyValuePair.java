/*
 * Parameter annotation kept at run time for a key-value pair argument; name and keyProperty both
 * default to empty strings.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注参数中的键值对，keyProperty指定用作key的属性名称。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface CacheKeyValuePair {
	String name() default "";
	String keyProperty() default "";
}
