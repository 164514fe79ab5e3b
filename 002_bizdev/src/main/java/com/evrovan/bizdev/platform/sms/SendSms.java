/*
 * Sends one SMS over a plain TCP socket. genSBQXT builds a fixed-width text frame from the mobile
 * number and the content, and sendMsg writes that frame in GB2312 and returns the gateway's first
 * reply line. Most fields are constants that fillString2Len pads or cuts to a fixed width, and the
 * frame ends with an MD5 signature over selected fields plus KEY.
 */
package com.evrovan.bizdev.platform.sms;

import com.evrovan.bizdev.utils.MD5;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.apache.log4j.Logger;

public class SendSms {
    
    private static Logger log = Logger.getLogger(SendSms.class);
    
    private static final String KEY = "YOUR_SMS_KEY";
	
	private static final String APP_ID = "YOUR_APP_ID";

	private static final String COLUMN_ID = "5818";
	
	private static final int TIME_OUT = 30000;

	private static final String SRC_NUMBER = "1069000000000";
	
	private static final String MSG_TYPE = "3";
	
	private static final String LINK_ID = "";
	
	private static final String COME_FROMER = "YOUR_APP_ID";

	private static StringBuffer genSBQXT(String mobile, String content) throws Exception {
		// Re-decoding the GB2312 bytes as ISO8859-1 gives one char per byte, so
		// sendMessage.length() is the encoded byte count. For the 7-character text in main it is
		// 14.
		String sendMessage = new String(content.getBytes("GB2312"), "ISO8859-1");
		StringBuffer buf_pack = new StringBuffer();
		buf_pack.append(fillString2Len("-1", 4));
		buf_pack.append(fillString2Len(COLUMN_ID, 4));// column ( 0-1)
		buf_pack.append(fillString2Len(MSG_TYPE, 4));
		buf_pack.append(fillString2Len("0", 4));// batch id( 0-0);
		buf_pack.append(fillString2Len("0", 4));
		buf_pack.append(fillString2Len("3", 4));// user type. 3是手机
		buf_pack.append(fillString2Len(mobile, 21));// mobile
		buf_pack.append(fillString2Len("0", 4));// mobile type
		buf_pack.append(fillString2Len(SRC_NUMBER, 21));// pick code
		buf_pack.append(fillString2Len("1", 4));
		buf_pack.append(fillString2Len(mobile, 21));// split index
		// 业务内容放置的区域
		buf_pack.append(fillString2Len("0", 4));// split mode ( 4)
		buf_pack.append(fillString2Len(LINK_ID, 20));// orig msg id linkid
		buf_pack.append(fillString2Len("", 20));// sender
		// 内容平台的内容定义
		if (COLUMN_ID.equalsIgnoreCase("1")) {
			// 动感蓝色的内容定义
			buf_pack.append(fillString2Len("515", 4));// 515 domain id
		} else {
			buf_pack.append(fillString2Len("15", 4));// 15 domain for all
		}
		// 长度按GB编码计算
		String content_len = sendMessage.length() + "";
		// Continuing that example, the length field is "14" plus two spaces, and 320 - 14 = 306
		// spaces follow the content. Content over 320 bytes makes the pad length negative, so
		// substring throws, and sendMsg turns that into "4".
		buf_pack.append(fillString2Len(content_len, 4));
		// The original content is appended here, not sendMessage; the writer in sendMsg encodes it
		// to GB2312.
		buf_pack.append(content);// content
		buf_pack.append(fillString2Len("   ", 320 - sendMessage.length()));
		buf_pack.append(fillString2Len("", 20));
		buf_pack.append(fillString2Len(COME_FROMER, 11));// login_id
		buf_pack.append(fillString2Len("0", 4));
		
		// The digest covers the unpadded values, with mobile twice and KEY last, so this order
		// fixes the signature.
		String cmd_md5 = APP_ID + COLUMN_ID + mobile + SRC_NUMBER + mobile + content + COME_FROMER + KEY;
		cmd_md5 = MD5.encode(cmd_md5);
		buf_pack.append(cmd_md5);         // MD5 signature
		
		String pack = buf_pack.toString();

		StringBuffer buf_in = new StringBuffer();
		buf_in.append("10");// data port( 0-2);
		buf_in.append(fillString2Len(COME_FROMER, 6));// source id( 2-6);
		// Counts the GB2312 bytes of the whole body, which is the encoding the writer sends.
		String pack_len = String.valueOf(pack.getBytes("GB2312").length);
		buf_in.append(fillString2Len(pack_len, 4));// data length (16-4);
		buf_in.append(pack);
		return buf_in;
	}

	public static String sendMsg(String mobile, String content) throws Exception {
	    String ret;
		Socket socket = null;
        BufferedWriter wr = null;
        BufferedReader rd = null;
		try {
			// Host and port come from the system properties sms.gateway.host and sms.gateway.port,
			// with built-in defaults. The timeout limits each blocking read to 30 seconds.
			socket = new Socket(System.getProperty("sms.gateway.host", "sms-gateway.example"), Integer.getInteger("sms.gateway.port", 10000));
			socket.setSoTimeout(TIME_OUT);

			OutputStreamWriter os = new OutputStreamWriter(socket.getOutputStream(), "GB2312");
			wr = new BufferedWriter(os);
			// The reply is decoded with the platform default charset.
			rd = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			wr.write(genSBQXT(mobile, content).toString());
			wr.flush();
            
			// readLine returns null if the gateway closes without sending a line, and sendMsg then
			// returns null. Any exception, including a read timeout, is logged and mapped to "4".
			ret = rd.readLine();
            if (null != ret) {
                ret = ret.trim();
            }
		} catch (Exception ex) {
            log.error(ex);
            ret = "4";  // 异常码
		} finally {
			try{
			    if(socket != null)
	                socket.close();
	            if (rd != null) {
	                rd.close();
	            }
	            if (wr != null) {
	                wr.close();
	            }
			}catch (Exception e) {
				log.error(e);
			}
		}
        return ret;
	}

	private static String fillString2Len(String original, int len) {
		return fillString2Len(original, len, ' ');
	}

	private static String fillString2Len(String original, int len, char fill) {
		// Pads on the right with fill up to len, or keeps only the first len chars. For example,
		// an 11-digit mobile in a 21-wide field gains 10 spaces. A negative len throws.
		if (original.length() < len) {
			StringBuffer buf_in = new StringBuffer();
			buf_in.append(original);
			for (int i = 0; i < len - original.length(); i++) {
				buf_in.append(fill);
			}
			return buf_in.toString();
		} else {
			return original.substring(0, len);
		}
	}

	public static void main(String argv[]) throws Exception{
        String r = SendSms.sendMsg("13800000000", "测试企信通接口");
        System.out.print(r);

    }

}
