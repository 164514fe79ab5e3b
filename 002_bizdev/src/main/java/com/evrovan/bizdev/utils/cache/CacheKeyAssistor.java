package com.evrovan.bizdev.utils.cache;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 缓存key记录服务
 *
 *<ol>
 *<li>每次修改缓存X，向key记录服务发送一个缓存修改key</li>
 *<li>每次查询缓存，首先从记录服务获取缓存key，再通过key到缓存中获取缓存内容。</li>
 *</ol>
 *
 */
public class CacheKeyAssistor implements CacheKeyAssist {
	private final Logger log = Logger.getLogger(CacheKeyAssistor.class);
	
	private static CacheKeyAssistor cacheKeyAssistor;
	
	private CacheKeyAssistor(){
	}
	
	public static  synchronized CacheKeyAssist getInstance(){
		if(null == cacheKeyAssistor){
			CacheKeyAssistor assistor = new CacheKeyAssistor();
			assistor.initial();
			cacheKeyAssistor = assistor;
		}
		return cacheKeyAssistor;
	}
	/**
	 * server端口
	 */
	private Integer serverPort = 20023;
	/**
	 * serverIP
	 */
	private String serverIp = "127.0.0.1";
	/**
	 * 默认传输线程数
	 */
	private Integer threadAmount = 2;
	/**
	 * 多久检测一次连接（秒）
	 */
	private Integer keepSocketAliveInterval = 60;
	/**
	 * 读取超时（毫秒）
	 */
	private Integer socketReadTimeOut = 5000;
	/**
	 * 默认appId
	 */
	private List<String> appId = new ArrayList<String>();
	
	private Thread keepSocketAliveThread = null;
	
	private Map<String,Socket> socketPool = new ConcurrentHashMap<String,Socket>();
	
	private Map<String,Integer> socketPoolStatus = new ConcurrentHashMap<String,Integer>();
	
	/**
	 * 初始化
	 */
	@Override
	public void initial() {
		Properties p = DubhePropertyConfigurer.getInstance();
		serverIp = p.getProperty("cachekey.server.ip", serverIp);
		serverPort = Integer.valueOf(p.getProperty("cachekey.server.port", String.valueOf(serverPort)));
		appId.add("sogou_atlas");
		appId.add("sogou_agent");
		try {
			for (int i = 1; i <= threadAmount; i++) {
				Socket s = new Socket(serverIp, serverPort);
				s.setSoTimeout(socketReadTimeOut);
				socketPool.put(String.valueOf(i), s);
				markSocketFree(String.valueOf(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("server socket error.");
		}
		keepSocketAliveThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						// socket Alive check
						SocketInfo si = getSocket();
						if(!testSocketConnect(si)){
							socketReconnect(si);
						}
						markSocketFree(si.getSocketKey());
						
						Thread.sleep(keepSocketAliveInterval*1000);
					}catch (InterruptedException e) {
						log.error(e.getMessage(),e);
					}
				}
			}
		});
		keepSocketAliveThread.start();
	}
	
	/**
	 * 测试socket连接
	 * @param si
	 * @return 连接是否可用
	 */
	private boolean testSocketConnect(SocketInfo si){
		boolean connected = false;
		try {
			Socket sc = si.getSocket();
			OutputStream os = sc.getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(sc.getInputStream(),"utf-8"));
			
			String b = makeDataBytes(2, appId, null);
			
			pw.write(b);
			pw.flush();
			
			String brs = null;	
			if((brs = br.readLine())!= null){
				log.debug(sc.getRemoteSocketAddress() + " " + brs + " NO:" + si.getSocketKey());
				
				pw.write(makeDataBytes(7, appId, null));
				pw.flush();
				
				connected = true;
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		return connected;
	}
	
	/**
	 * socket重新连接
	 * @param si
	 */
	private void socketReconnect(SocketInfo si){
		try {
			si.getSocket().close();
			Socket sc = new Socket(serverIp, serverPort);
			sc.setSoTimeout(socketReadTimeOut);
			socketPool.put(si.getSocketKey(), sc);
			si.setSocket(sc);
		}catch (Exception e) {
			log.error(e.getMessage(), e);
			for(int i=0;i<=3;i++){
				Socket sc = null;
				try {					
					sc = new Socket(serverIp, serverPort);
					sc.setSoTimeout(socketReadTimeOut);
				}catch (Exception e1) {
					e1.printStackTrace();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e2) {
						e2.printStackTrace();
					}
					continue;
				}
				if(null != sc) {
					socketPool.put(si.getSocketKey(), sc);
					si.setSocket(sc);
					break;
				}
			}
		}
	}
	
	/**
	 * 标注渠道类
	 *
	 */
	class SocketInfo{
		private String socketKey;
		private Socket socket;
		
		private SocketInfo(){
		}
		
		public String getSocketKey() {
			return socketKey;
		}
		public void setSocketKey(String socketKey) {
			this.socketKey = socketKey;
		}
		public Socket getSocket() {
			return socket;
		}
		public void setSocket(Socket socket) {
			this.socket = socket;
		}
	}
	
	/**
	 * 范围随机
	 * @param max
	 * @param min
	 * @return min与max之间的随机数，max不大于min时为null
	 */
	private Long rangeRandom(Long max, Long min){
		if (max <= min){
			return null;
		}
		return Math.round(Math.random() * (max - min ) + min);
	}
	/**
	 * 随机获取socket
	 * @return 获取不到时为null
	 */
	private synchronized SocketInfo getSocket(){
		
		if(null != socketPool && !socketPool.isEmpty()){
			Set<String> keys = socketPool.keySet();
			String[] keyArray = new String[keys.size()];
			keyArray = keys.toArray(new String[0]);
			
			int i = rangeRandom(new Long(threadAmount-1), 0L).intValue();
			log.debug("random index:" + i);
			
			int ic = 0; 
			while(!isSocketFree(keyArray[i])){
				if(ic >= 100){
					break;
				}
				
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				i = rangeRandom(1L, 0L).intValue();
				
				ic ++;
			}
			if(ic >= 100){
				return null;
			}
			
			markSocketBusy(keyArray[i]);
			
			SocketInfo si = new SocketInfo();
			Socket skt = socketPool.get(keyArray[i]);
			si.setSocket(skt);
			si.setSocketKey(keyArray[i]);
			
			if(!testSocketConnect(si)){
				socketReconnect(si);
			}
			
			return si;
		}
		return null;
	}

	/**
	 * 标注socket空闲状态
	 * @param key
	 */
	private void markSocketFree(String key){
		socketPoolStatus.put(key, 0);
	}
	/**
	 * 标注socket忙碌状态
	 * @param key
	 */
	private void markSocketBusy(String key){
		socketPoolStatus.put(key, 1);
	}
	/**
	 * 判断socket使用状态
	 * @param key
	 * @return 是否空闲
	 */
	private boolean isSocketFree(String key){
		Integer i = socketPoolStatus.get(key);
		return (null!=i && 0==i)?true:false;
	}
	
	/**
	 * socket交互一次完成。
	 */
	@Override
	public void recordCacheKey(List<String> appIds,String cacheKey) {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(0, ((null!=appIds && !appIds.isEmpty())?appIds:appId), cacheKey);
			if(null == b){
				log.error("makeDataBytes error.");
				return;
			}
			
			pw.write(b);
			pw.flush();
			
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	@Override
	public void deleteCacheKey(List<String> appIds,String cacheKey) {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(1, (null!=appIds && !appIds.isEmpty())?appIds:appId, cacheKey);
			if(null == b){
				log.error("makeDataBytes error.");
				return;
			}
			
			pw.write(b);
			pw.flush(); 
			
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	/**
	 * 数据格式化
	 * @param command
	 * @param appId
	 * @param cacheKey
	 * @return 待发送的数据，未知命令时为null
	 */
	private String makeDataBytes(int command,List<String> appId,String cacheKey){
		String b = null;
		StringBuilder appids = new StringBuilder();
		for (String id : appId) {
			appids.append(id);
			appids.append("\u0004");
		}
		if(appids.length()>0) appids.deleteCharAt(appids.length()-1);

		if(0 == command){
			b = "record" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(1 == command){
			b = "delete" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(2 == command){
			b = "keepalive" + "\u0003" + appids + "\uf8f5" + "keepalive" + "\u00ff" + "\n";
		}else if(3 == command){
			b = "findallkey" + "\u0003" + appids + "\uf8f5" + "findallkey" + "\u00ff" + "\n";
		}else if(4 == command){
			b = "findallappkey" + "\u0003" + appids + "\uf8f5" + "findallappkey" + "\u00ff" + "\n";
		}else if(5 == command){
			b = "deletematchedkey" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(6 == command){
			b = "findmatchedkey" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(7 == command){
			b = "aack" + "\n";
		}else if(8 == command){
			b = "clearallcachekey" + "\u0003" + appids + "\uf8f5" + "clearallcachekey" + "\u00ff" + "\n";
		}else if(9 == command){
			b = "deletecachekeyglobal" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(10 == command){
			b = "clearallcachekeyglobal" + "\u0003" + appids + "\uf8f5" + "clearallcachekeyglobal" + "\u00ff" + "\n";
		}else if(11 == command){
			b = "deletematchedkeyglobal" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(12 == command){
			b = "findmatchedkeyglobal" + "\u0003" + appids + "\uf8f5" + cacheKey + "\u00ff" + "\n";
		}else if(13 == command){
			b = "clearthisappcachekey" + "\u0003" + appids + "\uf8f5" + "clearthisappcachekey" + "\u00ff" + "\n";
		}
		
		return b;
	}

	@Override
	public Integer deleteMatchedKey(List<String> appIds, String key) {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));

			String b = makeDataBytes(5, (null!=appIds && !appIds.isEmpty())?appIds:appId, key);
			if(null == b){
				log.error("makeDataBytes error.");
			}
			pw.write(b);
			pw.flush(); 

			String brs = null;
			Integer rslt = null;
			if((brs = br.readLine())!= null){
				log.info(brs);

				pw.write(makeDataBytes(7, (null!=appIds && !appIds.isEmpty())?appIds:appId, null));
				pw.flush();

				rslt = Integer.parseInt(brs);
			}
			return rslt;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	@Override
	public List<String> findMatchedKey(List<String> appIds, String pattern) {
		SocketInfo si = null;
		List<String> rslt = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(6, (null!=appIds && !appIds.isEmpty())?appIds:appId, pattern);
			if(null == b){
				log.error("makeDataBytes error.");
				return null;
			}
			pw.write(b);
			pw.flush(); 
			
			String brs = null;
			if((brs = br.readLine())!= null){
				pw.write(makeDataBytes(7, (null!=appIds && !appIds.isEmpty())?appIds:appId, null));
				pw.flush();
				
				log.info(brs);
				rslt = parseList(brs);
			}
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
		return rslt;
	}

	@Override
	public List<String> findAllAppKey(List<String> appIds) {
		SocketInfo si = null;
		List<String> rslt = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(4, (null!=appIds && !appIds.isEmpty())?appIds:appId, null);
			if(null == b){
				log.error("makeDataBytes error.");
				return null;
			}
			pw.write(b);
			pw.flush(); 
			
			String brs = null;
			if((brs = br.readLine())!= null){
				pw.write(makeDataBytes(7, (null!=appIds && !appIds.isEmpty())?appIds:appId, null));
				pw.flush();
				log.info(brs);
				rslt = parseList(brs);
			}
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
		return rslt;
	}

	@Override
	public void clearAllCacheKey(List<String> appIds) {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(8, (null!=appIds && !appIds.isEmpty())?appIds:appId, null);
			if(null == b){
				log.error("makeDataBytes error.");
				return;
			}
			
			pw.write(b);
			pw.flush(); 
			
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	@Override
	public Map<String,List<String>> findAllKey() {
		SocketInfo si = null;
		Map<String,List<String>> rslt = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(3, appId, null);
			if(null == b){
				log.error("makeDataBytes error.");
				return null;
			}
			pw.write(b);
			pw.flush(); 
			
			String brs = null;
			if((brs = br.readLine())!= null){
				pw.write(makeDataBytes(7, appId, null));
				pw.flush();
				
				rslt = parseMap(brs);
			}
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
		return rslt;
	}

	@Override
	public void destroy() {
	}

	@Override
	public List<String> clearThisAppCacheKey(List<String> appIds) {
		SocketInfo si = null;
		List<String> rslt = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(13, appIds, null);
			if(null == b){
				log.error("makeDataBytes error.");
				return null;
			}
			pw.write(b);
			pw.flush(); 
			
			String brs = null;
			if((brs = br.readLine())!= null){
				pw.write(makeDataBytes(7, appIds, null));
				pw.flush();
				log.info(brs);
				rslt = parseList(brs);
			}
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		} finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
		return rslt;
	}

	@Override
	public void deleteCacheKeyGlobal(String cacheKey) {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(9, appId, cacheKey);
			if(null == b){
				log.error("makeDataBytes error.");
			}
			pw.write(b);
			pw.flush();
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	@Override
	public void clearAllCacheKeyGlobal() {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(10, appId, null);
			if(null == b){
				log.error("makeDataBytes error.");
			}
			pw.write(b);
			pw.flush();
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	@Override
	public Integer deleteMatchedKeyGlobal(String key) {
		SocketInfo si = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));

			String b = makeDataBytes(11, appId, key);
			if(null == b){
				log.error("makeDataBytes error.");
			}
			pw.write(b);
			pw.flush(); 

			String brs = null;
			Integer rslt = null;
			if((brs = br.readLine())!= null){
				log.info(brs);

				pw.write(makeDataBytes(7, appId, key));
				pw.flush();

				rslt = Integer.parseInt(brs);
			}
			return rslt;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
	}

	@Override
	public List<String> findMatchedKeyGlobal(String pattern) {
		SocketInfo si = null;
		List<String> rslt = null;
		try {
			si = getSocket();
			OutputStream os = si.getSocket().getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			BufferedReader br = new BufferedReader(new InputStreamReader(si.getSocket().getInputStream(),"utf-8"));
			
			String b = makeDataBytes(12, appId, pattern);
			if(null == b){
				log.error("makeDataBytes error.");
				return null;
			}
			pw.write(b);
			pw.flush(); 
			
			String brs = null;
			if((brs = br.readLine())!= null){
				pw.write(makeDataBytes(7, appId, null));
				pw.flush();
				
				log.info(brs);
				rslt = parseList(brs);
			}
		} catch (Exception e) {
			log.error(e.getMessage(),e);
		} finally{
			if(null != si){
				markSocketFree(si.getSocketKey());
			}
		}
		return rslt;
	}
	
	private List<String> parseList(String data){
		if(StringUtils.isBlank(data)){
			return null;
		}
		return Arrays.asList(data.split("\u0003"));
	}
	
	private Map<String,List<String>> parseMap(String data){
		if(StringUtils.isBlank(data)){
			return null;
		}
		Map<String,List<String>> map = null;
		data = data.substring(0, data.length()-2);
		if(data.contains("\uf8f5")){
			map = new HashMap<String,List<String>>();
			String[] d = data.split("\0ff");
			for(String s : d){
				if(StringUtils.isBlank(s)){
					continue;
				}
				String[] da = s.split("\uf8f5");
				List<String> l = parseList(da[1]);
				if(!StringUtils.isBlank(da[0]) && (null != l && !l.isEmpty())){
					map.put(da[0], l);
				}
			}
		}
		return map;
	}
}
