/*
 * Implements DsoCounterService over the socket Client instead of in-process. Each method turns the
 * Long into text, calls the Client singleton, and parses a non-null reply with Long.valueOf. Any
 * Throwable, including an argument check or a parse failure, becomes a DsoException that carries
 * only the original message.
 */
package com.evrovan.bizdev.platform.dso;

import java.util.List;
import java.util.Map;

public class DsoCounterServiceRemote implements DsoCounterService, DsoCounterServiceRemoteMBean {

	@Override
	public String listAll() {
		return Client.getInstance().listAll();
	}

	@Override
	public String setValueManual(String key, Long value) {
		// The server's reply is ignored, so success is reported whenever no exception was thrown,
		// even when no reply came back.
		try{
		Client.getInstance().set(key, value.toString());
		return "set success.";
		}catch(Throwable t){
			return "set failed." + t.getMessage();
		}
	}

	@Override
	public void setValue(String key, Long value) throws DsoException {
		try{
			Client.getInstance().set(key, value.toString());
			return;
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException(t.getMessage());
		}
	}

	@Override
	public Long readCurrentValue(String key) throws DsoException {
		try{
			String s = Client.getInstance().read(key);
			// A null reply, as after a failed connection, is returned as null rather than raised.
			return (null != s) ? Long.valueOf(s) : null; 
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException(t.getMessage());
		}
	}

	@Override
	public Long addValue(String key, Long value) throws DsoException {
		try{
			String s = Client.getInstance().add(key, value.toString());
			return (null != s) ? Long.valueOf(s) : null; 
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException(t.getMessage());
		}
		
	}

	@Override
	public Long subtractValue(String key, Long value) throws DsoException {
		try{
			String s = Client.getInstance().subtract(key, value.toString());
			return (null != s) ? Long.valueOf(s) : null; 
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException(t.getMessage());
		}
		
	}

	@Override
	public Map<String, Long> getMinAndIncrease(List<String> keys, Long value) throws DsoException {
		try{
			return Client.getInstance().getMinAndIncrease(keys, value.toString());
		}catch(Throwable t){
			t.printStackTrace();
			throw new DsoException(t.getMessage());
		}
	}

	@Override
	public Map<String, Long> getAll() {
		// No remote equivalent; returns null.
		return null;
	}
}
