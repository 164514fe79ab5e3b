/*
 * Spring bean post-processor that collects each bean implementing Cache into a lookup map keyed by
 * bean name, so caches can later be fetched by name through getCache. Registration happens in the
 * before-initialization hook, and the after hook returns the bean untouched.
 */
package com.evrovan.bizdev.polestar.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

public class CacheRegistry implements BeanPostProcessor {

    private static final Logger logger = LoggerFactory
            .getLogger(CacheRegistry.class);

    /**
     * ConcurrentHashMap allows reads and registrations from different threads; registering the
     * same bean name twice keeps only the later bean.
     */
    private Map<String, Cache> cacheMap = new ConcurrentHashMap<String, Cache>();

    /**
     * Returns null for a name that was never registered.
     */
    public Cache getCache(String cacheName) {
        return this.cacheMap.get(cacheName);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.springframework.beans.factory.config.BeanPostProcessor#postProcessBeforeInitialization
     * (java.lang.Object, java.lang.String)
     */
    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName)
            throws BeansException {
        // The check uses the bean's runtime class, so only an object that itself implements Cache
        // is registered.
        if (Cache.class.isAssignableFrom(bean.getClass())) {
            cacheMap.put(beanName, (Cache) bean);
            logger.info("Registry cache " + beanName);
        }
        return bean;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.springframework.beans.factory.config.BeanPostProcessor#postProcessAfterInitialization
     * (java.lang.Object, java.lang.String)
     */
    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName)
            throws BeansException {
        return bean;
    }

}
