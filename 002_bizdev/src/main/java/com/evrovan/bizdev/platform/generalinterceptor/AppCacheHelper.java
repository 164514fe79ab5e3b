/*
 * Holds the process-wide cache switch and expiry seconds, loaded once from
 * app_cache_config.properties on the classpath and exposed both as static methods and through the
 * MBean interface. Each setter updates the static field, puts the new value into the shared
 * Properties and writes the whole set back to that same resource file.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AppCacheHelper implements AppCacheHelperMBean {
	private static final Logger log = Logger.getLogger(AppCacheHelper.class);
	
	private static Boolean IS_CACHE_ENABLE = false;
	
	private static Integer CACHE_EXPIRE_TIME_SECONDS = 3600;
	
	public static Properties pt = null; 
	static {
		pt = new Properties();
		InputStream ist = null;
		try {
			ist = AppCacheHelper.class.getResourceAsStream("/app_cache_config.properties");
			pt.load(ist);
			
			String s = pt.getProperty("is_cache_enable");
			if(!StringUtils.isBlank(s)){
				// Only the exact lowercase string "true" enables caching; any other value, or a
				// missing key, leaves it off.
				if("true".equals(s)){
					IS_CACHE_ENABLE = true;
				}
			}
			
			s = pt.getProperty("cache_expire_time_seconds");
			
			// A missing or non-numeric value throws here and is caught below, keeping the 3600
			// default; the enable flag has already been read by then.
			CACHE_EXPIRE_TIME_SECONDS = Integer.parseInt(s);
			
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		}finally{
			try{
				if(null != ist){
					ist.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	private static void updateProperties(){
		FileOutputStream fost = null;
		try{
			 fost = new FileOutputStream(
					new File(AppCacheHelper.class
					.getResource("/app_cache_config.properties").getPath()));
			 
			 // Write errors are only printed, so the in-memory values stay changed even if the
			 // file is not updated.
			 pt.store(fost, null);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			
			try {
				if(null != fost){
					fost.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static Integer getCacheExpireTimeSecondsSt() {
		return CACHE_EXPIRE_TIME_SECONDS;
	}

	@Override
	public Boolean isCacheEnable() {
		
		return isCacheEnableSt();
	}
	
	public static Boolean isCacheEnableSt(){
		return IS_CACHE_ENABLE;
	}

	@Override
	public void setCacheEnable() {
		
		setCacheEnableSt();
	}
	
	public static void setCacheEnableSt(){
		IS_CACHE_ENABLE = true;
		pt.put("is_cache_enable", String.valueOf(true));
		updateProperties();
	}

	@Override
	public void setCacheDisable() {
		
		setCacheDisableSt();
	}
	
	public static void setCacheDisableSt(){
		IS_CACHE_ENABLE = false;
		pt.put("is_cache_enable", String.valueOf(false));
		updateProperties();
	}
	
	@Override
	public Integer getCacheExpireTimeSeconds() {
		
		return getCacheExpireTimeSecondsSt();
	}

	@Override
	public void setExpireTimeSeconds(Integer time) {
		
		// A null time is ignored, leaving both the field and the file unchanged.
		if(null != time){
			AppCacheHelper.CACHE_EXPIRE_TIME_SECONDS = time;
			pt.put("cache_expire_time_seconds", String.valueOf(time));
			updateProperties();
		}
	}

	
}
