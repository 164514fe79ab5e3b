/*
 * Builds a file id as domain_class_uuid_md5, where the md5 hex digest covers the current time in
 * milliseconds plus 32 random characters; a blank domain or class raises IllegalArgumentException.
 * main prints 20000 sample ids.
 */
package com.evrovan.bizdev.dfs;

import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;

public class FileIdGenetator {

	public static String gen(String domain, String className) {
		if (!StringUtils.isBlank(domain) && !StringUtils.isBlank(className)) {

			return domain + "_" + className + "_" + UUID.randomUUID() + "_"
					+ DigestUtils.md5Hex(String.valueOf(System.currentTimeMillis()) + RandomStringUtils.random(32));
		} else {
			throw new IllegalArgumentException("domain/className is null.");
		}
	}

	public static void main(String[] args) {

		for (int i = 0; i < 20000; i++) {
			System.out.println(gen("test_domain", "test_class"));
		}

	}

}
