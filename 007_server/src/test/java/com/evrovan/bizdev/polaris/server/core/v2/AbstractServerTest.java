/*
 * Base for server tests. Once per test class it starts the web app from src/main/webapp in an
 * embedded Jetty on a free loopback port and keeps its Spring context for tests to use. call
 * writes a Thrift request by hand over THttpClient, in binary or JSON chosen from the content
 * type, and returns the string result. assertStatus expects the HTTP layer to reject a request.
 * now, nonce and signed build authentication header values in the tab-separated, MD5-signed form
 * the server checks.
 */
package com.evrovan.bizdev.polaris.server.core.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Runs the web app (src/main/webapp: web.xml and the Spring XML as shipped) in Jetty on a free loopback port.
 */
public abstract class AbstractServerTest {

    /**
     * Content types sent as headers. call also picks the protocol from them, JSON for any type
     * starting with application/json.
     */
    protected static final String BINARY = "application/x-thrift";
    protected static final String JSON = "application/json";

    /**
     * Seeded with nanoTime and incremented on each use, so each nonce differs from all others in
     * the same run.
     */
    private static final AtomicLong NONCE = new AtomicLong(System.nanoTime());

    protected static Server server;
    protected static int port;
    protected static String base;
    protected static WebApplicationContext spring;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets Jetty choose a free port, which is read back after start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Parent-first class loading makes the webapp use the test classpath's classes, so beans
        // taken from spring have the same classes the tests cast them to.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        base = "http://127.0.0.1:" + port;
        // Root Spring context of the running app; tests read and change its beans while the server
        // runs.
        spring = WebApplicationContextUtils.getWebApplicationContext(webapp.getServletContext());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Calls method (pingMessage when msg is given) at path; header may be null. */
    protected static String call(String contentType, String path, String method, String msg, String header, String value)
            throws TException {
        // A new transport per call, so custom headers never carry over between calls.
        THttpClient transport = new THttpClient(base + path);
        transport.setCustomHeader("Content-Type", contentType);
        if (header != null) {
            transport.setCustomHeader(header, value);
        }
        // A JSON content type, with or without parameters such as charset, selects TJSONProtocol;
        // any other type is written in binary.
        TProtocol protocol = contentType.startsWith(JSON) ? new TJSONProtocol(transport) : new TBinaryProtocol(transport);
        // The sequence id is fixed at 1 and is not checked on the reply.
        protocol.writeMessageBegin(new TMessage(method, TMessageType.CALL, 1));
        protocol.writeStructBegin(new TStruct(method + "_args"));
        if (msg != null) {
            protocol.writeFieldBegin(new TField("msg", TType.STRING, (short) 1));
            protocol.writeString(msg);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
        protocol.writeMessageEnd();
        transport.flush();

        TMessage reply = protocol.readMessageBegin();
        // Application errors are rethrown as read, and the message end is not consumed.
        if (reply.type == TMessageType.EXCEPTION) {
            throw TApplicationException.read(protocol);
        }
        protocol.readStructBegin();
        // Only the first field is read, and it must be field 0, the result string; the rest of the
        // reply is ignored.
        TField field = protocol.readFieldBegin();
        assertEquals(0, field.id);
        return protocol.readString();
    }

    protected static String ping(String header, String value) throws TException {
        return call(BINARY, "/ping", "ping", null, header, value);
    }

    /**
     * THttpClient reports a non-200 HTTP reply as a TTransportException whose message carries the
     * status code, and the whole message is compared.
     */
    protected static void assertStatus(int status, String contentType, String path, String header, String value)
            throws TException {
        try {
            call(contentType, path, "ping", null, header, value);
            fail("expected HTTP " + status);
        } catch (TTransportException e) {
            assertEquals("HTTP Response code: " + status, e.getMessage());
        }
    }

    protected static String now() {
        // Local time at seconds resolution, in the same pattern ApiServerTest uses to build a
        // timestamp ten minutes old.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    protected static String nonce() {
        return Long.toString(NONCE.incrementAndGet());
    }

    /** The fields, tab-joined, then the lowercase hex MD5 of the fields and the secret. */
    protected static String signed(String secret, String... fields) {
        // For secret s and fields k, t and n, the result is k, t and n each followed by a tab,
        // then the MD5 of that same prefix with s appended. The secret therefore comes right after
        // the trailing tab.
        StringBuilder sb = new StringBuilder();
        for (String field : fields) {
            sb.append(field).append('\t');
        }
        return sb.toString() + DigestUtils.md5Hex(sb.toString() + secret);
    }
}
