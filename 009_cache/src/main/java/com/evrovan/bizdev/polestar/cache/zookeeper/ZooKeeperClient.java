/*
 * Contract for running a handler with a ZooKeeper session and returning its result.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper;

public interface ZooKeeperClient {
	public <T> T execute(ZookeeperHandler handler) throws Exception ;
}
