/*
 * Joins a list of strings with a delimiter, optionally trimming each string and dropping empty
 * ones.
 */
package com.evrovan.bizdev.utils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class StringUtil {

	/**
	 * 用分隔符连接列表中的字符串
	 * @param trimTokens 是否去掉每项两端的空白
	 * @param ignoreEmptyTokens 是否略去空项
	 */
	public static String tokenizeListToStringNo(List<String> list, String delim, boolean trimTokens,
			boolean ignoreEmptyTokens) {
		List<String> tokens = new ArrayList<String>();
		for (String token : list) {
			if (trimTokens && token != null) {
				token = token.trim();
			}
			// Runs after trimming, so with both flags set a token of only spaces is dropped; null
			// also counts as empty.
			if (ignoreEmptyTokens && !StringUtils.hasLength(token)) {
				continue;
			}
			tokens.add(token);
		}
		return StringUtils.collectionToDelimitedString(tokens, delim);
	}
}
