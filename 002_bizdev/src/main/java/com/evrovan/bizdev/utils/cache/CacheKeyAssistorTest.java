/*
 * Times bulk key recording through the shared singleton client, then fetches and prints every
 * stored key per app id.
 */
package com.evrovan.bizdev.utils.cache;

import com.evrovan.bizdev.utils.MD5;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CacheKeyAssistorTest {
	public void putKey(List<String> appId){
		// Inclusive bound gives 180001 calls; null app ids make recordCacheKey use its defaults.
		for(int i=0;i<=180000;i++){
			CacheKeyAssistor.getInstance().recordCacheKey(null, MD5.encode(String.valueOf(System.currentTimeMillis()))+"_"+i);
		}
	}
	
	public Map<String,List<String>> getAllKey(){
		return CacheKeyAssistor.getInstance().findAllKey();
	}
	
	public static void main(String[] args) {
		CacheKeyAssistorTest ckat = new CacheKeyAssistorTest();
		
		long start = System.currentTimeMillis();
		ckat.putKey(null);
		long end = System.currentTimeMillis();
		// Integer division truncates to whole seconds.
		System.out.println((end-start)/1000);
		
		Map<String,List<String>> allkey = ckat.getAllKey();
		// findAllKey returns null on errors or a blank reply.
		if(null != allkey && !allkey.isEmpty()){
			Set<Map.Entry<String, List<String>>> set = allkey.entrySet();
			for(Map.Entry<String, List<String>> en : set){
				List<String> ls = en.getValue();
				for(String s : ls){
					System.out.println(en.getKey()+ ":" +s);
				}
			}
		}
		
	}
}
