/*
 * Server side of the counter socket protocol: a singleton listening on the loopback port from
 * Constants with a backlog of 50, accepting connections forever and giving each its own thread
 * running ServerThread. Accepted sockets and their threads are recorded in static lists. close and
 * finalize use those lists to close every socket and stop every thread, and close then exits the
 * JVM.
 */
package com.evrovan.bizdev.platform.dso;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Server {

	private static Server instance;
	private static List<Thread> tlist = new ArrayList<Thread>();
	private static List<Socket> socketList = new ArrayList<Socket>();
	
	private Server(){}
	
	public synchronized static Server getInstance(){
		if(null == instance)
			instance = new Server();
		return instance;
	}
	
	private void processRequest(final Socket socket){
		if(null == socket)
			throw new IllegalArgumentException("socket is null.");
		socketList.add(socket);
		System.out.println("a new connect request.");
		Thread t = new Thread(new ServerThread(socket));
		t.start();
		tlist.add(t);
	}
	
	@SuppressWarnings("static-access")
	public void start(){
		ServerSocket server = null;
		try {
			server = new ServerSocket(Constants.DSO_SERVER_SOCKET_PORT, 50, InetAddress.getLoopbackAddress());
			while(true){
				System.out.println("dso server waiting connect in "+Constants.DSO_SERVER_SOCKET_PORT+"...");
				Socket socket = server.accept();
				socket.setKeepAlive(true);
				processRequest(socket);
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("listen socket get error.");
			return;
		}
	}
	
	public void close(){
		for(Socket s : socketList){
			try {
				s.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		for(Thread t : tlist){
			System.out.println("stop thread:"+t);
			try{
				// A failure of any kind from Thread.stop is printed and the loop moves to the next
				// thread.
				t.stop();
			}catch(Throwable tw){
				tw.printStackTrace();
			}
		}
		System.exit(0);
	}
	
	@Override
	protected void finalize() throws Throwable {
		for(Socket s : socketList){
			try {
				s.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		for(Thread t : tlist){
			System.out.println("stop thread:"+t);
			try{
				t.stop();
			}catch(Throwable tw){
				tw.printStackTrace();
			}
		}
	}
	
	/**
	 * close is reached only after start returns, which happens only when binding or accepting
	 * throws an IOException.
	 */
	public static void main(String[] args){
		Server s = Server.getInstance();
		s.start();
		s.close();
	}
}
