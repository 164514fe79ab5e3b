/*
 * Gives static, by-name access to the beans of the Spring context that Spring hands to this bean.
 */
package com.evrovan.bizdev.platform.service;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 从应用的Spring context中取bean. 在Spring配置中声明为bean, 由Spring注入context.
 */
public class ServiceLocator implements ApplicationContextAware {

	private static final ServiceLocator instance = new ServiceLocator();

	private static ApplicationContext applicationContext;

	public static ServiceLocator getInstance() {
		return instance;
	}

	/**
	 * Stores the context in a static field, so a context set on any instance also serves the
	 * singleton; getBean before this call throws NullPointerException.
	 */
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	public Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
