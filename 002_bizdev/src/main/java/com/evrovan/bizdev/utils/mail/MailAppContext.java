/*
 * Gives lazy access to beans from a Spring context built from the classpath file biz-mail.xml; the
 * context is created on the first getBean call and reused for every later lookup.
 */
package com.evrovan.bizdev.utils.mail;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MailAppContext {

	private static ConfigurableApplicationContext applicationContext = null;

	private MailAppContext() {
	}

	private static void init() {
		if (applicationContext == null) {
			applicationContext = new ClassPathXmlApplicationContext(getConfigLocations());
		}
	}

	public static Object getBean(String beanName) {
		if (applicationContext == null) {
			init();
		}
		return applicationContext.getBean(beanName);
	}

	private static String[] getConfigLocations() {
		String[] configLocations = { "biz-mail.xml" };
		return configLocations;
	}
}
