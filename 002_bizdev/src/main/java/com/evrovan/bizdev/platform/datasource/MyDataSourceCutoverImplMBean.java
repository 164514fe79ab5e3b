/*
 * Management view of the cutover that adds read-only maps of the disabled read and write sources.
 */
package com.evrovan.bizdev.platform.datasource;

import java.util.Map;

public interface MyDataSourceCutoverImplMBean extends MyDataSourceCutover {

	public Map<String, String> viewDisabledReadDataSource();
	
	public Map<String, String> viewDisabledWriteDataSource();
	
}
