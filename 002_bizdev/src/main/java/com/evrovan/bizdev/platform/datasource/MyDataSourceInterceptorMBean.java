/*
 * Management interface exposing the interceptor's write-delay value and its on/off switch for
 * run-time tuning.
 */
package com.evrovan.bizdev.platform.datasource;

public interface MyDataSourceInterceptorMBean {

	public Integer getToWriteDelay();

	public void setToWriteDelay(Integer toWriteDelay);

	public Boolean getIsUseToWriteDelay();

	public void setIsUseToWriteDelay(Boolean isUseToWriteDelay);

}
