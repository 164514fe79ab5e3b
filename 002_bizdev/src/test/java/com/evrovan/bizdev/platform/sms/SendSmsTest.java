/*
 * Starts a stub SMS gateway on a free port, points both SendSms classes at it through the
 * sms.gateway.host and sms.gateway.port system properties, and checks that each answers "0" and
 * that the number and the Chinese text arrive unchanged. The gateway keeps every received message
 * in order, so the second send is read at index 1.
 */
package com.evrovan.bizdev.platform.sms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evrovan.bizdev.stubs.smsgateway.SmsGateway;

public class SendSmsTest {

	@Test
	public void sendsChineseTextThatTheGatewayReadsBack() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reports.
		SmsGateway gateway = new SmsGateway(0);
		gateway.start();
		System.setProperty("sms.gateway.host", "127.0.0.1");
		System.setProperty("sms.gateway.port", String.valueOf(gateway.getPort()));
		try {
			assertEquals("0", SendSms.sendMsg("13800000000", "测试企信通接口"));
			assertEquals(1, gateway.getReceived().size());
			assertEquals("13800000000", gateway.getReceived().get(0)[0]);
			assertEquals("测试企信通接口", gateway.getReceived().get(0)[1]);
			// the other copy fills the same 320-byte content field
			assertEquals("0", com.evrovan.bizdev.utils.sms.SendSms.sendMsg("13800000001", "短信内容"));
			assertEquals("短信内容", gateway.getReceived().get(1)[1]);
		} finally {
			// The properties are cleared in finally so that later tests do not send to the stopped
			// gateway.
			System.clearProperty("sms.gateway.host");
			System.clearProperty("sms.gateway.port");
			gateway.stop();
		}
	}
}
