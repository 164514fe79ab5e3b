/*
 * Reports whether the node at the path exists, without setting a watch. It returns FALSE when no
 * session is set, and ZooKeeper errors propagate.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

import com.evrovan.bizdev.polestar.cache.zookeeper.AbstractZookeeperHandler;

import org.apache.zookeeper.data.Stat;

public class ExistDataHandler extends AbstractZookeeperHandler {
	
	public ExistDataHandler( String path ) {
		super(path);
	}
	
	@Override
	public <T> T handle() throws Exception {
		if ( zookeeper != null ) {
			Stat stat = zookeeper.exists( path, false );
			if ( stat != null ) {
				return (T) Boolean.TRUE;
			}
		}
		return (T) Boolean.FALSE;
	}
}
