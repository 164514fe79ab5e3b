/*
 * Keeps one operation-target string under a fixed key in ThreadLocalResourceHolder.
 * setOperatorTarget binds it, getOperatorTarget reads it back as a String, and
 * removeOperatorTarget unbinds it; DataSourceCleanFilter calls removeOperatorTarget at the start
 * of each request.
 */
package com.evrovan.bizdev.platform.datasource;

import com.evrovan.bizdev.platform.threadlocal.ThreadLocalResourceHolder;

public class SpecialToWriteDataSourceHelper {

	public static final String SPECIAL_TO_WRITE_DATA_SOURCE_OPERATE_TARGET_TL_KEY = "special_to_write_data_source_operate_target_tl_key";
	
	//添加需要写库的操作标识
	public static void setOperatorTarget(String optTarget){
		ThreadLocalResourceHolder.bindProperty(SPECIAL_TO_WRITE_DATA_SOURCE_OPERATE_TARGET_TL_KEY, optTarget);
	}
	
	//获取当前的操作标识
	public static String getOperatorTarget(){
		return (String)ThreadLocalResourceHolder.getProperty(SPECIAL_TO_WRITE_DATA_SOURCE_OPERATE_TARGET_TL_KEY);
	}
	
	//删除操作标识
	public static void removeOperatorTarget(){
		ThreadLocalResourceHolder.unbindProperty(SPECIAL_TO_WRITE_DATA_SOURCE_OPERATE_TARGET_TL_KEY);
	}
}
