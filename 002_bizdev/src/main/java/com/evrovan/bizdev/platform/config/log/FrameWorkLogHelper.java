/*
 * Holds three logging switches (cache, shared session and dynamic data source) as static flags.
 * They are read once from DubhePropertyConfigurer's properties when the class loads. Other code
 * reads them through the static accessors, while the FrameWorkLogHelperMBean getters and setters
 * expose them for change at runtime. Each setter updates its flag and also writes the new value
 * into the same Properties object, so both stay in step.
 */
package com.evrovan.bizdev.platform.config.log;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;

import java.util.Properties;

import org.apache.log4j.Logger;

public class FrameWorkLogHelper implements FrameWorkLogHelperMBean{
	private static final Logger log = Logger.getLogger(FrameWorkLogHelper.class);


	private static Boolean IS_CACHE_LOG_ENABLE = false;
	private static Boolean IS_SHARED_SESSION_LOG_ENABLE = false;
	private static Boolean IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE = false;

	/**
	 * The setters write through this reference, so later reads of these keys from this object see
	 * runtime changes.
	 */
	public static Properties pt = null;
	
	static{
		pt = DubhePropertyConfigurer.getInstance();
		String s = null;
		s = pt.getProperty("is_cache_log_enable");
		// Boolean.valueOf gives true only for "true" in any letter case. A missing key (null) or
		// "yes" gives false, so the switch is off by default.
		IS_CACHE_LOG_ENABLE = Boolean.valueOf(s);
		s = pt.getProperty("is_shared_session_log_enable");
		IS_SHARED_SESSION_LOG_ENABLE = Boolean.valueOf(s);
		s = pt.getProperty("is_dynamic_data_source_log_enable");
		IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE = Boolean.valueOf(s);
	}
	
	@Override
	public Boolean getIS_CACHE_LOG_ENABLE() {
		return IS_CACHE_LOG_ENABLE;
		
	}
	
	/**
	 * Static accessor for callers that have no instance; it returns the same flag as the MBean
	 * getter.
	 */
	public static Boolean IS_CACHE_LOG_ENABLE() {
		return IS_CACHE_LOG_ENABLE;
	}

	@Override
	public void setIS_CACHE_LOG_ENABLE(Boolean IS_CACHE_LOG_ENABLE) {
		// A null argument is ignored, so the flag never becomes null and "null" is never written
		// to the properties.
		if( null != IS_CACHE_LOG_ENABLE ) {
			FrameWorkLogHelper.IS_CACHE_LOG_ENABLE = IS_CACHE_LOG_ENABLE;
			pt.put("is_cache_log_enable", String.valueOf(IS_CACHE_LOG_ENABLE));
		}
	}


	@Override
	public Boolean getIS_SHARED_SESSION_LOG_ENABLE() {
		return IS_SHARED_SESSION_LOG_ENABLE;
	}

	public static Boolean IS_SHARED_SESSION_LOG_ENABLE() {
		return IS_SHARED_SESSION_LOG_ENABLE;
	}
	
	@Override
	public void setIS_SHARED_SESSION_LOG_ENABLE(Boolean IS_SHARED_SESSION_LOG_ENABLE) {
		if( null != IS_SHARED_SESSION_LOG_ENABLE ) {
			FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE = IS_SHARED_SESSION_LOG_ENABLE;
			pt.put("is_shared_session_log_enable", String.valueOf(IS_SHARED_SESSION_LOG_ENABLE));
		}
		
	}

	@Override
	public Boolean getIS_DYNAMIC_DATA_SOURCE_LOG_ENABLE() {
		return IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE;
	}
	
	public static Boolean IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE() {
		return IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE;
	}

	@Override
	public void setIS_DYNAMIC_DATA_SOURCE_LOG_ENABLE(Boolean IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE) {
		if( null != IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE ) {
			FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE = IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE;
			pt.put("is_dynamic_data_source_log_enable", String.valueOf(IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE));
		}
		
	}

	
}
