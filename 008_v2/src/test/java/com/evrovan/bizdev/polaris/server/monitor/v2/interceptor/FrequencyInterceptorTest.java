package com.evrovan.bizdev.polaris.server.monitor.v2.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.ApiPrincipal;
import com.evrovan.bizdev.polaris.server.monitor.v2.conf.FrequencyConf;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.ApiServerCacheUtil;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.TimedCache;
import com.evrovan.bizdev.polestar.cache.CacheImpl;
import com.evrovan.bizdev.polestar.cache.impl.InternalMemoryCache;

import java.util.concurrent.Callable;

import javax.security.auth.Subject;

import org.junit.After;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class FrequencyInterceptorTest {

    @After
    public void clearSubject() {
        SubjectHolder.setSubject(null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void callerWithoutPrincipalsIsNotServedAndDoesNotBreakTheCache() throws Exception {
        FrequencyConf conf = new FrequencyConf();
        conf.setPastHours(1);
        conf.setAccessThreshold(10);
        conf.setAccessThreshold2(20);
        TimedCache timedCache = new TimedCache();
        timedCache.setFrequencyConf(conf);
        CacheImpl cache = new CacheImpl();
        cache.setCache(new InternalMemoryCache());
        ApiServerCacheUtil cacheUtil = new ApiServerCacheUtil();
        cacheUtil.setCache(cache);
        FrequencyInterceptor interceptor = new FrequencyInterceptor();
        interceptor.setFrequencyConf(conf);
        interceptor.setTimedCache(timedCache);
        interceptor.setApiServerCacheUtil(cacheUtil);

        ProxyFactory factory = new ProxyFactory(new Callable<String>() {
            @Override
            public String call() {
                return "served";
            }
        });
        factory.addAdvice(interceptor);
        Callable<String> service = (Callable<String>) factory.getProxy();

        assertNull(service.call());
        SubjectHolder.setSubject(new Subject());
        assertNull(service.call());

        SubjectHolder.getSubject().getPrincipals().add(new ApiPrincipal("testkey"));
        assertEquals("served", service.call());
    }
}
