/*
 * Hex MD5 digest of a string, computed by Commons Codec.
 */
package com.evrovan.bizdev.utils;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5 {

	/**
	 * 字符串(UTF-8)的MD5摘要, 32位小写十六进制
	 */
	public static String encode(String source) {
		return DigestUtils.md5Hex(source);
	}
}
