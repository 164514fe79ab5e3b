/*
 * Answers pings with a fixed greeting, or echoes the message back, giving the text "null" when
 * none arrives.
 */
package com.evrovan.bizdev.polaris.server.ping.impl;

import com.evrovan.bizdev.polaris.server.ping.api.PingService;

public class PingServiceImpl implements PingService {

	@Override
	public String ping() {
		return "Hi, polaris.";
	}

	@Override
	public String ping(String msg) {
		return null == msg ? "null" : msg;
	}

}
