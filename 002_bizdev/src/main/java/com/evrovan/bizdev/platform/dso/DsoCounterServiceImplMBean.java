/*
 * JMX management view of DsoCounterServiceImpl: list all counters, or set one by hand.
 */
package com.evrovan.bizdev.platform.dso;

public interface DsoCounterServiceImplMBean {

	public String listAll();
	
	public String setValueManual(String key, Long value);
}
