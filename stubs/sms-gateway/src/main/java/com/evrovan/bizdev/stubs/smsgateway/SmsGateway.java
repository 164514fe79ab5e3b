/*
 * Stand-in for the SMS gateway (sms-gateway.example) that SendSms sends to, which can't be had
 * here (see stubs/sms-gateway). It listens on loopback, reads one packet per connection:
 * "10", source id (6), data length (4), then that many GB2312 bytes holding the fixed-width
 * fields, the content length (4) at offset 143, the content at 147 in a 320-byte field padded
 * with spaces, and a 32-character MD5 signature at the end. It answers one line: "0" when the
 * lengths agree, "1" when not.
 * Run: java -cp stubs/sms-gateway/target/classes com.evrovan.bizdev.stubs.smsgateway.SmsGateway [port]
 */
package com.evrovan.bizdev.stubs.smsgateway;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmsGateway implements Runnable {

	private static final Charset GB2312 = Charset.forName("GB2312");
	private static final int HEAD_LEN = 12;
	private static final int MOBILE_OFFSET = 24;
	private static final int CONTENT_LEN_OFFSET = 143;
	private static final int CONTENT_OFFSET = 147;
	private static final int CONTENT_FIELD_LEN = 320;
	private static final int TAIL_LEN = 20 + 11 + 4 + 32;

	private final ServerSocket server;
	private final List<String[]> received = Collections.synchronizedList(new ArrayList<String[]>());

	public SmsGateway(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Accepted messages as {mobile, content}. */
	public List<String[]> getReceived() {
		return received;
	}

	public void start() {
		Thread t = new Thread(this, "sms-gateway");
		t.setDaemon(true);
		t.start();
	}

	public void stop() throws IOException {
		server.close();
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				String reply = handle(new DataInputStream(s.getInputStream()));
				OutputStream os = s.getOutputStream();
				os.write((reply + "\r\n").getBytes("ISO-8859-1"));
				os.flush();
			} catch (IOException e) {
				if (!server.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	private String handle(DataInputStream in) throws IOException {
		byte[] head = new byte[HEAD_LEN];
		in.readFully(head);
		int len;
		try {
			len = Integer.parseInt(new String(head, 8, 4, "ISO-8859-1").trim());
		} catch (NumberFormatException e) {
			return "1";
		}
		if (len != CONTENT_OFFSET + CONTENT_FIELD_LEN + TAIL_LEN) {
			return "1";
		}
		byte[] pack = new byte[len];
		in.readFully(pack);
		int contentLen;
		try {
			contentLen = Integer.parseInt(new String(pack, CONTENT_LEN_OFFSET, 4, "ISO-8859-1").trim());
		} catch (NumberFormatException e) {
			return "1";
		}
		if (contentLen < 0 || contentLen > CONTENT_FIELD_LEN
				|| !new String(pack, len - 32, 32, "ISO-8859-1").matches("[0-9a-fA-F]{32}")) {
			return "1";
		}
		String mobile = new String(pack, MOBILE_OFFSET, 21, GB2312).trim();
		String content = new String(pack, CONTENT_OFFSET, contentLen, GB2312);
		received.add(new String[] { mobile, content });
		System.out.println("sms to " + mobile + ": " + content);
		return "0";
	}

	public static void main(String[] args) throws IOException {
		SmsGateway gateway = new SmsGateway(args.length > 0 ? Integer.parseInt(args[0]) : 10000);
		System.out.println("sms gateway listening on 127.0.0.1:" + gateway.getPort());
		gateway.run();
	}
}
