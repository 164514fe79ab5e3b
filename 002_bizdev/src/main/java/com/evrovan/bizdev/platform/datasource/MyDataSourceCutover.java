package com.evrovan.bizdev.platform.datasource;

import com.evrovan.bizdev.platform.datasource.exception.NoAvaliableDataSourceException;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public interface MyDataSourceCutover {

	/**
	 * 切换到其他可用的写数据源
	 * @return 被选中的数据源名称
	 */
	public String swithToWrite() throws NoAvaliableDataSourceException;
	
	/**
	 * 切换到其他可用的读数据源
	 * @return 被选中的数据源名称
	 */
	public String swithToRead() throws NoAvaliableDataSourceException;
	
	/**
	 * 切换到被选定的数据源
	 * @param dataSourceList	被选定的数据源列表
	 * @return 被选中的数据源名称
	 */
	public String swithToSpecial(List<String>dataSourceList) throws NoAvaliableDataSourceException;
	
	/**
	 * 获取当前的数据源名称
	 * @return String	数据源名称
	 */
	public String getDataSource();
	
	/**
	 * 指定使用某个数据源作为当前数据源
	 * @param dataSource String 当前数据源
	 */
	public void setDataSource(String dataSource) throws NoAvaliableDataSourceException;

	
	/**清除当前数据源*/
	public void clearDataSource();
	
	/**获取数据源池，数据源名称:数据源说明*/
	public Map<String,String> getWritePool();
	
	/**获取临时失效的数据源池，数据源名称:数据源对象*/
	public Map<String,Object[]> getDisabledWritePool();
	
	/**获取数据源池，数据源名称:数据源说明*/
	public Map<String,String> getReadPool();
	
	/**获取临时失效的数据源池，数据源名称:数据源对象*/
	public Map<String,Object[]> getDisabledReadPool();
	
	/**
	 * 将写数据源标记为无效
	 * @param dsKey String  数据源名称
	 * @param ds DataSource  数据源
	 * */
	public void markWriteDisable(String dsKey, DataSource ds);
	
	/**
	 * 将写数据源标记为有效
	 * @param dsKey String  数据源名称
	 * */
	public void markWriteEnable(String dsKey);


	/**
	 * 将读数据源标记为无效
	 * @param dsKey String  数据源名称
	 * @param ds DataSource  数据源
	 * */
	public void markReadDisable(String dsKey, DataSource ds);
	
	/**
	 * 将读数据源标记为有效
	 * @param dsKey String  数据源名称
	 * */
	public void markReadEnable(String dsKey);
	
	/**判断数据源是否是写数据源*/
	public boolean isWriteDataSource(String dsKey);
}
