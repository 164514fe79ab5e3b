/*
 * Deletes a ZooKeeper node and its whole subtree, returning Boolean.TRUE only when the handler has
 * a connection and the node existed.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import com.evrovan.bizdev.polestar.cache.zookeeper.AbstractZookeeperHandler;

import org.apache.zookeeper.ZKUtil;
import org.apache.zookeeper.data.Stat;

/**
 * 删除节点及其所有子节点。
 */
public class RemoveNodeHandler extends AbstractZookeeperHandler {

	public RemoveNodeHandler(String path) {
		super(path);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T handle() throws Exception {
		// zookeeper, path and logger are inherited; without a connection the handler does nothing
		// and reports FALSE.
		if (zookeeper != null) {
			Stat stat = zookeeper.exists(path, false);
			if (stat != null) {
				// ZKUtil.deleteRecursive removes the children before the node itself, since
				// ZooKeeper will not delete a node that still has children.
				ZKUtil.deleteRecursive(zookeeper, path);
				if (logger.isInfoEnabled()) {
					logger.info("[ZooKeeper]|fuction=RemoveNodeHandler.handle|info=remove node to zookeper success|path=" + path);
				}
				// The result is cast to the caller's T, so callers must treat it as a Boolean.
				return (T) Boolean.TRUE;
			}
		}
		return (T) Boolean.FALSE;
	}
}
