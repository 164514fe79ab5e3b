package com.evrovan.bizdev.utils.cache;

/**
 * cache接口
 */
public interface MyCache {
	
	/**
	 * 新增数据
	 * @param appId 应用id
	 * @param key   存放key
	 * @param obj 存放的对象数据
	 */
	public void put(String appId,String key,Object obj);
	
	/**
	 * 新增数据
	 * @param appId 应用id
	 * @param key   存放key
	 * @param obj 存放的对象数据
	 * @param times 存放的时间，false则表示指定时间后，过期，true则表示在最后一次访问后，指定的时间过期
	 * @param seconds 失效时间，单位为秒
	 * @param visitCount 指定时间内的访问次数
	 * @param visitTime 在什么时间间隔范围内
	 */
	public void put(String appId,String key,Object obj,boolean times,Integer seconds,Integer visitCount,Long visitTime);
	
	/**
	 * 根据key读取对象
	 * @param appId 应用id
	 * @param key 存放key
	 * @return 存放的对象 如果没有则返回null
	 */
	public Object get(String appId,String key);
	
	/**
	 * 根据key删除对象
	 * @param appId 应用id
	 * @param key 存放key
	 */
	public boolean delete(String appId,String key);
	
	
	/**
	 * 清空所有的元素
	 * @param appId 应用id
	 */
	public void clearAll(String appId);

}
