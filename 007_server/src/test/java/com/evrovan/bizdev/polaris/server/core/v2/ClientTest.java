package com.evrovan.bizdev.polaris.server.core.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evrovan.bizdev.polaris.client.PolarisClientFactory;
import com.evrovan.bizdev.polaris.client.ThriftClientFactory;
import com.evrovan.bizdev.polaris.client.ThriftService;
import com.evrovan.bizdev.polaris.client.authentication.impl.ApiKeySecretClientAuthenticationHandler;
import com.evrovan.bizdev.polaris.client.example.PingTService;
import com.evrovan.bizdev.polaris.client.http.HttpThriftService;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TServiceClient;
import org.junit.Test;

/**
 * The client library (005_client) against the running server.
 */
public class ClientTest extends AbstractServerTest {

    @Test
    public void thriftClientFactoryReachesServerAndReportsItsRejection() throws Exception {
        assertEquals("hello", client("testsecret").pingMessage("hello"));
        try {
            client("wrong").ping();
            fail("expected the server's 401");
        } catch (Exception e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof org.apache.thrift.transport.TTransportException)) {
                cause = cause.getCause();
            }
            assertEquals("HTTP Response code: 401", cause.getMessage());
        }
    }

    @Test
    public void polarisClientFactoryWithOldHandlerReachesServer() throws Exception {
        PingTService.Iface ping = PolarisClientFactory.getInstance().createClient(base + "/ping", PingTService.Client.class,
                new ApiKeySecretClientAuthenticationHandler("Api-Key-Authentication", "testkey", "testsecret"));
        assertEquals("Hi, polaris.", ping.ping());
    }

    private static PingTService.Iface client(String secret) {
        HttpThriftService service = new HttpThriftService();
        service.setUrl(base + "/ping");
        service.setClientClass(PingTService.Client.class);
        service.setApiKey("testkey");
        service.setApiSecret(secret);
        service.setRetryTimes(1);
        Map<Class<? extends TServiceClient>, ThriftService> conf = new HashMap<Class<? extends TServiceClient>, ThriftService>();
        conf.put(PingTService.Client.class, service);
        return new ThriftClientFactory(conf).getClient(PingTService.Client.class);
    }
}
