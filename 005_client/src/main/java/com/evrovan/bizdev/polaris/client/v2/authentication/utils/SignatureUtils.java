/*
 * Turns a list of fields and a secret into a signature string, either a lowercase hex MD5 digest
 * or a Base64 DES ciphertext. Both methods first build the same plain text: each field followed by
 * a tab, then the key.
 */
package com.evrovan.bizdev.polaris.client.v2.authentication.utils;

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
	 * An MD5 digest is 16 bytes, and each byte takes two hex digits.
	 */
	private static final int DEFAULT_MD5_HEX_LENGTH = 32;
	
	/**
	 * Generate MD5 hex signature.
	 * 
	 * @param segs
	 *            The segmentation which will be used to generate the target
	 *            signature, at least one element.
	 * 
	 * @param key
	 *            The key used to generate the signature.
	 * 
	 * @return The MD5 hex signature, or null if {@code segs} is null or
	 *         empty.
	 * 
	 */
	public static final String getMD5Signature(String[] segs, String key) {
		if (null == segs || segs.length == 0) 
			return null;
		
		StringBuilder sb = new StringBuilder(DEFAULT_BUF_SIZE);

		for(int i = 0; i < segs.length; i++) {
			String seg = segs[i];
			// Segs k, t, n with key s give the text k TAB t TAB n TAB s. A null element appends
			// the word null.
			sb.append(seg).append("\t");
		}
		sb.append(key);
		
		byte[] digests = DigestUtils.md5(sb.toString());
		StringBuilder hexString = new StringBuilder(DEFAULT_MD5_HEX_LENGTH);
		
		for (int i = 0; i < digests.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255; without it a byte of -1 would
            // print as ffffffff.
            String hex = Integer.toHexString(0xFF & digests[i]);
            // Pads single digits so each byte takes two characters: 0x0a yields "0a", not "a".
            if (hex.length() == 1) {
            	hexString.append('0');
            }
            hexString.append(hex);
        }
		
		return hexString.toString();
	}
	
	/**
	 * Segs must be non-null here. The key serves twice: DESKeySpec takes its first 8 bytes as the
	 * cipher key and throws InvalidKeyException if there are fewer, and the key is also appended
	 * to the plain text.
	 */
	public static final String getDesSignature(String[] segs, String key) {
		StringBuilder sb = new StringBuilder(DEFAULT_BUF_SIZE);
		
		for(int i = 0; i < segs.length; i++) {
			String seg = segs[i];
			sb.append(seg).append("\t");
		}
		sb.append(key);
		
		byte[] byteFinal = null;
		
		try {
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			// The bare "DES" name uses the provider's default mode and padding.
			Cipher cipher = Cipher.getInstance("DES");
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
		
		// Any caught crypto failure is logged and leaves byteFinal null, so the caller gets null
		// instead of an exception.
		return (null != byteFinal) ? (new String(Base64.encodeBase64(byteFinal)) ) : (null);
	}

}
