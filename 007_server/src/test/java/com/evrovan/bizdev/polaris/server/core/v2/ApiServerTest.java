/*
 * End-to-end tests against the running web app. They cover binary and JSON calls, 400 for unknown
 * paths or content types, and each authentication header mode with right and wrong secrets. They
 * also cover stale timestamps, replayed nonces, the IP whitelist when no header is sent, the
 * caller's Subject as a service sees it, monitoring logs with the delay for frequent callers, and
 * services added at run time. The tests rely on the shipped configuration, such as key testkey
 * with secret testsecret and users 1001 demo and 2001 delegate. Tests that change shared beans
 * restore them in finally blocks.
 */
package com.evrovan.bizdev.polaris.server.core.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.core.v2.ping.api.PingService;
import com.evrovan.bizdev.polaris.server.core.v2.ping.impl.PingServiceImpl;
import com.evrovan.bizdev.polaris.server.core.v2.service.ServiceRegistry;
import com.evrovan.bizdev.polaris.server.monitor.v2.conf.FrequencyConf;
import com.evrovan.bizdev.polaris.server.monitor.v2.interceptor.ExecutionTimeInterceptor;
import com.evrovan.bizdev.polaris.server.monitor.v2.util.TimedCache;

import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class ApiServerTest extends AbstractServerTest {

    /**
     * Header names, one per authentication mode.
     */
    private static final String API_KEY = "Api-Key-Authentication";
    private static final String API_USER = "Api-User-Authentication";
    private static final String DELEGATION = "Delegation-User-Authentication";
    private static final String USER = "User-Authentication";

    @Test
    public void binaryCallsPing() throws Exception {
        assertEquals("Hi, polaris.", call(BINARY, "/ping", "ping", null, null, null));
        assertEquals("hello", call(BINARY, "/ping", "pingMessage", "hello", null, null));
    }

    @Test
    public void jsonCallsPing() throws Exception {
        assertEquals("Hi, polaris.", call(JSON, "/ping", "ping", null, null, null));
        assertEquals("hello", call(JSON, "/ping", "pingMessage", "hello", null, null));
        // A charset parameter on the JSON content type must not lead to a 400.
        assertEquals("Hi, polaris.", call(JSON + "; charset=UTF-8", "/ping", "ping", null, null, null));
    }

    @Test
    public void unknownPathOrContentTypeIsBadRequest() throws Exception {
        // An unknown path and an unsupported content type both end as HTTP 400.
        assertStatus(400, BINARY, "/nothing", null, null);
        assertStatus(400, "text/plain", "/ping", null, null);
    }

    @Test
    public void eachHeaderModeChecksItsSignature() throws Exception {
        // API-key mode signs key, timestamp and nonce with the key's secret; signing with another
        // secret gives 401.
        assertEquals("Hi, polaris.", ping(API_KEY, signed("testsecret", "testkey", now(), nonce())));
        assertStatus(401, BINARY, "/ping", API_KEY, signed("wrong", "testkey", now(), nonce()));

        // Same as API-key mode with user id 1001 placed after the key.
        assertEquals("Hi, polaris.", ping(API_USER, signed("testsecret", "testkey", "1001", now(), nonce())));
        assertStatus(401, BINARY, "/ping", API_USER, signed("wrong", "testkey", "1001", now(), nonce()));

        // Fields are key, type 0, 2001, 1001, timestamp and nonce. serviceSeesCallersSubject shows
        // 2001 becoming the delegate user and 1001 the user principal.
        assertEquals("Hi, polaris.", ping(DELEGATION, signed("testsecret", "testkey", "0", "2001", "1001", now(), nonce())));
        assertStatus(401, BINARY, "/ping", DELEGATION, signed("wrong", "testkey", "0", "2001", "1001", now(), nonce()));

        // User mode signs user name, timestamp and nonce with the user's password, with no API
        // key.
        assertEquals("Hi, polaris.", ping(USER, signed("demo-password", "demo", now(), nonce())));
        assertStatus(401, BINARY, "/ping", USER, signed("wrong", "demo", now(), nonce()));
    }

    @Test
    public void signedModesRejectOldTimestampReusedNonceAndUnknownDelegation() throws Exception {
        // Ten minutes (600000 ms) in the past, and the server rejects it.
        String old = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 600000));
        assertStatus(401, BINARY, "/ping", API_USER, signed("testsecret", "testkey", "1001", old, nonce()));

        // The same header passes once; sending it again replays its nonce and gets 401.
        String header = signed("testsecret", "testkey", "1001", now(), nonce());
        assertEquals("Hi, polaris.", ping(API_USER, header));
        assertStatus(401, BINARY, "/ping", API_USER, header);

        // The two ids are swapped compared with the working delegation header, and the server
        // answers 401.
        assertStatus(401, BINARY, "/ping", DELEGATION, signed("testsecret", "testkey", "0", "1001", "2001", now(), nonce()));

        assertStatus(401, BINARY, "/ping", API_KEY, signed("testsecret", "testkey", old, nonce()));
        header = signed("testsecret", "testkey", now(), nonce());
        assertEquals("Hi, polaris.", ping(API_KEY, header));
        assertStatus(401, BINARY, "/ping", API_KEY, header);

        assertStatus(401, BINARY, "/ping", USER, signed("demo-password", "demo", old, nonce()));
        header = signed("demo-password", "demo", now(), nonce());
        assertEquals("Hi, polaris.", ping(USER, header));
        assertStatus(401, BINARY, "/ping", USER, header);
    }

    @Test
    public void noHeaderPassesOnlyWhitelistedAddress() throws Exception {
        assertEquals("Hi, polaris.", ping(null, null));
        assertTrue(postFrom127002("").startsWith("HTTP/1.1 401"));
        // With the XMLHTTPRequest request-type header, the 401 body is JSON instead.
        String ajax = postFrom127002("Sogou-Request-Type: XMLHTTPRequest\r\n");
        assertTrue(ajax, ajax.endsWith("{\"status\":\"401\",\"message\":\"Authentication failed.\"}"));
    }

    @Test
    public void serviceSeesCallersSubject() throws Exception {
        // Adds a service to the live registry and removes it in finally, so other tests see only
        // the shipped paths.
        ServiceRegistry registry = spring.getBean("serviceRegistry", ServiceRegistry.class);
        registry.putService("/whoami", new ServiceRegistry.Pair(PingService.class, new WhoAmI()));
        try {
            // One delegation header must put three principals on the Subject: the API key, user
            // 1001, and delegate 2001 with type 0.
            String principals = call(BINARY, "/whoami", "ping", null, DELEGATION,
                    signed("testsecret", "testkey", "0", "2001", "1001", now(), nonce()));
            assertTrue(principals, principals.contains("ApiPrincipal [apiKey=testkey]"));
            assertTrue(principals, principals.contains("UserPrincipal [user=LocalXmlUser [identifier=1001, name=demo]]"));
            assertTrue(principals, principals.contains("DelegationPrincipal [delegateUser=LocalXmlUser [identifier=2001, name=delegate], delegateType=0]"));
        } finally {
            registry.removeService("/whoami");
        }
    }

    @Test
    public void monitoringLogsSlowCallsTracesAndHoldsBackFrequentCaller() throws Exception {
        // The original values are saved so that finally can put them back.
        FrequencyConf conf = spring.getBean(FrequencyConf.class);
        int threshold = conf.getAccessThreshold();
        int delay = conf.getDelayTime();
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), log);
        Logger.getRootLogger().addAppender(appender);
        // -1 makes every call exceed the threshold, so each call gets a running-time log line.
        spring.getBean(ExecutionTimeInterceptor.class).setThreshold(-1);
        // Clears access counts, so calls from earlier tests do not count towards the threshold of
        // 2 set below.
        spring.getBean(TimedCache.class).clear();
        conf.setAccessThreshold(2);
        conf.setDelayTime(500);
        try {
            call(BINARY, "/ping", "pingMessage", "hello", null, null);
            call(BINARY, "/ping", "pingMessage", "hello", null, null);
            long start = System.currentTimeMillis();
            // The third call from the same address goes over the threshold of 2 and must be held
            // back at least 500 ms before it answers.
            assertEquals("hello", call(BINARY, "/ping", "pingMessage", "hello", null, null));
            assertTrue(System.currentTimeMillis() - start >= 500);

            assertTrue(log.toString(), log.toString().contains("PingService.ping': running time (millis) = "));
            assertTrue(log.toString(), log.toString().contains("Parameters=[hello]"));
            assertTrue(log.toString(), log.toString().contains("Parameters\t[hello]\tResult\thello"));
            // With no header, the caller key is built from the IpPrincipal, and access 3 matches
            // the third call.
            assertTrue(log.toString(), log.toString().contains("[response delay] apiUserSignature=IpPrincipal_[ip=127.0.0.1]_, access 3, delay=500"));
        } finally {
            conf.setAccessThreshold(threshold);
            conf.setDelayTime(delay);
            spring.getBean(ExecutionTimeInterceptor.class).setThreshold(3000);
            Logger.getRootLogger().removeAppender(appender);
        }
    }

    @Test
    public void servicesAddedOrRemovedAtRunTime() throws Exception {
        ServiceRegistry registry = spring.getBean("serviceRegistry", ServiceRegistry.class);
        // /ping2 gives 400 before it is registered and again after it is removed.
        assertStatus(400, BINARY, "/ping2", null, null);
        registry.putService("/ping2", new ServiceRegistry.Pair(PingService.class, new PingServiceImpl()));
        assertEquals("Hi, polaris.", call(BINARY, "/ping2", "ping", null, null, null));
        registry.removeService("/ping2");
        assertStatus(400, BINARY, "/ping2", null, null);
    }

    /** A request with no authentication header from 127.0.0.2, an address not whitelisted. */
    private static String postFrom127002(String headers) throws Exception {
        Socket socket = new Socket(InetAddress.getByName("127.0.0.1"), port, InetAddress.getByName("127.0.0.2"), 0);
        try {
            // Hand-written request with an empty body. Connection: close lets the server end the
            // stream so the read below finishes.
            socket.getOutputStream().write(("POST /ping HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n"
                    + "Content-Type: application/x-thrift\r\nContent-Length: 0\r\n" + headers + "\r\n").getBytes("UTF-8"));
            InputStream in = socket.getInputStream();
            // The start-of-input delimiter makes next return the whole response: status line,
            // headers and body.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            socket.close();
        }
    }

    /** Answers ping with the principals of the caller's Subject. */
    public static class WhoAmI extends PingServiceImpl {
        @Override
        public String ping() {
            // The Subject's text lists its principals, whose own toString forms are what
            // serviceSeesCallersSubject matches.
            return SubjectHolder.getSubject().toString();
        }
    }
}
