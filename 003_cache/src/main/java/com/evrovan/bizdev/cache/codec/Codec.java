package com.evrovan.bizdev.cache.codec;

public interface Codec 
{
	/**
	 * 
	 * @param obj
	 * @return an encoded byte array of the input obj
	 */
	byte[]  encode(Object obj);
	
	/**
	 * 
	 * @param bytes
	 * @return a decoded object from the given bytes
	 */
	Object decode(byte[] bytes);
	
}
