/*
 * Deletes the node at the path regardless of its version. It returns TRUE when the node existed,
 * and FALSE when it is absent or no session is set.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import org.apache.zookeeper.data.Stat;

public class RemoveDataHandler extends GetDataHandler {

	public RemoveDataHandler(String path) {
		super(path);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T handle() throws Exception {
		if (zookeeper != null) {
			Stat stat = zookeeper.exists(path, false); // path is exist
			if (stat != null) {
				// Deleting a node that has children throws, and the exception propagates to the
				// caller.
				zookeeper.delete(path, DELETE_VERSION);
				return (T) Boolean.TRUE;
			}
			if (logger.isInfoEnabled()) {
				logger.info("[ZooKeeper]|fuction=RemoveDataHandler.handle|info=remove data to zookeper success|path=" + path);
			}
		}
		return (T) Boolean.FALSE;
	}
}
