/*
 * Management operations that MyCacheUtils implements as instance methods forwarding to its static
 * ones; clearing a domain also requires a password.
 */
package com.evrovan.bizdev.cache;

import java.util.List;

public interface MyCacheUtilsMBean {
	void clearAllCacheLocalJmx();
	void clearAllCacheJmx(String domain, String password);
	Integer deleteMatchedJmx(String domain, String key);
	List<String> queryCacheKeyMatchedJmx(String domain, String key);
	Object getJmx(String domain, String key);
	boolean deleteJmx(String domain, String key);
}
