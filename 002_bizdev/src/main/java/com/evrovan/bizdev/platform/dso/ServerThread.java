package com.evrovan.bizdev.platform.dso;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServerThread implements Runnable {
	private DsoCounterService dcs = DsoCounterServiceImpl.getInstance();
	private Socket socket;
	@Override
	public void run() {
		InputStream is = null;
		OutputStream os = null;
		DataInputStream dis = null;
		DataOutputStream dos = null;
		
		if(null != socket){
			
			try {
				
				is = socket.getInputStream();
				dis = new DataInputStream(is);
				
				os = socket.getOutputStream();
				dos = new DataOutputStream(os);
				
				while(true){
					String s = dis.readUTF();
					
					/*如果是关闭命令，就退出此线程*/
					System.out.println("receive:"+s);
					
					if(null == s){
						dos.writeUTF("\u0000");
						continue;
					}
					
					if("shutdown".equals(s.toLowerCase())){
						
						Server.getInstance().close();
						return;
					}
					
					String rs = null;
					try {
						rs = dataProcess(s);
					} catch (Throwable t) {
						t.printStackTrace();
					}
					
					dos.writeUTF(null == rs ? "\u0000" : rs);
					
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				System.out .println("get error when receive.");
			} finally{
				try {
					dos.close();
					dis.close();
	
					os.close();
					is.close();
					
					socket.close();
					
				} catch (Exception t) {
					t.printStackTrace();
					System.out .println("close socket error.");
				} 
			}
		}
		
	}
	
	@Override
	protected void finalize() throws Throwable {
		System.out.println("finalize server thread.");
		super.finalize();
		
		try {
			socket.getInputStream().close();
			socket.getOutputStream().close();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		socket.close();
	}

	public ServerThread(Socket socket) {
		super();
		this.socket = socket;
	}
	
	private String dataProcess(String data){
		if(null == data){
			System.out.println("parma is null.");
			throw new IllegalArgumentException("parma is null.");
		}
		
		if(!data.contains(Constants.COMMAND_SPLITER)){
			System.out.println("invalid data format.");
			throw new IllegalArgumentException("invalid data format.");
		}
		
		String[] d1 = data.split(Constants.COMMAND_SPLITER);
		
		String commond = d1[0];
		String rslt = null;
		String[] md = null;
		if("add".equals(commond)){
			if(!d1[1].contains(Constants.KEY_VALUE_SPLITER)){
				System.out.println("invalid data fromat.");
				throw new IllegalArgumentException("invalid data format.");
			}
			md = d1[1].split(Constants.KEY_VALUE_SPLITER);
			rslt = add(md[0],md[1]);
		}else if("read".equals(commond)){
			rslt = read(d1[1]);
		}else if("set".equals(commond)){
			if(!d1[1].contains(Constants.KEY_VALUE_SPLITER)){
				System.out.println("invalid data fromat.");
				throw new IllegalArgumentException("invalid data format.");
			}
			md = d1[1].split(Constants.KEY_VALUE_SPLITER);
			set(md[0],md[1]);
		}else if("subtract".equals(commond)){
			if(!d1[1].contains(Constants.KEY_VALUE_SPLITER)){
				System.out.println("invalid data fromat.");
				throw new IllegalArgumentException("invalid data format.");
			}
			md = d1[1].split(Constants.KEY_VALUE_SPLITER);
			rslt = subtract(md[0],md[1]);
		}else if("getminandincrease".equals(commond)){
			if(!d1[1].contains(Constants.KEY_VALUE_SPLITER)){
				System.out.println("invalid data fromat.");
				throw new IllegalArgumentException("invalid data format.");
			}
			md = d1[1].split(Constants.KEY_VALUE_SPLITER);
		
			if(!md[0].contains(Constants.KEY_SPLITER)){
				System.out.println("invalid data fromat.");
				throw new IllegalArgumentException("invalid data format.");
			}
			
			String[] mdd = md[0].split(Constants.KEY_SPLITER);
			
			rslt = getMinAndIncrease(Arrays.asList(mdd), md[1]);
		}else if("listall".equals(commond)){
			return listAll();
		}else{
			System.out.println("invalid command.");
			throw new IllegalArgumentException("invalid command.");
		}
		
		return rslt;
	} 
	

	public String read(String key){
		if(null == key){
			throw new IllegalArgumentException("param is null.");
		}
		
		System.out.println(key);
		
		Long l = null;
		try {
			l = dcs.readCurrentValue(key);
		} catch (DsoException e) {
			e.printStackTrace();
		}
		return null == l ? null : l.toString();
	}
	
	public void set(String key,String value){
		if(null == key || null == value){
			throw new IllegalArgumentException("param is null.");
		}
		
		System.out.println(key);
		System.out.println(value);
		
		try {
			dcs.setValue(key,Long.parseLong(value));
		} catch (DsoException e) {
			e.printStackTrace();
		}
	}
	
	public String add(String key,String value){
		if(null == key || null == value){
			throw new IllegalArgumentException("param is null.");
		}
		
		System.out.println(key);
		System.out.println(value);
		
		Long l = null;
		
		try {
			l = dcs.addValue(key,Long.parseLong(value));
		} catch (DsoException e) {
			e.printStackTrace();
		}
		
		return null == l ? null : l.toString();
	}
	
	public String subtract(String key,String value){
		if(null == key || null == value){
			throw new IllegalArgumentException("param is null.");
		}
		
		System.out.println(key);
		System.out.println(value);
		Long l = null;
		
		try {
			l = dcs.subtractValue(key,Long.parseLong(value));
		} catch (DsoException e) {
			e.printStackTrace();
		}
		
		return null == l ? null : l.toString();
	}
	
	public String getMinAndIncrease(List<String> keys,String value){
		if(null == value || null == keys || keys.isEmpty()){
			throw new IllegalArgumentException("param is null.");
		}
		
		System.out.println(keys);
		System.out.println(value);
		Map<String, Long> l = null;
		
		try {
			l = dcs.getMinAndIncrease(keys,Long.parseLong(value));
		} catch (DsoException e) {
			e.printStackTrace();
		}
		
		StringBuilder sb = new StringBuilder();
		if(null != l && !l.isEmpty()){
			Set<Map.Entry<String, Long>> set = l.entrySet();
			Map.Entry<String, Long> en = set.iterator().next();
			sb.append(en.getKey());
			sb.append(Constants.KEY_VALUE_SPLITER);
			sb.append(en.getValue());
		}
		
		return 0 == sb.length() ? null : sb.toString();
	}
	
	private String listAll(){
		
		return dcs.listAll();
	}
}
