/*
 * Lookup tables of the 16 lowercase hex digits and the 64 standard Base64 characters.
 */
package com.evrovan.bizdev.utils;

public class GuidLib {

	public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

	public static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
}
