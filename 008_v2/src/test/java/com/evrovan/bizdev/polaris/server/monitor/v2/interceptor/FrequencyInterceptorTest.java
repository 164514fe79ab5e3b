/*
 * Tests FrequencyInterceptor by wrapping a Callable that returns "served" in a Spring AOP proxy
 * carrying the interceptor. The interceptor is wired to a FrequencyConf, a TimedCache and an
 * ApiServerCacheUtil over an in-memory cache. The caller's identity comes from SubjectHolder; a
 * null result means the call was not served. The TimedCache is kept in a field so a test can count
 * the hits it recorded.
 */
package com.evrovan.bizdev.polaris.server.monitor.v2.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.ApiPrincipal;
import com.evrovan.bizdev.polaris.server.monitor.v2.conf.FrequencyConf;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.ApiServerCacheUtil;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.TimedCache;
import com.evrovan.bizdev.polestar.cache.CacheImpl;
import com.evrovan.bizdev.polestar.cache.impl.InternalMemoryCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.security.auth.Subject;

import org.junit.After;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class FrequencyInterceptorTest {

    /**
     * Resets the subject on the test thread after each test, so a principal set by one test is not
     * seen by the next.
     */
    @After
    public void clearSubject() {
        SubjectHolder.setSubject(null);
    }

    /**
     * Replaced on every service() call; it is the same TimedCache the interceptor writes to.
     */
    private TimedCache timedCache;

    @SuppressWarnings("unchecked")
    private Callable<String> service() {
        // One hour window, thresholds of 10 and 20 hits, and delays of 1 and 5; the last test
        // expects a delay of at least 5 milliseconds once the second threshold is passed.
        FrequencyConf conf = new FrequencyConf();
        conf.setPastHours(1);
        conf.setAccessThreshold(10);
        conf.setAccessThreshold2(20);
        conf.setDelayTime(1);
        conf.setDelayTime2(5);
        timedCache = new TimedCache();
        timedCache.setFrequencyConf(conf);
        CacheImpl cache = new CacheImpl();
        cache.setCache(new InternalMemoryCache());
        ApiServerCacheUtil cacheUtil = new ApiServerCacheUtil();
        cacheUtil.setCache(cache);
        FrequencyInterceptor interceptor = new FrequencyInterceptor();
        interceptor.setFrequencyConf(conf);
        interceptor.setTimedCache(timedCache);
        interceptor.setApiServerCacheUtil(cacheUtil);

        // The target's fixed answer lets a test tell a served call ("served") from a refused one
        // (null).
        ProxyFactory factory = new ProxyFactory(new Callable<String>() {
            @Override
            public String call() {
                return "served";
            }
        });
        factory.addAdvice(interceptor);
        // The proxy implements the target's interface, so the unchecked cast to Callable holds.
        return (Callable<String>) factory.getProxy();
    }

    @Test
    public void callerWithoutPrincipalsIsNotServedAndDoesNotBreakTheCache() throws Exception {
        Callable<String> service = service();

        // No subject at all, then a subject with no principals: both must be refused.
        assertNull(service.call());
        SubjectHolder.setSubject(new Subject());
        assertNull(service.call());

        SubjectHolder.getSubject().getPrincipals().add(new ApiPrincipal("testkey"));
        // Once an ApiPrincipal is present, the same proxy serves, showing the refused calls left
        // the cache usable.
        assertEquals("served", service.call());
    }

    @Test
    public void concurrentCallsOfOneCallerAreAllAnsweredAndCounted() throws Exception {
        final Callable<String> service = service();
        // 16 threads times 50 calls each gives the 800 hits checked below.
        ExecutorService pool = Executors.newFixedThreadPool(16);
        List<Future<Integer>> results = new ArrayList<Future<Integer>>();
        for (int t = 0; t < 16; t++) {
            results.add(pool.submit(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    // Each pool thread sets its own subject with the same API key, so all calls
                    // count against one caller.
                    Subject subject = new Subject();
                    subject.getPrincipals().add(new ApiPrincipal("onekey"));
                    SubjectHolder.setSubject(subject);
                    int served = 0;
                    for (int i = 0; i < 50; i++) {
                        if ("served".equals(service.call())) {
                            served++;
                        }
                    }
                    return served;
                }
            }));
        }
        for (Future<Integer> result : results) {
            // Every call is expected to be served even past the thresholds, so each thread reports
            // exactly 50.
            assertEquals(50, result.get().intValue());
        }
        pool.shutdown();
        // The TimedCache list for this caller must hold one entry per call, 800 in all, which
        // fails if concurrent updates are lost.
        assertEquals(800, timedCache.get("ApiPrincipal_[apiKey=onekey]_").size());

        SubjectHolder.setSubject(new Subject());
        SubjectHolder.getSubject().getPrincipals().add(new ApiPrincipal("onekey"));
        // With 800 recorded hits, far above the second threshold of 20, the next call for the same
        // key must still be served but take at least 5 ms.
        long start = System.currentTimeMillis();
        assertEquals("served", service.call());
        assertTrue(System.currentTimeMillis() - start >= 5);
    }
}
