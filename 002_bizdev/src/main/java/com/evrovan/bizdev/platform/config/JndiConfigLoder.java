/*
 * When Spring initialises this bean, it walks each configured JNDI context and copies every entry
 * it lists into the static JndiConfiguration map. Later code can then read those values by name.
 * Any failure stops initialisation.
 */
package com.evrovan.bizdev.platform.config;

import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

public class JndiConfigLoder implements InitializingBean {

	private static final String JEE_ENV_PREFIX = "java:comp/env/";
	private static final Logger LOGGER = Logger.getLogger(JndiConfigLoder.class);

	private List<String> jndiLocations;

	public void setJndiLocations(List<String> jndiLocations) {
		this.jndiLocations = jndiLocations;
	}

	public void afterPropertiesSet() throws Exception {
		try {
			Context ctx = new InitialContext();
			Context envContext = null;
			NamingEnumeration<NameClassPair> ne = null;

			// jndiLocations must be set before Spring calls this method. A null list raises an
			// exception inside the try, which is rethrown as IllegalStateException.
			for (String jndi : jndiLocations) {
				// Names are made relative to the component environment, so "app/config" becomes
				// "java:comp/env/app/config", and an already prefixed name is kept as is.
				if(!StringUtils.startsWith(jndi, JEE_ENV_PREFIX)){
					jndi = JEE_ENV_PREFIX + jndi;
				}
				
				LOGGER.info("load JNDI path : " + jndi);
				
				envContext = (Context) ctx.lookup(jndi);

				if (null == envContext) {
					continue;
				}

				// An empty name lists the direct children of the looked-up context.
				ne = envContext.list("");

				while (ne.hasMore()) {
					NameClassPair np = ne.next();
					String path = np.getName();

					LOGGER.info("load JNDI property key=" + path);

					// Keys are the relative entry names, so the same name found in a later
					// location overwrites the earlier value.
					JndiConfiguration.addConfig(path, envContext.lookup(path));
				}
			}
		} catch (Throwable t) {
			LOGGER.error("load JNDI configuration error occur!");
			LOGGER.error(t);
			// Rethrowing makes the bean, and with it the Spring context, fail to start.
			throw new IllegalStateException("load JNDI configuration failed.", t);
		}
	}
}
