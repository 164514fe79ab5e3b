package com.evrovan.bizdev.platform.datasource;

import java.util.ArrayList;
import java.util.List;

/**
 * data source、current invoke target info holder with a ThreadLocal wrapper
 * @see {@link java.lang.ThreadLocal}
 *
 */
public class ThreadLocalHolder{

	private static final ThreadLocal<List<String[]>> usedDataSourceKeyHolder = new ThreadLocal<List<String[]>>();
	private static final ThreadLocal<String> currentInvokeTargetHolder = new ThreadLocal<String>();
	
	/**
	 * push a invoked datasource key into holder
	 * 标记已使用的数据源
	 * @param dsk
	 */
	public static void pushUsedDataSourceKey(String[] dsk){
		if(null == usedDataSourceKeyHolder.get())
			usedDataSourceKeyHolder.set(new ArrayList<String[]>());
		if(null != dsk && 0 < dsk.length)
			usedDataSourceKeyHolder.get().add(dsk);
		else
			throw new IllegalArgumentException();
	}
	
	/**
	 * return the top element(datasource key) from holder without removing it
	 * @return the top element, or null if the holder is empty
	 */
	public static String[] popUsedDataSourceKey(){
		List<String[]> l = usedDataSourceKeyHolder.get();
		if(null != l && !l.isEmpty())
			return l.get(l.size()-1);
		else
			return null;
	}

	/**
	 * delete one invoke data source key info from holder
	 */
	public static void delUsedDataSourceKey(){
		List<String[]> l = usedDataSourceKeyHolder.get();
		if(null != l && !l.isEmpty())
			l.remove(l.size()-1);
	}
	
	public static void setCurrentInvokeTarget(String target){
		currentInvokeTargetHolder.set(target);
	}
	public static String getCurrentInvokeTarget(){
		return currentInvokeTargetHolder.get();
	}
}
