/*
 * Stores a JDK-serialized object at a path, replacing any node already there, after making sure
 * each parent node exists. It returns true only when the node was created. It returns false for a
 * missing session, for data that is not Serializable, or for a logged ZooKeeper failure.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import com.evrovan.bizdev.polestar.cache.util.SerializationJDKUtils;
import com.evrovan.bizdev.polestar.cache.util.ZooKeeperConstants;
import com.evrovan.bizdev.polestar.cache.zookeeper.ZookeeperHandler;

import java.io.Serializable;

import org.apache.zookeeper.KeeperException;

public class PutDataHandler extends GetDataHandler {

	private Object metadata;

	public PutDataHandler(String path, Object metadata) {
		super(path);
		this.metadata = metadata;
	}

	@Override
	public <T> T handle() throws Exception {
		Boolean result = null;
		if (zookeeper != null) {
			try {
				// If it does not exist, recursive create the path
				String[] paths = path.split(ZookeeperHandler.NODE_SEP);
				// "/" alone splits to an empty array, and this exception propagates past the
				// catches below.
				if (paths == null || paths.length == 0) {
					logger.warn("[ZooKeeper]|fuction=PutDataHandler.handle|info=create node to zookeeper error,path is empty");
					throw new IllegalArgumentException(" empty Paths ");
				}
				StringBuilder pathbuf = new StringBuilder();
				// The last segment is the target node itself and is created after the loop.
				// Example: "/cache/k" splits to "", "cache", "k", so only /cache is ensured here.
				for (int i = 0; i < paths.length - 1; i++) {
					if (!paths[i].equals("")) {
						pathbuf.append(ZooKeeperConstants.END_SPLITE).append(paths[i]);
						if (zookeeper.exists(pathbuf.toString(), false) == null) {
							zookeeper.create(pathbuf.toString(), null, OPEN_ACL_UNSAFE, PERSISTENT);
						}
					}
				}

				// Null metadata fails this check, so it is logged as not serializable and yields
				// false.
				if (metadata instanceof Serializable) {
					byte[] arrData = null;
					if (metadata != null) {
						arrData = SerializationJDKUtils.serialize(metadata);
					}
					// ZooKeeper create fails on an existing node, so the old node is removed
					// first. A node with children cannot be deleted, and that case ends in the
					// KeeperException catch.
					if (zookeeper.exists(path, null) != null) {
						zookeeper.delete(path, DELETE_VERSION);
					}

					zookeeper.create(path, arrData, OPEN_ACL_UNSAFE, PERSISTENT);
					if (logger.isInfoEnabled()) {
						logger.info("[ZooKeeper]|fuction=PutDataHandler.handle|info=create data to zookeper success|path=" + path);
					}
					result = true;
				} else {
					logger.warn("[ZooKeeper]|fuction=PutDataHandler.handle|info=zookeeper node data is not serializable,data=" + metadata);
				}
			} catch (KeeperException e) {
				logger.error("[ZooKeeper]|fuction=PutDataHandler.handle|info=create node to zookeeper error|path=" + path + "|exception=" + e.getMessage());
			} catch (InterruptedException e) {
				logger.error("[ZooKeeper]|fuction=PutDataHandler.handle|info= zookeeper create is interrupted error|path=" + path + "|exception="
						+ e.getMessage());
			}
		}
		// Any outcome other than a successful create becomes false.
		if (result == null) {
			result = false;
		}
		return (T) result;
	}
}
