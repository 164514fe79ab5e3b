/*
 * Reads every direct child of the path into a map from child name to its deserialized data. A
 * child with no data maps to null. handle returns null when the parent is missing, and an empty
 * map when no session is set or the parent has no children.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import com.evrovan.bizdev.polestar.cache.util.SerializationJDKUtils;
import com.evrovan.bizdev.polestar.cache.util.ZooKeeperConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.zookeeper.data.Stat;

public class GetNodesHandler extends GetDataHandler {

	public GetNodesHandler(String path) {
		super(path);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T handle() throws Exception {
		Map<String, Object> nodeMap = new HashMap<String, Object>();
		if (zookeeper != null) {
			if ( zookeeper.exists( path, false ) == null ) {
				return null;
			}
			List<String> nodes = zookeeper.getChildren( path, false );
			for ( String node : nodes ) {
				// Child names are relative, so the full path is rebuilt: parent /a with child x
				// gives /a/x.
				String dataPath = path + ZooKeeperConstants.END_SPLITE + node;
				// A child that is already gone at this check is left out of the map.
				Stat stat = zookeeper.exists( dataPath, false);
				if (stat != null) {
					byte[] data = zookeeper.getData(dataPath, false, null);
					if (data != null) {
						nodeMap.put( node, SerializationJDKUtils.deserialize(data) );
					}else{
						nodeMap.put( node, null );
					}
				}
			}
			if (logger.isInfoEnabled()) {
				logger.info("[ZooKeeper]|fuction=GetNodesHandler.handle|info=get nodes data to zookeper success|path="
						+ path);
			}
		}
		return (T) nodeMap;
	}
}
