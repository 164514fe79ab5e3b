/*
 * Runs the mail path end to end. It starts an in-process GreenMail SMTP server on a free port and
 * a non-persistent ActiveMQ broker named ut8mail, and points the mail code at both through system
 * properties set before the first MailAppContext lookup. It then renders a Velocity template,
 * sends the result through the CustomerThread bean, and checks the delivered messages. Once SMTP
 * is stopped, an undeliverable mail must appear on the mailpool queue, carrying its recipient as
 * text.
 */
package com.evrovan.bizdev.utils.mail;

import java.net.ServerSocket;
import java.util.HashMap;

import javax.jms.TextMessage;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.activemq.broker.BrokerService;
import org.junit.Test;
import org.springframework.jms.core.JmsTemplate;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MailQueueTest {

	@Test
	public void sendsQueuedMailsAndPoolsTheUndeliverable() throws Exception {
		// Opening and closing a socket on port 0 only finds a port the system reports free; it
		// reserves nothing.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		BrokerService broker = new BrokerService();
		broker.setBrokerName("ut8mail");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		System.setProperty("mail.smtp.port", String.valueOf(port));
		System.setProperty("mail.jms.brokerURL", "vm://ut8mail?create=false");
		try {
			HashMap<String, String> values = new HashMap<String, String>();
			values.put("page_title", "Notice");
			values.put("content_title", "Hello");
			values.put("content", "your order has shipped");
			values.put("reloadpage", "/orders");
			String body = VelocityUtil.getInstance().getContent("popup.vm", values);
			assertTrue(body, body.contains("<p>your order has shipped</p>"));

			CustomerThread customer = (CustomerThread) MailAppContext.getBean("customerThread");
			// Two recipients separated by ";" give two delivered messages. From comes from
			// configuration, and reply-to is the second argument.
			assertTrue(customer.send("ignored@mail.example", "sales@mail.example", "a@mail.example;b@mail.example",
					"订单通知", body, 0));
			// Delivery happens asynchronously, so the test polls up to 100 times, 100 ms apart,
			// for both messages.
			for (int i = 0; i < 100 && smtp.getReceivedMessages().length < 2; i++) {
				Thread.sleep(100);
			}
			assertEquals(2, smtp.getReceivedMessages().length);
			MimeMessage m = smtp.getReceivedMessages()[0];
			assertEquals("订单通知", m.getSubject());
			assertEquals("mailer@mail.example", m.getFrom()[0].toString());
			assertEquals("sales@mail.example", m.getReplyTo()[0].toString());
			assertTrue(((String) ((MimeMultipart) m.getContent()).getBodyPart(0).getContent()).contains("your order has shipped"));

			smtp.stop();
			// outerSend still returns true with SMTP down; the failure shows up only as a queued
			// message.
			assertTrue(customer.outerSend("ignored@mail.example", "sales@mail.example", "lost@mail.example", "s", "b"));
			JmsTemplate jms = (JmsTemplate) MailAppContext.getBean("jmsTemplate");
			// Waits up to 20 seconds for the pooled message.
			jms.setReceiveTimeout(20000);
			assertEquals("lost@mail.example", ((TextMessage) jms.receive("mailpool")).getText());
		} finally {
			smtp.stop();
			broker.stop();
		}
	}
}
