/*
 * Wraps a Quartz Scheduler so callers address jobs by a task name and a group id and never handle
 * triggers directly. Each job gets a single trigger whose name is derived from both ids by
 * makeTaskTriggerName. Repeating cron tasks place that trigger in TRIGGER_GROUP_REPEAT_RUN and
 * one-shot tasks place it in TRIGGER_GROUP_NAME_ONE_TIME_RUN. Methods that are not told which kind
 * a task is (pause, resume, unschedule, lookups) try both groups. Rescheduling saves the
 * JobDetail, removes the job, and schedules it again with a new trigger. The injected scheduler is
 * the only state the methods share.
 */
package com.evrovan.bizdev.platform.quartz;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.ObjectAlreadyExistsException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.springframework.util.PatternMatchUtils;

public class TaskManagerServiceImpl implements TaskManagerService
{
	private final Logger log = Logger.getLogger(TaskManagerServiceImpl.class);
	
	//一次性运行组
	public static final String TRIGGER_GROUP_NAME_ONE_TIME_RUN = "one_time_run_group";
	
	//重复运行组
	public static final String TRIGGER_GROUP_REPEAT_RUN = "repeat_run_group";
	
	/**
	 * Injected through setScheduler and read through getScheduler; it must be set before any task
	 * method runs.
	 */
	private Scheduler scheduler;
	
	public Scheduler getScheduler() {
		return scheduler;
	}

	public void setScheduler(Scheduler scheduler) {
		this.scheduler = scheduler;
	}
	
	
	/**
	 * Used as the end time of every trigger here, so no trigger expires in practice; e.g. a task
	 * created today stops only 1000 years from now.
	 */
	private Date getEternalTime()
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getDefault());
		cal.add(Calendar.YEAR, 1000);
		return cal.getTime();
	}
	
	/**
	 * Every trigger built in this class is named this way, and the lookups, pause, resume and
	 * unschedule all rely on rebuilding the same name. For example, groupId "g1" and taskName "t1"
	 * give "trigger_g1_t1".
	 */
	@Override
	public String makeTaskTriggerName(String taskName,String groupId)
	{
		//生成规则为： trigger_groupId_taskName
		return "trigger_" + groupId + "_" + taskName;
	}
	
	/**
	 * Accepts a class if it, or any of its superclasses, directly declares an interface that is
	 * Job or extends Job; a null class is rejected.
	 */
	@SuppressWarnings("unchecked")
	private boolean isJobClass(Class clazz)
	{
		if(null == clazz)
			return false;
		
		if(cit(clazz))
			return true;
		
		// Walks up the superclass chain until Object's null parent, because the Job interface may
		// be declared on an ancestor rather than on clazz itself.
		Class cur = clazz.getSuperclass();
		while(null != cur)
		{
			if(cit(cur))
				return true;
			else
				cur = cur.getSuperclass();
		}
		
		return false;		
	}
	
	/**
	 * Only interfaces declared directly on this class are checked, so the caller must walk the
	 * hierarchy; isAssignableFrom also accepts sub-interfaces of Job.
	 */
	@SuppressWarnings("unchecked")
	private boolean cit(Class clazz)
	{
		if(null == clazz.getInterfaces() || clazz.getInterfaces().length==0)
			return false;
		
		for(Class iface : clazz.getInterfaces())
		{
			if(Job.class.isAssignableFrom(iface))
				return true;
		}
		
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void createTask(String taskName, String groupId, Map<String, Object> taskData, String schedule, Class clazz, Boolean requestRecover) throws TaskManageException
	{
		// A null taskData is allowed, but names, cron text and the recovery flag are required.
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId) || StringUtils.isBlank(schedule) || null == requestRecover)
			throw new IllegalArgumentException("one of param is null or empty.");
		
		if(!isJobClass(clazz))
			throw new IllegalArgumentException("clazz is null or incompact type.");
		
		try
		{
			String schedId = getScheduler().getSchedulerInstanceId();
			// The group passed to the constructor is the scheduler instance id, which the next
			// line replaces with groupId, so the job's final key is taskName plus groupId.
			JobDetail job = new JobDetail(taskName,schedId,clazz);
			job.setGroup(groupId);
			
			// The data is copied into a JobDataMap only when there is at least one entry;
			// otherwise the job keeps its default map.
			if(null != taskData && !taskData.isEmpty())
			{
				JobDataMap jobDataMap = new JobDataMap();
				jobDataMap.putAll(taskData);
				job.setJobDataMap(jobDataMap);
			}
			
			job.setRequestsRecovery(requestRecover);
			
			// The trigger references the job by taskName and groupId and is active from now until
			// getEternalTime; an invalid cron string makes this constructor throw ParseException.
			CronTrigger ct = new CronTrigger(
					makeTaskTriggerName(taskName,groupId),
					TRIGGER_GROUP_REPEAT_RUN,
					taskName,
					groupId,
					new Date(),
					getEternalTime(),
					schedule,
					TimeZone.getDefault());
			
			log.info("create task start at:" + System.currentTimeMillis() + " taskName:" + taskName +" groupId:" + groupId);
			
			getScheduler().scheduleJob(job,ct);
			
			log.info("create task finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch (ParseException pe)
		{
			log.error(pe.getMessage(),pe);
			throw new TaskManageException("invalid cron_expression." + schedule,pe);
		}
		catch(ObjectAlreadyExistsException oe)
		{
			log.error(oe.getMessage(),oe);
			log.info("task already schedule by another. taskName:" + taskName + " groupId:" + groupId + " type:circleTask");
		}
		catch (SchedulerException se)
		{
			log.error(se.getMessage(),se);
			throw new TaskManageException("task schedule failed.",se);
		}	
	}

	@Override
	@SuppressWarnings("unchecked")
	public void createOneTimeRunTask(String taskName, String groupId, Map<String, Object> taskData,Date time, Class clazz, Boolean requestRecover) throws TaskManageException
	{
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId) || null == requestRecover)
			throw new IllegalArgumentException("one of param is null or empty.");
		
		if(!isJobClass(clazz))
			throw new IllegalArgumentException("clazz is null or incompact type.");
		
		try
		{
			String schedId = getScheduler().getSchedulerInstanceId();
			JobDetail job = new JobDetail(taskName,schedId,clazz);
			job.setGroup(groupId);
			
			if(null != taskData && !taskData.isEmpty())
			{
				JobDataMap jobDataMap = new JobDataMap();
				jobDataMap.putAll(taskData);
				job.setJobDataMap(jobDataMap);
			}
			
			job.setRequestsRecovery(requestRecover);
			
			// A repeat count of 0 and an interval of 0 make the trigger fire exactly once, at the
			// given time.
			SimpleTrigger trigger = new SimpleTrigger(
					makeTaskTriggerName(taskName,groupId),
					TRIGGER_GROUP_NAME_ONE_TIME_RUN,
					time,
					getEternalTime(),
					0,
					0);
			
			log.info("create one time run task start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
			getScheduler().scheduleJob(job,trigger);
			log.info("create one time run task finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch(ObjectAlreadyExistsException oe)
		{
			log.error(oe.getMessage(),oe);
			log.info("task already schedule by another. taskName:" + taskName + " groupId:" + groupId + " type:OneTimeRunTask");
		}
		catch (SchedulerException se)
		{
			log.error(se.getMessage(),se);
			throw new TaskManageException("task schedule failed.",se);
		}	
	}


	@Override
	public void unscheduleTask(String taskName, String groupId) throws TaskManageException
	{
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId))
			throw new IllegalArgumentException("one of param is null or empty.");
		
		try
		{
			log.info("unscheduleTask start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
			// The caller does not say whether the task is repeating or one-shot, so both groups
			// are tried; a group holding no such trigger simply has nothing removed.
			getScheduler().unscheduleJob(makeTaskTriggerName(taskName,groupId), TRIGGER_GROUP_REPEAT_RUN);
			getScheduler().unscheduleJob(makeTaskTriggerName(taskName,groupId),TRIGGER_GROUP_NAME_ONE_TIME_RUN);
			log.info("unscheduleTask finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("task unschedule failed.",e);
		}	
	}


	@Override
	public void deleteTask(String taskName, String groupId) throws TaskManageException
	{
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId))
			throw new IllegalArgumentException("one of param is null or empty.");
		
		try
		{
			log.info("deleteTask start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
			// Deleting the job through the scheduler also removes the triggers attached to it.
			getScheduler().deleteJob(taskName, groupId);
			log.info("deleteTask finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("task delete failed.",e);
		}	
	}


	@Override
	public void updateSchedule(String taskName, String groupId, String schedule) throws TaskManageException
	{
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId) || StringUtils.isBlank(schedule))
			throw new IllegalArgumentException("one of param is null or empty.");
		
		try
		{
			// The JobDetail is fetched before anything is removed so it can be scheduled again
			// with its class, data and recovery flag unchanged.
			JobDetail jd = getScheduler().getJobDetail(taskName, groupId);
			// Building the trigger before unscheduling means an invalid cron string throws
			// ParseException while the old schedule is still intact.
			CronTrigger ct = new CronTrigger(
					makeTaskTriggerName(taskName,groupId),
					TRIGGER_GROUP_REPEAT_RUN,
					taskName,
					groupId,
					new Date(),
					getEternalTime(),
					schedule,
					TimeZone.getDefault());
			
			// The new trigger always goes into the repeat group, so calling this on a one-shot
			// task turns it into a repeating one.
			unscheduleTask(taskName, groupId);
			deleteTask(taskName, groupId);
			
			log.info("updateSchedule start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
			// The saved JobDetail is registered again under its old key, paired with the new
			// trigger.
			getScheduler().scheduleJob(jd,ct);
			log.info("updateSchedule finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch (ParseException pe)
		{
			log.error(pe.getMessage(),pe);
			throw new TaskManageException("invalid cron_expression." + schedule,pe);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("task schedule failed.",e);
		}
	}


	@Override
	public void updateOneTimeRunTaskSchedule(String taskName, String groupId, Date time) throws TaskManageException
	{
		try
		{
			// Only the one-shot group is searched; a missing trigger is taken to mean the task has
			// already fired and been removed, so nothing is changed.
			Trigger t = getScheduler().getTrigger(makeTaskTriggerName(taskName,groupId), TRIGGER_GROUP_NAME_ONE_TIME_RUN);
			if(null == t)
			{
				log.info("taskName:" + taskName + " groupId:" + groupId + " trigger get null,had execute,no action.");
			}
			else
			{
				//判断是否执行了
				Date d = t.getPreviousFireTime();
				// A null previous fire time means the trigger has not fired yet, which is the only
				// case in which the run time is moved.
				if(null == d)
				{
					//never executed
					log.info("taskName:" + taskName + " groupId:" + groupId + " not execute.");
					
					log.info("updateOneTimeRunTaskSchedule start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
					
					// The same save, delete and reschedule order as updateSchedule; the JobDetail
					// must be read before deleteTask removes it.
					JobDetail jd = getScheduler().getJobDetail(taskName,groupId);
					unscheduleTask(taskName, groupId);
					deleteTask(taskName,groupId);
					
					SimpleTrigger trigger = new SimpleTrigger(
							makeTaskTriggerName(taskName,groupId),
							TRIGGER_GROUP_NAME_ONE_TIME_RUN,
							time,
							getEternalTime(),
							0,
							0);
					
					getScheduler().scheduleJob(jd, trigger);
					
					log.info("updateOneTimeRunTaskSchedule finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
				}
				else
					log.info("taskName:" + taskName + " groupId:" + groupId + " had execute,no action.");
			}
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("task schedule failed.",e);
		}
	}

	@Override
	public void pauseTask(String taskName, String groupId) throws TaskManageException
	{
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId))
			throw new IllegalArgumentException("one of param is null or empty.");
		
		try
		{
			log.info("pauseTask start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
			// Both groups are paused because the kind of task is not known; resumeTask mirrors
			// this so a pause is undone on the same trigger.
			getScheduler().pauseTrigger(makeTaskTriggerName(taskName, groupId), TRIGGER_GROUP_REPEAT_RUN);
			getScheduler().pauseTrigger(makeTaskTriggerName(taskName,groupId),TRIGGER_GROUP_NAME_ONE_TIME_RUN);
			log.info("pauseTask finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(), e);
			throw new TaskManageException("task pause failed.", e);
		}
	}


	@Override
	public void resumeTask(String taskName, String groupId) throws TaskManageException
	{
		if(StringUtils.isBlank(taskName) || StringUtils.isBlank(groupId))
			throw new IllegalArgumentException("one of param is null or empty.");

		try
		{
			log.info("resumeTask start at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
			getScheduler().resumeTrigger(makeTaskTriggerName(taskName, groupId), TRIGGER_GROUP_REPEAT_RUN);
			getScheduler().resumeTrigger(makeTaskTriggerName(taskName,groupId),TRIGGER_GROUP_NAME_ONE_TIME_RUN);
			log.info("resumeTask finish at:" + System.currentTimeMillis() + " taskName:" + taskName + " groupId:" + groupId);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(), e);
			throw new TaskManageException("task resume failed.", e);
		}
	}


	@Override
	public void cleanUp() throws TaskManageException
	{	
		try
		{
			// Triggers in every group are removed first, including ones created outside this
			// class.
			String[] groups = getScheduler().getTriggerGroupNames();
			if(null != groups)
			{
				for(int i=0;i<groups.length;i++)
				{
					String[] names = getScheduler().getTriggerNames(groups[i]);
					for(int j=0;j<names.length;j++)
						getScheduler().unscheduleJob(names[j], groups[i]);
				}
			}
			
			// Jobs are deleted in a second pass, so jobs that kept no trigger after the first pass
			// are removed as well.
			groups = getScheduler().getJobGroupNames();
			if(null != groups)
			{
				for(int i=0;i<groups.length;i++)
				{
					String[] names = getScheduler().getJobNames(groups[i]);
					for(int j=0;j<names.length;j++)
						getScheduler().deleteJob(names[j],groups[i]);
				}
			}
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(), e);
			throw new TaskManageException("clean up failed.", e);
		}
	}


	@Override
	public Date getNextFireTime(String taskName, String groupId) throws TaskManageException
	{
		try
		{
			// The repeat group is checked first and the one-shot group only if nothing is found;
			// null means neither group has a trigger for the task.
			Trigger t = getScheduler().getTrigger(makeTaskTriggerName(taskName, groupId), TRIGGER_GROUP_REPEAT_RUN);
			if(null == t)
				t = getScheduler().getTrigger(makeTaskTriggerName(taskName, groupId), TRIGGER_GROUP_NAME_ONE_TIME_RUN);
			
			if(null == t)
				return null;
			
			return t.getNextFireTime();
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("get next fire time error.",e);
		}
	}


	@Override
	public String getTriggerInfo(String taskName, String groupId) throws TaskManageException
	{		
		try
		{
			// Uses the same two-group lookup as getNextFireTime and returns null when neither
			// group has the trigger.
			Trigger t = getScheduler().getTrigger(makeTaskTriggerName(taskName, groupId), TRIGGER_GROUP_REPEAT_RUN);
			if(null == t)
				t = getScheduler().getTrigger(makeTaskTriggerName(taskName, groupId), TRIGGER_GROUP_NAME_ONE_TIME_RUN);
			
			if(null == t)
				return null;
			
			// Null fields are written as empty text so the summary never contains the word null.
			String s = "";
			s+="name : " + ((null == t.getName())? "":t.getName());
			s+="full job name : " + ((null == t.getFullJobName())?"":t.getFullJobName());
			s+="fire instance id : " + ((null == t.getFireInstanceId())?"":t.getFireInstanceId());
			s+=("next fire time :" + ((t.getNextFireTime()==null)?"":t.getNextFireTime()) + " ");
			s+=("previous fire time : " + ((t.getPreviousFireTime()==null)?"":t.getPreviousFireTime()) + " ");
			s+=("start time : " + ((t.getStartTime()==null)?"":t.getStartTime()) +" ");
			s+=("end time : " + ((t.getEndTime()==null)?"":t.getEndTime()));
			
			return s;
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("get next fire time error.",e);
		}
	}

	@Override
	public Trigger getTrigger(String name, String group) throws SchedulerException
	{
		// The name only has to be non-empty, while the group must also contain more than
		// whitespace.
		if(StringUtils.isEmpty(name) || StringUtils.isBlank(group))
			throw new IllegalArgumentException("param is null.");
		
		return getScheduler().getTrigger(name, group);
	}


	@Override
	public List<Trigger> getMatchedTrigger(String pattern) throws SchedulerException
	{
		if(StringUtils.isBlank(pattern))
			throw new IllegalArgumentException("param is null.");
		
		// Returns null when the scheduler has no triggers at all, but an empty list when triggers
		// exist and none match.
		List<Trigger> list = getAllTrigger();
		if(null == list || list.isEmpty())
			return null;
		
		List<Trigger> rslt = new ArrayList<Trigger>();
		for(Trigger t : list)
		{
			// Matching uses Spring's simple wildcard syntax, where * stands for any run of
			// characters, and is applied only to the trigger name, in every group.
			if(PatternMatchUtils.simpleMatch(pattern, t.getName()))
				rslt.add(t);
		}
		
		return rslt;
	}

	@Override
	public List<Trigger> getMatchedTriggerByGroupId(String groupId) throws SchedulerException
	{
		if(StringUtils.isBlank(groupId))
			throw new IllegalArgumentException("param is null.");
		
		// Builds the prefix produced by makeTaskTriggerName; for groupId "g1" the pattern is
		// "trigger_g1_*", which matches "trigger_g1_t1".
		String tk = "trigger_" + groupId +"_*";
		
		return getMatchedTrigger(tk);
	}

	@Override
	public List<Trigger> getAllTrigger() throws SchedulerException
	{
		// Lists every trigger in every group, not only the two groups used in this class; the
		// result is empty rather than null when there are none.
		List<Trigger> rslt = new ArrayList<Trigger>();
		
		String[] groups = getScheduler().getTriggerGroupNames();
		if(null != groups)
		{
			for(int i=0;i<groups.length;i++)
			{
				String[] names = getScheduler().getTriggerNames(groups[i]);
				for(int j=0;j<names.length;j++)
					rslt.add(getScheduler().getTrigger(names[j], groups[i]));
			}
		}
		
		return rslt;
	}

	@Override
	public void unscheduleTaskByTrigger(String triggertName, String triggerGroup) throws TaskManageException
	{
		if(StringUtils.isBlank(triggertName) || StringUtils.isBlank(triggerGroup))
			throw new IllegalArgumentException("params is null.");
		
		try
		{
			log.info("unscheduleTaskByTrigger start at:" + System.currentTimeMillis() + " triggertName:" + triggertName + " triggerGroup:" + triggerGroup);
			// Unlike unscheduleTask, this takes the trigger's exact name and group, so it also
			// works on triggers not named by makeTaskTriggerName.
			getScheduler().unscheduleJob(triggertName,triggerGroup);
			log.info("unscheduleTaskByTrigger finish at:" + System.currentTimeMillis() +" triggertName:" + triggertName + " triggerGroup:" + triggerGroup);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("unscheduleTaskByTrigger error.",e);
		}	
	}


	@Override
	public void deleteTaskByTrigger(String triggertName, String triggerGroup) throws TaskManageException
	{
		if(StringUtils.isBlank(triggertName) || StringUtils.isBlank(triggerGroup))
			throw new IllegalArgumentException("params is null.");
		
		try
		{
			log.info("deleteTaskByTrigger start at:" + System.currentTimeMillis() + " triggertName:" + triggertName + " triggerGroup:" + triggerGroup);
			// The trigger is looked up only to find its job's name and group; if it does not
			// exist, nothing is deleted.
			Trigger t = getScheduler().getTrigger(triggertName,triggerGroup);
			if(null != t)
				getScheduler().deleteJob(t.getJobName(),t.getJobGroup());
			log.info("deleteTaskByTrigger finish at:" + System.currentTimeMillis() +" triggertName:" + triggertName + " triggerGroup:" + triggerGroup);
		}
		catch (SchedulerException e)
		{
			log.error(e.getMessage(),e);
			throw new TaskManageException("deleteTaskByTrigger error.",e);
		}
	}
}
