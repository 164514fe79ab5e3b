/*
 * One ping client built from API key and secret is reused for the API-key, API-user and delegation
 * calls. Before each call, AuthenticationInfoHolder is set to the info that call should carry. The
 * user-name call gets a second client with no key or secret. The holder is cleared before the
 * local call, which plugs LocalPingHandler into a LocalThriftService. httpService and client turn
 * a URL and optional credentials into a PingTService.Iface through a ThriftClientFactory keyed by
 * client class.
 */
package com.evrovan.bizdev.polaris.client.example;

import com.evrovan.bizdev.polaris.client.ThriftClientFactory;
import com.evrovan.bizdev.polaris.client.ThriftService;
import com.evrovan.bizdev.polaris.client.authentication.constants.DelegationType;
import com.evrovan.bizdev.polaris.client.http.HttpThriftService;
import com.evrovan.bizdev.polaris.client.local.LocalThriftService;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.ApiUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfoHolder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.DelegationUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.UserAuthenticationInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TServiceClient;

/**
 * Calls the running server's ping service in every authentication mode, then in process.
 * The server URL is the first argument, else the system property {@code polaris.url}, else {@link #DEFAULT_URL}.
 * Keys, users and delegations are the sample ones of the server's Spring XML.
 */
public class PingExample {

	public static final String DEFAULT_URL = "http://localhost:8080/ping";

	private static final String API_KEY = "demo-key";
	private static final String API_SECRET = "demo-secret";
	/**
	 * The same user id serves as the API user and as the user the delegation acts for.
	 */
	private static final String USER_ID = "1001";
	private static final String DELEGATION_ID = "2001";
	private static final String USERNAME = "demo";
	private static final String PASSWORD = "demo-password";

	public static void main(String[] args) throws Exception {
		// A command-line argument comes first, then the polaris.url property, then the default.
		String url = args.length > 0 ? args[0] : System.getProperty("polaris.url", DEFAULT_URL);

		// This first call goes out before any authentication info is set here, so only the API key
		// and secret apply.
		PingTService.Iface ping = client(httpService(url, API_KEY, API_SECRET));
		System.out.println("API key:    " + ping.ping() + " / " + ping.pingMessage("hello"));

		// Only the holder changes between calls; the ping client built above is reused.
		AuthenticationInfoHolder.setAuthentication(new ApiUserAuthenticationInfo(USER_ID));
		System.out.println("API user:   " + ping.pingMessage("hello, user " + USER_ID));

		// The delegation info takes the delegation type, the delegation id and the user id, in
		// that order.
		AuthenticationInfoHolder.setAuthentication(new DelegationUserAuthenticationInfo(DelegationType.AGENT_DELEGATION, DELEGATION_ID, USER_ID));
		System.out.println("Delegation: " + ping.pingMessage("hello, delegation " + DELEGATION_ID));

		// user name mode signs with the password alone: the service holds no API key
		AuthenticationInfoHolder.setAuthentication(new UserAuthenticationInfo(USERNAME, PASSWORD));
		System.out.println("User name:  " + client(httpService(url, null, null)).pingMessage("hello, " + USERNAME));
		// Clearing the holder keeps the user-name info from applying to the local call that
		// follows.
		AuthenticationInfoHolder.setAuthentication(null);

		LocalThriftService local = new LocalThriftService();
		// setLocalHander, spelled as it stands, supplies the in-process handler that answers in
		// place of the server.
		local.setLocalHander(new LocalPingHandler());
		System.out.println("Local:      " + client(local).ping());
	}

	/**
	 * In-process ping handler, answering as the server's ping service does
	 */
	public static class LocalPingHandler implements PingTService.Iface {

		@Override
		public String ping() {
			return "Hi, polaris.";
		}

		@Override
		public String pingMessage(String msg) {
			// A null message is echoed as the text "null"; any other message is returned
			// unchanged.
			return null == msg ? "null" : msg;
		}
	}

	/**
	 * Binds the URL and PingTService.Client to a new HTTP service. The key and secret may both be
	 * null, as in user-name mode.
	 */
	private static HttpThriftService httpService(String url, String apiKey, String apiSecret) {
		HttpThriftService service = new HttpThriftService();
		service.setUrl(url);
		service.setClientClass(PingTService.Client.class);
		service.setApiKey(apiKey);
		service.setApiSecret(apiSecret);
		return service;
	}

	/**
	 * The factory looks the service up by client class, so the one-entry map makes getClient
	 * return a client backed by the given service.
	 */
	private static PingTService.Iface client(ThriftService service) {
		Map<Class<? extends TServiceClient>, ThriftService> conf = new HashMap<Class<? extends TServiceClient>, ThriftService>();
		conf.put(PingTService.Client.class, service);
		return new ThriftClientFactory(conf).getClient(PingTService.Client.class);
	}
}
