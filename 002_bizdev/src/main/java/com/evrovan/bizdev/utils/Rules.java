package com.evrovan.bizdev.utils;

/**
 * rules and definitions
 */
public class Rules {
	//国际化字符集部份符号
	public static String[] partCharset={"'","\"",",",";",":","\u3002","?","!","\u3001","\u000183","<",">","\u300a","\u300b"};//部分中文特有字符
	//国际化字符集部份符号对应全部符号
	public static String[] entireCharset={"\uff07","\uff02","\uff0c","\uff1b","\uff1a","\u3002","\uff1f","\uff01","\u3001","funck","\uff1c","\uff1e","\u300a","\u300b"};//部分中文特有字符
	//不可见字符及空格集
	public static char[] blankCharset={9,10,13,255,63733};
	//已定义为非法的字符集
	public static String[] invalidCharset={
												"|","\uff5c",	//竖线
												"@","\uff20",	//小老鼠
												
												"^","\uff3e",	//康拜勒
												"~","\uffe3",	//波浪
												"$","\uffe5",	//美元
												
												",","\uff0c",	//逗号
												";","\uff1b",	//分号
												".","\uff0e",	//句号
												":","\uff1a",	//冒号
												"?","\uff1f",	//问号
												"!","\uff01",	//感叹号
												"\u3001","'",//、和'
												"\uff07",
												"\"","\uff02",//"
												"=","\uff1d",
												
												"\u3010","\u3011",//【】
												"[","\uff3b",//[
												"]","\uff3d",//]
												"{","\uff5b",//{
												"\uff5d","}",//}
												"\\","\uff3c",//\
												"<","\uff1c",//<
												">","\uff1e",//>
												"\u300a","\u300b",//《》
												//中英文引号及其他符号
												"\uff02","\u00b7","\u201c","\u201d","\uff04","\u2018","\u2019","\uff5e",
												"`"
												};
	
	//广告地址不支持的key word
	public static String[] cpcCharset={
											"|","\uff5c",	//竖线
											"@","\uff20",	//小老鼠
											};
}
