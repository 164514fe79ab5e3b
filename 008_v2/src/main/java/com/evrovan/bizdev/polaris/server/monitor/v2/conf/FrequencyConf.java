/*
 * Holds the settings for call-frequency delaying: how many past hours of call times are counted,
 * two count thresholds, and a delay for each of them. getRealDelayTime turns a call count into a
 * delay.
 */
package com.evrovan.bizdev.polaris.server.monitor.v2.conf;

public class FrequencyConf {

	// 频次统计过去的小时数
	private int pastHours;
	// 频次统计值
	private int accessThreshold;
	// 频次统计值2:频次作用时间
	private int accessThreshold2;
	// 延迟时间
	private int delayTime;
	// 延迟时间2：频次作用时间
	private int delayTime2;

	public int getPastHours() {
		return pastHours;
	}

	public void setPastHours(int pastHours) {
		this.pastHours = pastHours;
	}

	public int getAccessThreshold() {
		return accessThreshold;
	}

	public void setAccessThreshold(int accessThreshold) {
		this.accessThreshold = accessThreshold;
	}

	public int getAccessThreshold2() {
		return accessThreshold2;
	}

	public void setAccessThreshold2(int accessThreshold2) {
		this.accessThreshold2 = accessThreshold2;
	}

	public int getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public int getDelayTime2() {
		return delayTime2;
	}

	public void setDelayTime2(int delayTime2) {
		this.delayTime2 = delayTime2;
	}

	/**
	 * The higher tier is checked first and both checks are strict. For example, with
	 * accessThreshold=100, accessThreshold2=200, delayTime=500 and delayTime2=2000, a count of 250
	 * gives 2000, 150 gives 500, and exactly 100 gives 0.
	 */
	public long getRealDelayTime(long amount) {
			if (amount > accessThreshold2) {
				return delayTime2;
			} else if (amount > accessThreshold) {
				return delayTime;
			}
		return 0;
	}
}
