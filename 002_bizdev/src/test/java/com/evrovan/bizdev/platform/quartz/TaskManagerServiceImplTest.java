/*
 * Runs TaskManagerServiceImpl against a real in-memory Quartz scheduler with two worker threads
 * and walks a task through its life: a cron task fires, is paused, resumed and given a new
 * schedule, a bad expression is refused, a one-time task is pulled forward to fire now, and tasks
 * are deleted by trigger or by name. LatchJob counts down one latch per run, chosen by job name,
 * so the test can wait for runs. Repeating triggers are looked up by the name makeTaskTriggerName
 * builds in TRIGGER_GROUP_REPEAT_RUN, and jobs keep the group given at creation.
 */
package com.evrovan.bizdev.platform.quartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;

public class TaskManagerServiceImplTest {

	public static class LatchJob implements Job {
		/**
		 * Needs two runs, so the every-second cron task must fire at least twice within the
		 * five-second wait.
		 */
		static final CountDownLatch cron = new CountDownLatch(2);
		static final CountDownLatch once = new CountDownLatch(1);
		/**
		 * Volatile because a scheduler thread writes it and the test thread reads it.
		 */
		static volatile Object data;

		public void execute(JobExecutionContext context) {
			// The merged map holds the job data passed to createTask, here "who" mapped to "tom".
			data = context.getMergedJobDataMap().get("who");
			(context.getJobDetail().getName().equals("once") ? once : cron).countDown();
		}
	}

	@Test
	public void schedulesPausesResumesUpdatesAndDeletesTasks() throws Exception {
		Properties p = new Properties();
		p.setProperty("org.quartz.scheduler.instanceName", "platformTaskTest");
		p.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
		p.setProperty("org.quartz.threadPool.threadCount", "2");
		p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		Scheduler scheduler = new StdSchedulerFactory(p).getScheduler();
		scheduler.start();
		TaskManagerServiceImpl tm = new TaskManagerServiceImpl();
		tm.setScheduler(scheduler);
		try {
			// "0/1 * * * * ?" fires every second, starting at second 0.
			tm.createTask("cron", "g1", Collections.<String, Object> singletonMap("who", "tom"), "0/1 * * * * ?", LatchJob.class, false);
			assertTrue(LatchJob.cron.await(5, TimeUnit.SECONDS));
			assertEquals("tom", LatchJob.data);
			// The trigger name is derived from the task name and group, so the test can read its
			// state from the scheduler directly.
			String cronTrigger = tm.makeTaskTriggerName("cron", "g1");
			tm.pauseTask("cron", "g1");
			assertEquals(Trigger.STATE_PAUSED, scheduler.getTriggerState(cronTrigger, TaskManagerServiceImpl.TRIGGER_GROUP_REPEAT_RUN));
			tm.resumeTask("cron", "g1");
			assertEquals(Trigger.STATE_NORMAL, scheduler.getTriggerState(cronTrigger, TaskManagerServiceImpl.TRIGGER_GROUP_REPEAT_RUN));
			tm.updateSchedule("cron", "g1", "0 0 12 * * ?");
			// The new expression fires once a day at noon, so the task stops firing during the
			// rest of the test.
			assertEquals("0 0 12 * * ?", ((CronTrigger) tm.getTrigger(cronTrigger, TaskManagerServiceImpl.TRIGGER_GROUP_REPEAT_RUN)).getCronExpression());
			try {
				// An invalid expression throws TaskManageException and leaves the previous
				// expression in place.
				tm.updateSchedule("cron", "g1", "not a cron");
				fail("a bad cron expression is refused");
			} catch (TaskManageException expected) {
			}
			assertEquals("0 0 12 * * ?", ((CronTrigger) tm.getTrigger(cronTrigger, TaskManagerServiceImpl.TRIGGER_GROUP_REPEAT_RUN)).getCronExpression());

			// Set an hour ahead so it cannot fire on its own during the test.
			tm.createOneTimeRunTask("once", "g1", null, new Date(System.currentTimeMillis() + 3600000L), LatchJob.class, false);
			// Group g1 now holds two triggers: the cron task's and the one-time task's.
			assertEquals(2, tm.getMatchedTriggerByGroupId("g1").size());
			// Moving the fire time to now makes the one-time task run at once.
			tm.updateOneTimeRunTaskSchedule("once", "g1", new Date());
			assertTrue(LatchJob.once.await(5, TimeUnit.SECONDS));

			tm.createTask("bytrigger", "g1", null, "0 0 12 * * ?", LatchJob.class, false);
			// Deleting by trigger also removes the job, as both null checks below confirm.
			tm.deleteTaskByTrigger(tm.makeTaskTriggerName("bytrigger", "g1"), TaskManagerServiceImpl.TRIGGER_GROUP_REPEAT_RUN);
			assertNull(tm.getTriggerInfo("bytrigger", "g1"));
			assertNull(scheduler.getJobDetail("bytrigger", "g1"));

			tm.deleteTask("cron", "g1");
			assertNull(tm.getTriggerInfo("cron", "g1"));
			assertNull(scheduler.getJobDetail("cron", "g1"));
		} finally {
			// shutdown(true) waits for running jobs to finish before returning.
			scheduler.shutdown(true);
		}
	}
}
