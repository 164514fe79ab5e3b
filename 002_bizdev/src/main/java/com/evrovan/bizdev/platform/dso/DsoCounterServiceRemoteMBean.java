/*
 * JMX management view of DsoCounterServiceRemote, with the same two operations.
 */
package com.evrovan.bizdev.platform.dso;

public interface DsoCounterServiceRemoteMBean {

	public String listAll();

	public String setValueManual(String key, Long value);
}
