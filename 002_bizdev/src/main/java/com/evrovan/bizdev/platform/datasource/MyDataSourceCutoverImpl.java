/*
 * Keeps a per-thread current data source key and chooses it from configured read and write pools,
 * so routing code can ask for a read, write or chosen-subset source before a call runs. Each
 * switch method first decides whether the key already set on the thread may stay. If not, it
 * selects a new key through the counter service when one is set, and falls back to a selection
 * strategy when the service is absent or fails. The key is then stored through the same validation
 * that setDataSource uses. Sources can be disabled and re-enabled at run time, which moves them
 * between the live pools and the disabled maps and keeps the matching strategy in step, all under
 * the object lock.
 */
package com.evrovan.bizdev.platform.datasource;

import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;
import com.evrovan.bizdev.platform.datasource.exception.NoAvaliableDataSourceException;
import com.evrovan.bizdev.platform.datasource.strategy.RandomStrategy;
import com.evrovan.bizdev.platform.datasource.strategy.Strategy;
import com.evrovan.bizdev.platform.dso.DsoCounterService;
import com.evrovan.bizdev.platform.dso.DsoException;
import com.evrovan.bizdev.utils.CollectionsUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class MyDataSourceCutoverImpl implements MyDataSourceCutover,
		MyDataSourceCutoverImplMBean {

	private static final Logger log = Logger
			.getLogger(MyDataSourceCutoverImpl.class);

	/**
	 * Static, so each thread has one key shared by every instance; it stays set across calls until
	 * clearDataSource removes it, which is why the switch methods see the previous call's choice.
	 */
	private static final ThreadLocal<String> dataSourceHolder = new ThreadLocal<String>();

	/**
	 * Live read pool keyed by data source key; setReadDataSource merges into this map rather than
	 * replacing it, so keys already present stay unless disabled.
	 */
	private Map<String, String> readDataSource = new ConcurrentHashMap<String, String>();

	private Map<String, String> writeDataSource = new ConcurrentHashMap<String, String>();

	/**
	 * Disabled entries keyed like the pools, each holding {value that was in the live pool,
	 * DataSource passed to the disable call}; the enable methods read index 0 to restore the pool
	 * entry.
	 */
	private Map<String, Object[]> disabledReadDataSource = new ConcurrentHashMap<String, Object[]>();

	private Map<String, Object[]> disabledWriteDataSource = new ConcurrentHashMap<String, Object[]>();

	/**
	 * When false, a thread already on the right kind of source keeps it; when true, a switch
	 * toward the kind the thread already holds selects afresh.
	 */
	private boolean replaceCurrent = false;

	/**
	 * The strategies elect a key when no counter service is set or it fails; the disable and
	 * enable methods keep their targets in step with the pools.
	 */
	private Strategy<String> rdsselstrategy;

	private Strategy<String> wdsselstrategy;

	/**
	 * Optional; when null, selection goes straight to the strategies and no counts are taken.
	 */
	private DsoCounterService dcs;

	public DsoCounterService getDcs() {
		return dcs;
	}

	public void setDcs(DsoCounterService dcs) {
		this.dcs = dcs;
	}

	public Map<String, String> getReadDataSource() {
		return readDataSource;
	}

	public void setReadDataSource(Map<String, String> readDataSource) {
		this.readDataSource.putAll(readDataSource);
	}

	public Map<String, String> getWriteDataSource() {
		return writeDataSource;
	}

	public void setWriteDataSource(Map<String, String> writeDataSource) {
		this.writeDataSource.putAll(writeDataSource);
	}

	public boolean getReplaceCurrent() {
		return replaceCurrent;
	}

	public void setReplaceCurrent(boolean replaceCurrent) {
		this.replaceCurrent = replaceCurrent;
	}

	public Strategy<String> getRdsselstrategy() {
		return rdsselstrategy;
	}

	public void setRdsselstrategy(Strategy<String> rdsselstrategy) {
		this.rdsselstrategy = rdsselstrategy;
	}

	public Strategy<String> getWdsselstrategy() {
		return wdsselstrategy;
	}

	public void setWdsselstrategy(Strategy<String> wdsselstrategy) {
		this.wdsselstrategy = wdsselstrategy;
	}

	private String getDataSourceWithCapacity(List<String> keys)
			throws DsoException {
		// Asks the counter service with the candidate keys and an increment of 1; only the first
		// entry of the returned map is used, giving both the chosen key and its count for the log.
		Map<String, Long> m = dcs.getMinAndIncrease(keys, 1L);
		if (null != m && !m.isEmpty()) {
			String k = m.keySet().iterator().next();
			Long c = m.values().iterator().next();
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("data source [" + k + "] is selected and its capacity of is "
						+ c);
			}
			return k;
		}
		// A null or empty answer becomes a DsoException, which all three callers catch and answer
		// with a strategy election.
		log.error("no data source selected!");
		throw new DsoException("no data source selected!");
	}

	public void setDataSource(String dataSource)
			throws NoAvaliableDataSourceException {
		setDataSourceIn(dataSource);
	}

	private void setDataSourceIn(String dataSource)
			throws NoAvaliableDataSourceException {
		// Shared by setDataSource and all three switch methods: a blank key gives
		// IllegalArgumentException and a key in neither live pool gives a RuntimeException, so a
		// key disabled between election and this call fails here instead of being stored.
		if (StringUtils.isBlank(dataSource)) {
			throw new IllegalArgumentException("dataSource is null.");
		} else {
			if (readDataSource.containsKey(dataSource)
					|| writeDataSource.containsKey(dataSource)) {
				if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
					log.info("set data source [" + dataSource + "]");
				}
				dataSourceHolder.set(dataSource);
			} else {
				throw new RuntimeException("dataSource is invalid.");
			}
		}
	}

	public String swithToWrite() throws NoAvaliableDataSourceException {
		// Checked first, so an empty write pool fails with NoAvaliableDataSourceException even
		// when the thread already holds a usable key.
		if (writeDataSource.isEmpty()) {
			log.error("no avaliable write data source.");
			throw new NoAvaliableDataSourceException(
					"no avaliable write data source.");
		}
		if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
			log.info("switch wish:from " + getDataSourceTypeStr(getDataSource())
					+ " to write.");
		}
		// No current key means switch, and a current read key means switch. A current write key
		// switches only when replaceCurrent is true. Example: a thread on "w1" with replaceCurrent
		// false gets "w1" back without touching the counters.
		boolean needToSwith = false;
		if (null == getDataSource()) {
			needToSwith = true;
		} else {
			if (isWriteDataSource(getDataSource())) {
				if (getReplaceCurrent()) {
					needToSwith = true;
				}
			} else {
				needToSwith = true;
			}
		}
		if (!needToSwith) {
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("current data source is "
						+ getDataSourceTypeStr(getDataSource())
						+ " and will not repalce it.");
			}
			return getDataSource();
		}
		String key = null;
		// With a counter service, the write pool keys are copied into a list for the count-based
		// choice; without one, or on DsoException, the write strategy elects.
		if (null != dcs) {
			try {
				key = getDataSourceWithCapacity(CollectionsUtils
						.array2List(writeDataSource.keySet().toArray(new String[0])));
			} catch (DsoException e) {
				log.error(e.getMessage(), e);
				log.error("get write data source with capacity failed,try to get by random.");
				key = this.getWdsselstrategy().elect();
				if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
					log.info("random robin get write data source [" + key + "]");
				}
			}
		} else {
			key = this.getWdsselstrategy().elect();
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("random robin get write data source [" + key + "]");
			}
		}
		// Either path may yield no key, and a blank result is turned into
		// NoAvaliableDataSourceException before anything is stored.
		if (StringUtils.isBlank(key)) {
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.error("get data source null.");
			}
			throw new NoAvaliableDataSourceException("get data source null.");
		}
		if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
			log.info("swith action:from " + getDataSourceTypeStr(getDataSource())
					+ " to " + getDataSourceTypeStr(key));
		}
		// Re-validates the elected key against the live pools before storing it on the thread.
		setDataSourceIn(key);
		return key;
	}

	public String swithToRead() throws NoAvaliableDataSourceException {
		if (readDataSource.isEmpty()) {
			log.error("no avaliable read data source.");
			throw new NoAvaliableDataSourceException(
					"no avaliable read data source.");
		}
		if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
			log.info("switch wish:from " + getDataSourceTypeStr(getDataSource())
					+ " to read.");
		}
		// Unlike the write case, a thread on a write key stays there: with "w1" set, swithToRead
		// returns "w1", so reads after a write in the same thread keep using the write source
		// until the thread's key changes. A current read key is replaced only when replaceCurrent
		// is true, and no key means switch.
		boolean needToSwith = false;
		if (null == getDataSource()) {
			needToSwith = true;
		} else {
			if (!isWriteDataSource(getDataSource())) {
				if (getReplaceCurrent()) {
					needToSwith = true;
				}
			}
		}
		if (!needToSwith) {
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("current data source is "
						+ getDataSourceTypeStr(getDataSource())
						+ " and will not replace it.");
			}
			return getDataSource();
		}

		String key = null;
		if (null != dcs) {
			try {
				key = getDataSourceWithCapacity(CollectionsUtils
						.array2List(readDataSource.keySet().toArray(new String[0])));
			} catch (DsoException e) {
				log.error(e.getMessage(), e);
				log.error("get read data source with capacity failed,try to get by random.");
				key = this.getRdsselstrategy().elect();
				if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
					log.info("random robin get read data source [" + key + "]");
				}
			}
		} else {
			key = this.getRdsselstrategy().elect();
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("random robin get read data source [" + key + "]");
			}
		}
		if (StringUtils.isBlank(key)) {
			log.error("get data source null.");
			throw new NoAvaliableDataSourceException("get data source null.");
		}
		if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
			log.info("swith action:from " + getDataSourceTypeStr(getDataSource())
					+ " to " + getDataSourceTypeStr(key));
		}
		setDataSourceIn(key);
		return key;
	}

	public String swithToSpecial(List<String> dataSource)
			throws NoAvaliableDataSourceException {
		// A null or empty list is rejected; there is no replaceCurrent check, so a new key is
		// chosen on every call.
		if (null == dataSource || dataSource.isEmpty()) {
			throw new IllegalArgumentException("dataSource is null.");
		} else {
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("switch wish:from " + getDataSourceTypeStr(getDataSource())
						+ " to special.");
			}

			// Removes from the caller's own list the keys found in neither live pool, for instance
			// ones disabled since the list was built, so the caller sees the filtered list
			// afterwards.
			Iterator<String> it = dataSource.iterator();
			while (it.hasNext()) {
				String next = it.next();
				if (!(writeDataSource.containsKey(next))
						&& !(readDataSource.containsKey(next))) {
					it.remove();
				}
			}

			String key = null;
			if (null != dcs) {
				try {
					key = getDataSourceWithCapacity(dataSource);
				} catch (DsoException e) {
					log.error(e.getMessage(), e);
					log.error("get data source with capacity failed,try to get by random.");
					// The fallback builds a one-off RandomStrategy over the filtered list instead
					// of using the configured pool strategies.
					Strategy<String> strategy = new RandomStrategy(dataSource);
					key = strategy.elect();
					if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
						log.info("random robin get data source [" + key + "]");
					}
				}
			} else {
				Strategy<String> strategy = new RandomStrategy(dataSource);
				key = strategy.elect();
				if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
					log.info("random robin get data source [" + key + "]");
				}
			}
			if (StringUtils.isBlank(key)) {
				log.error("get data source null.");
				throw new NoAvaliableDataSourceException("get data source null.");
			}
			if (FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()) {
				log.info("swith action:from " + getDataSourceTypeStr(getDataSource())
						+ " to " + getDataSourceTypeStr(key));
			}
			setDataSourceIn(key);
			return key;
		}
	}

	public String getDataSource() {
		return dataSourceHolder.get();
	}

	/**
	 * The only place in this class that removes the thread-local key.
	 */
	public void clearDataSource() {
		dataSourceHolder.remove();
	}

	public Map<String, String> getWritePool() {
		return writeDataSource;
	}

	public Map<String, String> getReadPool() {
		return readDataSource;
	}

	public synchronized void markWriteDisable(String dataSource,
			DataSource ds) {
		// A second disable of the same key is ignored, so the pool value and DataSource saved the
		// first time are kept.
		if (disabledWriteDataSource.containsKey(dataSource)) {
			return;
		}
		// Saves the pool value before removing it so markWriteEnable can put it back; the strategy
		// also drops the key so that fallback elections skip it.
		disabledWriteDataSource.put(dataSource, new Object[] {
				writeDataSource.get(dataSource), ds });
		writeDataSource.remove(dataSource);
		this.wdsselstrategy.removeTarget(dataSource);
	}

	public synchronized void markWriteEnable(String dataSource) {
		// With no saved record the pool is left as it is, but recoverTarget is still called in
		// both cases.
		if (null == disabledWriteDataSource.get(dataSource)
				|| disabledWriteDataSource.get(dataSource).length <= 0) {
		} else {
			writeDataSource.put(dataSource,
					(String) disabledWriteDataSource.get(dataSource)[0]);
			disabledWriteDataSource.remove(dataSource);
		}
		this.wdsselstrategy.recoverTarget(dataSource);
	}

	public synchronized void markReadDisable(String dataSource, DataSource ds) {
		if (disabledReadDataSource.containsKey(dataSource)) {
			return;
		}
		disabledReadDataSource.put(dataSource, new Object[] {
				readDataSource.get(dataSource), ds });
		readDataSource.remove(dataSource);
		this.rdsselstrategy.removeTarget(dataSource);
	}

	/**
	 * Mirrors markWriteEnable for the read pool and the read strategy.
	 */
	public synchronized void markReadEnable(String dataSource) {
		if (null == disabledReadDataSource.get(dataSource)
				|| disabledReadDataSource.get(dataSource).length <= 0) {
		} else {
			readDataSource.put(dataSource,
					(String) disabledReadDataSource.get(dataSource)[0]);
			disabledReadDataSource.remove(dataSource);
		}
		this.rdsselstrategy.recoverTarget(dataSource);
	}

	/**
	 * Only the live write pool is checked, so a disabled write key reports false and is logged as
	 * read by getDataSourceTypeStr.
	 */
	public boolean isWriteDataSource(String dataSource) {
		return writeDataSource.containsKey(dataSource);
	}

	public Map<String, Object[]> getDisabledWritePool() {
		return disabledWriteDataSource;
	}

	public Map<String, Object[]> getDisabledReadPool() {
		return disabledReadDataSource;
	}

	public Map<String, String> viewDisabledReadDataSource() {
		// Returns null rather than an empty map when nothing is disabled; otherwise each key maps
		// to "poolValue:[dataSource]" built from the saved pair.
		if (null != disabledReadDataSource && !disabledReadDataSource.isEmpty()) {
			Map<String, String> map = new HashMap<String, String>();
			Set<Map.Entry<String, Object[]>> set = disabledReadDataSource.entrySet();
			for (Map.Entry<String, Object[]> en : set) {
				String k = (String) en.getValue()[0];
				DataSource ds = (DataSource) en.getValue()[1];
				map.put(en.getKey(), k + ":[" + ds + "]");
			}
			return map;
		} else {
			return null;
		}
	}

	public Map<String, String> viewDisabledWriteDataSource() {
		if (null != disabledWriteDataSource && !disabledWriteDataSource.isEmpty()) {
			Map<String, String> map = new HashMap<String, String>();
			Set<Map.Entry<String, Object[]>> set = disabledWriteDataSource.entrySet();
			for (Map.Entry<String, Object[]> en : set) {
				String k = (String) en.getValue()[0];
				DataSource ds = (DataSource) en.getValue()[1];
				map.put(en.getKey(), k + ":[" + ds + "]");
			}
			return map;
		} else {
			return null;
		}
	}

	/**
	 * Formats a key for logs as "write:[k]" for a live write key, "read:[k]" for any other
	 * non-blank key, or "n/a:[k]" when blank.
	 */
	private String getDataSourceTypeStr(String dsk) {
		return (StringUtils.isBlank(dsk) ? "n/a" : (isWriteDataSource(dsk) ? "write"
				: "read"))
				+ ":[" + dsk + "]";
	}

}
