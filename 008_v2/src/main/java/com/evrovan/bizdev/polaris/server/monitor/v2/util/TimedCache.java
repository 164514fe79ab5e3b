/*
 * Keeps, for each key, a list of call timestamps in ascending order. shapeList appends a time,
 * drops the entries older than the FrequencyConf window, and returns how many remain. A binary
 * search finds the cut point, which relies on timestamps being appended in non-decreasing order.
 */
package com.evrovan.bizdev.polaris.server.monitor.v2.util;

import com.evrovan.bizdev.polaris.server.monitor.v2.conf.FrequencyConf;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class TimedCache {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private FrequencyConf frequencyConf;
	
	public FrequencyConf getFrequencyConf() {
		return frequencyConf;
	}

	public void setFrequencyConf(FrequencyConf frequencyConf) {
		this.frequencyConf = frequencyConf;
	}

	// 访问时间列表，用于频率控制
	private Map<String, List<Long>> cache = new ConcurrentHashMap<String, List<Long>>();

	/**
	 * 接入1条数据
	 * 
	 * @param key
	 * @param time
	 */
	public void put(String key, long time) {
		// Appends without pruning, unlike shapeList, so lists filled this way keep every entry
		// until shapeList or clear runs.
		List<Long> list = cache.get(key);
		if (null == list) {
			list = new CopyOnWriteArrayList<Long>();
		}
		list.add(time);
		cache.put(key, list);
	}
	
	/**
	 * 接入一条数据，同时优化存储空间
	 * 
	 * @param key
	 * @param curTime
	 * @return 统计时间段内的访问次数
	 */
	public synchronized long shapeList(String key,long curTime) {
		
		List<Long> list = get(key);
		if (null == list) {
			list = new CopyOnWriteArrayList<Long>();
		}
		
		list.add(curTime);
		
		// The window start in ms; for example, pastHours=2 puts it 7,200,000 ms before curTime.
		long time = curTime - frequencyConf.getPastHours()*60*60*1000;
				
		int size = list.size();
		// The list is never empty here because curTime was just added. Copying the tail into a new
		// list discards the pruned prefix.
		list = new CopyOnWriteArrayList<Long>(list.subList(indexedBinarySearchClosest(list,time), size));
		cache.put(key, list);
		
		return list.size();
	}

	public List<Long> get(String key) {
		return cache.get(key);
	}

	public int getSize() {
		return cache.size();
	}
	
	/**
	 * Returns how many leading entries fall before targetTime. Trace for [10,20,30,40] with target
	 * 25: mid=1 gives low=2, then mid=2 gives high=1, and the loop ends. Since get(2)=30 is not
	 * below 25, the result is 2, keeping [30,40].
	 */
	private int indexedBinarySearchClosest(List<Long> list,long targetTime){
		int low = 0;
		int high = list.size() - 1;
		int mid = 0;
		while (low < high) {
			mid = (low + high) / 2;
			long midValue = list.get(mid);
			if (targetTime > midValue) {
				low = mid + 1;
			} else if (targetTime < midValue) {
				high = mid - 1;
			} else {
				break;
			}
		}
		int rmNum = 0;
		// This branch is reached only after the loop breaks on an exact match, so rmNum=mid keeps
		// the matching entry.
		if (low < high) {
			rmNum = mid;
			// 0-->targetTime 内的记录都需要移除
		} else {
			if (list.get(low) < targetTime) {
				rmNum = low + 1;
				// 0-->low 内的记录都需要移除
			} else {
				rmNum = low;
				// 0-->low-1 内的记录都需要移除
			}
		}
		return rmNum;
	}
	
	/**
	 * Drops every key's history, so the next shapeList count for any key restarts at 1.
	 */
	public void clear(){
		logger.info("Clear timed cache {}", "cache size="+cache.size());
		cache.clear();
	}
}
