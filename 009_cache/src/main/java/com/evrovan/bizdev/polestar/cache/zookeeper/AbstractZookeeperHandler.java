/*
 * Base for ZooKeeper node handlers. It holds the path given at construction and the session
 * injected through setZooKeeper, which must be called before handle. It also shares the separator,
 * delete version, open ACL and persistent create mode used by the writing handlers.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper;

import com.evrovan.bizdev.polestar.cache.impl.InternalZooKeeperCache;

import java.util.List;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.ACL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractZookeeperHandler implements ZookeeperHandler{
	protected static final Logger logger = LoggerFactory.getLogger(InternalZooKeeperCache.class);
	public static final String END_SPLITE = "/";
	/**
	 * Passing -1 to ZooKeeper delete skips the version check, so the node is removed whatever its
	 * version.
	 */
	public static final int DELETE_VERSION = -1;
	public static final List<ACL> OPEN_ACL_UNSAFE = ZooDefs.Ids.OPEN_ACL_UNSAFE; //Open to all users
	public static final CreateMode PERSISTENT = CreateMode.PERSISTENT;   //Persistent node
	protected String path;
	protected ZooKeeper zookeeper;
	public AbstractZookeeperHandler(String path) {
		this.path = path;
	}
	
	@Override
	public void setZooKeeper(ZooKeeper zookeeper) {
		this.zookeeper = zookeeper;
	}
	
}
