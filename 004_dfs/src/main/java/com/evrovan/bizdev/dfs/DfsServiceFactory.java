/*
 * Reads tracker addresses, pool limits and domain from dfs.properties on the classpath when
 * constructed, and hands out one DfsServiceImpl built from them. The service is kept in a static
 * field, so the configuration read by the factory whose getDfsService runs first is used for every
 * later factory instance too.
 */
package com.evrovan.bizdev.dfs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DfsServiceFactory {

	private Logger log = Logger.getLogger(DfsServiceFactory.class);

	private String[] trackers;

	private Integer maxTrackerConnections;

	private Integer maxIdleConnections;

	private Long maxIdleTimeMillis;

	private String domain;

	/**
	 * Shared by all factory instances; once set it is never replaced.
	 */
	private static DfsService dfss;

	public DfsServiceFactory() {
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("dfs.properties");
		Properties p = new Properties();
		try {
			p.load(inputStream);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// dfs.trackers is a comma list, so "a:1,b:2" gives two tracker entries; Pattern.quote
		// makes the comma a literal separator.
		this.trackers = p.getProperty("dfs.trackers").split(Pattern.quote(","));
		this.maxTrackerConnections = Integer.valueOf(p
				.getProperty("dfs.maxTrackerConnections"));
		this.maxIdleConnections = Integer.valueOf(p
				.getProperty("dfs.maxIdleConnections"));
		this.maxIdleTimeMillis = Long.valueOf(p
				.getProperty("dfs.maxIdleTimeMillis"));
		this.domain = p.getProperty("dfs.domain");

	}

	public DfsService getDfsService() {

		if (null == dfss) {
			DfsServiceImpl mfsl = new DfsServiceImpl();
			mfsl.setDomain(this.domain);
			mfsl.setMaxIdleConnections(this.maxIdleConnections);
			mfsl.setMaxIdleTimeMillis(this.maxIdleTimeMillis);
			mfsl.setMaxTrackerConnections(this.maxTrackerConnections);
			mfsl.setTrackers(Arrays.asList(trackers));
			// The pooled client is built before the instance is stored, so later callers get a
			// service that has already gone through buildService.
			mfsl.buildService();
			dfss = mfsl;
		}

		return dfss;
	}

}
