/*
 * Keeps counters inside this JVM in a static ConcurrentHashMap from key to AtomicLong, behind a
 * lazily created singleton. The read, set, add, subtract and getMinAndIncrease methods are
 * synchronized on that instance, so steps such as create-if-missing or clamp-after-add run as one
 * unit. addValue caps an overflowing sum at Long.MAX_VALUE, subtractValue floors the result at 0,
 * and getMinAndIncrease adds to whichever listed key is currently smallest.
 */
package com.evrovan.bizdev.platform.dso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/*
 * local counter store, use concurrentHashMap with AtomicLong
 */
public class DsoCounterServiceImpl implements DsoCounterService, DsoCounterServiceImplMBean {
	private static ConcurrentHashMap<String, AtomicLong> counter = new ConcurrentHashMap<String, AtomicLong>();
	private static DsoCounterService instance;
	
	private DsoCounterServiceImpl(){}
	
	public synchronized static DsoCounterService getInstance(){
		if(null == instance)
			instance = new DsoCounterServiceImpl();
		return instance;
	}
	
	@Override
	public synchronized Long readCurrentValue(String key) throws DsoException {
		if(null == key)
			throw new IllegalArgumentException("param is null.");
		try{
			if(null == counter.get(key))
				return null;
			return counter.get(key).get();
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException("readCurrentValue failed. key:"+key, t);
		}
	}

	/*
	 * add value if not null and not negative
	 * if the sum overflows, will set returned value = Long.MAX_VALUE
	 */
	@Override
	public synchronized Long addValue(String key, Long value) throws DsoException {
		if(null == key || null == value || value < 0)
			throw new IllegalArgumentException("param is null.");
		// value is non-negative, so a negative sum means it wrapped: current Long.MAX_VALUE - 1
		// plus 5 goes negative, and the counter is set to Long.MAX_VALUE instead.
		if(null != readCurrentValue(key) && readCurrentValue(key)+value < 0){
			setValue(key, Long.MAX_VALUE);
			return Long.MAX_VALUE;
		}else
			return addValueIn(key, value);
	}

	/**
	 * Adds to an existing counter, or creates a missing one holding value itself; any failure
	 * becomes a DsoException.
	 */
	private synchronized Long addValueIn(String key, Long value) throws DsoException {
		try{
			if(null != counter.get(key))
				return counter.get(key).addAndGet(value);
			else{
				setValue(key, value);
				return value;
			}
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException("addValue failed. key:"+key + " value:"+value, t);
		}
	}

	/*
	 * value must not be null and not negative
	 * result below zero is set to 0
	 */
	@Override
	public synchronized Long subtractValue(String key, Long value) throws DsoException {
		if(null == key || null == value || value < 0)
			throw new IllegalArgumentException("param is null.");
		// Reuses addValueIn with the negated amount, then clamps: counter 3 minus 5 gives -2,
		// which is stored and returned as 0; a missing key first becomes -value, then 0.
		Long l = addValueIn(key, -value);
		if(l < 0){
			setValue(key, 0L);
			return 0L;
		}else
			return l;
	}
	@Override
	public synchronized void setValue(String key, Long value) throws DsoException {
		if(null == key || null == value)
			throw new IllegalArgumentException("param is null.");
		try{
			if(null != counter.get(key))
				counter.get(key).set(value);
			else
				counter.put(key, new AtomicLong(value));
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException("setValue failed. key:"+key + " value:"+value, t);
		}
	}

	/**
	 * return one of keys and cv(current value).
	 * @param keys
	 * @param value
	 * @return
	 */
	@Override
	public synchronized Map<String, Long> getMinAndIncrease(List<String> keys,
			Long value) throws DsoException {
		if(null == value || null == keys || keys.isEmpty())
			throw new IllegalArgumentException("one of param is null.");
		// A missing counter counts as 0, and only a strictly smaller value replaces the pick, so
		// ties go to the earliest key; a=4, b missing, c=2 with value 3 picks b, stores 3 and
		// returns {b=3}.
		String key = keys.get(0);
		Long cv = readCurrentValue(key); // as min
		if(null == cv)
			cv = 0L;
		for(String k : keys){
			Long cvi = readCurrentValue(k);
			if(null == cvi)
				cvi = 0L;
			if(cvi < cv){
				key = k;
				cv = cvi;
			}
		}
		addValue(key, value);
		Map<String, Long> rslt = new HashMap<String, Long>();
		rslt.put(key, cv+value);
		return rslt;
	}

	@Override
	public String listAll() {
		// Not synchronized; one line per key as key:value, in the map's iteration order.
		Set<String> set = counter.keySet();
		StringBuilder sb = new StringBuilder();
		for(String s : set){
			sb.append(s).append(":").append(counter.get(s).get());
			sb.append("\n");
		}
		return sb.toString();
	}

	@Override
	public String setValueManual(String key, Long value) {
		// Only DsoException is caught; a null key or value still throws IllegalArgumentException
		// to the caller.
		try{
			setValue(key, value);
			return "set success!";
		}catch(DsoException e){
			e.printStackTrace();
			return "set falied!"+e.getMessage();
		}
	}

	@Override
	public Map<String, Long> getAll() {
		Set<Map.Entry<String, AtomicLong>> set = counter.entrySet();
		Map<String, Long> map = new HashMap<String, Long>();
		for(Map.Entry<String, AtomicLong> en : set){
			map.put(en.getKey(), en.getValue().get());
		}
		return map;
	}
}
