/*
 * Reads a string from JNDI: a blank key gives null, a leading "jndi:" is removed, and the rest is
 * looked up in a fresh InitialContext and cast to String.
 */
package com.evrovan.bizdev.utils.jndi;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;

public final class JndiUtils {

	public static final String JNDI_PRE_FIX = "java:/comp/env";

	private JndiUtils() {
	}

	public static String getValue(String key) throws NamingException {
		if (StringUtils.isBlank(key)) {
			return null;
		}
		if (key.startsWith("jndi:")) {
			key = key.replaceFirst("jndi:", "");
		}
		Context ctx = new InitialContext();
		return (String) ctx.lookup(key);
	}
}
