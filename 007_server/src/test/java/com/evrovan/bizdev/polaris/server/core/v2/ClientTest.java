/*
 * Integration tests that drive the client library against the running test server, using the base
 * URL and Spring context that AbstractServerTest provides. They cover both client factories:
 * ThriftClientFactory over an HttpThriftService, and PolarisClientFactory with an
 * ApiKeySecretClientAuthenticationHandler. They also cover the binary and JSON protocols, the
 * older header builders fed with v2 authentication infos, and how service failures and rejected
 * credentials reach the caller. The last test checks that the server's DES signature matches both
 * client implementations.
 */
package com.evrovan.bizdev.polaris.server.core.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.evrovan.bizdev.polaris.client.PolarisClientFactory;
import com.evrovan.bizdev.polaris.client.ThriftClientFactory;
import com.evrovan.bizdev.polaris.client.ThriftService;
import com.evrovan.bizdev.polaris.client.authentication.impl.ApiKeySecretClientAuthenticationHandler;
import com.evrovan.bizdev.polaris.client.example.PingTService;
import com.evrovan.bizdev.polaris.client.http.HttpThriftService;
import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfoHolder;
import com.evrovan.bizdev.polaris.client.http.authentication.handler.ApiUserAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.http.authentication.handler.DelegationUserAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.http.authentication.handler.UserAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.ApiUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.DelegationUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.UserAuthenticationInfo;
import com.evrovan.bizdev.polaris.server.authentication.v2.impl.SignatureUtils;
import com.evrovan.bizdev.polaris.server.core.v2.ping.api.PingService;
import com.evrovan.bizdev.polaris.server.core.v2.ping.impl.PingServiceImpl;
import com.evrovan.bizdev.polaris.server.core.v2.service.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;
import org.junit.Test;

/**
 * The client library (005_client) against the running server.
 */
public class ClientTest extends AbstractServerTest {

    @Test
    public void thriftClientFactoryReachesServerAndReportsItsRejection() throws Exception {
        // pingMessage echoes its argument, so this shows a correctly signed request gets through
        // before the rejection case is tried.
        assertEquals("hello", client("testsecret", TBinaryProtocol.class).pingMessage("hello"));
        try {
            // The same key with a wrong secret must be refused by the server before the service is
            // reached.
            client("wrong", TBinaryProtocol.class).ping();
            fail("expected the server's 401");
        } catch (Exception e) {
            // On this client path the transport failure may come wrapped. The loop walks the cause
            // chain until it finds the first TTransportException or reaches the deepest cause, and
            // the assertion then checks that exception's message.
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof org.apache.thrift.transport.TTransportException)) {
                cause = cause.getCause();
            }
            assertEquals("HTTP Response code: 401", cause.getMessage());
        }
    }

    @Test
    public void polarisClientFactoryWithOldHandlerReachesServer() throws Exception {
        // The older factory signs with the handler under the Api-Key-Authentication header name
        // and returns the typed Iface directly.
        PingTService.Iface ping = PolarisClientFactory.getInstance().createClient(base + "/ping", PingTService.Client.class,
                new ApiKeySecretClientAuthenticationHandler("Api-Key-Authentication", "testkey", "testsecret"));
        assertEquals("Hi, polaris.", ping.ping());
    }

    @Test
    public void jsonProtocolClientIsAnswered() throws Exception {
        // Same secret and path as the binary case; only the protocol class differs, so any
        // mismatch would show up as a failed call.
        PingTService.Iface ping = client("testsecret", TJSONProtocol.class);
        assertEquals("Hi, polaris.", ping.ping());
        assertEquals("hello", ping.pingMessage("hello"));
    }

    @Test
    public void olderHeaderBuildersAreAcceptedWithV2Infos() throws Exception {
        // Each builder takes the info back out of AuthenticationInfoHolder, so the holder must be
        // set just before the builder is called.
        AuthenticationInfoHolder.setAuthentication(new ApiUserAuthenticationInfo("1001"));
        assertEquals("Hi, polaris.", ping("Api-User-Authentication", new ApiUserAuthenticationInfoBuilder()
                .getAuthenticationValue("testkey", "testsecret", AuthenticationInfoHolder.getAuthentication())));
        AuthenticationInfoHolder.setAuthentication(new DelegationUserAuthenticationInfo(0, "2001", "1001"));
        assertEquals("Hi, polaris.", ping("Delegation-User-Authentication", new DelegationUserAuthenticationInfoBuilder()
                .getAuthenticationValue("testkey", "testsecret", AuthenticationInfoHolder.getAuthentication())));
        AuthenticationInfoHolder.setAuthentication(new UserAuthenticationInfo("demo", "demo-password"));
        // User authentication builds its value from the name and password inside the info, which
        // is why key and secret are passed as null here.
        assertEquals("Hi, polaris.", ping("User-Authentication", new UserAuthenticationInfoBuilder()
                .getAuthenticationValue(null, null, AuthenticationInfoHolder.getAuthentication())));
        // Clears the holder so later tests start without a leftover authentication info.
        AuthenticationInfoHolder.setAuthentication(null);
    }

    @Test
    public void serviceAndTransportErrorsReachTheCallerUnwrapped() throws Exception {
        // The registry is the live bean, so the Failing service becomes reachable under /failing
        // on the running server.
        ServiceRegistry registry = spring.getBean("serviceRegistry", ServiceRegistry.class);
        registry.putService("/failing", new ServiceRegistry.Pair(PingService.class, new Failing()));
        try {
            try {
                // An exception thrown inside the service must arrive as a TApplicationException on
                // both client paths, not wrapped in another type.
                client("/failing", "testsecret", TBinaryProtocol.class).ping();
                fail("the service throws");
            } catch (TApplicationException expected) {
            }
            try {
                oldHandlerClient("/failing", "testsecret").ping();
                fail("the service throws");
            } catch (TApplicationException expected) {
            }
        } finally {
            // Removing the service in finally keeps /failing from leaking into other tests even
            // when an assertion above fails.
            registry.removeService("/failing");
        }
        try {
            // On the older factory the 401 arrives directly as a TTransportException, with no
            // cause chain to walk.
            oldHandlerClient("/ping", "wrong").ping();
            fail("expected the server's 401");
        } catch (TTransportException e) {
            assertEquals("HTTP Response code: 401", e.getMessage());
        }
    }

    @Test
    public void desSignaturesOfClientAndServerAgree() {
        // Three segments (key, a timestamp string and a number) signed with the same secret; the
        // server signature must be non-null and equal to the one from each client SignatureUtils.
        String[] segs = { "testkey", "2024-01-01 00:00:00", "42" };
        String signature = SignatureUtils.getDesSignature(segs, "testsecret");
        assertNotNull(signature);
        assertEquals(signature, com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils.getDesSignature(segs, "testsecret"));
        assertEquals(signature, com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils.getDesSignature(segs, "testsecret"));
    }

    /**
     * Builds an older-factory client for any path, with a fixed key and the given secret.
     */
    private static PingTService.Iface oldHandlerClient(String path, String secret) {
        return PolarisClientFactory.getInstance().createClient(base + path, PingTService.Client.class,
                new ApiKeySecretClientAuthenticationHandler("Api-Key-Authentication", "testkey", secret));
    }

    /**
     * Shorthand for the /ping service.
     */
    private static PingTService.Iface client(String secret, Class<? extends TProtocol> protocolClass) {
        return client("/ping", secret, protocolClass);
    }

    /**
     * Wraps one HttpThriftService in the configuration map that ThriftClientFactory expects. The
     * map is keyed by client class, so getClient finds this service by PingTService.Client.class.
     * A retry count of 1 limits each call to a single attempt.
     */
    private static PingTService.Iface client(String path, String secret, Class<? extends TProtocol> protocolClass) {
        HttpThriftService service = new HttpThriftService();
        service.setUrl(base + path);
        service.setClientClass(PingTService.Client.class);
        service.setApiKey("testkey");
        service.setApiSecret(secret);
        service.setRetryTimes(1);
        service.setProtocolClass(protocolClass);
        Map<Class<? extends TServiceClient>, ThriftService> conf = new HashMap<Class<? extends TServiceClient>, ThriftService>();
        conf.put(PingTService.Client.class, service);
        return new ThriftClientFactory(conf).getClient(PingTService.Client.class);
    }

    /** Fails every ping. */
    public static class Failing extends PingServiceImpl {
        @Override
        public String ping() {
            // Only ping fails; pingMessage is inherited unchanged from PingServiceImpl.
            throw new IllegalStateException("failing");
        }
    }
}
