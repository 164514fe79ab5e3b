/*
 * JUnit tests of HttpThriftService that use a raw loopback socket instead of a real server. One
 * test records the request headers sent in each authentication mode and checks their
 * tab-separated, signed form. Another points the service at a closed port to count retries, and a
 * third checks that the API-key builder makes distinct nonces. The authentication set through the
 * static AuthenticationInfoHolder is shared state, so it is reset after each test. The static
 * helpers service and client are reused by LocalThriftServiceTest to build a PingTService client
 * over any ThriftService.
 */
package com.evrovan.bizdev.polaris.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evrovan.bizdev.polaris.client.example.PingTService;
import com.evrovan.bizdev.polaris.client.http.HttpThriftService;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.ApiUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfoHolder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.DelegationUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.UserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.ApiKeyAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.AuthenticationInfoBuilderManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.transport.TTransportException;
import org.junit.After;
import org.junit.Test;

public class HttpThriftServiceTest {

	/**
	 * Arbitrary credentials. The fake listener never checks them; only the test recomputes the
	 * signature from SECRET.
	 */
	private static final String KEY = "key";
	private static final String SECRET = "secret";

	/**
	 * Clears the holder so one test's authentication mode cannot carry over into the next.
	 */
	@After
	public void clearAuthentication() {
		AuthenticationInfoHolder.setAuthentication(null);
	}

	/** Each mode sends the header name its server handler is registered under, in its field count, signed as the server checks. */
	@Test
	public void eachModeSendsTheHeaderItsServerHandlerAccepts() throws Exception {
		// Port 0 picks a free port, and binding to loopback keeps the listener local.
		final ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		final List<String> received = new CopyOnWriteArrayList<String>();
		// Accept loop. It reads header lines up to the blank line that ends them, records them,
		// then answers 500 so each client call fails right after its headers are captured. Closing
		// the listener makes accept throw; that is caught, and the while condition then ends the
		// thread.
		new Thread(() -> {
			while (!listener.isClosed()) {
				try (Socket socket = listener.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
					for (String line = in.readLine(); null != line && !line.isEmpty(); line = in.readLine()) {
						received.add(line);
					}
					socket.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
				} catch (IOException e) {
					// listener closed
				}
			}
		}).start();
		try {
			String url = "http://localhost:" + listener.getLocalPort() + "/ping";
			// Null info selects the plain API-key header, whose value has four tab-separated
			// fields, the last being the signature.
			assertHeader(url, null, KEY, SECRET, SECRET, received, "Api-Key-Authentication", 4);
			assertHeader(url, new ApiUserAuthenticationInfo("7"), KEY, SECRET, SECRET, received, "Api-User-Authentication", 5);
			// The delegation header carries seven fields in all, the last again the signature.
			assertHeader(url, new DelegationUserAuthenticationInfo(0, "8", "7"), KEY, SECRET, SECRET, received, "Delegation-User-Authentication", 7);
			// User mode needs no API key or secret, and its signature is checked against the
			// password instead.
			assertHeader(url, new UserAuthenticationInfo("user", "password"), null, null, "password", received, "User-Authentication", 4);
		} finally {
			listener.close();
		}
	}

	/**
	 * Makes one call in the given mode and takes the last received line starting with headerName.
	 * It then checks that the value splits into fieldCount tab-separated parts, the last being the
	 * lowercase hex MD5 of the other parts joined by tabs, then a tab and the secret. For example,
	 * with parts a, b, c, s, the part s must be the MD5 of a, b and c joined by tabs, plus a tab
	 * and the secret.
	 */
	private void assertHeader(String url, AuthenticationInfo info, String apiKey, String apiSecret, String secret,
			List<String> received, String headerName, int fieldCount) throws Exception {
		received.clear();
		AuthenticationInfoHolder.setAuthentication(info);
		HttpThriftService service = service(url, apiKey, apiSecret);
		// A single attempt, so the 500 fails quickly and the captured headers come from one
		// request.
		service.setRetryTimes(1);
		try {
			// The 500 reply makes the call throw; only the headers it sent matter here.
			client(service).ping();
			fail("the listener answers 500");
		} catch (Exception expected) {
		}
		String value = null;
		// The last matching line wins. received was cleared above, so it holds only this call's
		// headers.
		for (String line : received) {
			if (line.startsWith(headerName + ": ")) {
				value = line.substring(headerName.length() + 2);
			}
		}
		assertNotNull(headerName + " in " + received, value);
		String[] fields = value.split("\t");
		assertEquals(fieldCount, fields.length);
		// Rebuilds the signed text from every field but the last, joined by tabs, then appends a
		// tab and the secret.
		String signed = String.join("\t", Arrays.copyOf(fields, fieldCount - 1)) + "\t" + secret;
		assertEquals(DigestUtils.md5Hex(signed), fields[fieldCount - 1]);
	}

	@Test
	public void downServerIsTriedRetryTimesThenFailsWithTheLastError() throws Exception {
		// Binds and then closes a socket to get a port that nothing listens on, so connections are
		// refused.
		int port;
		try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		final AtomicInteger attempts = new AtomicInteger();
		AuthenticationInfoBuilderManager manager = new AuthenticationInfoBuilderManager();
		// Counting inside getAuthenticationValue counts attempts, because the assertion below
		// expects one header to be built per try.
		manager.setDefaultAuthenticationInfoBuilder(new ApiKeyAuthenticationInfoBuilder() {
			@Override
			public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
				attempts.incrementAndGet();
				return super.getAuthenticationValue(apiKey, apiSecret, authentication);
			}
		});
		HttpThriftService service = service("http://localhost:" + port + "/ping", KEY, SECRET);
		service.setClientAuthenticationHandlerManager(manager);
		service.setRetryTimes(3);
		try {
			client(service).ping();
			fail("nobody listens on port " + port);
		} catch (Exception e) {
			// After the last attempt the transport error itself reaches the caller.
			assertTrue(e.toString(), e instanceof TTransportException);
		}
		// A retryTimes of 3 means three attempts in total.
		assertEquals(3, attempts.get());
	}

	@Test
	public void successiveHeadersCarryDistinctNonces() {
		ApiKeyAuthenticationInfoBuilder builder = new ApiKeyAuthenticationInfoBuilder();
		Set<String> nonces = new HashSet<String>();
		for (int i = 0; i < 100; i++) {
			// The nonce is the third tab-separated field, and 100 back-to-back values must all
			// differ.
			nonces.add(builder.getAuthenticationValue(KEY, SECRET, null).split("\t")[2]);
		}
		assertEquals(100, nonces.size());
	}

	/**
	 * Builds a service with no authentication manager override. apiKey and apiSecret may be null,
	 * as in user mode.
	 */
	static HttpThriftService service(String url, String apiKey, String apiSecret) {
		HttpThriftService service = new HttpThriftService();
		service.setUrl(url);
		service.setClientClass(PingTService.Client.class);
		service.setApiKey(apiKey);
		service.setApiSecret(apiSecret);
		return service;
	}

	/**
	 * Wraps the service in a ThriftClientFactory whose only mapping is from PingTService.Client to
	 * it. Returns the client the factory makes for that class, typed as Iface.
	 */
	static PingTService.Iface client(ThriftService service) {
		return new ThriftClientFactory(Collections.<Class<? extends TServiceClient>, ThriftService>singletonMap(
				PingTService.Client.class, service)).getClient(PingTService.Client.class);
	}
}
