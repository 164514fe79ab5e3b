/*
 * Closes the injected ZooKeeper session and returns null, without using the path. It logs success
 * even when no session is set.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import com.evrovan.bizdev.polestar.cache.zookeeper.AbstractZookeeperHandler;

public class CloseHandler extends AbstractZookeeperHandler {
	
	public CloseHandler( String path ) {
		super(path);
	}
	
	@Override
	public <T> T handle() throws Exception {
		if (zookeeper != null) {
			zookeeper.close();
		}
		if (logger.isInfoEnabled()) {
			logger.info("[ZooKeeper]|fuction=CloseHandler.handle|info=close zookeper success");
		}
		return null;
	}
}
