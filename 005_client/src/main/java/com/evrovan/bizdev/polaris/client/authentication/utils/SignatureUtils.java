/*
 * Builds signatures from string segments and a secret key. Each segment is followed by a tab and
 * the key is appended. The combined text is then either MD5-hashed to lowercase hex or
 * DES-encrypted under that same key and Base64-encoded.
 */
package com.evrovan.bizdev.polaris.client.authentication.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignatureUtils {

	private static final Logger logger = LoggerFactory.getLogger(SignatureUtils.class);

	private static final int DEFAULT_BUF_SIZE = 256;
	/**
	 * An MD5 digest is 16 bytes, which is 32 hex characters.
	 */
	private static final int DEFAULT_MD5_HEX_LENGTH = 32;

	/**
	 * 对每个片段按tab分割，最后拼接上密钥后进行md5生成哈希摘要
	 */
	public static final String getMD5Signature(String[] segs, String key) {
		// A null or empty segment array yields null, not the digest of the key alone.
		if (null == segs || segs.length == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder(DEFAULT_BUF_SIZE);
		for (String seg : segs) {
			sb.append(seg).append("\t");
		}
		// Segments {"a","b"} with key "k" give the text "a\tb\tk", so the key follows the last
		// tab.
		sb.append(key);
		byte[] digests = DigestUtils.md5(sb.toString());
		StringBuilder hexString = new StringBuilder(DEFAULT_MD5_HEX_LENGTH);
		for (int i = 0; i < digests.length; i++) {
			// Masking with 0xff maps negative bytes into 0–255. A one-digit result gets a leading
			// zero, so byte 0x0a becomes "0a" and the output is always 32 characters.
			String hex = Integer.toHexString(0xff & digests[i]);
			if (hex.length() == 1) {
				hexString.append('0');
			}
			hexString.append(hex);
		}
		return hexString.toString();
	}

	/**
	 * 对每个片段按tab分割，最后拼接上密钥后进行DES签名
	 */
	public static final String getDesSignature(String[] segs, String key) {
		StringBuilder sb = new StringBuilder(DEFAULT_BUF_SIZE);
		for (String seg : segs) {
			sb.append(seg).append("\t");
		}
		sb.append(key);
		byte[] byteFinal = null;
		try {
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			Cipher cipher = Cipher.getInstance("DES");
			// The cipher key comes from the bytes of the same key string appended to the text.
			// DESKeySpec needs at least 8 bytes, so a shorter key fails with InvalidKeyException.
			cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(key.getBytes())));
			byteFinal = cipher.doFinal(sb.toString().getBytes());
		} catch (InvalidKeyException e) {
			logger.error("Exception occured.", e);
		} catch (InvalidKeySpecException e) {
			logger.error("Exception occured.", e);
		} catch (NoSuchAlgorithmException e) {
			logger.error("Exception occured.", e);
		} catch (NoSuchPaddingException e) {
			logger.error("Exception occured.", e);
		} catch (IllegalBlockSizeException e) {
			logger.error("Exception occured.", e);
		} catch (BadPaddingException e) {
			logger.error("Exception occured.", e);
		}
		// The listed crypto failures are only logged and leave byteFinal null, so the caller gets
		// null instead of an exception.
		return byteFinal != null ? new String(Base64.encodeBase64(byteFinal)) : null;
	}
}
