/*
 * Declares the management operations for the cache utilities: local and full clearing, wildcard
 * query and delete, and single-key get and delete.
 */
package com.evrovan.bizdev.utils.cache;

import java.util.List;

public interface MyCacheUtilsMBean {
    public void clearAllCacheLocalJmx();

    void clearAllCacheJmx(String domain, String password);

    public Integer deleteMatchedJmx(String domain, String key);

    public List<String> queryCacheKeyMatchedJmx(String domain, String key);

    public Object getJmx(String domain, String key);

    public boolean deleteJmx(String domain, String key);
}
