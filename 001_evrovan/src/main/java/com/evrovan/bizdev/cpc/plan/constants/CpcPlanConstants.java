/*
 * Constants for advertising plans: name length and plan count limits, a budget value meaning
 * unlimited, ad-time bit masks and show-time strings, and int codes for match type, search, pause,
 * delete and combined plan status. It also holds codes for time range selection, filtering and
 * sort order. Nested enums mirror several of these codes through their ordinals, so the
 * declaration order of their constants is part of the contract. isPauseEnum and statusEnum also
 * carry display text and parse an int back to a constant, returning null for unknown ids.
 */
package com.evrovan.bizdev.cpc.plan.constants;

import java.math.BigDecimal;

public class CpcPlanConstants {
	// 计划名称最大长度
	public static final Integer PLAN_NAME_MAX_LENGTH = 30;
	// 计划最大上限
	public static final Integer PLAN_MAX_NUM = 300;
	// 无限预算的数值
	public static final BigDecimal BUDGET_NO_LIMIT = new BigDecimal("-0.01");
	// 投放在联盟中
	public static final Long PLAN_UNION_SHOW = 1L;
	public static final Long PLAN_NOT_UNION_SHOW = 0L;
	// 计划投放时间全天
	public static final Long PLAN_AD_TIME_ALL_DAY_DAY = 16777215L;
	/**
	 * Seven copies of the all-day mask, one per array slot. Index i holds the mask for slot i.
	 */
	public static final Long[] PLAN_AD_TIME_ALL_DAY_WEEK = {PLAN_AD_TIME_ALL_DAY_DAY, PLAN_AD_TIME_ALL_DAY_DAY, PLAN_AD_TIME_ALL_DAY_DAY, PLAN_AD_TIME_ALL_DAY_DAY, PLAN_AD_TIME_ALL_DAY_DAY, PLAN_AD_TIME_ALL_DAY_DAY, PLAN_AD_TIME_ALL_DAY_DAY};
	public static final Long REGION_LENGTH = 34L;
	/**
	 * 168 is 7 × 24. DEFAULT_SHOWTIME consists only of '1' characters and NULL_SHOWTIME only of
	 * '0' characters.
	 */
	public static final Long SHOWTIME_LENGTH = 168L;
	public static final String DEFAULT_SHOWTIME = "111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111";
	public static final String NULL_SHOWTIME = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
	public static final Long NULL_PLANTIME = 0L;
	
	// 空
	public static final Long PLAN_MATCHTYPE_NULL = -1L;
	// 模糊匹配
	public static final Long PLAN_MATCHTYPE_FUZZY = 0L;
	// 精确匹配
	public static final Long PLAN_MATCHTYPE_ACCURATE = 1L;
	// 搜索状态
	public static final int PLAN_SEARCH_STATUS_NORMAL = 0;
	public static final int PLAN_SEARCH_STATUS_OFFLINE = 1;
	public static final int PLAN_SEARCH_STATUS_NULL = 2;
	// 是否暂停
	public static final int PLAN_PAUSE_STATUS_NO = 0;
	public static final int PLAN_PAUSE_STATUS_YES = 1;
	// 是否删除
	public static final int PLAN_DELETE_NO = 0;
	public static final int PLAN_DELETE_YES = 1;
	
	// 正常无效
	public static final int PLAN_STATUS_NORMAL = 0;
	// 下线
	public static final int PLAN_STATUS_OFFLINE = 1;
	// 未开始
	public static final int PLAN_STATUS_NOSTART = 2;
	// 暂停
	public static final int PLAN_STATUS_PAUSE = 3;
	// 结束
	public static final int PLAN_STATUS_END = 4;
	// 删除
	public static final int PLAN_STATUS_DEL = 5;
	// 正常有效
	public static final int PLAN_STATUS_NORMAL_ACTIVE = 6;

	// 时间选择
	public static final int PLAN_TIMESELECT_YESTERDAY = 0;
	/**
	 * Time range codes run from 0 (yesterday) to 8 (custom), with 7 selecting the whole range.
	 */
	public static final int PLAN_TIMESELECT_TODAY = 1;
	public static final int PLAN_TIMESELECT_WEEK = 2;
	public static final int PLAN_TIMESELECT_LASTWEEK = 3;
	public static final int PLAN_TIMESELECT_MONTH = 4;
	public static final int PLAN_TIMESELECT_LASTMONTH = 5;
	public static final int PLAN_TIMESELECT_LASTQUARTER = 6;
	public static final int PLAN_TIMESELECT_ALL = 7;
	public static final int PLAN_TIMESELECT_CUSTOM = 8;
	// 筛选
	public static final int PLAN_FILTER_FALSE = 0;
	public static final int PLAN_FILTER_TRUE = 1;
	
	//排序状态
	public static final int PLAN_ORDER_PLANNAME_ASC = 0;
	/**
	 * Plan sort codes pair up like the keyword ones: even for ascending, the next odd number for
	 * descending, e.g. CTR is 10 and 11. -1 is the default order.
	 */
	public static final int PLAN_ORDER_PLANNAME_DESC = 1;
	public static final int PLAN_ORDER_STATUS_ASC = 2;
	public static final int PLAN_ORDER_STATUS_DESC = 3;
	public static final int PLAN_ORDER_BUDGET_ASC = 4;
	public static final int PLAN_ORDER_BUDGET_DESC = 5;
	public static final int PLAN_ORDER_SHOWDAY_ASC = 6;
	public static final int PLAN_ORDER_SHOWDAY_DESC = 7;
	public static final int PLAN_ORDER_CLICKDAY_ASC = 8;
	public static final int PLAN_ORDER_CLICKDAY_DESC = 9;
	public static final int PLAN_ORDER_CTR_ASC = 10;
	public static final int PLAN_ORDER_CTR_DESC = 11;
	public static final int PLAN_ORDER_AVGPRICE_ASC = 12;
	public static final int PLAN_ORDER_AVGPRICE_DESC = 13;
	public static final int PLAN_ORDER_CPM_ASC = 14;
	public static final int PLAN_ORDER_CPM_DESC = 15;
	public static final int PLAN_ORDER_TRANSNUMBER_ASC = 16;
	public static final int PLAN_ORDER_TRANSNUMBER_DESC = 17;
	public static final int PLAN_ORDER_SPENDALL_ASC = 18;
	public static final int PLAN_ORDER_SPENDALL_DESC = 19;
	public static final int PLAN_ORDER_DEFAULT = -1;
	
	public static final Long PLAN_LEVEL_ADJUST_DEFAULT = 0L;
	public static final Long PLAN_LEVEL_BUDGET_ADJUST_DEFAULT = 10L;

	/**
	 * A Long limit; compare counts with it after widening or unboxing.
	 */
	public static final Long PLAN_DENY_KEY_COUNT = 100L;
	
	// 枚举
	public static enum IsTimeEnum {
		/**
		 * The ordinals give the codes: NO is 0 and YES is 1.
		 */
		NO,	// 0
		YES;	// 1
	}

	public static enum PlaceEnum {
		/**
		 * Each ordinal equals the two-bit value in its comment: SHOW_BOTH 0 (00), SHOW_UNION 1
		 * (01), SHOWSEARCH 2 (10), SHOW_NONE 3 (11).
		 */
		SHOW_BOTH, // 00 双投
		SHOW_UNION, // 01 联盟投放
		SHOWSEARCH, // 10 搜索投放
		SHOW_NONE; // 11 无投放
	}

	public static enum MatchEnum {
		/**
		 * Ordinals 0, 1 and 2 match the binary codes 00, 01 and 10 in the comments.
		 */
		LIKE_SEARCH, // 00 模糊
		EXECUE_SEARCH, // 01 精确
		ALL_SEARCH;	// 10 全部
	}
	
	/**
	 * 0 未暂停
	 * 1 暂停
	 */
	public static enum isPauseEnum {
		/**
		 * Ordinals 0 and 1 equal PLAN_PAUSE_STATUS_NO and PLAN_PAUSE_STATUS_YES.
		 */
		NO("未暂停"), //  0,
		YES("暂停"); //1

		String text;

		public String getText() {
		    return text;
		}

		//必须要有构造，或者上方取不了此枚举的text
		private isPauseEnum(String text) {
		    this.text = text;
		}

		/**
		 * 0 gives NO and 1 gives YES. Any other id returns null, so check the result before
		 * calling getText.
		 */
		public static isPauseEnum parse(int id) {
		    if (id == isPauseEnum.YES.ordinal()) {
		        return isPauseEnum.YES;
		    }
		    if (id == isPauseEnum.NO.ordinal()) {
		        return isPauseEnum.NO;
		    }
		    return null; // undefined
		}
	}
	
	/**
	 * 0 有效
	 * 1 已下线
	 * 2 未开始
	 * 3 暂停
	 * 4 已结束
	 * 5 删除
	 * 6 有效[正在投放]
	 */
	public static enum statusEnum {
		/**
		 * Ordinals 0 to 6 line up with PLAN_STATUS_NORMAL through PLAN_STATUS_NORMAL_ACTIVE, e.g.
		 * PAUSE is 3 in both. Inserting or reordering constants breaks that match.
		 */
		NORMAL_INACTIVE("有效"), //  0,
		OFFLINE("已下线"), //1
		NOSTART("未开始"), // 2
		PAUSE("暂停"), //3
		END("已结束"), //4
		DEL("删除"), //5
		NORMAL_ACTIVE("有效[正在投放]"); //6
		
		String text;

		public String getText() {
		    return text;
		}

		private statusEnum(String text) {
		    this.text = text;
		}

		/**
		 * Walks the seven ordinals in order, e.g. parse(4) returns END. Ids outside 0 to 6, such
		 * as -1 or 7, return null.
		 */
		public static statusEnum parse(int id) {
		    if (id == statusEnum.NORMAL_INACTIVE.ordinal()) {
		        return statusEnum.NORMAL_INACTIVE;
		    }
		    if (id == statusEnum.OFFLINE.ordinal()) {
		        return statusEnum.OFFLINE;
		    }
		    if (id == statusEnum.NOSTART.ordinal()) {
		        return statusEnum.NOSTART;
		    }
		    if (id == statusEnum.PAUSE.ordinal()) {
		        return statusEnum.PAUSE;
		    }
		    if (id == statusEnum.END.ordinal()) {
		        return statusEnum.END;
		    }
		    if (id == statusEnum.DEL.ordinal()) {
		        return statusEnum.DEL;
		    }
		    if (id == statusEnum.NORMAL_ACTIVE.ordinal()) {
		        return statusEnum.NORMAL_ACTIVE;
		    }
		    return null; // undefined
		}
	}
}
