/*
 * Turns cache keys into fixed-width hexadecimal strings: each key's 32-bit hash code is written as
 * 8 lowercase hex digits, zero-padded on the left from the shared paddings table. Multi-part keys
 * join one 8-digit block per part and hash arrays by their contents. The keyspace variants put the
 * given prefix in front. Keys with equal hashes give the same string, so a result tells keys apart
 * only as well as their hashes do.
 */
package com.evrovan.bizdev.polestar.cache.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CacheKeyUtil {

    /**
     * Indexed by the length of a hex string. Integer.toHexString returns 1 to 8 digits and
     * paddings[n] holds 8 - n zeros, so padding plus digits is always 8 characters.
     */
    protected static final String[] paddings = {"00000000", "0000000", "000000", "00000", "0000", "000", "00", "0", ""};

    /**
     * Pads the hex of key.hashCode() to 8 digits. key must be non-null, since hashCode is called
     * on it.
     */
    public static final String getKey(Object key) {
        StringBuffer sb = new StringBuffer(8);
        String hexString = Integer.toHexString(key.hashCode());
        final int length = hexString.length();
        // Example: a hash of 255 gives "ff", length 2, so six zeros are added to make "000000ff".
        // A negative hash such as -1 gives "ffffffff" and gets no padding.
        sb.append(paddings[length]).append(hexString);
        return sb.toString(); 
    }
    
    /**
     * Builds one 8-digit block per element, in order. A key of n parts yields 8n characters and an
     * empty array yields an empty string.
     */
    public static final String getKey(Object[] key) {
        StringBuffer sb = new StringBuffer(key.length * 8);
        for (int i = 0; i < key.length; i++) {
            Object object = key[i];
            int hashCode = 0;
            // A null element keeps hashCode 0 and becomes "00000000".
            if (object != null) {
                if (object.getClass().isArray()) {
                    Class componentType = object.getClass().getComponentType();
                    // For a primitive component type, isAssignableFrom is true only for that same
                    // type. The chain therefore picks the matching Arrays.hashCode overload and
                    // hashes the array's contents.
                    if (componentType.isPrimitive()) {
                        if (componentType.isAssignableFrom(long.class))
                            hashCode = Arrays.hashCode((long[]) object);
                        else if (componentType.isAssignableFrom(int.class))
                            hashCode = Arrays.hashCode((int[]) object);
                        else if (componentType.isAssignableFrom(boolean.class))
                            hashCode = Arrays.hashCode((boolean[]) object);
                        else if (componentType.isAssignableFrom(byte.class))
                            hashCode = Arrays.hashCode((byte[]) object);
                        else if (componentType.isAssignableFrom(char.class))
                            hashCode = Arrays.hashCode((char[]) object);
                        else if (componentType.isAssignableFrom(short.class))
                            hashCode = Arrays.hashCode((short[]) object);
                        else if (componentType.isAssignableFrom(float.class))
                            hashCode = Arrays.hashCode((float[]) object);
                        else if (componentType.isAssignableFrom(double.class))
                            hashCode = Arrays.hashCode((double[]) object);
                    } else {
                        // Object arrays are hashed from their elements' hashCode values, one level
                        // deep.
                        hashCode = Arrays.hashCode((Object[]) object);
                    }
                } else {
                    hashCode = object.hashCode();
                }
            }
            String hexString = Integer.toHexString(hashCode);
            final int length = hexString.length();
            sb.append(paddings[length]).append(hexString);
        }
        return sb.toString();        
    }
    
    /**
     * Maps each list element through getKey(Object) and keeps list order. A null element throws,
     * since getKey calls hashCode on it.
     */
    @SuppressWarnings("unchecked")
	public static final List<String> getKeys(List<Object> keyList) {
    	List<String> result = new ArrayList<String>(keyList.size());
    	int size = 8;
    	for (Iterator iterator = keyList.iterator(); iterator.hasNext();) {
    	    StringBuffer sb = new StringBuffer(size);       
    	    sb.append(getKey(iterator.next()));
    		result.add(sb.toString());
    	}
        return result;
    }
    
    /**
     * Puts the keyspace before the single-key block. Example: keyspace "user:" and hash 255 give
     * "user:000000ff".
     */
    public static final String getKey(String keyspace, Object key) {
        StringBuffer sb = new StringBuffer(keyspace.length() + 8);
        sb.append(keyspace);
        sb.append(getKey(key));
        return sb.toString(); 
    }
    
    /**
     * Hashes each element the same way as getKey(Object[]), with the keyspace written first. An
     * empty key array returns just the keyspace.
     */
    public static final String getKey(String keyspace, Object[] key) {
        StringBuffer sb = new StringBuffer(keyspace.length() + key.length * 8);
        sb.append(keyspace);
        for (int i = 0; i < key.length; i++) {
            Object object = key[i];
            int hashCode = 0;
            if (object != null) {
                if (object.getClass().isArray()) {
                    Class componentType = object.getClass().getComponentType();
                    if (componentType.isPrimitive()) {
                        if (componentType.isAssignableFrom(long.class))
                            hashCode = Arrays.hashCode((long[]) object);
                        else if (componentType.isAssignableFrom(int.class))
                            hashCode = Arrays.hashCode((int[]) object);
                        else if (componentType.isAssignableFrom(boolean.class))
                            hashCode = Arrays.hashCode((boolean[]) object);
                        else if (componentType.isAssignableFrom(byte.class))
                            hashCode = Arrays.hashCode((byte[]) object);
                        else if (componentType.isAssignableFrom(char.class))
                            hashCode = Arrays.hashCode((char[]) object);
                        else if (componentType.isAssignableFrom(short.class))
                            hashCode = Arrays.hashCode((short[]) object);
                        else if (componentType.isAssignableFrom(float.class))
                            hashCode = Arrays.hashCode((float[]) object);
                        else if (componentType.isAssignableFrom(double.class))
                            hashCode = Arrays.hashCode((double[]) object);
                    } else {
                        hashCode = Arrays.hashCode((Object[]) object);
                    }
                } else {
                    hashCode = object.hashCode();
                }
            }
            String hexString = Integer.toHexString(hashCode);
            final int length = hexString.length();
            sb.append(paddings[length]).append(hexString);
        }
        return sb.toString();        
    }
    
    /**
     * Works like getKeys(List), except that each result starts with the keyspace.
     */
    @SuppressWarnings("unchecked")
	public static final List<String> getKeys(String keyspace, List<?> keyList) {
    	List<String> result = new ArrayList<String>(keyList.size());
    	int size = keyspace.length() + 8;
    	for (Iterator iterator = keyList.iterator(); iterator.hasNext();) {
    	    StringBuffer sb = new StringBuffer(size);       
    	    sb.append(keyspace).append(getKey(iterator.next()));
    		result.add(sb.toString());
    	}
        return result;
    }

}
