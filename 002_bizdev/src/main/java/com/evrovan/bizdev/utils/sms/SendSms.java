/*
 * Sends one text message to an SMS gateway over TCP and returns the gateway's one-line reply.
 * sendMsg opens the socket and asks genSB for the request frame. genSB builds the frame from
 * fixed-width fields padded by fillString2Len, adds an MD5 signature, and puts a header in front.
 * sendMsg writes the frame as GB2312 and reads one line back.
 */
package com.evrovan.bizdev.utils.sms;

import com.evrovan.bizdev.utils.MD5;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.apache.log4j.Logger;

public class SendSms {
	private static Logger log = Logger.getLogger(SendSms.class);

	private final static String KEY = "YOUR_SIGN_KEY";//计算签名用的key
	private final static String APP_ID = "YOUR_APP_ID";//分配的ID
	private final static String COLUMN_ID = "19";//栏目ID
	private final static int TIME_OUT = 30000;//超时时间， 单位毫秒
	private final static String SRC_NUMBER = "10666666";//发送方号码
	private final static String MSG_TYPE = "3";//消息类型
	
	private final static String COME_FROMER = APP_ID;//来源（尾号）

	private final static String LINK_ID = "";

	/**
	 * Builds the frame in two parts. The body is fixed-width fields, the content padded to 320,
	 * reserved fields and the signature. The header is "10", APP_ID padded to 6, and the body's
	 * GB2312 byte length padded to 4.
	 */
	private static StringBuffer genSB(String mobile, String content) throws Exception {
		// Re-decoding the GB2312 bytes as ISO8859-1 gives one char per byte, so
		// sendMessage.length() is the GB2312 byte count; two Chinese characters give 4.
		String sendMessage = new String (content.getBytes("GB2312"), "ISO8859-1");
        StringBuffer buf_pack = new StringBuffer();
		buf_pack.append(fillString2Len("-1", 4));
		buf_pack.append(fillString2Len(COLUMN_ID, 4));
		buf_pack.append(fillString2Len(MSG_TYPE, 4));
		buf_pack.append(fillString2Len("0", 4));
		buf_pack.append(fillString2Len("0", 4));
		buf_pack.append(fillString2Len("3", 4));
		buf_pack.append(fillString2Len(mobile, 21));// 目标手机号码
		buf_pack.append(fillString2Len("0", 4));
		buf_pack.append(fillString2Len(SRC_NUMBER, 21));// 接入号。
		buf_pack.append(fillString2Len("1", 4));
		buf_pack.append(fillString2Len(mobile, 21));//与目标手机号码相同
		buf_pack.append(fillString2Len("0", 4));
		buf_pack.append(fillString2Len("                    ", 20));// LinkID
		buf_pack.append(fillString2Len("                    ", 20));
		if (COLUMN_ID.equalsIgnoreCase("1")) {
			buf_pack.append(fillString2Len("515", 4));
		}else{			
			buf_pack.append(fillString2Len("15", 4));
		}
		String content_len = sendMessage.length() + "";
		buf_pack.append(fillString2Len(content_len, 4));
		// The content goes in as given and is only encoded when written. The padding brings the
		// field to 320 bytes: 4 bytes of text get 316 spaces. Text over 320 bytes gives a negative
		// length, and substring then throws.
		buf_pack.append(content);
		//content长度是320
		buf_pack.append(fillString2Len("   ", 320 - sendMessage.length()));
		//prdtime长度是20
		buf_pack.append(fillString2Len(LINK_ID, 20));

		buf_pack.append(fillString2Len(APP_ID, 11));//预留字段
		buf_pack.append(fillString2Len("0", 4));//预留来源
        
		// The signature covers the app id, column, both mobile fields, the source number, the raw
		// content, the origin and KEY, concatenated in this order before hashing.
		String cmd_md5 = APP_ID + COLUMN_ID + mobile
				+ SRC_NUMBER + mobile + content + COME_FROMER + KEY;
		cmd_md5 = MD5.encode(cmd_md5);
		buf_pack.append(cmd_md5);

		String pack = buf_pack.toString();
		StringBuffer buf_in = new StringBuffer();
		buf_in.append("10");
		buf_in.append(fillString2Len(APP_ID, 6));
		// Counted in GB2312 bytes, the same encoding sendMsg's writer uses, so the length matches
		// what goes on the wire.
		String pack_len = String.valueOf(pack.getBytes("GB2312").length);
		buf_in.append(fillString2Len(pack_len, 4));
		buf_in.append(pack);

		return buf_in;
	}

	public static String sendMsg(String mobile, String content) throws Exception {
		String ret;
		Socket socket = null;
		BufferedWriter wr = null;
	    BufferedReader rd = null;
		try {
			//建立TCP连接到短信网关
			socket = new Socket(System.getProperty("sms.gateway.host", "sms-gateway.example"), Integer.getInteger("sms.gateway.port", 10001));
			//设置读取超时
			socket.setSoTimeout(TIME_OUT);
			// Requests are encoded as GB2312, but the reader uses the platform default charset.
			OutputStreamWriter os = new OutputStreamWriter(socket
					.getOutputStream(), "GB2312");
			//将数据发送到短信网关
			wr = new BufferedWriter(os);
			rd = new BufferedReader(new InputStreamReader(socket
					.getInputStream()));

			wr.write(genSB(mobile, content).toString());
			wr.flush();
			//读取网关返回结果
			ret = rd.readLine();
			// readLine gives null if the gateway closes without sending a line, and that null is
			// returned as is.
			if (null != ret) {
				ret = ret.trim();
			}
		} catch (Exception e) {
			log.error(e);
			// Any failure in connecting, timing out, building the frame or reading is logged and
			// reported as "4".
			ret = "4";
		} finally {
			try {
				if (socket != null) {
					socket.close();
				}

				if (rd != null){
					rd.close();
				}

				if (wr != null){
					wr.close();
				}

			} catch (Exception e) {
				log.error(e);
			}
		}
		return ret;
	}

	//填充字符串到指定长度，不够的在尾部填充空格
	private static String fillString2Len(String original, int len) {
		return fillString2Len(original, len, ' ');
	}

	//填充字符串到指定长度，不够的在尾部填充指定的fill参数
	private static String fillString2Len(String original, int len, char fill) {
		// Pads on the right or cuts to exactly len chars: ("19", 4) gives "19" plus two spaces,
		// and ("123456", 4) gives "1234".
		if (original.length() < len) {
			StringBuffer buf_in = new StringBuffer();
			buf_in.append(original);
			for (int i = 0; i < len - original.length(); i++)
				buf_in.append(fill);

			return buf_in.toString();
		} else {
			return original.substring(0, len);
		}
	}

	public static void main(String[] argv) throws Exception {
	}
}
