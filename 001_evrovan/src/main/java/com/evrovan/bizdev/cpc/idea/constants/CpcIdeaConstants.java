/*
 * Holds the numeric codes and limits used for CPC creatives. These cover match types, search,
 * pause, review, delete and display statuses, time-range filters and sort keys. Four nested enums
 * turn an int back into a constant and its Chinese display label. Each enum's parse method
 * compares the int with each constant's ordinal() in declaration order and returns null when
 * nothing matches. Reordering or inserting enum constants therefore changes which int maps to
 * which constant.
 */
package com.evrovan.bizdev.cpc.idea.constants;

/**
 * 描述：创意的变量的枚举定义
 */
public class CpcIdeaConstants {
	/**
	 * These limits are boxed Integer values, so callers read them through auto-unboxing or equals.
	 */
	public static final Integer GROUP_MAX_IDEA_AMOUNT = 100;
	public static final Integer SHOW_URL_MAX_LENGTH = 36;
	public static final Integer VISIT_URL_MAX_LENGTH = 1017;

	// 关键字的匹配方式
	public static final Long IDEA_MATCHTYPE_NULL = -1L; // 没有匹配方式
	/**
	 * Match types are Long, not int, so compare them with equals or unbox them; -1 marks a
	 * creative with no match type.
	 */
	public static final Long IDEA_MATCHTYPE_FUZZY = 0L; // 模糊匹配
	public static final Long IDEA_MATCHTYPE_ACCURATE = 1L; // 精确匹配

	// 创意检索状态
	public static final int IDEA_SEARCH_STATUS_NULL = -1;
	/**
	 * The search status codes run from -1 to 4, and code 4 is kept apart from the plain pause code
	 * 1.
	 */
	public static final int IDEA_SEARCH_STATUS_NORMAL = 0;
	public static final int IDEA_SEARCH_STATUS_PAUSE = 1;
	public static final int IDEA_SEARCH_STATUS_UNCHECK = 2;
	public static final int IDEA_SEARCH_STATUS_REFUSED = 3;
	public static final int IDEA_SEARCH_STATUS_IDEAPAUSE = 4;//创意暂停

	/**
	 * These pause codes line up with isPauseEnum ordinals (NO is 0, YES is 1), which is what lets
	 * isPauseEnum.parse read them.
	 */
	public static final int IDEA_PAUSE_STATUS_NO = 0;
	public static final int IDEA_PAUSE_STATUS_YES = 1;
	// 审核状态（人工/自动）
	public static final int IDEA_CHECK_STATUS_AUTOUNCHECK = 0;
	/**
	 * Review codes are not ordered by outcome: 1 and 2 mean passed, -1 and -2 mean refused, and 0
	 * and 3 mean not yet reviewed. A sign test such as "greater than 0 means passed" would wrongly
	 * count 3 as passed.
	 */
	public static final int IDEA_CHECK_STATUS_PEOPLEUNCHECK = 3;
	public static final int IDEA_CHECK_STATUS_PEOPLEPASS = 1;
	public static final int IDEA_CHECK_STATUS_AUTOPASS = 2;
	public static final int IDEA_CHECK_STATUS_PEOPLEREFUSED = -1;
	public static final int IDEA_CHECK_STATUS_AUTOREFUSED = -2;
	// 是否删除
	public static final int IDEA_DELETE_NO = 0;
	public static final int IDEA_DELETE_YES = 1;

	// 创意类型  图片创意      图片可修改创意
	public static final int IDEA_TYPE_IMAGE = 0;
	public static final int IDEA_TYPE_IMAGEMODI = 1;

	// 创意的状态  有效             暂停   审核中          审核拒绝     推广计划没开始     推广计划已结束   计划已下线    推广计划已暂停    推广计划已删除   推广组已暂停    推广组已删除
	public static final int IDEA_STATUS_NORMAL = 0;
	/**
	 * The display status codes 0 to 10 follow statusEnum's declaration order, so
	 * statusEnum.parse(IDEA_STATUS_GROUP_PAUSE) gives GROUP_PAUSE (ordinal 9).
	 */
	public static final int IDEA_STATUS_PAUSE = 1;
	public static final int IDEA_STATUS_UNCHECK = 2;
	public static final int IDEA_STATUS_REFUSED = 3;
	public static final int IDEA_STATUS_PLAN_NOSTART = 4;
	public static final int IDEA_STATUS_PLAN_END = 5;
	public static final int IDEA_STATUS_PLAN_OFFLINE = 6;
	public static final int IDEA_STATUS_PLAN_PAUSE = 7;
	public static final int IDEA_STATUS_PLAN_DEL = 8;
	public static final int IDEA_STATUS_GROUP_PAUSE = 9;
	public static final int IDEA_STATUS_GROUP_DEL = 10;

	// 统计时间筛选 - 昨天，今天，本周，上周，本月，上月，上季度，全部，自定义
	public static final int IDEA_TIMESELECT_YESTERDAY = 0;
	/**
	 * The time-filter codes run contiguously from 0 (yesterday) to 8 (custom range).
	 */
	public static final int IDEA_TIMESELECT_TODAY = 1;
	public static final int IDEA_TIMESELECT_WEEK = 2;
	public static final int IDEA_TIMESELECT_LASTWEEK = 3;
	public static final int IDEA_TIMESELECT_MONTH = 4;
	public static final int IDEA_TIMESELECT_LASTMONTH = 5;
	public static final int IDEA_TIMESELECT_LASTQUARTER = 6;
	public static final int IDEA_TIMESELECT_ALL = 7;
	public static final int IDEA_TIMESELECT_CUSTOM = 8;

	// 筛选 - 全部显示数据
	public static final int IDEA_FILTER_FALSE = 0;
	public static final int IDEA_FILTER_TRUE = 1;

	// 排序
	// 创意名称，升序，降序
	public static final int IDEA_ORDER_IDEANAME_ASC = 0;
	/**
	 * Every sort column gets an even code for ascending and the next odd code for descending. For
	 * example CTR is 12 ascending and 13 descending. Default sorting is -1, outside the range 0 to
	 * 21.
	 */
	public static final int IDEA_ORDER_IDEANAME_DESC = 1;
	// 推广计划名称，升序，降序
	public static final int IDEA_ORDER_PLANNAME_ASC = 2;
	public static final int IDEA_ORDER_PLANNAME_DESC = 3;
	// 推广组名称，升序，降序
	public static final int IDEA_ORDER_GROUPNAME_ASC = 4;
	public static final int IDEA_ORDER_GROUPNAME_DESC = 5;
	// 状态，升序，降序
	public static final int IDEA_ORDER_STATUS_ASC = 6;
	public static final int IDEA_ORDER_STATUS_DESC = 7;
	// 展现量，升序，降序
	public static final int IDEA_ORDER_SHOWDAY_ASC = 8;
	public static final int IDEA_ORDER_SHOWDAY_DESC = 9;
	// 点击量，升序，降序
	public static final int IDEA_ORDER_CLICKDAY_ASC = 10;
	public static final int IDEA_ORDER_CLICKDAY_DESC = 11;
	// CTR，升序，降序
	public static final int IDEA_ORDER_CTR_ASC = 12;
	public static final int IDEA_ORDER_CTR_DESC = 13;
	// 平均点击价格，升序，降序
	public static final int IDEA_ORDER_AVGPRICE_ASC = 14;
	public static final int IDEA_ORDER_AVGPRICE_DESC = 15;
	// 千次展现费用，升序，降序
	public static final int IDEA_ORDER_CPM_ASC = 16;
	public static final int IDEA_ORDER_CPM_DESC = 17;
	// 转化数，升序，降序
	public static final int IDEA_ORDER_TRANSNUMBER_ASC = 18;
	public static final int IDEA_ORDER_TRANSNUMBER_DESC = 19;
	// 总费用，升序，降序
	public static final int IDEA_ORDER_SPENDALL_ASC = 20;
	public static final int IDEA_ORDER_SPENDALL_DESC = 21;
	// 默认排序
	public static final int IDEA_ORDER_DEFAULT = -1;

	/**
	 * These counts lie far outside the small Integer cache, so comparing two boxed instances with
	 * == tests identity rather than value.
	 */
	public static final Integer QUERY_IDEA_MAX_COUNT = 10000000;
	public static final Integer ORDER_IDEA_MAX_COUNT = 60000;

	/**
	 * The ordinals are NO = 0 and YES = 1, the same numbers as IDEA_PAUSE_STATUS_NO and
	 * IDEA_PAUSE_STATUS_YES.
	 */
	public static enum isPauseEnum {
		NO("未暂停"), YES("暂停");
		/**
		 * The label is a package-private, non-final field that only the constructor assigns here.
		 */
		String text;

		public String getText() {
			return text;
		}

		private isPauseEnum(String text) {
			this.text = text;
		}

		/**
		 * Takes the raw int and matches it against ordinal(), so parse(1) gives YES, parse(0)
		 * gives NO and parse(2) gives null.
		 */
		public static isPauseEnum parse(int v) {
			if (v == CpcIdeaConstants.isPauseEnum.YES.ordinal())
				return CpcIdeaConstants.isPauseEnum.YES;
			else if (v == CpcIdeaConstants.isPauseEnum.NO.ordinal())
				return CpcIdeaConstants.isPauseEnum.NO;
			else
				return null;
		}
	};

	// 图片创意的图片类型
	public static enum imageTypeEnum {
		/**
		 * Ordinals run from 0 to 5. The first four constants share the label 图片创意 and the last two
		 * share 文本创意, so getText cannot tell constants within a group apart.
		 */
		DEFAULT("图片创意"), BANNER("图片创意"), RECTANGLE("图片创意"), VBANNER("图片创意"), NOICON(
				"文本创意"), ANICON("文本创意");
		String text;

		public String getText() {
			return text;
		}

		private imageTypeEnum(String text) {
			this.text = text;
		}

		/**
		 * Checks ordinals 0 to 5 in order; a negative int or one above 5 returns null.
		 */
		public static imageTypeEnum parse(int v) {
			if (v == CpcIdeaConstants.imageTypeEnum.DEFAULT.ordinal())
				return CpcIdeaConstants.imageTypeEnum.DEFAULT;
			else if (v == CpcIdeaConstants.imageTypeEnum.BANNER.ordinal())
				return CpcIdeaConstants.imageTypeEnum.BANNER;
			else if (v == CpcIdeaConstants.imageTypeEnum.RECTANGLE.ordinal())
				return CpcIdeaConstants.imageTypeEnum.RECTANGLE;
			else if (v == CpcIdeaConstants.imageTypeEnum.VBANNER.ordinal())
				return CpcIdeaConstants.imageTypeEnum.VBANNER;
			else if (v == CpcIdeaConstants.imageTypeEnum.NOICON.ordinal())
				return CpcIdeaConstants.imageTypeEnum.NOICON;
			else if (v == CpcIdeaConstants.imageTypeEnum.ANICON.ordinal())
				return CpcIdeaConstants.imageTypeEnum.ANICON;
			else
				return null;
		}
	};

	// 创意修改后的状态
	public static enum statusModiEnum {
		/**
		 * Ordinals here are 0 for UNCHECK and 1 for REFUSED. These do not match
		 * IDEA_STATUS_UNCHECK (2) or IDEA_STATUS_REFUSED (3), so passing those codes to parse
		 * returns null.
		 */
		UNCHECK("审核中"), REFUSED("审核拒绝");
		String text;

		public String getText() {
			return text;
		}

		private statusModiEnum(String text) {
			this.text = text;
		}

		/**
		 * Only 0 and 1 resolve; any other int gives null.
		 */
		public static statusModiEnum parse(int v) {
			if (v == CpcIdeaConstants.statusModiEnum.UNCHECK.ordinal())
				return CpcIdeaConstants.statusModiEnum.UNCHECK;
			else if (v == CpcIdeaConstants.statusModiEnum.REFUSED.ordinal())
				return CpcIdeaConstants.statusModiEnum.REFUSED;
			else
				return null;
		}
	};

	// 创意状态
	public static enum statusEnum {
		/**
		 * Declaration order must stay aligned with IDEA_STATUS_NORMAL through
		 * IDEA_STATUS_GROUP_DEL (0 to 10), e.g. PLAN_OFFLINE has ordinal 6, equal to
		 * IDEA_STATUS_PLAN_OFFLINE.
		 */
		NORMAL("有效"), PAUSE("暂停"), UNCHECK("审核中"), REFUSED("审核拒绝"), PLAN_NOSTART(
				"推广计划未开始"), PLAN_END("推广计划已结束"), PLAN_OFFLINE("推广计划已下线"), PLAN_PAUSE(
				"推广计划已暂停"), PLAN_DEL("推广计划已删除"), GROUP_PAUSE("推广组已暂停"), GROUP_DEL(
				"推广组已删除");
		String text;

		public String getText() {
			return text;
		}

		private statusEnum(String text) {
			this.text = text;
		}

		/**
		 * Walks eleven ordinal comparisons. Any value below 0 or above 10 falls through to null,
		 * which callers must handle before calling getText.
		 */
		public static statusEnum parse(int v) {
			if (v == CpcIdeaConstants.statusEnum.NORMAL.ordinal())
				return CpcIdeaConstants.statusEnum.NORMAL;
			else if (v == CpcIdeaConstants.statusEnum.PAUSE.ordinal())
				return CpcIdeaConstants.statusEnum.PAUSE;
			else if (v == CpcIdeaConstants.statusEnum.UNCHECK.ordinal())
				return CpcIdeaConstants.statusEnum.UNCHECK;
			else if (v == CpcIdeaConstants.statusEnum.REFUSED.ordinal())
				return CpcIdeaConstants.statusEnum.REFUSED;
			else if (v == CpcIdeaConstants.statusEnum.PLAN_NOSTART.ordinal())
				return CpcIdeaConstants.statusEnum.PLAN_NOSTART;
			else if (v == CpcIdeaConstants.statusEnum.PLAN_END.ordinal())
				return CpcIdeaConstants.statusEnum.PLAN_END;
			else if (v == CpcIdeaConstants.statusEnum.PLAN_OFFLINE.ordinal())
				return CpcIdeaConstants.statusEnum.PLAN_OFFLINE;
			else if (v == CpcIdeaConstants.statusEnum.PLAN_PAUSE.ordinal())
				return CpcIdeaConstants.statusEnum.PLAN_PAUSE;
			else if (v == CpcIdeaConstants.statusEnum.PLAN_DEL.ordinal())
				return CpcIdeaConstants.statusEnum.PLAN_DEL;
			else if (v == CpcIdeaConstants.statusEnum.GROUP_PAUSE.ordinal())
				return CpcIdeaConstants.statusEnum.GROUP_PAUSE;
			else if (v == CpcIdeaConstants.statusEnum.GROUP_DEL.ordinal())
				return CpcIdeaConstants.statusEnum.GROUP_DEL;
			else
				return null;
		}
	};
}
