/*
 * Static front end over the cache returned by MyMemCache.getInstance(). Each call checks the key,
 * forwards to that MyCache, and records the key in a process-local index. The index lets wildcard
 * lookup, wildcard delete and local clearing work from keys this process has written. Byte arrays
 * longer than 800000 bytes are split into numbered parts plus a count entry, and are read back and
 * deleted by that count. The instance methods expose a subset of the static operations for JMX,
 * and logging of each write is switched by FrameWorkLogHelper.
 */
package com.evrovan.bizdev.cache;

import com.evrovan.bizdev.cache.config.FrameWorkLogHelper;
import org.springframework.util.PatternMatchUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 缓存工具类
 */
public class MyCacheUtils implements MyCacheUtilsMBean{

	/**
	 * Index of keys touched through this class, each key mapped to itself. The domain is not
	 * recorded, so the same key in two domains is one entry. Entries leave only through the calls
	 * here (delete, a get miss, a negative decr, clear), not when the backing cache drops a value
	 * on its own.
	 */
	private static Map<String , Object> cachedKey = new ConcurrentHashMap<String , Object>();
	private static final Logger log = Logger.getLogger(MyCacheUtils.class);
	/**
	 * Maximum part size in bytes for the unlimited-size puts; an array of exactly this length is
	 * still stored whole.
	 */
	private static final int split_byte=800000;

	private static MyCache getMyCache(){
		return MyMemCache.getInstance();
	}

	/**
	 * 放置永久缓存
	 * @param key
	 * @param o
	 */
	public static void put(String domain, String key, Object o) {
		// Blank keys (null, empty or whitespace only) are rejected before any cache access; the
		// domain may be blank or null.
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		}
		getMyCache().put(domain, key, o);
		cachedKey.put(key, key);
		
		if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
			log.info("put to cache domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " key=" + key + " value=" + (null == o ? "" : o));
		}
	}
	
	/**
	 * 放置缓存
	 * @param key
	 * @param o
	 * @param timeToIdleSeconds
	 * @param timeToLiveSeconds 存活时间
	 */
	public static void put(String domain, String key, Object o, boolean eternal, Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		// Unlike timeToIdleSeconds, which may be null, timeToLiveSeconds is required here.
		if (StringUtils.isBlank(key) || null == timeToLiveSeconds) {
			throw new IllegalArgumentException("param is null.");
		}
		
		getMyCache().put(domain, key, o, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
		// The key is indexed only after the backing put returns, so a put that throws leaves no
		// index entry.
		cachedKey.put(key, key);
		
		if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
			log.info("put to cache domain=" + (StringUtils.isBlank(domain) ? "" : domain) 
					+ " key=" + key + " value=" + (null == o ? "" : o) 
					+ " eternal=" + eternal 
					+ " timeToLiveSeconds=" + timeToLiveSeconds
					+ " timeToIdleSeconds=" + (null == timeToIdleSeconds ? "" : timeToIdleSeconds));
		}
	}

	
	public static long incr(String domain, String key, long value, int timeToLiveSeconds) {
	    if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("key is null.");
        }
	    
	    // The returned count comes from the backing cache, and the key is indexed only once the
	    // incr succeeds.
	    long retValue = getMyCache().incr(domain, key, value, timeToLiveSeconds);
	    cachedKey.put(key, key);
        if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
            log.info("cache incr domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " key=" + key + " value=" + value + " timeToLiveSeconds=" + timeToLiveSeconds);
        }
        
	    return retValue;
	}
	
	public static long decr(String domain, String key, long value) {
	    if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("key is null.");
        }
	    
	    long retValue = getMyCache().decr(domain, key, value);
	    // A negative result drops the key from the index; zero or positive keeps it, and decr
	    // never adds a key.
	    if (retValue < 0L) {
	        cachedKey.remove(key);
	    }
	    
        if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
            log.info("cache decr domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " key=" + key + " value=" + value);
        }
	    
	    return retValue;
	}
	
	/**
	 * 获取缓存
	 * @param key
	 * @return
	 */
	public static Object get(String domain, String key) {
		// No blank-key check here; a null result removes the key from the index, so reads also
		// prune entries for misses.
		Object o = getMyCache().get(domain, key);
		if(null == o){
			cachedKey.remove(key);
		}
		return o;
	}
	
	/**
	 * 删除缓存
	 * @param key
	 * @return
	 */
	public static boolean delete(String domain, String key) {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		}
		
		// Only a confirmed delete is logged, but the key leaves the index either way.
		boolean f = getMyCache().delete(domain, key);
		if (f && FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
			log.info("delete cache domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " key=" + key);
		}
		
		cachedKey.remove(key);
		return f;
	}

	/**
	 * 删除前缀或后缀匹配缓存
	 * @param key
	 * @return
	 */
	public static Integer deleteMatched(String domain, String key) {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		}
		// Matching runs against the local index, not the backing cache, so only keys written in
		// this process are found. simpleMatch takes '*' wildcards, e.g. pattern 'user_*' matches
		// 'user_1'. Calling delete while iterating is allowed because ConcurrentHashMap iterators
		// are weakly consistent.
		Set<String> set = cachedKey.keySet();
		Integer r = 0;
		if(null == set || set.isEmpty()){
			return r;
		}
		
		for (String s : set) {
			if(PatternMatchUtils.simpleMatch(key, s)){
				if(delete(domain, s)){
					r++;
				}
			}
		}
		// Also drops the pattern string itself from the index; r counts only deletes the backing
		// cache confirmed.
		cachedKey.remove(key);
		return r;
	}

	/**
	 * 查询前缀或后缀匹配的缓存key
	 * @param key
	 * @return
	 */
	public static List<String> queryCacheKeyMatched(String domain, String key) {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		}
		Set<String> set = cachedKey.keySet();
		// The result is the matched keys, then an 'amount:' entry only when the list overflowed,
		// and always a final 'total:' entry.
		List<String> r = new ArrayList<String>();
		int c = 0;
		int total = 0;
		if(null != set && !set.isEmpty()){
			for (String s : set) {
				if(PatternMatchUtils.simpleMatch(key, s)){
					// Once r holds more than 500000 keys, no more are added; c starts from
					// r.size() at the first extra match and grows by one per match. E.g. with
					// 500003 matches, r keeps 500001 keys, c becomes 500002 and then 500003, and
					// both amount and total read 500003.
					if(c > 0 || r.size() > 500000){
						if(c == 0){
							c = r.size();
						}
						c++;
					}else{
						r.add(s);
					}	
					total++;
				}
			}
		}
		
		if(c > 0){
			r.add("amount:"+String.valueOf(c));
		}
		r.add("total:"+String.valueOf(total));
		return r;
	}
	
	/**
	 * 清空localCache
	 */
	public static void clearAllCacheLocal(){
		if(null == cachedKey || cachedKey.isEmpty()){
			return;
		}
		
		Set<Map.Entry<String, Object>> set = cachedKey.entrySet();
		for (Map.Entry<String, Object> en : set) {
			// Each indexed key is deleted with a null domain, whatever domain it was written
			// under; delete already removes it from the index.
			delete(null, en.getKey());
			cachedKey.remove(en.getKey());
		}
	}
	
	/**
	 * 清空所有缓存
	 */
	public static void clearAllCache(String domain){
		// Clears the backing cache for one domain, but empties the whole index, including keys
		// from other domains.
		getMyCache().clearAll(domain);
		cachedKey.clear();
	}

	@Override
	public void clearAllCacheLocalJmx() {
		clearAllCacheLocal();
	}

	@Override
	public void clearAllCacheJmx(String domain, String password) {
		// Throws before any cache access unless the supplied password equals the fixed string.
		if(StringUtils.isBlank(password) || !"CHANGE_ME_PASSWORD".equals(password)){
			throw new RuntimeException("invalid password");
		}
		clearAllCache(domain);
	}

	@Override
	public Integer deleteMatchedJmx(String domain, String key) {
		return deleteMatched(domain, key);
	}

	@Override
	public List<String> queryCacheKeyMatchedJmx(String domain, String key) {
		return queryCacheKeyMatched(domain, key);
	}

	@Override
	public Object getJmx(String domain, String key) {
		return get(domain, key);
	}

	@Override
	public boolean deleteJmx(String domain, String key) {
		return delete(domain, key);
	}
	/**
	 * 放置无长度限制的缓存
	 * @param key
	 * @param bytes
	 */
	public static void putCacheWithoutLimit(String domain, String key, byte[] bytes, boolean eternal, Integer timeToIdleSeconds, Integer timeToLiveSeconds, Long version) {
		// bytes must be non-null, because its length is read without a check.
		if (StringUtils.isBlank(key) || null == timeToLiveSeconds) {
			throw new IllegalArgumentException("param is null.");
		}
		
		int size = split_byte;
		String splitkeyCount = generateSplitCountKey(key);

		// Arrays of at most 800000 bytes are stored under the key itself with count 0. Larger ones
		// go to parts key_1..key_n, and the base key is not written.
		if(bytes.length<=size){
			put(domain, splitkeyCount, 0, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
			put(domain, key, bytes, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
			return;
		}
		int i = 0;
		// Each pass stores bytes [800000*i, size) as part i+1 and grows size by 800000; once size
		// reaches the length, the tail is stored as the next part. E.g. for 2000000 bytes, key_1
		// gets 0..800000, key_2 gets 800000..1600000 and key_3 the last 400000, and the count
		// written is 3.
		while(bytes.length>size){
			byte[] tempBytes = Arrays.copyOfRange(bytes, split_byte*i, size);
			String cacheKey = generateCacheKey(key, i+1);
			put(domain, cacheKey, tempBytes, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
			size +=split_byte; i++;
			if (size>=bytes.length){
				byte[] tempLastBytes = Arrays.copyOfRange(bytes, split_byte*i, bytes.length);
				String lastKey = generateCacheKey(key, i+1);
				put(domain, lastKey, tempLastBytes, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
			}
		}
		// The count is written last, after every part; i+1 is the number of parts stored.
		put(domain, splitkeyCount, i+1, eternal, timeToIdleSeconds, timeToLiveSeconds, version);
	}

	/**
	 * Part numbers start at 1: ('doc', 2) gives 'doc_2'.
	 */
	public static String generateCacheKey(String key, Integer i) {
		return key+"_"+i;
	}

	/**
	 * Key of the entry holding the part count for key; 0 means the array is stored whole under
	 * key.
	 */
	public static String generateSplitCountKey(String key) {
		return key+"_split_count_cacheWithoutLimit";
	}

	/**
	 * 获取无长度限制的缓存
	 * @param key
	 * @return
	 */
	public static byte[] getCacheWithoutLimit(String domain, String key) throws Exception {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		}
		String splitkeyCount = generateSplitCountKey(key);

		// Read through get, so a missing count also drops it from the index; no count means
		// nothing stored, and null is returned.
		Object o = get(domain, splitkeyCount);
		if(o==null) return null;

		int split_count=-1;
		try {
			// The count is parsed from toString(), so an Integer or numeric text both work;
			// unparseable text is logged and null returned, with nothing deleted.
			split_count = Integer.valueOf(o.toString());
		} catch (Exception e) {
			log.warn(e.getMessage(),e);
			return null;
		}

		// A negative count is treated as corrupt: the count entry is deleted and null returned.
		if(split_count<0){
			getMyCache().delete(domain, splitkeyCount);
			cachedKey.remove(splitkeyCount);
			log.warn("SplitCount is error");
			return null;
		}

		if(split_count == 0){
			// Count 0 means the array is stored under key itself; any other stored type fails this
			// cast with ClassCastException.
			return (byte[]) get(domain, key);
		}

		List<byte[]> resultlist = new ArrayList<>();
		for(int i=0;i<split_count;i++) {
			String cacheKey = generateCacheKey(key, i+1);
			byte[] bytes = (byte[]) get(domain, cacheKey);

			// A missing part makes the value unusable: that part and every later one are deleted,
			// earlier parts and the count entry are kept, and null is returned.
			if (null==bytes) {
				for(int j=i;j<split_count;j++){
					String failedcacheKey = generateCacheKey(key, j+1);
					getMyCache().delete(domain, failedcacheKey);
					cachedKey.remove(failedcacheKey);
				}
				log.warn("After Split Data ,Data is not Consistency ");
				return null;
			}
			resultlist.add(bytes);
		}

		// The parts are joined in part order into one array sized to their total length.
		if(null != resultlist && !resultlist.isEmpty()){
			int length=0;
			for(byte[] bytes : resultlist){
				length+=bytes.length;
			}
			byte[] resultBytes = new byte[length];
			int i=0;
			for(byte[] bytes : resultlist){
				for(byte b : bytes){
					resultBytes[i++]=b;
				}
			}
			return resultBytes;
		}

		return null;
	}

	/**
	 * 删除无长度限制的缓存
	 * @param key
	 * @return
	 */
	public static boolean deleteCacheWithoutLimit(String domain, String key) {
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("key is null.");
		}
		String splitkeyCount = generateSplitCountKey(key);

		Object o = get(domain, splitkeyCount);
		// With no count entry, this falls back to a plain delete of key.
		if(o==null) return delete(domain, key);

		int split_count=-1;
		try {
			split_count = Integer.valueOf(o.toString());
		} catch (Exception e) {
			// An unparseable count is deleted, and the base key is deleted as a plain entry; any
			// numbered parts stay.
			getMyCache().delete(domain, splitkeyCount);
			cachedKey.remove(splitkeyCount);
			return delete(domain, key);
		}

		if(split_count<0){
			getMyCache().delete(domain, splitkeyCount);
			cachedKey.remove(splitkeyCount);
			return delete(domain, key);
		}

		if(split_count == 0){
			boolean f = false;

			// Both the value and its count are deleted; the result is true only if the backing
			// cache confirmed both, though both leave the index either way.
			boolean mark1 = getMyCache().delete(domain, key);
			boolean mark2 = getMyCache().delete(domain, splitkeyCount);
			if (mark1&&mark2) {
				f = true;
			}
			if (f && FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
				log.info("delete cache domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " key=" + key+ " splitkeyCount=" + splitkeyCount);
			}

			cachedKey.remove(key);
			cachedKey.remove(splitkeyCount);
			return f;
		}

		// Parts are deleted in order, and the first failed delete returns false at once, leaving
		// that part, the later parts and the count entry in place.
		for(int i=0;i<split_count;i++) {
			String cacheKey = generateCacheKey(key, i+1);
			boolean mark = getMyCache().delete(domain, cacheKey);
			if (!mark) {
				return false;
			}
			if(mark && FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
				log.info("delete cache domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " key=" + cacheKey);
			}
			cachedKey.remove(cacheKey);
		}
		// The count is deleted only after all parts; if that fails, false is returned and the
		// count stays indexed.
		boolean markSplit = getMyCache().delete(domain, splitkeyCount);
		if (!markSplit) return false;
		if (FrameWorkLogHelper.IS_CACHE_LOG_ENABLE()) {
			log.info("delete cache domain=" + (StringUtils.isBlank(domain) ? "" : domain) + " splitkeyCount=" + splitkeyCount);
		}
		cachedKey.remove(splitkeyCount);
		return true;
	}

	/**
	 * Serializes obj with Java serialization; an IOException, such as NotSerializableException, is
	 * printed and null is returned.
	 */
	private static byte[] toByteArray (Object obj) {
		byte[] bytes = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.flush();
			bytes = bos.toByteArray ();
			oos.close();
			bos.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Reverses toByteArray; I/O and missing-class failures are printed and yield null.
	 */
	private static Object toObject (byte[] bytes) {
		Object obj = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream (bytes);
			ObjectInputStream ois = new ObjectInputStream (bis);
			obj = ois.readObject();
			ois.close();
			bis.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		return obj;
	}

	/**
	 * 放置无长度限制的永久缓存
	 * @param key
	 * @param bytes
	 */
	public static void putCacheWithoutLimit(String domain, String key, byte[] bytes) {
		// Same splitting as the timed overload, but every part and the count go through the
		// permanent put, so no expiry is passed.
		if (StringUtils.isBlank(key)) {
			throw new IllegalArgumentException("param is null.");
		}

		int size = split_byte;
		String splitkeyCount = generateSplitCountKey(key);

		if(bytes.length<=size){
			put(domain, splitkeyCount, 0);
			put(domain, key, bytes);
			return;
		}
		int i = 0;
		while(bytes.length>size){
			byte[] tempBytes = Arrays.copyOfRange(bytes, split_byte*i, size);
			String cacheKey = generateCacheKey(key, i+1);
			put(domain, cacheKey, tempBytes);
			size +=split_byte;
			i++;
			if (size>=bytes.length){
				byte[] tempLastBytes = Arrays.copyOfRange(bytes, split_byte*i, bytes.length);
				String lastKey = generateCacheKey(key, i+1);
				put(domain, lastKey, tempLastBytes);
			}
		}
		put(domain, splitkeyCount, i+1);
	}
}
