/*
 * Does the same extraction for src attributes: getUrlWithSrc returns each raw case-insensitive
 * match and getUrlWithNoSrc reduces each one to its value, keeping order and duplicates.
 */
package com.evrovan.bizdev.utils.html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class IMGTagUrlFetchUtils {

	/**
	 * 自定义匹配不区分大小写的src=\"(.*?)\"
	 */
	private static String pat = "\\s*src\\s*=\\s*[\"|']+([^\"^']*)[\"|']+";

	private static Pattern p = Pattern.compile(pat, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);// CASE_INSENSITIVE为不区分大小写,DOTALL为匹配任何字符
	public static List<String> getUrlWithSrc(String content) {
		Matcher m = p.matcher(content);
		List<String> l = new ArrayList<String>();
		while (m.find()) {
			String uurl = m.group();
			l.add(uurl);
		}
		return l;
	}

	public static List<String> getUrlWithNoSrc(String content) {
		List<String> l = new ArrayList<String>();
		List<String> r = getUrlWithSrc(content);
		if (null != r && !r.isEmpty()) {
			for (String s : r) {
				if (StringUtils.isBlank(s)) {
					l.add(s);
				} else {
					// Unlike the href variant, this cuts at the equals sign and trims, then drops
					// one leading and one trailing quote: " src="/logo.gif"" gives "/logo.gif".
					int i = s.indexOf("=");
					if (i >= 0) {
						String ss = s.substring(i + 1).trim();
						if (ss.charAt(0) == '\'' || ss.charAt(0) == '"') {
							ss = ss.substring(1);
						}					
						if (ss.charAt(ss.length() - 1) == '\'' || ss.charAt(ss.length() - 1) == '"') {
							ss = ss.substring(0, ss.length() - 1);
						}
						l.add(ss);
						continue;
					}
					l.add(s);
				}
			}
			return l;
		}
		return l;
	}
}
