/*
 * Pulls href attribute values out of an HTML string with one case-insensitive regular expression.
 * getUrlWithHref returns each raw match with its whitespace, attribute name, equals sign and
 * quotes attached; getUrlWithNoHref calls it and cuts each match down to the value between the
 * quotes. Both return a new list in document order, duplicates kept, empty when nothing matches.
 */
package com.evrovan.bizdev.utils.html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class ATagUrlFetchUtils {

	/**
	 * 自定义匹配不区分大小写的href=\"(.*?)\"
	 */
	private static String pat = "\\s*href\\s*=\\s*[\"|']+([^\"^']*)[\"|']+";

	/**
	 * The value is captured as group 1 and stops at the first quote of either kind, but the
	 * methods below read the whole match instead of that group.
	 */
	private static Pattern p = Pattern.compile(pat, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);// CASE_INSENSITIVE为不区分大小写,DOTALL为匹配任何字符,包括换行

	/**
	 * 获取网页HTML中所有匹配的URL列表
	 * 
	 * @param content
	 *            --网页HTML代码
	 * @return 符合条件的URL列表
	 */
	public static List<String> getUrlWithHref(String content) {
		Matcher m = p.matcher(content);
		List<String> l = new ArrayList<String>();

		// 使用循环将所有URL放到列表返回
		while (m.find()) {

			// The whole match, e.g. " HREF  = "/index/a.action"" including the leading space and
			// quotes, not only the captured value.
			String uurl = m.group();

			l.add(uurl);
		}
		return l;
	}

	public static List<String> getUrlWithNoHref(String content) {
		List<String> l = new ArrayList<String>();
		List<String> r = getUrlWithHref(content);
		if (null != r && !r.isEmpty()) {
			for (String s : r) {
				if (StringUtils.isBlank(s)) {
					l.add(s);
				} else {
					// Takes the first double quote if any, otherwise the first single quote; for "
					// href='/x'" that is index 6.
					int i = s.indexOf("\"") >= 0 ? s.indexOf("\"") : s.indexOf("'");
					if (i >= 0) {
						// Everything after that quote, e.g. "/x'"; a second leading quote is
						// dropped next because the pattern accepts repeated opening quotes as in
						// href=""/x".
						String ss = s.substring(i + 1);
						if (ss.charAt(0) == '\'' || ss.charAt(0) == '"') {
							ss = ss.substring(1);
						}					
						// Strips one trailing quote, so "/x'" becomes "/x"; the emptiness check
						// covers href="", which is already empty after the leading quote is
						// removed.
						if (!ss.isEmpty() && (ss.charAt(ss.length() - 1) == '\'' || ss.charAt(ss.length() - 1) == '"')) {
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

	/**
	 * Demo: prints the raw matches from a sample page, a blank line, then the same matches reduced
	 * to bare values.
	 */
	public static void main(String[] args) {
		String content = "<div id=\"header\" class=\"zindex\">" + " <div class=\"logo\"><img alt=\"\" src=\"/images/ui/logo.gif\"></div>"
				+ " <div class=\"topnav\"> "
				+ " <ul>"
				+ "<li></li><li><a HREF  = \"/index/agentManageP4pAccount.action?http_request_head_menu_param=1&suf_p4p_user_id=401230\" class=\"on\">客户资料</a></li>"
				+ "<li><a hReF=\"/cpcadindex/init.action?http_request_head_menu_param=2,0&suf_p4p_user_id=401230\">竞价</a></li>"
				+ " <li><a href=\"/cpcadindex/init.action?http_request_head_menu_param=3&suf_p4p_user_id=401230\">金榜</a></li>"
				+ "<li><a href='/index/agentTreasureBox.action?http_request_head_menu_param=4&suf_p4p_user_id=401230'>百宝箱</a></li>"
				+ "<li><a href=\"/index/agentDirectShowAdReport.action?http_request_head_menu_param=5&suf_p4p_user_id=401230\">直投报告</a></li>"
				+ " <li></li>" + " <li></li>" + " </ul> " + " </div> "
				+ " <div class=\"login\"><div title=demo_user  style=\"text-align:right;padding-right: 27px\">demo_user</div><div title=示例客户公司 (customer@mail.example) style=\"text-align:right;\">代管客户：示例客户公...(customer@mail.example) | <a href=\"http://agent.example/nologinCtrl.php?actionMethod=logout\">退出</a></div></div>       "
				+ " </div>"
				+ "<div class=\"subnav subnavhh\" id=\"topmenu_subnavhh\">       <ul>              <li></li>            </ul>        </div>";
		List<String> l = ATagUrlFetchUtils.getUrlWithHref(content);
		for (String s : l) {
			System.out.println(s);			
		}
		System.out.println();
		l = ATagUrlFetchUtils.getUrlWithNoHref(content);
		for (String s : l) {
			System.out.println(s);			
		}
	}
}
