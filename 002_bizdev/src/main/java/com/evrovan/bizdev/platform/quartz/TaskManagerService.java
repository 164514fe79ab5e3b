package com.evrovan.bizdev.platform.quartz;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.quartz.SchedulerException;
import org.quartz.Trigger;

public interface TaskManagerService
{

	/**
	 * 创建一个重复调度的任务
	 * @param taskName 任务名字，不可为null或为空
	 * @param groupId 任务组ID，不可为null或为空
	 * @param taskData 任务参数
	 * @param schedule 调度时间CRON表达式，具体参见CRON
	 * @param clazz 任务类型,必须是Job类型，程序在创建task的时候将会使用
	 * @param requestRecover 如果失败，是否重做任务
	 * @throws TaskManageException 失败异常
	 */
	public void createTask(String taskName,String groupId,Map<String,Object> taskData,String schedule,Class clazz,Boolean requestRecover) throws TaskManageException;
	
	
	/**
	 * 创建一个一次运行的Task
	 * @param taskName 任务名字，不可为null或为空
	 * @param groupId 任务组ID，不可为null或为空
	 * @param taskData  任务参数
	 * @param time  调度运行时间
	 * @param clazz 任务类型,必须是Job类型，程序在创建task的时候将会使用
	 * @param requestRecover 如果失败，是否重做任务
	 * @throws TaskManageException 失败异常
	 */
	public void createOneTimeRunTask(String taskName,String groupId,Map<String,Object> taskData,Date time,Class clazz,Boolean requestRecover) throws TaskManageException;
	
	
	/**
	 * 取消一个已经创建的task调度，再次调用schedule需要重建task
	 * @param taskName
	 * @param groupId
	 * @throws TaskManageException  失败异常
	 */
	public void unscheduleTask(String taskName,String groupId) throws TaskManageException;
	
	/**
	 * 删除task
	 * @param taskName
	 * @param groupId
	 * @throws TaskManageException  失败异常
	 */
	public void deleteTask(String taskName,String groupId) throws TaskManageException;
	
	
	/**
	 * 将原来的调度修改为重复运行的CRON调度
	 * @param taskName
	 * @param groupId
	 * @param schedule 调度时间CRON表达式，具体参见CRON
	 * @throws TaskManageException
	 */
	public void updateSchedule(String taskName,String groupId,String schedule) throws TaskManageException;
	
	/**
	 * 将一次运行的任务调度改变，没有执行之前有效
	 * @param taskName
	 * @param groupId
	 * @param time
	 * @throws TaskManageException
	 */
	public void updateOneTimeRunTaskSchedule(String taskName,String groupId,Date time) throws TaskManageException;
	
	/**
	 * 暂停一个已经设定调度任务
	 * @param taskName
	 * @param groupId
	 * @throws TaskManageException
	 */
	public void pauseTask(String taskName,String groupId) throws TaskManageException;
	
	/**
	 * 恢复一个被暂停的任务
	 * @param taskName
	 * @param groupId
	 * @throws TaskManageException
	 */
	public void resumeTask(String taskName,String groupId) throws TaskManageException;
	
	/**
	 * 取消所有trigger并删除所有任务
	 * @throws TaskManageException
	 */
	public void cleanUp() throws TaskManageException;
	
	/**
	 * 获取一个任务下一次执行的时间，注意：任务不存在将返回null
	 * @param taskName
	 * @param groupId
	 * @return 
	 */
	public Date getNextFireTime(String taskName,String groupId)  throws TaskManageException;
	
	/**
	 * 获取一个task的trigger信息摘要
	 * @param taskName
	 * @param groupId
	 * @return
	 */
	public String getTriggerInfo(String taskName,String groupId) throws TaskManageException;
	
	/**
	 * 根据task name 和 group id 生成 trigger name
	 * @param taskName
	 * @param groupId
	 * @return
	 */
	public String makeTaskTriggerName(String taskName,String groupId);
	
	
	/**
	 * 根据名字和组获取trigger
	 * @param name
	 * @param group
	 * @return
	 * @throws SchedulerException
	 */
	public Trigger getTrigger(String name,String group) throws SchedulerException;
	
	
	/**
	 * 判断匹配条件的trigger
	 * @param pattern
	 * @return
	 * @throws SchedulerException
	 */
	public List<Trigger> getMatchedTrigger(String pattern) throws SchedulerException;
	
	
	/**
	 * 获取指定groupId的任务的所有trigger
	 * @param groupId
	 * @return
	 * @throws SchedulerException
	 */
	public List<Trigger> getMatchedTriggerByGroupId(String groupId) throws SchedulerException;
	
	/**
	 * 获取所有的trigger
	 * @return
	 * @throws SchedulerException
	 */
	public List<Trigger> getAllTrigger() throws SchedulerException;
	
	/**
	 * 根据trigger取消一个任务调度
	 * @param triggertName
	 * @param triggerGroup
	 * @throws TaskManageException
	 */
	public void unscheduleTaskByTrigger(String triggertName,String triggerGroup) throws TaskManageException;
	
	/**
	 * 根据trigger删除一个任务调度
	 * @param triggertName
	 * @param triggerGroup
	 * @throws TaskManageException
	 */
	public void deleteTaskByTrigger(String triggertName,String triggerGroup) throws TaskManageException;
}
