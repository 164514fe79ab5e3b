/*
 * Static helpers that test url paths against Ant-style patterns using one shared AntPathMatcher.
 */
package com.evrovan.bizdev.utils.pathmatch;

import java.util.List;

import org.springframework.util.AntPathMatcher;

/**
 * ant风格的url路径匹配(?, *, **)
 */
public class PathPatternMatcher {

	private static final AntPathMatcher matcher = new AntPathMatcher();

	public static boolean isPattern(String path) {
		return matcher.isPattern(path);
	}

	public static boolean match(String pattern, String path) {
		return matcher.match(pattern, path);
	}

	/**
	 * path是否与列表中任一url或url模式相符
	 */
	public static boolean urlPathMatch(List<String> patterns, String path) {
		// Stops at the first match; an empty list gives false, and a null list throws
		// NullPointerException.
		for (String pattern : patterns) {
			if (match(pattern, path)) {
				return true;
			}
		}
		return false;
	}
}
