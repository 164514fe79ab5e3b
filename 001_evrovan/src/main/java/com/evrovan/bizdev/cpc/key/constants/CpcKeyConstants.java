/*
 * Constants for keyword handling: limits on group size and access URL length, default quality,
 * offline code and base price, codes for match type, keyword status and sort order, cache
 * settings, and price bounds. Three nested enums hold display text and map an int back to a
 * constant by comparing it with each constant's ordinal. The declaration order of those enums
 * therefore fixes their numeric codes.
 */
package com.evrovan.bizdev.cpc.key.constants;

import java.math.BigDecimal;

public class CpcKeyConstants {
	public static final Integer GROUP_MAX_KEY_AMOUNT = 5000;
	public static final Integer ACCESS_URL_MAX_LENGTH = 1024;
	// 初始质量度
	public static final Long DEFAULT_QUALITY_DEGREE = 2L;
	// 默认离线码
	public static final Long DEFAULT_OFFLINECODE = -1L;
	/**
	 * Built from the double 0.5, which binary holds exactly, so the value is exactly 0.5 with
	 * scale 1.
	 */
	public static final BigDecimal DEFAULT_BASE_PRICE = new BigDecimal(0.5);
	// 词相关状态常量定义
	// -1 空 0 模糊匹配 1 精确匹配
	public static final Long KEY_MATCHTYPE_NULL = -1L;
	/**
	 * Same numeric codes as PLAN_MATCHTYPE_* in CpcPlanConstants: -1, 0 and 1.
	 */
	public static final Long KEY_MATCHTYPE_FUZZY = 0L;
	public static final Long KEY_MATCHTYPE_ACCURATE = 1L;
	// 词状态
	public static final int KEY_STATUS_NULL = -1;
	public static final int KEY_STATUS_NORMAL = 1;
	public static final int KEY_STATUS_SEARCHINVALID = 2;
	public static final int KEY_STATUS_PAUSE = 3;
	public static final int KEY_STATUS_UNCHACK = 4;
	public static final int KEY_STATUS_REFUSED = 5;
	// 排序状态
	public static final int KEY_ORDER_MAXPRICE_ASC = 0;
	/**
	 * Sort codes come in pairs: each column gets an even ascending code and the next odd
	 * descending code, e.g. day spend ascending is 6 and descending is 7. -1 is kept apart as the
	 * default order.
	 */
	public static final int KEY_ORDER_MAXPRICE_DESC = 1;
	public static final int KEY_ORDER_CLICKDAY_ASC = 2;
	public static final int KEY_ORDER_CLICKDAY_DESC = 3;
	public static final int KEY_ORDER_CLICKALL_ASC = 4;
	public static final int KEY_ORDER_CLICKALL_DESC = 5;
	public static final int KEY_ORDER_SPENDDAY_ASC = 6;
	public static final int KEY_ORDER_SPENDDAY_DESC = 7;
	public static final int KEY_ORDER_SPENDALL_ASC = 8;
	public static final int KEY_ORDER_SPENDALL_DESC = 9;
	public static final int KEY_ORDER_TRANSDAY_ASC = 10;
	public static final int KEY_ORDER_TRANSDAY_DESC = 11;
	public static final int KEY_ORDER_TRANSALL_ASC = 12;
	public static final int KEY_ORDER_TRANSALL_DESC = 13;
	public static final int KEY_ORDER_AVGPRICEDAY_ASC = 14;
	public static final int KEY_ORDER_AVGPRICEDAY_DESC = 15;
	public static final int KEY_ORDER_AVGPRICEALL_ASC = 16;
	public static final int KEY_ORDER_AVGPRICEALL_DESC = 17;
	public static final int KEY_ORDER_QUALITY_ASC = 18;
	public static final int KEY_ORDER_QUALITY_DESC = 19;
	public static final int KEY_ORDER_DEFAULT = -1;
	// 词缓存
	public static final String MANAGE_KEY_CACHE_DOMAIN = "manage_key_cache";
	public static final Integer MANAGE_KEY_CACHE_IDEL_TIME = 60;
	public static final Integer MANAGE_KEY_CACHE_LIVE_TIME = 180;
	/**
	 * These bounds have scale 0. Compare prices with compareTo, because BigDecimal.equals also
	 * checks scale, so 30 and 30.00 are not equal under equals.
	 */
	public static final BigDecimal KEY_PRICE_MIN = new BigDecimal(30);
	public static final BigDecimal KEY_PRICE_MAX = new BigDecimal(99999);
	
	// 增加动词不用组出价
	public static final Long KEY_ISUSEGRPPRICE_NO = 0L;
	
	//最大的点灯在线词数
	public static final Long MAX_SHOW_KEY_NUM = 50000L;
	
	//最大的在线词数
	public static final Long MAX_ORDER_KEY_NUM = 10000L;
	public static enum OrderColumnEnum {
		cpcId("cpcid"),
		maxPrice("maxprice"),
		quality("quality");
		/**
		 * Column text returned by getText, set once by the constructor.
		 */
		String text;
		
		public String getText() {
		    return text;
		}
	
		private OrderColumnEnum(String text) {
		    this.text = text;
		}
	
		/**
		 * Checks the id against each ordinal: 0 gives cpcId, 1 maxPrice and 2 quality. Any other
		 * id, such as -1 or 3, falls back to cpcId rather than null, so this parse never returns
		 * null, unlike the other parse methods here.
		 */
		public static OrderColumnEnum parse(int id) {
		    if (id == OrderColumnEnum.cpcId.ordinal()) {
		        return OrderColumnEnum.cpcId;
		    }
		    if (id == OrderColumnEnum.maxPrice.ordinal()) {
		        return OrderColumnEnum.maxPrice;
		    }
		    if (id == OrderColumnEnum.quality.ordinal()) {
		        return OrderColumnEnum.quality;
		    }
		    return OrderColumnEnum.cpcId;// default
		}
	}
	
	/**
	 * Long codes with the same values as KEY_STATUS_NORMAL (1) and KEY_STATUS_SEARCHINVALID (2).
	 * ALL reuses -1, the value of KEY_STATUS_NULL.
	 */
	public static final Long LIGHTING_STATUS_SEARCHINVALID = 2L;
	public static final Long LIGHTING_STATUS_NORMAL = 1L;
	public static final Long LIGHTING_STATUS_ALL = -1L;
	
	public static enum onlinestatusEnum {
		NO("否"), //  0,
		YES("是"); //1
	
		String text;
	
		public String getText() {
		    return text;
		}
	
		private onlinestatusEnum(String text) {
		    this.text = text;
		}
	
		/**
		 * Matches by ordinal, so 0 gives NO and 1 gives YES, and any other id returns null.
		 * Callers must check for null before calling getText, and reordering the constants would
		 * swap the mapping.
		 */
		public static onlinestatusEnum parse(int id) {
		    if (id == onlinestatusEnum.YES.ordinal()) {
		        return onlinestatusEnum.YES;
		    }
		    if (id == onlinestatusEnum.NO.ordinal()) {
		        return onlinestatusEnum.NO;
		    }
		    return null; // undefined
		}
	}

    public static enum searchinvalidEnum {
    	NO("正常"), //  0,
    	YES("搜索无效"); //1
    
    	String text;
    
    	public String getText() {
    	    return text;
    	}
    
    	private searchinvalidEnum(String text) {
    	    this.text = text;
    	}
    
    	/**
    	 * Same ordinal rule as onlinestatusEnum.parse: 0 gives NO ("正常"), 1 gives YES ("搜索无效"),
    	 * anything else gives null.
    	 */
    	public static searchinvalidEnum parse(int id) {
    	    if (id == searchinvalidEnum.YES.ordinal()) {
    	        return searchinvalidEnum.YES;
    	    }
    	    if (id == searchinvalidEnum.NO.ordinal()) {
    	        return searchinvalidEnum.NO;
    	    }
    	    return null; // undefined
    	}
    }
}
