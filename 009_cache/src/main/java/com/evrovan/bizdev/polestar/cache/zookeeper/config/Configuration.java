package com.evrovan.bizdev.polestar.cache.zookeeper.config;

public class Configuration {
	
	private String[] servers;
	
	private String timeout;
	
	private String maxIdle;
	
	private String initIdleCapacity;
	
	private String poolSize;

	/**
	 * @return the servers
	 */
	public String[] getServers() {
		return servers;
	}

	/**
	 * @param servers the servers to set
	 */
	public void setServers(String[] servers) {
		this.servers = servers;
	}

	/**
	 * @return the maxIdle
	 */
	public String getMaxIdle() {
		return maxIdle;
	}

	/**
	 * @param maxIdle the maxIdle to set
	 */
	public void setMaxIdle(String maxIdle) {
		this.maxIdle = maxIdle;
	}

	/**
	 * @return the initIdleCapacity
	 */
	public String getInitIdleCapacity() {
		return initIdleCapacity;
	}

	/**
	 * @param initIdleCapacity the initIdleCapacity to set
	 */
	public void setInitIdleCapacity(String initIdleCapacity) {
		this.initIdleCapacity = initIdleCapacity;
	}

	/**
	 * @return the timeout
	 */
	public String getTimeout() {
		return timeout;
	}

	/**
	 * @param timeout the timeout to set
	 */
	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	/**
	 * @return the poolSize
	 */
	public String getPoolSize() {
		return poolSize;
	}

	/**
	 * @param poolSize the poolSize to set
	 */
	public void setPoolSize(String poolSize) {
		this.poolSize = poolSize;
	}
	
}
