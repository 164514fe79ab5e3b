package com.evrovan.bizdev.platform.dso;

import java.util.List;
import java.util.Map;

/*
 * DSO Distribution Service Object
 */
public interface DsoCounterService {

	/**
	 * set value of key , if key is not exist, will create a new one 
	 * @param key
	 * @param value
	 * @throws DsoException 
	 */
	void setValue(String key, Long value) throws DsoException;
	
	/**
	 * get current value of key
	 * @param key
	 * @return
	 * @throws DsoException
	 */
	Long readCurrentValue(String key) throws DsoException;
	
	/**
	 * compute current value of key by adding value
	 * @param key
	 * @param value
	 * @return current count value
	 * @throws DsoException
	 */
	Long addValue(String key, Long value) throws DsoException;
	
	/**
	 * by subtracting value from current count
	 * @param key
	 * @param value
	 * @return current count value,count will <0 =0
	 * @throws DsoException
	 */
	Long subtractValue(String key, Long value) throws DsoException;
	
	/**
	 * return one of keys and cv(current value).
	 * @param keys
	 * @param value
	 * @return
	 */
	Map<String, Long> getMinAndIncrease(List<String> keys, Long value) throws DsoException;
	
	Map<String, Long> getAll();
	
	String listAll();
}
