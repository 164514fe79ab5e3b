/*
 * Keeps a single shared pool of ZooKeeper sessions behind a synchronized singleton. init reads the
 * server list and limits from a Configuration, closes any idle sessions, and pre-opens some.
 * borrowObject hands out an idle live session or opens a new one, and returnObject keeps it or
 * closes it. The active counter and the idle list are the shared state, guarded by the instance
 * lock; waiting borrowers are woken by returnObject.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.pool;

import com.evrovan.bizdev.polestar.cache.util.ZooKeeperConstants;
import com.evrovan.bizdev.polestar.cache.zookeeper.config.Configuration;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ZooKeeper连接池：最多 poolSize 个连接同时借出，最多保留 maxIdle 个空闲连接，
 * init 时先建立 initIdleCapacity 个连接；timeout 为会话超时及建立连接的等待时间（毫秒）。
 */
public class ZookeeperPoolManager {
	private static final Logger logger = LoggerFactory.getLogger(ZookeeperPoolManager.class);
	private static ZookeeperPoolManager instance;

	private String connectString;
	private int timeout = 30000;
	private int maxIdle = 8;
	private int poolSize = 8;
	/**
	 * Counts sessions handed out and not yet returned; init does not reset it.
	 */
	private int active = 0;
	/**
	 * Used as a queue: sessions are taken from the front and returned to the back.
	 */
	private final LinkedList<ZooKeeper> idle = new LinkedList<ZooKeeper>();

	public static synchronized ZookeeperPoolManager getInstance() {
		if (instance == null) {
			instance = new ZookeeperPoolManager();
		}
		return instance;
	}

	public synchronized void init(Configuration configuration) throws IOException, InterruptedException {
		StringBuilder sb = new StringBuilder();
		for (String server : configuration.getServers()) {
			if (sb.length() > 0) {
				sb.append(ZooKeeperConstants.SERVERS_SPLITE);
			}
			sb.append(server.trim());
		}
		this.connectString = sb.toString();
		// Blank or null settings keep the current values, which start at 30000 ms and 8 sessions.
		this.timeout = toInt(configuration.getTimeout(), timeout);
		this.maxIdle = toInt(configuration.getMaxIdle(), maxIdle);
		this.poolSize = toInt(configuration.getPoolSize(), poolSize);
		while (!idle.isEmpty()) {
			idle.removeFirst().close();
		}
		// The pre-filled count is capped by maxIdle; for example, an initIdleCapacity of 5 with
		// maxIdle 2 opens 2 sessions.
		int initIdleCapacity = Math.min(toInt(configuration.getInitIdleCapacity(), 0), maxIdle);
		for (int i = 0; i < initIdleCapacity; i++) {
			idle.add(connect());
		}
	}

	public synchronized ZooKeeper borrowObject() throws IOException, InterruptedException {
		while (active >= poolSize) {
			// Waits at most one timeout period; if the pool is still full after waking, it throws
			// instead of waiting again.
			wait(timeout);
			if (active >= poolSize) {
				throw new IllegalStateException("ZooKeeper pool exhausted, poolSize=" + poolSize);
			}
		}
		ZooKeeper zk = null;
		while (zk == null && !idle.isEmpty()) {
			zk = idle.removeFirst();
			// Sessions that died while idle are closed and skipped.
			if (!zk.getState().isAlive()) {
				zk.close();
				zk = null;
			}
		}
		if (zk == null) {
			// Opening a new session happens while the pool lock is held, so other borrowers and
			// returners wait up to timeout for it.
			zk = connect();
		}
		// Counted only after a session is in hand, so a failed connect leaves active unchanged.
		active++;
		return zk;
	}

	public synchronized void returnObject(ZooKeeper zk) throws InterruptedException {
		active--;
		// Waiters wake only after this method releases the lock, by which time the session has
		// been kept or closed.
		notifyAll();
		// Keeps at most maxIdle live sessions; extra or dead ones are closed.
		if (zk.getState().isAlive() && idle.size() < maxIdle) {
			idle.add(zk);
		} else {
			zk.close();
		}
	}

	protected ZooKeeper connect() throws IOException, InterruptedException {
		final CountDownLatch connected = new CountDownLatch(1);
		// The watcher releases the latch on the first SyncConnected event and stays as the
		// session's default watcher.
		ZooKeeper zk = new ZooKeeper(connectString, timeout, new Watcher() {
			public void process(WatchedEvent event) {
				if (event.getState() == Event.KeeperState.SyncConnected) {
					connected.countDown();
				}
			}
		});
		// If no connection is made within timeout milliseconds, the half-open session is closed
		// and an IOException is thrown.
		if (!connected.await(timeout, TimeUnit.MILLISECONDS)) {
			zk.close();
			throw new IOException("Unable to connect to ZooKeeper " + connectString);
		}
		logger.info("[ZooKeeper]|fuction=ZookeeperPoolManager.connect|info=connected|servers=" + connectString);
		return zk;
	}

	private static int toInt(String value, int defaultValue) {
		// Null or blank gives the default; otherwise the trimmed text is parsed, so " 16 " gives
		// 16 and non-numeric text throws NumberFormatException.
		return (value == null || value.trim().length() == 0) ? defaultValue : Integer.parseInt(value.trim());
	}
}
