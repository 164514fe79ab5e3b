/*
 * Holds runtime-tunable limits as public static fields, seeded with defaults and then overwritten
 * from the shared Properties object pt when the class loads. An instance serves as a JMX MBean:
 * each setter changes the static field, puts the same value into pt under its key, then calls
 * updateProperties to rewrite the properties file. All state is static, so a change made through
 * any setter is seen by every caller at once.
 */
package com.evrovan.bizdev.dubhe.platform.constants;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class DynamicConstants implements DynamicConstantsMBean
{

    // JMX服务端口
    public static Integer jmxHtmlAdapterPort = 8082;

    // 每个帐号最多允许监控的文件夹数量
    public static Integer maxMonitorFolderCount = 10;

    // 每个帐号默认允许监控的关键词数量
    public static Integer maxMonitorKeyCount = 1000;

    // adr相关帐号平台host
    public static String adrKeyHost = ""; // 默认为空串

    public static Integer maxPageView = 30000;

    public static Integer maxPurchaseCount = 30000;

    /**
     * 一个idea最多被切成50个词
     */
    public static Integer IDEA_FRAGMENT_MAX_NUM = 50;

    /**
     * 一句话最小有效字符个数
     */
    public static Integer IDEA_FRAGMENT_MIN_LENGTH = 37;

    /**
     * 一句话最大有效字符个数
     */
    public static Integer IDEA_FRAGMENT_MAX_LENGTH = 57;

    /**
     * 账户最大有效字符个数（汉字）
     */
    public static Integer ACC_INFO_MAX_LEN = 23;

    /**
     * 账户最大有效字符个数（汉字 代理有店名）
     */
    public static Integer ACC_INFO_MAX_LEN_WITH_DAIGUAN = 18;

//------------------------------------------------------------------
    //db监控端口
    public static Integer DB_MONITOR_PORT = 8531;

    /**
     * 配置文件的Properties对象
     */
    public static Properties pt = null;

    // SAURL
    public static String saurl = "";

    static
    {
        // Each key below must be present; a missing numeric key hands parseInt a null and any
        // non-integer text throws NumberFormatException, which fails class initialisation with
        // ExceptionInInitializerError and leaves the class unusable.
        pt = DubhePropertyConfigurer.getInstance();
        jmxHtmlAdapterPort = Integer.parseInt(pt.getProperty("dynamic.constants.jmx_html_adapter_port"));
        maxMonitorFolderCount = Integer.parseInt(pt.getProperty("dynamic.constants.maxMonitorFolderCount"));
        maxMonitorKeyCount = Integer.parseInt(pt.getProperty("dynamic.constants.maxMonitorKeyCount"));
        // String keys are read with getProperty directly, so a missing key leaves adrKeyHost or
        // saurl null rather than the empty-string default.
        adrKeyHost = pt.getProperty("dynamic.constants.adr.key.host");
        maxPageView = Integer.parseInt(pt.getProperty("dynamic.constants.maxPageView"));
        maxPurchaseCount = Integer.parseInt(pt.getProperty("dynamic.constants.maxPurchaseCount"));
        IDEA_FRAGMENT_MAX_NUM = Integer.parseInt(pt.getProperty("dynamic.constants.idea_fragment_max_num"));
        IDEA_FRAGMENT_MIN_LENGTH = Integer.parseInt(pt.getProperty("dynamic.constants.idea_fragment_nim_length"));
        // ACC_INFO_MAX_LEN and ACC_INFO_MAX_LEN_WITH_DAIGUAN are not read from pt and keep their
        // declared values.
        IDEA_FRAGMENT_MAX_LENGTH = Integer.parseInt(pt.getProperty("dynamic.constants.idea_fragment_max_length"));
        saurl = pt.getProperty("dynamic.constants.saurl");
        //db监控端口
        DB_MONITOR_PORT = Integer.parseInt(pt.getProperty("dynamic.constants.db_monitor_port"));
    }

    /**
     * Writes all of pt, not only the changed key, over the classpath file
     * /dubhe_constants_utf8.properties; store on a byte stream writes ISO 8859-1 and escapes other
     * characters, such as Chinese text, as unicode escapes.
     */
    private void updateProperties()
    {
        FileOutputStream fost = null;
        try
        {
            // getResource returns null when the file is not on the classpath; that
            // NullPointerException, like any write error, is only printed, so the setter's
            // in-memory change stands without being saved.
            fost = new FileOutputStream(new File(DynamicConstants.class.getResource(
                    "/dubhe_constants_utf8.properties").getPath()));
            pt.store(fost, null);
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (null != fost)
            {
                try
                {
                    fost.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Integer getJmxHtmlAdapterPort()
    {
        return jmxHtmlAdapterPort;
    }

    @Override
    public void setJmxHtmlAdapterPort(Integer jmxHtmlAdapterPort)
    {
        // The field changes before pt and the file, so readers see the new port even if saving
        // fails; a null argument is stored as the text "null", which the static block's parseInt
        // cannot read.
        DynamicConstants.jmxHtmlAdapterPort = jmxHtmlAdapterPort;

        pt.put("dynamic.constants.jmx_html_adapter_port", String.valueOf(jmxHtmlAdapterPort));
        updateProperties();
    }

    @Override
    public Integer getMaxMonitorFolderCount()
    {
        return maxMonitorFolderCount;
    }

    @Override
    public void setMaxMonitorFolderCount(Integer maxMonitorFolderCount)
    {
        DynamicConstants.maxMonitorFolderCount = maxMonitorFolderCount;

        pt.put("dynamic.constants.maxMonitorFolderCount", String.valueOf(maxMonitorFolderCount));
        updateProperties();
    }

    @Override
    public Integer getMaxMonitorKeyCount()
    {
        return maxMonitorKeyCount;
    }

    @Override
    public void setMaxMonitorKeyCount(Integer maxMonitorKeyCount)
    {
        DynamicConstants.maxMonitorKeyCount = maxMonitorKeyCount;

        pt.put("dynamic.constants.maxMonitorKeyCount", String.valueOf(maxMonitorKeyCount));
        updateProperties();
    }

    /**
     * Static, unlike the other getters; this and the methods below are not declared in
     * DynamicConstantsMBean, so a JMX client working through that interface cannot reach them.
     */
    public static String getAdrKeyHost()
    {
        return adrKeyHost;
    }

    public void setAdrKeyHost(String adrKeyHost)
    {
        DynamicConstants.adrKeyHost = adrKeyHost;

        // Properties rejects null values, so a null host throws NullPointerException here after
        // the static field has already changed and before the file is rewritten.
        pt.put("dynamic.constants.adr.key.host", adrKeyHost);
        updateProperties();
    }

    public Integer getMaxPageView()
    {
        return maxPageView;
    }

    public void setMaxPageView(Integer maxPageView)
    {
        DynamicConstants.maxPageView = maxPageView;

        pt.put("dynamic.constants.maxPageView", String.valueOf(maxPageView));
        updateProperties();
    }

    public Integer getMaxPurchaseCount()
    {
        return maxPurchaseCount;
    }

    public void setMaxPurchaseCount(Integer maxPurchaseCount)
    {
        DynamicConstants.maxPurchaseCount = maxPurchaseCount;

        pt.put("dynamic.constants.maxPurchaseCount", String.valueOf(maxPurchaseCount));
        updateProperties();
    }

}
