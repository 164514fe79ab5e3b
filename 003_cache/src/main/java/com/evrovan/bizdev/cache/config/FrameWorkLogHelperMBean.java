/*
 * Management interface exposing the cache-logging switch as one readable and writable attribute.
 */
package com.evrovan.bizdev.cache.config;

/**
 * 此接口 信息 从日志文件framework_log_config.properties加载，如果不存在，则使用默认值
 * 
 */
public interface FrameWorkLogHelperMBean
{
    public Boolean getIS_CACHE_LOG_ENABLE();

    /**
     * 是否允许缓存的debug日志
     * 
     * @param iS_CACHE_LOG_ENABLE
     */
    public void setIS_CACHE_LOG_ENABLE(Boolean iS_CACHE_LOG_ENABLE);

}
