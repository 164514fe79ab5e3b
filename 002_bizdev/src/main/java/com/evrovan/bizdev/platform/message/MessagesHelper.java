/*
 * Looks up message text by key from the Spring bean named appMessageSource, which is fetched
 * through ServiceLocator on every call.
 */
package com.evrovan.bizdev.platform.message;

import com.evrovan.bizdev.platform.service.ServiceLocator;

import java.util.Locale;

import org.springframework.context.support.ResourceBundleMessageSource;

public class MessagesHelper {

	public static String getMessage(String key, Object[] args) {
		// The short form always uses Locale.CHINA.
		return getMessage(key, args, "", Locale.CHINA);
	}

	/**
	 * Because a default message is passed, a missing key yields that default instead of an
	 * exception.
	 */
	public static String getMessage(String key, Object[] args,
			String defaultMessage, Locale locale) {
		// Throws ClassCastException if the bean is not a ResourceBundleMessageSource.
		ResourceBundleMessageSource rbms = (ResourceBundleMessageSource) ServiceLocator
				.getInstance().getBean("appMessageSource");
		return rbms.getMessage(key, args, defaultMessage, locale);
	}
}
