/*
 * Runs a handler against a ZooKeeper session borrowed from a shared pool. execute borrows a
 * session, injects it with setZooKeeper and calls handle. The session goes back to the pool in a
 * finally block, even when handle throws. getInstance creates one client lazily and reuses it.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper;

import com.evrovan.bizdev.polestar.cache.impl.InternalZooKeeperCache;
import com.evrovan.bizdev.polestar.cache.zookeeper.pool.ZookeeperPoolManager;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooKeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultZooKeeperClient implements ZooKeeperClient {
	private static final Logger logger = LoggerFactory.getLogger(InternalZooKeeperCache.class);
	private ZookeeperPoolManager pool;
	private static ZooKeeperClient instance;
	
	protected DefaultZooKeeperClient () {
		//get the zookeeper pool
		if ( pool == null ) {
			pool = ZookeeperPoolManager.getInstance();
		}
	}
	
	public static ZooKeeperClient getInstance() {
		if (instance == null) {
			instance = new DefaultZooKeeperClient();
		}
		return instance;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public  <T> T execute(ZookeeperHandler handler) throws Exception {
		// If the pool yields null, the handler is not run and null is returned.
		ZooKeeper zk = pool.borrowObject();
		if( zk != null) {
			try {
				handler.setZooKeeper( zk );
				return handler.handle();
			} catch (KeeperException ex) {
				logger.error("[ZooKeeper]|fuction=DefaultZooKeeperClient.execute|info=handler zookeeper error|exception=" + ex.getMessage() );
			} catch (InterruptedException ex) {
				logger.error("[ZooKeeper]|fuction=DefaultZooKeeperClient.execute|info=handler zookeeper error|exception=" + ex.getMessage() );
			} finally {
				pool.returnObject(zk);
			}
		}
 		return null;
	}

}
