/*
 * Holds the limits, match-type, time-filter, type and sort codes used for promotion-group
 * industries, plus one argument check. The ORDERBY_* codes number sort columns only, while the
 * GRPINDUS_ORDER_* codes fold the sort direction into the number. The display cap is
 * Integer.MAX_VALUE, so it never limits anything in practice. CheckNull either returns normally or
 * throws, with no other result.
 */
package com.evrovan.bizdev.cpc.indus.constants;

/**
 * 描述：推广组行业的变量的枚举定义。
 * 
 */
public class CpcGrpIndusConstants {

	// 推广组行业名称的最大长度。
	public static final Integer MAX_CPC_GRPINDUS_NAME_LENGTH = 30;

	// 每个推广计划下推广组行业的最大数量。
	public static final Integer MAX_CPC_GRPINDUS_OF_PLAN = 1000;

	// 是否使用推广组出价。
	public static enum isUseGrpPriceEnum {
		/**
		 * Carries no label or parse method; its ordinals are NO = 0 and YES = 1.
		 */
		NO, YES
	};

	// 关键字的匹配方式
	public static final Long GRPINDUS_MATCHTYPE_NULL = -1L; // 没有匹配方式
	/**
	 * These Long values equal the IDEA_MATCHTYPE_* codes: -1 for none, 0 for fuzzy, 1 for exact.
	 */
	public static final Long GRPINDUS_MATCHTYPE_FUZZY = 0L; // 模糊匹配
	public static final Long GRPINDUS_MATCHTYPE_ACCURATE = 1L; // 精确匹配

	// 默认排序是-1。
	public static final int ORDERBY_DEFAULT = -1;
	/**
	 * The column codes run from 0 to 11 with no direction, and -1 means default ordering.
	 */
	public static final int ORDERBY_INDUSTRY_NAME = 0;
	public static final int ORDERBY_PLAN_NAME = 1;
	public static final int ORDERBY_GROUP_NAME = 2;
	public static final int ORDERBY_GROUP_STATUS = 3;
	public static final int ORDERBY_PV = 4;
	public static final int ORDERBY_CLICK_NUMBERS = 5;
	public static final int ORDERBY_CTR = 6;
	public static final int ORDERBY_CPC = 7;
	public static final int ORDERBY_SPEND = 8;
	public static final int ORDERBY_CPM = 9;
	public static final int ORDERBY_TRANS_NUMBERS = 10;
	// 行业出价
	public static final int ORDERBY_PRICE = 11;

	/**
	 * This value, 20, lies above the largest ORDERBY_* column code, 11 for price.
	 */
	public static final int ORDERBY_DESC_BEGIN = 20;

	// 行业地域筛选 - 昨天，今天，本周，上周，本月，上月，上季度  全部 自定义
	public static final int GRPINDUS_TIMESELECT_YESTERDAY = 0;
	/**
	 * These codes use the same numbers, 0 to 8, as IDEA_TIMESELECT_*.
	 */
	public static final int GRPINDUS_TIMESELECT_TODAY = 1;
	public static final int GRPINDUS_TIMESELECT_WEEK = 2;
	public static final int GRPINDUS_TIMESELECT_LASTWEEK = 3;
	public static final int GRPINDUS_TIMESELECT_MONTH = 4;
	public static final int GRPINDUS_TIMESELECT_LASTMONTH = 5;
	public static final int GRPINDUS_TIMESELECT_LASTQUARTER = 6;
	public static final int GRPINDUS_TIMESELECT_ALL = 7;
	public static final int GRPINDUS_TIMESELECT_CUSTOM = 8;

	// 行业类型   -- 显示中的行业  全部行业
	public static final Long GRPINDUS_TYPE_SHOW = 0L;
	/**
	 * The type codes are Long, so compare them with equals rather than ==.
	 */
	public static final Long GRPINDUS_TYPE_ALL = 1L;

	// 行业地域筛选 - 全部显示数据
	public static final int GRPINDUS_FILTER_FALSE = 0;
	public static final int GRPINDUS_FILTER_TRUE = 1;

	// 行业地域排序
	// 行业名称 升序 降序
	public static final int GRPINDUS_ORDER_INDUSNAME_ASC = 0;
	/**
	 * Ascending codes are even and the descending code is the next odd number. For example,
	 * industry price is 8 ascending and 9 descending.
	 */
	public static final int GRPINDUS_ORDER_INDUSNAME_DESC = 1;
	// 推广计划 升序 降序
	public static final int GRPINDUS_ORDER_PLANNAME_ASC = 2;
	public static final int GRPINDUS_ORDER_PLANSNAME_DESC = 3;
	// 推广组 升序 降序
	public static final int GRPINDUS_ORDER_GROUPNAME_ASC = 4;
	public static final int GRPINDUS_ORDER_GROUPNAME_DESC = 5;
	// 组状态 升序 降序
	public static final int GRPINDUS_ORDER_GROUPSTATUS_ASC = 6;
	public static final int GRPINDUS_ORDER_GROUPSTATUS_DESC = 7;
	// 行业出价 升序 降序
	public static final int GRPINDUS_ORDER_INDUSPRICE_ASC = 8;
	public static final int GRPINDUS_ORDER_INDUSPRICE_DESC = 9;
	// 展现量 升序 降序
	public static final int GRPINDUS_ORDER_SHOWDAY_ASC = 10;
	public static final int GRPINDUS_ORDER_SHOWDAY_DESC = 11;
	// 点击量 升序 降序
	public static final int GRPINDUS_ORDER_CLICKDAY_ASC = 12;
	public static final int GRPINDUS_ORDER_CLICKDAY_DESC = 13;
	// CTR 升序 降序
	public static final int GRPINDUS_ORDER_CTR_ASC = 14;
	public static final int GRPINDUS_ORDER_CTR_DESC = 15;
	// 平均点击价格 升序 降序
	public static final int GRPINDUS_ORDER_AVGPRICE_ASC = 16;
	public static final int GRPINDUS_ORDER_AVGPRICE_DESC = 17;
	// 千次展现费用 升序 降序
	public static final int GRPINDUS_ORDER_CPM_ASC = 18;
	public static final int GRPINDUS_ORDER_CPM_DESC = 19;
	// 总费用 升序 降序
	public static final int GRPINDUS_ORDER_SPENDALL_ASC = 20;
	/**
	 * Codes for the same metric differ from CpcIdeaConstants. Here spend is 20/21 and conversions
	 * are 22/23, while the idea codes are 18/19 for conversions and 16/17 for CPM. Do not pass one
	 * set to code expecting the other.
	 */
	public static final int GRPINDUS_ORDER_SPENDALL_DESC = 21;
	// 转化数 升序 降序
	public static final int GRPINDUS_ORDER_TRANSNUMBER_ASC = 22;
	public static final int GRPINDUS_ORDER_TRANSNUMBER_DESC = 23;
	// 默认排序
	public static final int GRPINDUS_ORDER_DEFAULT = -1;

	// 返回到界面，界面可以显示的最多行业地域数量
	public static final Integer MAX_SHOW_GRPINDUS_NUM = Integer.MAX_VALUE;

	// 最大的可以排序的行业地域的数目
	public static final Integer MAX_ORDER_GRPINDUS_NUM = 60000;
	
	// 判断是否为null
	public static void CheckNull(Object object) {
		// Throws the unchecked IllegalArgumentException with a fixed message that does not name
		// the argument; a non-null argument returns silently.
		if (null == object) {
			throw new IllegalArgumentException("arg is null.");
		}
	}
}
