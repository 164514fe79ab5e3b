/*
 * Holds the validation limits for plans, groups, ideas, keywords, excluded IPs, negative words,
 * prices and budgets, together with the error message strings the validators report. When the
 * class loads, two static blocks run in source order. The first reads a classpath properties file
 * and sorts its values into the public character-set arrays by key name. The second fills the
 * region map and region lists through JDomParse from an XML resource. The static getters return
 * fixed option lists (match methods, report types and metrics, yes/no choices); most build a new
 * list on each call.
 */
package com.evrovan.bizdev.validator.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.collections.BidiMap;
import org.apache.log4j.Logger;

public class CpcConstants
{
	/**
	 * Used only by the first static initializer to report whether the properties resource was
	 * found.
	 */
	private static final Logger log = Logger.getLogger(CpcConstants.class);
	
	/**
	 * cpcPlan相关的验证参数定义
	 */
	public static final int MAX_CPCPLAN_LENGTH = 36; // cpc计划最大长度
	
	public static final int MIN_CPCPLAN_LENGTH = 1; // cpc计划最小长度
	
	/**
	 * cpcGroup相关的验证参数定义
	 */
	public static final int MAX_GRPNAME_LENGTH = 30; // cpc组最大长度
	
	public static final int MIN_GRPNAME_LENGTH = 1; // cpc组最小长度
	
	/**
	 * cpcIdea相关的验证参数定义
	 */
	public static final int MAX_TITLE_LENTGH = 28;
	
	public static final int MIN_TITLE_LENGTH = 1;
	
	public static final int MAX_DESC_LENTGH = 40;
	
	public static final int MIN_DESC_LENGTH = 8;
	
	public static final int MAX_SECONDDESC_LENGTH = 40;
	
	public static final int MIN_SECONDDESC_LENGTH = 8;
	
	public static final int MAX_VISITURL_LENGTH = 1024;
	
	public static final int MAX_SHOWURL_LENTGH = 43;
	
	public static final int MIN_URL_LENGTH = 8; // 当作cpcidea的验证参数定义
	
	public static final int MIN_KEY_VISIT_URL_LENGTH = 0;
	
	/**
	 * cpckey相关的验证参数定义
	 */
	public static final int MAX_KEY_LENGTH = 40;
	
	public static final int MIN_KEY_LENGTH = 1;
	
	/**
	 * cpcIp相关的验证参数定义
	 */
	public static final int MAX_EXCLUDE_IP_NUM = 20;
	
	public static final int MIN_EXCLUDE_IP_NUM = 0;
	
	/**
	 * cpc否定词相关的验证参数定义
	 */
	public static final int MAX_NEGATIVE_NUM = 100;
	
	public static final int MIN_NEGATIVE_NUM = 0;
	
	/**
	 * 价格范围判断
	 */
	public static final double MIN_PRICE_YUAN = 0.05;
	
	public static final double MAX_PRICE_YUAN = 999.99;
	
	/**
	 * Cent form of MIN_PRICE_YUAN: 0.05 yuan × 100 = 5 cents.
	 */
	public static final int MIN_PRICE_CENT = 5; // 乘以100的整数值
	
	/**
	 * Cent form of MAX_PRICE_YUAN: 999.99 yuan × 100 = 99999 cents.
	 */
	public static final int MAX_PRICE_CENT = 99999; // 乘以100的整数值
	
	/**
	 * 预算相关的验证参数定义
	 */
	public static final int MIN_BUDGET_VALUE = 10;
	
	public static final int MAX_BUDGET_VALUE = 1000000;
	
	/**
	 * 商务之通中关键词的最大长度
	 */
	public final static int SWZT_KEY_MAXLENGTH = 200;
	
	/**
	 * cpc关键词限制总数目
	 */
	public final static int CPC_MAX_KEYS = 10000;
	
	/**
	 * cpcPub关键词限制总数目
	 */
	public final static int CPC_PUB_LIMIT = 100000;
	
	/**
	 * 单个grp下的关键词限制总数目
	 */
	public final static int CPC_KEY_LIMITBYGRP = 5000;
	
	/**
	 * 默认的url头
	 */
	public static final String DEFAULT_URL_HEAD = "http://";
	
	/**
	 * 单个组的创意最大数目
	 */
	public static final int MAX_IDEA_NUM_IN_GROUP = 50;
	
	/**
	 * 单个组的创意最小数目
	 */
	public static final int MIN_IDEA_NUM_IN_GROUP = 0;
	
	/**
	 * 单个组中keyword总数目的限制
	 */
	public static final int MAX_KEY_NUM_IN_GROUP = 5000;
	
	// "http://"头的长度
	public static final int HTTPHEAD_LENTGH = 7;
	
	// 最低星期判断相关
	public static final int MIN_WEEK_VALUE = 1;
	
	// 最高星期判断相关
	public static final int MAX_WEEK_VALUE = 7;
	
	// 开始时间最小判断相关
	public static final int MIN_START_TIME_VALUE = 0;
	
	// 开始时间最大判断相关
	public static final int MAX_START_TIME_VALUE = 23;
	
	// 结束时间最小判断相关
	public static final int MIN_END_TIME_VALUE = 1;
	
	// 结束时间最大判断相关
	public static final int MAX_END_TIME_VALUE = 24;
	
	/**
	 * 不允许的Plan非法字符集
	 */
	public static String[] invalidPlanChartSet = null;
	
	/**
	 * Plan特殊字符集
	 */
	public static String[] planSpecCharSet = null;
	
	/**
	 * 不允许的Grp非法字符集
	 */
	public static String[] invalidGrpCharSet = null;
	
	/**
	 * Grp特殊字符集
	 */
	public static String[] groupSpecCharSet = null;
	
	/**
	 * idea内容的非法字符表
	 */
	public static String[] invalidTitleOrDescCharset = null;
	
	/**
	 * 关键词的非法字符表
	 */
	public static String[] invalidKeyCharset = null;
	
	/**
	 * idea内容的URL的非法字符表
	 */
	public static String[] invalidUrlCharset = null;
	
	/**
	 * 关键词特殊字符表
	 */
	public static String[] keySpecCharset = null;
	
	/**
	 * 标题简介用的特殊字符表，与keySpecCharset相同
	 */
	public static String[] titleOrDescCharset = null;
	
	/**
	 * 需要转化为半角的特殊字符
	 */
	public static String[] halfCharSet = null;
	
	/**
	 * The static initializer below never assigns this array, so it stays null.
	 */
	public static String[] fullCharSet2 = null;
	
	/**
	 * URL中的特殊字符集合
	 */
	public static String[] URL_SPEC_CHAR = null;
	
	/**
	 * 初始化常量
	 */
	static
	{
		// 1.读取sunrise_spec_char_utf8.properties文件中的字符集到各数组中
		Properties prop = new Properties();
		// Declared outside the try blocks so that the finally clause can reach it and close it.
		InputStream in = null;
		
		// The character-set arrays are assigned only at the end of this block, after prop.load. If
		// load throws an IOException, every array keeps its initial null.
		try
		{
			
			// 从classpath读取配置文件
			try
			{
				in = CpcConstants.class.getResourceAsStream("/specchar/sunrise_spec_char_utf8.properties");
			}
			catch (Throwable e)
			{
				// getResourceAsStream returns null for a missing resource rather than throwing.
				// This catch therefore covers only other throwables, and `in` then stays null.
				e.printStackTrace();
				log.error("load /specchar/sunrise_spec_char_utf8.properties from classpath error occur!");
			}
			// Found or not, the code only logs the outcome and then goes on to load.
			if (null != in)
			{
				log.info("load /specchar/sunrise_spec_char_utf8.properties from classpath success.");
			}
			else
			{
				log.error("load /specchar/sunrise_spec_char_utf8.properties from classpath get null.");
			}
			prop.load(in);
			
			// Properties extends Hashtable, so the entry set has no defined order. The resulting
			// arrays do not follow the order of lines in the file.
			Set<Map.Entry<Object, Object>> set = prop.entrySet();
			// One list per category: lic holds idea invalid chars, lncc idea chars to convert,
			// luic URL invalid chars, lusc URL special chars, lkic keyword invalid chars and lksc
			// keyword special chars.
			List<String> lic = new ArrayList<String>();
			List<String> lncc = new ArrayList<String>();
			List<String> luic = new ArrayList<String>();
			List<String> lusc = new ArrayList<String>();
			List<String> lkic = new ArrayList<String>();
			List<String> lksc = new ArrayList<String>();
			
			// Plan and group lists: lpic and lpsc hold plan invalid and special chars, lgic and
			// lgsc group invalid and special chars.
			List<String> lpic = new ArrayList<String>();
			List<String> lpsc = new ArrayList<String>();
			List<String> lgic = new ArrayList<String>();
			List<String> lgsc = new ArrayList<String>();
			
			// Each key is lowercased and matched with contains, not equality, so any number of
			// keys can feed one category. For example, "Key_Spec_Char_01" becomes
			// "key_spec_char_01" and its value goes to lksc. Keys matching no marker are ignored.
			// Each value is added whole as one array element.
			for (Map.Entry<Object, Object> entry : set)
			{
				// The cast works because Properties.load stores every key and value as a String.
				if (((String) entry.getKey()).toLowerCase().contains("idea_invalid_char"))
				{
					lic.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("idea_need_convert_char"))
				{
					lncc.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("url_invalid_char"))
				{
					luic.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("url_spec_char"))
				{
					lusc.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("key_invalid_char"))
				{
					lkic.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("key_spec_char"))
				{
					lksc.add((String) entry.getValue());
				}
				
				if (((String) entry.getKey()).toLowerCase().contains("plan_invalid_char"))
				{
					lpic.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("plan_spec_char"))
				{
					lpsc.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("group_invalid_char"))
				{
					lgic.add((String) entry.getValue());
				}
				if (((String) entry.getKey()).toLowerCase().contains("group_spec_char"))
				{
					lgsc.add((String) entry.getValue());
				}
			}
			// toArray on an empty list gives a zero-length array. A category with no matching keys
			// is therefore empty, not null.
			invalidPlanChartSet = lpic.toArray(new String[0]);
			invalidGrpCharSet = lgic.toArray(new String[0]);
			
			invalidTitleOrDescCharset = lic.toArray(new String[0]);
			halfCharSet = lncc.toArray(new String[0]);
			invalidUrlCharset = luic.toArray(new String[0]);
			URL_SPEC_CHAR = lusc.toArray(new String[0]);
			
			invalidKeyCharset = lkic.toArray(new String[0]);
			keySpecCharset = lksc.toArray(new String[0]);
			// Both fields point to one array object, so a change to an element through either name
			// shows through the other.
			titleOrDescCharset = keySpecCharset;
			planSpecCharSet = lpsc.toArray(new String[0]);
			groupSpecCharSet = lgsc.toArray(new String[0]);
		}
		catch (IOException e)
		{
			// Only the stack trace is printed. Class loading still completes and the arrays left
			// unassigned stay null.
			e.printStackTrace();
		}
		finally
		{
			// 关闭流
			try
			{
				// Runs after both success and failure of the load, releasing the classpath stream.
				in.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 输入验证中使用的常量
	 */
	/**
	 * 验证一般常量
	 */
	public static final String NULL_STRING_ERROR = "字符串为NULL"; // 验证为空错误
	
	/**
	 * The Chinese message strings below are error texts: blank string, length out of range, below
	 * minimum, above maximum, invalid URL, and so on.
	 */
	public static final String BLANK_STRING_ERROR = "为空字符串"; // 验证为空错误
	
	public static final String BLANK_STRING_VALUE = ""; // 空字符串值
	
	public static final String OUT_LENGTH_ERROR = "长度不在限定范围之内"; // 长度超限错误
	
	public static final String LENGTH_LOWER_ERROR = "低于最小值"; // 低于最小值
	
	public static final String LENGTH_UPPER_ERROR = "高于最大值"; // 大于最大值
	
	public static final String URL_INVALID_ERROR = "不是一个合法的URL"; // URL验证错误
	
	public static final String NOT_MAIN_DOMAIN_ERROR = "不是五个主域名之一"; // URL五个主域名错误
	
	public static final String INVALID_CHARACTER_ERROR = "存在无效字符"; // 非法字符错误
	
	public static final String EXIST_NESTING_BRACE_ERROR = "存在嵌套的{}"; // 存在nesting的{}
																				// 错误
	public static final String EXIST_INVALID_BRACE_ERROR = "存在非法的{或}"; // 存在非法的{或}
																				// 错误
	public static final String OUT_NUMBER_ERROR = "数字不在限定范围之内"; // 数字范围错误
	
	public static final String NOT_NUMBER_ERROR = "不是数字"; // 非数字错误
	
	public static final String NOT_INTEGER_ERROR = "不是整数"; // 非整数错误
	
	public static final String CPC_KEY_FORMMAT_ERROR = "关键词格式错误"; // 关键词格式错误
	
	public static final String INVALID_STRING_ERROR = "不是允许的值";
	
	public static final String INVALID_NUMBER_ERROR = "不允许的数字值";
	
	public static final String OUT_MAX_NUMBER_ERROR = "超过最大数目";
	
	public static final String OUT_MIN_NUMBER_ERROR = "未达到最小数目";
	
	public static final String DUPLICATE_WITH_EXSIT = "与已经存在的重复";
	
	public static final String DUPLICATE_WITH_ADD = "与新增的重复";
	
	public static final String ERROR_STRING = "ERROR";

	public static final String IP_ADDRESS_INVALID = "IP地址无效";
	
	/**
	 * An int reserved to signal a number error. It is Integer.MIN_VALUE, -2147483648, the lowest
	 * int.
	 */
	public static final int NUMBER_ERROR_VALUE = Integer.MIN_VALUE;
	
	/**
	 * 地域信息列表，由Jdom解析apollo-config.xml得到
	 */
	
	public static List<String> REGION_NAME_LIST = new ArrayList<String>();
	
	/**
	 * The empty lists set here are replaced by the second static block.
	 */
	public static List<Integer> REGION_CODE_LIST = new ArrayList<Integer>();
	
	/**
	 * Stays null until the second static block assigns it. Keys are Integer region codes and
	 * values are region names.
	 */
	public static BidiMap REGION_MAP_CODE2DESC = null;
	
	/**
	 * Java runs static initializers in source order, so this block runs after the character sets
	 * are loaded. It fills the three region fields from the XML resource.
	 */
	static
	{
		// parseStringToInteger puts "/" in front of the name, so the resource is looked up at the
		// classpath root as "/apollo-config.xml".
		REGION_MAP_CODE2DESC = JDomParse.parseStringToInteger("apollo-config.xml");
		// The ArrayList constructor copies the map's values and keys. Later changes to the map do
		// not show in these lists.
		REGION_NAME_LIST = new ArrayList<String>(REGION_MAP_CODE2DESC.values());
		REGION_CODE_LIST = new ArrayList<Integer>(REGION_MAP_CODE2DESC.keySet());
	}
	
	/**
	 * Loading the class to run this prints both region lists, which also runs both static
	 * initializers.
	 */
	public static void main(String[] args)
	{
		System.out.println(REGION_NAME_LIST);
		System.out.println(REGION_CODE_LIST);
	}
	
	/**
	 * 获取地域名称列表
	 */
	public static List<String> getRegionList()
	{
		// Returns the shared static list itself, not a copy. A caller that modifies it changes
		// what every later caller sees.
		return REGION_NAME_LIST;
	}
	
	/**
	 * 获取地域编码列表
	 */
	public static List<Integer> getRegionCodeList()
	{
		return REGION_CODE_LIST;
	}
	
	/**
	 * 搜索联盟展示的可选项：是 否 ""
	 */
	public static List<String> getIsUnionShowList()
	{
		// A new list is built on each call, so callers may change it freely. The third option is
		// an empty string.
		List<String> list = new ArrayList<String>();
		list.add("是");
		list.add("否");
		list.add("");
		return list;
	}
	
	/**
	 * 获取匹配方式
	 */
	public static List<String> getMatchMethodList()
	{
		// Paired by position with getMatchMethodNumberList: index 0 is "精确" with 1, and index 1 is
		// "广泛" with 0.
		List<String> list = new ArrayList<String>();
		list.add("精确");
		list.add("广泛");
		return list;
	}
	
	/**
	 * 获取匹配方式对应的数值
	 */
	public static List<Integer> getMatchMethodNumberList()
	{
		// Same order as getMatchMethodList, so list.get(i) is the number for the i-th match method
		// name.
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(0);
		return list;
	}
	
	/**
	 * 是否使用组出价的可选项
	 */
	public static List<String> getUseCpcGrpPrice()
	{
		// Yes and no options only, with no empty third entry as in getIsUnionShowList.
		List<String> list = new ArrayList<String>();
		list.add("是");
		list.add("否");
		return list;
	}
	
	/**
	 * The allowed report type codes, 1 through 6 in ascending order.
	 */
	public static List<Integer> getReportTypeList()
	{
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(2);
		list.add(3);
		list.add(4);
		list.add(5);
		list.add(6);
		return list;
	}
	
	/**
	 * Five metric names: cost, cpc, click, impression and ctr.
	 */
	public static List<String> getReportPerformanceDataList()
	{
		List<String> list = new ArrayList<String>();
		list.add("cost");
		list.add("cpc");
		list.add("click");
		list.add("impression");
		list.add("ctr");
		return list;
	}
	
	/**
	 * The allowed time unit codes, 1 through 3.
	 */
	public static List<Integer> getReportTimeUnit()
	{
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(2);
		list.add(3);
		return list;
	}
	
	/**
	 * The allowed statistics range codes, 1 through 5.
	 */
	public static List<Integer> getReportStatRangeList()
	{
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(2);
		list.add(3);
		list.add(4);
		list.add(5);
		return list;
	}
}
