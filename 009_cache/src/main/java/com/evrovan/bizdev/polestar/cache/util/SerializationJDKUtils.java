/*
 * Serializes objects with standard Java serialization by delegating both directions to Spring's
 * SerializationUtils.
 */
package com.evrovan.bizdev.polestar.cache.util;

import org.springframework.util.SerializationUtils;

/**
 * JDK序列化，null 对应 null。
 */
public class SerializationJDKUtils {

	public static byte[] serialize(Object object) {
		return SerializationUtils.serialize(object);
	}

	public static Object deserialize(byte[] bytes) {
		return SerializationUtils.deserialize(bytes);
	}
}
