package com.evrovan.bizdev.dubhe.platform.constants;

public interface DynamicConstantsMBean
{
    /**
     * jmx html adapter服务的端口
     * @return port
     */
    public Integer getJmxHtmlAdapterPort();

    /**
     * 设定jmx html adapter服务的端口
     * @param newPort new port
     */
    public void setJmxHtmlAdapterPort(Integer newPort);

    /**
     * 每个帐号最多允许监控的文件夹数量
     */
    public Integer getMaxMonitorFolderCount();

    /**
     * 每个帐号最多允许监控的文件夹数量
     * @param newCount
     */
    public void setMaxMonitorFolderCount(Integer newCount);

    /**
     * 每个帐号最多允许监控的关键词数量
     */
    public Integer getMaxMonitorKeyCount();

    /**
     * 每个帐号最多允许监控的关键词数量
     * @param newCount
     */
    public void setMaxMonitorKeyCount(Integer newCount);

}
