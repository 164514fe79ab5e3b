/*
 * One ZooKeeper operation: the caller sets a session, then calls handle for a typed result.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper;

import org.apache.zookeeper.ZooKeeper;

public interface ZookeeperHandler {
	
	public static final String NODE_SEP = "/";
	
	public void setZooKeeper( ZooKeeper zookeeper );
	
	public <T> T handle() throws Exception;
	
}
