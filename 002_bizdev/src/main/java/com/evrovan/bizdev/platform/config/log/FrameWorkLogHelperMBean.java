/*
 * Management interface for FrameWorkLogHelper, named by the JMX standard MBean convention. It
 * offers a getter and setter for each logging switch.
 */
package com.evrovan.bizdev.platform.config.log;

public interface FrameWorkLogHelperMBean {

	public Boolean getIS_CACHE_LOG_ENABLE();

	public void setIS_CACHE_LOG_ENABLE(Boolean iS_CACHE_LOG_ENABLE);

	public Boolean getIS_SHARED_SESSION_LOG_ENABLE();

	public void setIS_SHARED_SESSION_LOG_ENABLE(Boolean iS_SHARED_SESSION_LOG_ENABLE);


	public Boolean getIS_DYNAMIC_DATA_SOURCE_LOG_ENABLE();
	public void setIS_DYNAMIC_DATA_SOURCE_LOG_ENABLE(Boolean iS_DYNAMIC_DATA_SOURCE_LOG_ENABLE);
	
	
}
