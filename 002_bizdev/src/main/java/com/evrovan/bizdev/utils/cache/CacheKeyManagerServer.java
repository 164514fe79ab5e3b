package com.evrovan.bizdev.utils.cache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.util.PatternMatchUtils;

public class CacheKeyManagerServer {

	private final Logger log = Logger.getLogger(CacheKeyManagerServer.class);
	private static CacheKeyManagerServer cacheKeyManagerServer = null;

	// key --> appid, value --> cached keys of that app
	private Map<String, CopyOnWriteArrayList<String>> appCachedKey = new ConcurrentHashMap<String, CopyOnWriteArrayList<String>>();

	// each connection keeps its worker while it is open
	private static ThreadPoolExecutor workThreadPool = new ThreadPoolExecutor(
			3, Integer.MAX_VALUE, 2, TimeUnit.SECONDS,
			new SynchronousQueue<Runnable>());

	private static int wport = 20023;
	private ServerSocket serverSocket = null;
	private List<Socket> createdSocket = new CopyOnWriteArrayList<Socket>();

	private Thread thread = null;
	private Thread statusThread = null;

	private CacheKeyManagerServer() {
	}

	public void initial() {
		try {
			serverSocket = new ServerSocket(wport, 50, InetAddress.getByName(System.getProperty("cachekey.server.ip", "127.0.0.1")));
			thread = new Thread(new Runnable() {
				public void run() {
					while (true) {
						Socket socket = null;
						try {
							socket = serverSocket.accept();
							createdSocket.add(socket);
						} catch (IOException e) {
							log.error(e.getMessage(), e);
						}
						if (null != socket) {
							log.info("create a connection " + socket);
							log.info("current connection amount:"
									+ createdSocket.size());
							workThreadPool.execute(new WorkThread(socket));
						}
					}
				}
			});
			thread.start();
			statusThread = new Thread(new Runnable() {
				public void run() {
					while (true) {
						try {
							Thread.sleep(60000);
						} catch (InterruptedException e) {
							log.error(e.getMessage(), e);
						}
						log.info("current connection amount:"
								+ createdSocket.size());						
					}
				}
			});
			statusThread.start();
			log.info("CacheKeyManagerServer waiting connect at " + wport);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("create server socket error.");
		}
	}

	public static synchronized CacheKeyManagerServer getInstance(int port) {
		if (null == cacheKeyManagerServer) {
			wport = port;
			cacheKeyManagerServer = new CacheKeyManagerServer();
			cacheKeyManagerServer.initial();
		}
		return cacheKeyManagerServer;
	}

	private void recordCacheKey(String appId, String cacheKey) {
		if (StringUtils.isBlank(appId) || StringUtils.isBlank(cacheKey)) {
			return;
		}

		editCacheKey(0, appId, cacheKey);
	}

	/**
	 * 
	 * @param t
	 *            , 0--record,1--delete,2--clear all cache key
	 * @param appId
	 * @param cacheKey
	 */
	private void editCacheKey(int t, String appId, String cacheKey) {
		if (StringUtils.isBlank(appId)) {
			return;
		}
		CopyOnWriteArrayList<String> key = appCachedKey.get(appId);
		if (0 == t) {
			if (StringUtils.isBlank(cacheKey)) {
				return;
			}
			if (null == key) {
				key = new CopyOnWriteArrayList<String>();
				key.add(cacheKey);
			} else {
				if (!key.contains(cacheKey)) {
					key.add(cacheKey);
				}
			}
			appCachedKey.put(appId, key);
		} else if (1 == t) {
			if (StringUtils.isBlank(cacheKey)) {
				return;
			}
			if (null == key) {
				return;
			}
			key.remove(cacheKey);
			appCachedKey.put(appId, key);
		} else if (2 == t) {
			appCachedKey.remove(appId);
		}
	}

	private void editCacheKeyGlobal(int t, String cacheKey) {
		if (3 == t) {
			appCachedKey.clear();
		} else {
			Set<String> ck = appCachedKey.keySet();
			for (String appId : ck) {
				CopyOnWriteArrayList<String> key = appCachedKey.get(appId);
				if (0 == t) {
					if (StringUtils.isBlank(cacheKey)) {
						continue;
					}
					if (null == key) {
						key = new CopyOnWriteArrayList<String>();
						key.add(cacheKey);
					} else {
						if (!key.contains(cacheKey)) {
							key.add(cacheKey);
						}
					}
					appCachedKey.put(appId, key);
				} else if (1 == t) {
					if (StringUtils.isBlank(cacheKey)) {
						continue;
					}
					if (null == key) {
						return;
					}
					key.remove(cacheKey);
					appCachedKey.put(appId, key);
				}
			}
		}
	}

	private void deleteCacheKey(String appId, String cacheKey) {
		if (StringUtils.isBlank(appId) || StringUtils.isBlank(cacheKey)) {
			return;
		}
		editCacheKey(1, appId, cacheKey);
	}

	private void deleteCacheKeyGlobal(String cacheKey) {
		if (StringUtils.isBlank(cacheKey)) {
			return;
		}
		editCacheKeyGlobal(1, cacheKey);
	}

	private void clearAllCacheKeyGlobal() {
		editCacheKeyGlobal(3, null);
	}

	private void clearAllCachekey(String appId) {
		editCacheKey(2, appId, null);
	}

	private CopyOnWriteArrayList<String> findMatchedKey(String appId,
			String pattern) {
		if (StringUtils.isBlank(appId) || StringUtils.isBlank(pattern)) {
			return null;
		}
		CopyOnWriteArrayList<String> l = appCachedKey.get(appId);
		CopyOnWriteArrayList<String> rs = null;
		if (null != l) {
			if (!l.isEmpty()) {
				rs = new CopyOnWriteArrayList<String>();
				for (String s : l) {

					if (PatternMatchUtils.simpleMatch(pattern, s)) {
						rs.add(s);
					}
				}
			}
		}
		return rs;
	}

	/**
	 * 查找所有appid中匹配的key 目前仅仅做了字符串匹配
	 * 
	 * @param pattern
	 *            匹配内容，支持通配符*
	 * @return 可能存在多个appid下相同的key
	 */

	private CopyOnWriteArrayList<String> findmatchedkeyglobal(String pattern) {
		if (StringUtils.isBlank(pattern)) {
			return null;
		}
		if (null == appCachedKey || appCachedKey.isEmpty()) {
			return null;
		}
		Set<String> set = appCachedKey.keySet();
		CopyOnWriteArrayList<String> rs = null;
		CopyOnWriteArrayList<String> l;
		for (String appId : set) {
			l = appCachedKey.get(appId);
			if (null != l) {
				if (!l.isEmpty()) {
					if (null == rs) {
						rs = new CopyOnWriteArrayList<String>();
					}
					for (String s : l) {

						if (PatternMatchUtils.simpleMatch(pattern, s)) {
							rs.add(s);
						}
					}
				}
			}

		}
		return rs;
	}

	/**
	 * 删除对应appid中所有匹配的key
	 * 
	 * @param appId
	 * @param key
	 *            匹配内容，支持通配符*
	 * @return 删除的key数量
	 */
	private Integer deleteMatchedKey(String appId, String key) {
		if (StringUtils.isBlank(appId) || StringUtils.isBlank(key)) {
			return 0;
		}
		List<String> l = appCachedKey.get(appId);
		int i = 0;
		if (null != l) {
			if (!l.isEmpty()) {
				for (String s : l) {
					if (PatternMatchUtils.simpleMatch(key, s)) {
						editCacheKey(1, appId, s);
						i++;
					}
				}
			}
		}
		return i;
	}

	/**
	 * 删除所有appid中匹配的key
	 * 
	 * @param key
	 *            匹配内容，支持通配符*
	 * @return 删除的key数量
	 */
	private Integer deleteMatchedKeyGlobal(String key) {
		if (StringUtils.isBlank(key)) {
			return 0;
		}
		if (null == appCachedKey || appCachedKey.isEmpty()) {
			return 0;
		}
		Set<String> set = appCachedKey.keySet();
		List<String> l;
		int i = 0;
		for (String appId : set) {
			l = appCachedKey.get(appId);
			if (null != l) {
				if (!l.isEmpty()) {
					for (String s : l) {
						if (PatternMatchUtils.simpleMatch(key, s)) {
							editCacheKey(1, appId, s);
							i++;
						}
					}
				}

			}
		}
		return i;
	}

	private void clearThisAppCachekey(String appId) {
		clearAllCachekey(appId);
	}

	private CopyOnWriteArrayList<String> findAllKey(String appId) {
		return appCachedKey.get(appId);
	}

	private Map<String, CopyOnWriteArrayList<String>> findAllKey() {
		return appCachedKey;
	}

	public void destroy() {
	}

	class WorkThread implements Runnable {

		private Socket socket;

		private boolean clientAck = true;

		private WorkThread(Socket socket) {
			this.socket = socket;
			log.info("server accept request create socket " + socket);
		}

		class CacheKeyData {
			private String command;
			private String[] appId;
			private String keys;

			public String getCommand() {
				return command;
			}

			public void setCommand(String command) {
				this.command = command;
			}

			public String getKeys() {
				return keys;
			}

			public void setKeys(String keys) {
				this.keys = keys;
			}

			public String[] getAppId() {
				return appId;
			}

			public void setAppId(String[] appId) {
				this.appId = appId;
			}

			private CacheKeyData() {

			}

		}

		/**
		 * 
		 * 协议格式: 多条指令使用0xFF分割
		 * 每条指令: 命令+0x03+appid列表+0xF8F5+key，appid列表中多个appid使用0x04分割
		 * 
		 * @param data
		 * @return 解析出的指令，格式错误时返回null
		 */
		private List<CacheKeyData> dataParse(byte[] data) {
			if (null == data || data.length <= 0) {
				return null;
			}

			String d = null;
			try {
				d = new String(data, "utf-8");
			} catch (UnsupportedEncodingException e) {
				log.error(e.getMessage(), e);
				return null;
			}
			List<CacheKeyData> rslt = new ArrayList<CacheKeyData>();
			if (d.contains("\u00ff")) {
				String[] sa = d.split("\u00ff");
				for (String s : sa) { // 每条指令
					if (StringUtils.isBlank(s)) {
						continue;
					}
					// cmd+0x03+appids+0xF8F5+key
					CacheKeyData ckd = new CacheKeyData();

					String[] sdd = s.split("\u0003");
					if (sdd.length < 2) { // 最少是cmd和参数
						log.error("data format error. " + s);
						continue;
					} else {
						ckd.setCommand(sdd[0]);
						String[] sddd = sdd[1].split("\uf8f5");
						if (sddd.length < 2) { // 需要appid和key
							log.error("data format error. " + sdd[1]);
							continue;
						}

						ckd.setAppId(sddd[0].split("\u0004"));
						ckd.setKeys(sddd[1]);
						rslt.add(ckd);
					}
				}
				return rslt;
			} else {
				log.error("data format error.");
				return null;
			}
		}

		public void run() {
			// receive client param
			InputStream is = null;
			OutputStream os = null;
			BufferedReader br = null;
			PrintWriter pw = null;
			try {
				is = socket.getInputStream();
				os = socket.getOutputStream();
				br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				pw = new PrintWriter(os, true);

				String ds = null;
				byte[] bs = null;
				while (true) {
					try {
						if ((ds = br.readLine()) != null) {
							bs = ds.getBytes();
							List<CacheKeyData> ckdl = dataParse(bs);
							if (null != ckdl && !ckdl.isEmpty()) {
								for (CacheKeyData ckd : ckdl) {
									if ("record".equals(ckd.getCommand())) {
										String sa = ckd.getKeys();
										String[] appids = ckd.getAppId();
										if (!StringUtils.isBlank(sa)
												&& null != appids
												&& appids.length > 0) {
											for (String appid : appids) {
												log.info("record key:" + appid
														+ " " + sa);
												recordCacheKey(appid, sa);
											}
										}
									} else if ("delete"
											.equals(ckd.getCommand())) {
										String sa = ckd.getKeys();
										String[] appids = ckd.getAppId();
										if (!StringUtils.isBlank(sa)
												&& null != appids
												&& appids.length > 0) {
											for (String appid : appids) {
												log.info("delete key:" + appid
														+ " " + sa);
												deleteCacheKey(appid, sa);
											}
										}
									} else if ("keepalive".equals(ckd
											.getCommand())) {
										log.debug("keep alive request from "
												+ socket.getRemoteSocketAddress());
										if (clientAck) {
											pw.write("i am alive. " + socket
													+ "\n");
											pw.flush();
											clientAck = false;
											String brs = null;
											if ((brs = br.readLine()) != null) {
												if ("aack".equals(brs)) {
													clientAck = true;
												}
											}
										}

									} else if ("findallkey".equals(ckd
											.getCommand())) {
										log.info("find all key.");
										Map<String, CopyOnWriteArrayList<String>> l = findAllKey();
										String data = makeByteData(l);

										if (clientAck) {
											pw.write(data + "\n");
											pw.flush();
											clientAck = false;
											String brs = null;
											if ((brs = br.readLine()) != null) {
												if ("aack".equals(brs)) {
													clientAck = true;
												}
											}
										}
									} else if ("findallappkey".equals(ckd
											.getCommand())) {
										String[] appids = ckd.getAppId();
										if (null != appids && appids.length > 0) {
											CopyOnWriteArrayList<String> l = new CopyOnWriteArrayList<String>();
											for (String appid : appids) {
												log.info("find all app key appid:"
														+ appid);
												CopyOnWriteArrayList<String> ll = findAllKey(appid);
												if (null != ll) {
													l.addAll(ll);
												}
											}
											String data = makeByteData(l);
											log.info(data);
											if (clientAck) {
												pw.write(data + "\n");
												pw.flush();
												clientAck = false;
												String brs = null;
												if ((brs = br.readLine()) != null) {
													if ("aack".equals(brs)) {
														clientAck = true;
													}
												}
											}
										}
									} else if ("findmatchedkey".equals(ckd
											.getCommand())) {
										String sa = ckd.getKeys();
										String[] appids = ckd.getAppId();
										if (!StringUtils.isBlank(sa)
												&& null != appids
												&& appids.length > 0) {
											CopyOnWriteArrayList<String> ll = new CopyOnWriteArrayList<String>();
											for (String appid : appids) {
												log.info("find matched key appid:"
														+ appid);
												CopyOnWriteArrayList<String> list = findMatchedKey(
														appid, sa);
												if (null != list
														&& !list.isEmpty()) {
													ll.addAll(list);
												}
											}

											String data = makeByteData(ll);
											log.info(data);
											if (clientAck) {
												pw.write(data + "\n");
												pw.flush();
												clientAck = false;
												String brs = null;
												if ((brs = br.readLine()) != null) {
													if ("aack".equals(brs)) {
														clientAck = true;
													}
												}
											}
										}
									} else if ("deletematchedkey".equals(ckd
											.getCommand())) {
										String sa = ckd.getKeys();
										String[] appids = ckd.getAppId();
										if (!StringUtils.isBlank(sa)
												&& null != appids
												&& appids.length > 0) {
											int r = 0;
											for (String appid : appids) {
												log.info("delete matched key appid:"
														+ appid);
												r += deleteMatchedKey(appid, sa);
											}

											if (clientAck) {
												pw.write(String.valueOf(r)
														+ "\n");
												pw.flush();
												clientAck = false;
												String brs = null;
												if ((brs = br.readLine()) != null) {
													if ("aack".equals(brs)) {
														clientAck = true;
													}
												}
											}
										}
									} else if ("clearallcachekey".equals(ckd
											.getCommand())) {
										String[] appids = ckd.getAppId();
										if (null != appids && appids.length > 0) {
											for (String appid : appids) {
												log.info("clear all key appid:"
														+ appid);
												clearAllCachekey(appid);
											}
										}
									} else if ("deletecachekeyglobal".equals(ckd
											.getCommand())) {
										log.info("delete cache key global.");
										String sa = ckd.getKeys();
										deleteCacheKeyGlobal(sa);
									} else if ("clearallcachekeyglobal"
											.equals(ckd.getCommand())) {
										log.info("clear all cache key global");
										clearAllCacheKeyGlobal();
									} else if ("deletematchedkeyglobal"
											.equals(ckd.getCommand())) {
										String sa = ckd.getKeys();
										log.info("delete matched key global key:"
												+ sa);
										if (!StringUtils.isBlank(sa)) {
											int r = 0;
											r += deleteMatchedKeyGlobal(sa);
											if (clientAck) {
												pw.write(String.valueOf(r)
														+ "\n");
												pw.flush();
												clientAck = false;
												String brs = null;
												if ((brs = br.readLine()) != null) {
													if ("aack".equals(brs)) {
														clientAck = true;
													}
												}
											}
										}
									} else if ("findmatchedkeyglobal"
											.equals(ckd.getCommand())) {
										String sa = ckd.getKeys();
										log.info("find matched key global key:"
												+ sa);
										if (!StringUtils.isBlank(sa)) {
											CopyOnWriteArrayList<String> ll = new CopyOnWriteArrayList<String>();
											CopyOnWriteArrayList<String> list = findmatchedkeyglobal(sa);
											if (null != list && !list.isEmpty()) {
												ll.addAll(list);
											}

											String data = makeByteData(ll);
											log.info(data);
											if (clientAck) {
												pw.write(data + "\n");
												pw.flush();
												clientAck = false;
												String brs = null;
												if ((brs = br.readLine()) != null) {
													if ("aack".equals(brs)) {
														clientAck = true;
													}
												}
											}
										}
									} else if ("clearthisappcachekey"
											.equals(ckd.getCommand())) {
										String[] appids = ckd.getAppId();
										if (null != appids && appids.length > 0) {
											CopyOnWriteArrayList<String> l = new CopyOnWriteArrayList<String>();
											for (String appid : appids) {
												log.info("clear this app cache key:"
														+ appid);
												CopyOnWriteArrayList<String> ll = findAllKey(appid);
												if (null != ll) {
													l.addAll(ll);
												}
												clearThisAppCachekey(appid);
											}
											String data = makeByteData(l);
											log.info(data);
											if (clientAck) {
												pw.write(data + "\n");
												pw.flush();
												clientAck = false;
												String brs = null;
												if ((brs = br.readLine()) != null) {
													if ("aack".equals(brs)) {
														clientAck = true;
													}
												}
											}
										}
									} else {
										log.info("invalid request from "
												+ socket.getRemoteSocketAddress());
										if (clientAck) {
											pw.write("\uffff\n");
											pw.flush();
											clientAck = false;
											String brs = null;
											if ((brs = br.readLine()) != null) {
												if ("aack".equals(brs)) {
													clientAck = true;
												}
											}
										}
									}
								}
							} else {
								log.error("data format error.");
							}
						} else {
							createdSocket.remove(socket);
							break;
						}
					} catch (Exception e) {
						if (e instanceof SocketException) {
							log.error(socket
									+ " connecting error! so will close it.");
							throw e;
						}
						log.error(e.getMessage(), e);
					}

				}
			} catch (Exception e) {
				// socket will close
				createdSocket.remove(socket);
				log.error(e.getMessage(), e);
			} finally {
				try {
					if (null != pw) {
						pw.close();
					}
					if (null != is) {
						is.close();
					}
					if (null != br) {
						br.close();
					}
					if (null != os) {
						os.close();
					}
					if (null != socket) {
						socket.close();
					}
				} catch (Exception e) {
					log.error(e.getMessage(), e);
				}
			}
		}
	}

	// keys joined by 0x03
	private String makeByteData(CopyOnWriteArrayList<String> data) {
		if (null == data || data.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder("");
		for (String s : data) {
			sb.append(s).append("\u0003");
		}

		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	// \0ff
	private String makeByteData(
			Map<String, CopyOnWriteArrayList<String>> data) {
		if (null == data || data.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder("");
		Set<Map.Entry<String, CopyOnWriteArrayList<String>>> set = data.entrySet();
		for (Map.Entry<String, CopyOnWriteArrayList<String>> en : set) {
			if (StringUtils.isBlank(en.getKey())) {
				continue;
			}
			if (null == en.getValue() || en.getValue().isEmpty()) {
				continue;
			}
			String sbb = makeByteData(en.getValue());
			if (StringUtils.isBlank(sbb)) {
				continue;
			}
			sb.append(en.getKey()).append("\uf8f5").append(sbb)
					.append("\0ff");
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	public static void main(String[] args) {
		if (null == args || args.length <= 0) {
			System.err.println("invalid param.");
			System.exit(0);
		}
		Integer port = null;
		try {
			port = Integer.parseInt(args[0]);
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}
		if (null == port) {
			System.exit(0);
		}
		CacheKeyManagerServer.getInstance(port);
	}

}
