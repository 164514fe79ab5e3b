/*
 * Marks a method parameter, readable by reflection at run time, whose value supplies the key to
 * evict; name and keyProperty both default to empty strings.
 */
package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在参数上给出这个注解，指定要删除的key对象。
 * 如果参数对象是持久化对象，则使用由keyProperty指定的属性作为key。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface CacheEvictKey {
	static final String DEFAULT_KEY_PROPERTY = "";
	String name() default "";
	String keyProperty() default DEFAULT_KEY_PROPERTY;
}
