package com.evrovan.bizdev.polestar.cache.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注给出缓存时长的参数，用来替代方法注解中的livetime。使用时可以采取下面
 * 两种方式:
 * long example1(@CacheLiveTime long livetime,...)
 * long example2(@CacheLiveTime int livetime,...)
 * 
 * livetime指的是seconds
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CacheLiveTime {
}
