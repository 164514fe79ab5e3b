/*
 * Serializes an object to JSON text with json-lib's JSONSerializer.
 */
package com.evrovan.bizdev.utils.json;

import net.sf.json.JSONSerializer;

public class JSONUtils {

	/**
	 * 对象(bean, map, 数组, 集合或json文本)转为json字符串
	 */
	public static String toJsonString(Object object) {
		return JSONSerializer.toJSON(object).toString();
	}
}
