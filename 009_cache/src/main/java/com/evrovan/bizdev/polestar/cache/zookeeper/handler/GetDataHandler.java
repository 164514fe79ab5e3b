/*
 * Reads a node's bytes and deserializes them with JDK serialization. It returns the object, or
 * null when no session is set, the node is absent, or the node holds no data. Exceptions from
 * ZooKeeper or deserialization propagate to the caller.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import com.evrovan.bizdev.polestar.cache.util.SerializationJDKUtils;
import com.evrovan.bizdev.polestar.cache.zookeeper.AbstractZookeeperHandler;

import org.apache.zookeeper.data.Stat;

public class GetDataHandler extends AbstractZookeeperHandler {

	public GetDataHandler(String path) {
		super(path);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T handle() throws Exception {
		Object metadata = null;
		if (zookeeper != null) {
			Stat stat = zookeeper.exists(path, false); // path is exist
			if (stat != null) {
				byte[] data = zookeeper.getData(path, false, null);
				if (data != null) {
					metadata = SerializationJDKUtils.deserialize(data);
				}
				if (logger.isInfoEnabled()) {
					logger.info("[ZooKeeper]|fuction=GetDataHandler.handle|info=get node data to zookeper success|path="
							+ path);
				}
			}
		}
		return (T) metadata;
	}
}
