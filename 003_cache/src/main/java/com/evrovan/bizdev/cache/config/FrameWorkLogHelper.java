/*
 * Holds the switch for the cache's info logging and exposes it as an MBean attribute. The static
 * block loads framework_log_config.properties from the classpath root once, when the class loads,
 * and keeps the Properties object so that later changes can be written back. Cache code reads the
 * flag through the static accessor. The MBean setter updates the flag and then rewrites the file.
 */
package com.evrovan.bizdev.cache.config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 此类管理框架的日志
 * 
 */
public class FrameWorkLogHelper implements FrameWorkLogHelperMBean
{
    private static final Logger log = Logger.getLogger(FrameWorkLogHelper.class);

    static private Boolean IS_CACHE_LOG_ENABLE;

    public static Properties pt = null;

    /**
     * If the file or the key is missing, the flag stays false: a failed load is logged, and
     * Boolean.valueOf of a null property gives false.
     */
    static
    {
        IS_CACHE_LOG_ENABLE = false;
        //[0]加载日志配置文件
        { 
            pt = new Properties();
            InputStream ist = null;
            try
            {
                ist = FrameWorkLogHelper.class.getResourceAsStream("/" + "framework_log_config.properties");
                pt.load(ist);
                String s = "";
                try
                {
                    s = pt.getProperty("is_cache_log_enable");
                    IS_CACHE_LOG_ENABLE = Boolean.valueOf(s);
                }
                catch (Exception e)
                {
                    log.error("is_cache_log_enable load error. " + e.getMessage());
                }
            }
            catch (Exception e)
            {
                log.error(e.getMessage(), e);
            }
            finally
            {
                try
                {
                    if (null != ist)
                        ist.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void updateProperties()
    {
        FileOutputStream fost = null;
        try
        {
            // The path comes from the resource URL, so the write reaches disk only when the file
            // sits in a plain directory; any failure is printed, and the flag keeps its new
            // in-memory value.
            fost = new FileOutputStream(new File(FrameWorkLogHelper.class.getResource("/framework_log_config.properties").getPath()));
            pt.store(fost, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (null != fost)
                    fost.close();
            }
            catch (IOException e)
            {
                // 如果已经存储了，就可以 过
                e.printStackTrace();
            }
        }
    }

    @Override
    public Boolean getIS_CACHE_LOG_ENABLE()
    {
        return IS_CACHE_LOG_ENABLE;
    }
    public static Boolean IS_CACHE_LOG_ENABLE()
    {
        return IS_CACHE_LOG_ENABLE;
    }

    @Override
    public void setIS_CACHE_LOG_ENABLE(Boolean iS_CACHE_LOG_ENABLE)
    {
        // A null argument changes neither the flag nor the file.
        if (null != iS_CACHE_LOG_ENABLE)
        {
            //先改内存 
            IS_CACHE_LOG_ENABLE = iS_CACHE_LOG_ENABLE;
            //再改文件
            pt.put("is_cache_log_enable", String.valueOf(iS_CACHE_LOG_ENABLE));
            updateProperties();
        }
    }

}
