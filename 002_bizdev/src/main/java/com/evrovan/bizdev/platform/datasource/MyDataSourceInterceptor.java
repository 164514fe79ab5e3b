/*
 * Runs around each intercepted method. It picks a data source through the cutover before the call
 * proceeds, and afterwards gives back the count taken from the counter service. matchStrategy
 * sorts the call by method-name patterns in this order: special mappings, then a cached
 * recently-wrote flag, then write patterns, then read patterns. With no match, routing is left
 * untouched. Write routing sets that flag per operator target, so later calls for the same target
 * can be forced to write while the cache entry exists.
 */
package com.evrovan.bizdev.platform.datasource;

import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;
import com.evrovan.bizdev.platform.dso.DsoCounterService;
import com.evrovan.bizdev.platform.dso.DsoException;
import com.evrovan.bizdev.utils.CollectionsUtils;
import com.evrovan.bizdev.utils.cache.MyCacheUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.util.PatternMatchUtils;

public class MyDataSourceInterceptor implements MyDataSourceInterceptorMBean,
		MethodInterceptor {

	private static final Logger log = Logger
			.getLogger(MyDataSourceInterceptor.class);

	/**
	 * Patterns in PatternMatchUtils simple form, with '*' wildcards, matched against the bare
	 * method name.
	 */
	private List<String> readStrategy;

	private List<String> writeStrategy;

	/**
	 * Keys are method patterns, matched against "SimpleClass.method" when the key contains a dot
	 * and against the method name otherwise; values are comma-separated patterns over data source
	 * keys. Example: "OrderService.find*" mapped to "rd*,wr1" matches OrderService.findAll and
	 * selects every pool key matching rd* plus wr1.
	 */
	private Map<String, String> specialStrategy;

	private MyDataSourceCutover dataSourceSwitcher;

	private DsoCounterService dcs;

	/**
	 * Used only as toWriteDelay + 1 when storing the write flag; with the default of 4 that
	 * argument is 5.
	 */
	private Integer toWriteDelay = 4;

	/**
	 * Off by default, so the cached write flag is stored but never consulted until this is
	 * enabled.
	 */
	private Boolean isUseToWriteDelay = false;

	public DsoCounterService getDcs() {
		return dcs;
	}

	public void setDcs(DsoCounterService dcs) {
		this.dcs = dcs;
	}

	public List<String> getReadStrategy() {
		return readStrategy;
	}

	public void setReadStrategy(List<String> readStrategy) {
		this.readStrategy = readStrategy;
	}

	public List<String> getWriteStrategy() {
		return writeStrategy;
	}

	public void setWriteStrategy(List<String> writeStrategy) {
		this.writeStrategy = writeStrategy;
	}

	public Map<String, String> getSpecialStrategy() {
		return specialStrategy;
	}

	public void setSpecialStrategy(Map<String, String> specialStrategy) {
		this.specialStrategy = specialStrategy;
	}

	public MyDataSourceCutover getDataSourceSwitcher() {
		return dataSourceSwitcher;
	}

	public void setDataSourceSwitcher(MyDataSourceCutover dataSourceSwitcher) {
		this.dataSourceSwitcher = dataSourceSwitcher;
	}

	public Integer getToWriteDelay() {
		return toWriteDelay;
	}

	public void setToWriteDelay(Integer toWriteDelay) {
		this.toWriteDelay = toWriteDelay;
	}

	public Boolean getIsUseToWriteDelay() {
		return isUseToWriteDelay;
	}

	public void setIsUseToWriteDelay(Boolean isUseToWriteDelay) {
		this.isUseToWriteDelay = isUseToWriteDelay;
	}

	/**
	 * Carries the chosen route: type 0 read, 1 write, 2 special; only type 2 fills dataSourceKey
	 * with the matched pool keys.
	 */
	private class MatchResult {
		private Integer type;

		private List<String> dataSourceKey;

		public Integer getType() {
			return type;
		}

		public void setType(Integer type) {
			this.type = type;
		}

		public List<String> getDataSourceKey() {
			return dataSourceKey;
		}

		public void setDataSourceKey(List<String> dataSourceKey) {
			this.dataSourceKey = dataSourceKey;
		}
	}

	// get cache key
	private String getMddKey() {
		// Without an operator target there is no key, which makes both storing and checking the
		// flag do nothing.
		String s = SpecialToWriteDataSourceHelper.getOperatorTarget();
		if (StringUtils.isBlank(s)) {
			return null;
		}
		return "my_datasource_mdd_key_" + s;
	}

	// put flag to cache
	private void markTargetWrited() {
		// Cache failures are logged and swallowed, so routing does not fail because of the flag.
		try {
			String s = getMddKey();
			if (null != s) {
				MyCacheUtils.put(null, s, System.currentTimeMillis(), false, null,
						toWriteDelay + 1, null);
			}
		} catch (Throwable t) {
			log.error(t.getMessage(), t);
		}
	}

	// get flag from cache
	private boolean isStillToWrite() {
		// Only the entry's presence matters, and the stored timestamp is not read; any cache error
		// counts as no flag.
		try {
			String mddk = getMddKey();
			if (null == mddk) {
				return false;
			} else if (null == MyCacheUtils.get(null, mddk)) {
				return false;
			} else {
				return true;
			}
		} catch (Throwable t) {
			log.error(t.getMessage(), t);
			return false;
		}
	}

	// type: 0 read, 1 write, 2 special
	private MatchResult matchStrategy(String simpleClassName, String methodName) {
		MatchResult mr = new MatchResult();
		// The iteration order of specialStrategy decides which entry wins when several patterns
		// match the same method.
		Iterator<String> it = specialStrategy.keySet().iterator();
		while (it.hasNext()) {
			String mappedName = it.next();
			String matchName = methodName;
			if (mappedName.contains(".")) {
				matchName = simpleClassName + "." + methodName;
			}
			if (PatternMatchUtils.simpleMatch(mappedName, matchName)) {
				mr.setType(2);
				String sk = specialStrategy.get(mappedName);
				// A matched entry with a blank value is skipped and the search goes on; the type 2
				// set here is overwritten by a later match or discarded when null is returned.
				if (StringUtils.isBlank(sk)) {
					continue;
				}
				String[] ska = null;
				if (sk.indexOf(",") != -1) {
					ska = sk.split(Pattern.quote(","));
				} else {
					ska = new String[] { sk };
				}
				// The set drops duplicates when a key matches several patterns or appears in both
				// pools.
				Set<String> dskr = new HashSet<String>();
				Map<String, String> ds = dataSourceSwitcher.getReadPool();
				Set<String> dsk = ds.keySet();
				for (String s : dsk) {
					for (String ss : ska) {
						if (PatternMatchUtils.simpleMatch(ss, s)) {
							dskr.add(s);
						}
					}
				}
				ds = dataSourceSwitcher.getWritePool();
				dsk = ds.keySet();
				for (String s : dsk) {
					for (String ss : ska) {
						if (PatternMatchUtils.simpleMatch(ss, s)) {
							dskr.add(s);
						}
					}
				}
				mr.setDataSourceKey(CollectionsUtils.array2List(dskr
						.toArray(new String[0])));
				return mr;
			}
		}
		// Checked before the write patterns, so a forced write does not call markTargetWrited and
		// these calls do not refresh the flag.
		if (null != getIsUseToWriteDelay() && getIsUseToWriteDelay()
				&& isStillToWrite()) {
			mr.setType(1);
			return mr;
		}

		// Write patterns are tried before read patterns, so a method matching both routes to
		// write.
		for (String mname : writeStrategy) {
			if (PatternMatchUtils.simpleMatch(mname, methodName)) {
				mr.setType(1);
				markTargetWrited();
				return mr;
			}
		}
		for (String mname : readStrategy) {
			if (PatternMatchUtils.simpleMatch(mname, methodName)) {
				mr.setType(0);
				return mr;
			}
		}
		// Null means no pattern matched; invoke then proceeds without changing the thread's data
		// source.
		return null;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		String className = invocation.getThis().getClass().getName();
		String methodName = invocation.getMethod().getName();
		String simpleClassName = invocation.getThis().getClass().getSimpleName();

		if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
			log.info("swith data source for " + className + "." + methodName);
		}
		// Stores this call's class.method as the current target; adjustDsCapacity later gives back
		// the count only when the popped record carries this same string.
		ThreadLocalHolder.setCurrentInvokeTarget(className + "." + methodName);
		String dataSource = null;
		MatchResult mr = matchStrategy(simpleClassName, methodName);
		if (null == mr) {
			log.warn("no MatchResult for:" + methodName);
			return invocation.proceed();
		} else if (mr.getType() == 0) {
			dataSource = dataSourceSwitcher.swithToRead();
		} else if (mr.getType() == 1) {
			dataSource = dataSourceSwitcher.swithToWrite();
		} else if (mr.getType() == 2) {
			// An empty list means no live pool key matched the configured patterns, and the call
			// fails.
			if (null == mr.getDataSourceKey() || mr.getDataSourceKey().isEmpty()) {
				throw new RuntimeException("no match data source for " + methodName);
			} else if (mr.getDataSourceKey().size() == 1) {
				dataSource = mr.getDataSourceKey().get(0);
				dataSourceSwitcher.setDataSource(dataSource);
			} else {
				dataSource = dataSourceSwitcher.swithToSpecial(mr.getDataSourceKey());
			}
			// Routing to a write key through a special mapping sets the write flag as well, just
			// like a write-pattern match.
			if (dataSourceSwitcher.isWriteDataSource(dataSource)) {
				markTargetWrited();
			}
		} else {
			throw new RuntimeException("invalid MatchResult type.");
		}
		Object result = null;
		try {
			result = invocation.proceed();
		} catch (Throwable t) {
			throw t;
		} finally {
			// Runs even when the call throws; index 0 of the popped record is passed as the data
			// source key and index 1 as the recorded target.
			String[] ds = ThreadLocalHolder.popUsedDataSourceKey();
			if (null != ds && ds.length > 0) {
				adjustDsCapacity(ds[0], ds[1], className + "." + methodName);
			}
		}
		return result;
	}

	private void adjustDsCapacity(String dsk, String sivt, String civt) {
		// Gives back only when the recorded target equals this call's class.method. It then
		// deletes the used key and decrements the counter by 1, setting it to 0 if it goes
		// negative; for example, 0 minus 1 gives -1, which is reset to 0. Counter failures are
		// only logged.
		if (civt.equals(sivt)) {
			ThreadLocalHolder.delUsedDataSourceKey();
			if (null != dcs) {
				try {
					Long l = dcs.subtractValue(dsk, 1L);
					if (l < 0) {
						dcs.setValue(dsk, 0L);
					}
				} catch (DsoException d) {
					log.error(d.getMessage(), d);
					log.error("data source capacity mod failed.dataSource:" + dsk);
				}
			}
		}
	}

}
