/*
 * Talks to the counter server on the loopback port through a pool of keep-alive sockets held in a
 * static blocking queue. Each public operation builds a request string from Constants. sendData
 * then borrows a socket with takeSocket, writes the request with writeUTF, blocks on readUTF for
 * one reply, and returns the socket with putSocket. Only getInstance creates and refills the
 * queue, so every caller goes through it first.
 */
package com.evrovan.bizdev.platform.dso;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class Client {

	private static final Logger log = Logger.getLogger(Client.class);
	private static Client instance = null;
	private static LinkedBlockingQueue<Object> queue;
	
	
	/**
	 * The constructor runs init, and init runs again here whenever the queue is empty, so with the
	 * server down a first call makes 20 connection attempts.
	 */
	public synchronized static Client getInstance(){
		if(null == instance)
			instance = new Client();
		if(null == queue || queue.isEmpty()){
			init();
		}
		return instance;
	}
	
	private static void init(){
		if(null == queue)
			queue = new LinkedBlockingQueue<Object>();
		Socket socket = null;
		int i = 10;
		// Fills the pool up to DSO_SERVER_SOCKET_NUM within 10 attempts; with 3 sockets already
		// pooled, 2 successful connects end the loop, and failed connects are only logged.
		while(queue.size() < Constants.DSO_SERVER_SOCKET_NUM && i>0){
			i--;
			socket = null;
			try{
				socket = new Socket(InetAddress.getLoopbackAddress(), Constants.DSO_SERVER_SOCKET_PORT);
				socket.setKeepAlive(true);
			}catch(Exception e){
				log.error("get connect error.");
			}
			if(null != socket){
				queue.add(socket);
				log.info(queue.size() + " connect establish in pool.");
			}
		}
	}
	
	private Client(){
		init();
	}
	
	private Socket takeSocket(){
		Socket s = null;
		try {
			// Waits at most one second for a pooled socket; if none arrives or it is unconnected,
			// a new connection is opened with up to four retries 100 ms apart, and after a
			// successful exchange it joins the pool, which can grow past DSO_SERVER_SOCKET_NUM.
			s = (Socket)queue.poll(1, TimeUnit.SECONDS);
			if(null == s || !s.isConnected()){
				try{
					s = new Socket(InetAddress.getLoopbackAddress(), Constants.DSO_SERVER_SOCKET_PORT);
				}catch(Exception e){
					e.printStackTrace();
					log.error("get socket error.try again.");
					int i = 4;
					while(i > 0){
						i--;
						try{
							s = new Socket(InetAddress.getLoopbackAddress(), Constants.DSO_SERVER_SOCKET_PORT);
							break;
						}catch(IOException e1){
							e1.printStackTrace();
							try {
								Thread.sleep(100);
							} catch (InterruptedException e3) {
								e3.printStackTrace();
							}
							continue;
						}
					}
				}
			}
			log.info("after take queue size:" + queue.size());
		} catch (InterruptedException e) {
			// When interrupted, falls back to queue.take, which has no time limit, trying up to
			// four times if interrupted again.
			log.error("get socket error. queue error.try again.");
			e.printStackTrace();
			int i = 4;
			while(i > 0){
				i--;
				try {
					s = (Socket)queue.take();
					break;
				} catch (InterruptedException e1) {
					log.error("get socket error. queue error.try again.");
					e1.printStackTrace();
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e3) {
					e3.printStackTrace();
				}
			}
		}
		return s;
	}
	
	private void putSocket(Socket s){
		try {
			queue.put(s);
		} catch (InterruptedException e) {
			e.printStackTrace();
			log.error("putSocket error.");
			int i = 4;
			while(i > 0){
				i--;
				try {
					queue.put(s);
					break;
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					try {
						Thread.sleep(100);
					} catch (InterruptedException e2) {
						e2.printStackTrace();
					}
					log.error("putSocket error, try again.");
					continue;
				}
			}
		}
	}
	
	private String sendData(String s){
		Socket socket = takeSocket();
		if(null == socket || socket.isClosed()){
			log.error("get socket error.");
			if(null != socket)
				putSocket(socket);
			return null;
		}
		log.info("i get socket:"+socket + socket.hashCode());
		InputStream is = null;
		OutputStream os = null;
		DataInputStream dis = null;
		DataOutputStream dos = null;
		String rs = null;
		try {
			is = socket.getInputStream();
			os = socket.getOutputStream();
			dis = new DataInputStream(is);
			dos = new DataOutputStream(os);
			// Exactly one length-prefixed reply is read per request, so the server must answer
			// each request once or later exchanges on this socket fall out of step.
			dos.writeUTF(s);
			rs = dis.readUTF();
			log.info("server return:" + rs);
		} catch (IOException e) {
			e.printStackTrace();
			log.error("send data error.");
			// On an I/O error the request is resent up to four times on the same streams, 100 ms
			// apart; if all fail, the socket is closed instead of returned, shrinking the pool,
			// and null is returned.
			int i = 4;
			while(i>0){
				i--;
				try {
					dos.writeUTF(s);
					rs = dis.readUTF();
					return rs;
				} catch (IOException e1) {
					log.error("send data error.try again.");
					try {
						Thread.sleep(100);
					} catch (InterruptedException e2) {
						e2.printStackTrace();
					}
					e1.printStackTrace();
				}
			}
			try {
				socket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return rs;
		}
		putSocket(socket);
		return rs;
	}
	
	public String read(String key){
		if(null == key)
			throw new IllegalArgumentException("param is null.");
		String sdata = Constants.COMMAND_READ+Constants.COMMAND_SPLITER+key;
		log.info("send data:"+sdata);
		String rs = sendData(sdata);
		log.info("receive:"+rs);
		// A null, empty or single NUL-character reply means no value; set, add and subtract apply
		// the same rule.
		return (null == rs || "".equals(rs) || "\0".equals(rs))?null:rs;
	}
	
	public String set(String key, String value) {
		if(null == key || null == value)
			throw new IllegalArgumentException("param is null.");
		String sdata = Constants.COMMAND_SET+Constants.COMMAND_SPLITER+key+Constants.KEY_VALUE_SPLITER+value;
		log.info("send data:"+sdata);
		String rs = sendData(sdata);
		log.info("receive:"+rs);
		return (null == rs || "".equals(rs) || "\0".equals(rs))?null:rs;
	}
	
	public String add(String key, String value) {
		if(null == key || null == value)
			throw new IllegalArgumentException("param is null.");
		String sdata = Constants.COMMAND_ADD+Constants.COMMAND_SPLITER+key+Constants.KEY_VALUE_SPLITER+value;
		log.info("send data:"+sdata);
		String rs = sendData(sdata);
		log.info("receive:"+rs);
		return (null == rs || "".equals(rs) || "\0".equals(rs))?null:rs;
	}
	
	public String subtract(String key, String value) {
		if(null == key || null == value)
			throw new IllegalArgumentException("param is null.");
		String sdata = Constants.COMMAND_SUBTRACT+Constants.COMMAND_SPLITER+key+Constants.KEY_VALUE_SPLITER+value;
		log.info("send data:"+sdata);
		String rs = sendData(sdata);
		log.info("receive:"+rs);
		return (null == rs || "".equals(rs) || "\0".equals(rs))?null:rs;
	}
	
	/**
	 * only keys and value ,return one of keys and cv(current value).
	 * @param keys
	 * @param value
	 * @return
	 */
	public Map<String, Long> getMinAndIncrease(List<String> keys, String value) {
		if(null == keys || keys.isEmpty() || null == value)
			throw new IllegalArgumentException("param is null.");
		StringBuilder sb = new StringBuilder();
		// Keys are joined with KEY_SPLITER and the trailing one removed: [a, b] with value 3 sends
		// getminandincrease, COMMAND_SPLITER, a, KEY_SPLITER, b, KEY_VALUE_SPLITER, 3.
		for(String key : keys)
			sb.append(key).append(Constants.KEY_SPLITER);
		if(sb.length()>0)
			sb = sb.delete(sb.length()-1, sb.length());
		String sdata = Constants.COMMAND_GETMINANDINCREASE+Constants.COMMAND_SPLITER+sb.toString()+Constants.KEY_VALUE_SPLITER+value;
		log.info("send data:"+sdata);
		String rs = sendData(sdata);
		log.info("receive:"+rs);
		if(null == rs || "".equals(rs) || "\0".equals(rs))
			return null;
		else{
			// The reply is split into a key and a number; the map holds only that pair, and a
			// non-numeric or missing number throws instead of returning null.
			String[] data = rs.split(Constants.KEY_VALUE_SPLITER);
			Map<String, Long> map = new HashMap<String, Long>();
			map.put(data[0], Long.valueOf(data[1]));
			return map;
		}
	}
	
	public String listAll() {
		// listall has no argument; a single space fills the slot after the separator.
		String sdata = Constants.COMMAND_LISTALL+Constants.COMMAND_SPLITER+" ";
		log.info("send data:"+sdata);
		String rs = sendData(sdata);
		log.info("receive:"+rs);
		if(null == rs || "".equals(rs) || "\0".equals(rs))
			return null;
		return rs;
	}
	
	/**
	 * On garbage collection, drains the pool and closes each socket with its streams; an error on
	 * one socket is printed and draining continues.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		while(queue.size() > 0){
			try{
				Socket s = (Socket)queue.take();
				super.finalize();
				try{s.getInputStream().close();s.getOutputStream().close();}catch(Exception e){e.printStackTrace();}
				s.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Explicit form of the same draining; sockets borrowed by sendData at that moment are not in
	 * the queue and stay open.
	 */
	public void close(){
		while(queue.size() > 0){
			try{
				Socket s = (Socket)queue.take();
				try{s.getInputStream().close();s.getOutputStream().close();}catch(Exception e){e.printStackTrace();}
				s.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends the bare word shutdown with no separator and discards the reply.
	 */
	public void notifyServerStop(){
		this.sendData("shutdown");
	}
}
