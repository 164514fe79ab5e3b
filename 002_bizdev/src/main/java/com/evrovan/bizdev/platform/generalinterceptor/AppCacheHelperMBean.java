/*
 * Management operations to read and toggle the cache switch and to read or change expiry seconds.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

public interface AppCacheHelperMBean {
	
	public Boolean isCacheEnable();
	
	public void setCacheEnable();
	
	public void setCacheDisable();
	
	public Integer getCacheExpireTimeSeconds();
	
	public void setExpireTimeSeconds(Integer time);
}
