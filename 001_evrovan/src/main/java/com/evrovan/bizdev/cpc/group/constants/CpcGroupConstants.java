/*
 * Collects the Integer, Long, int and BigDecimal codes used for promotion groups: limits, match,
 * pause and delete flags, status, time range, filter and sort codes, plus enums that turn a stored
 * int back into a constant with a display label. Each enum's parse compares the argument with
 * constant ordinals and returns null when none matches. The statusEnum ordinals line up with the
 * GROUP_STATUS codes 0 to 7, so reordering constants changes what stored values mean. The no-limit
 * price is a negative BigDecimal sentinel; BigDecimal.equals also compares scale, while compareTo
 * does not.
 */
package com.evrovan.bizdev.cpc.group.constants;

import java.math.BigDecimal;

public class CpcGroupConstants {

    //最大推广组名称长度
    public final static Integer MAX_CPC_GROUP_NAME_LENGTH = 30;
    //每个推广计划下最大CPC推广组数目
    public final static Integer MAX_CPC_GROUP_OF_PLAN = 1000;
    //表示推广组无限制出价
    public final static BigDecimal GROUPPRICE_NO_LIMIT= new BigDecimal("-0.01");

    //推广组匹配方式状态
    public final static Long GROUP_MATCHTYPE_NULL = -1l;
    /**
     * The boxed Long codes keep an unset match type at -1, apart from fuzzy 0 and accurate 1.
     */
    public final static Long GROUP_MATCHTYPE_FUZZY = 0l;
    public final static Long GROUP_MATCHTYPE_ACCURATE = 1l;

    //查询全部推广组状态
    public final static int GROUP_SEARCH_STATUS_NORMAL = 0;
    public final static int GROUP_SEARCH_STATUS_PAUSE = 1;
    public final static int GROUP_SEARCH_STATUS_NULL = 2;

    //推广组是否暂停状态
    public final static int GROUP_PAUSE_STATUS_NO = 0;
    public final static int GROUP_PAUSE_STATUS_YES = 1;
    //推广组是否删除状态
    public final static int GROUP_DELETE_NO = 0;
    public final static int GROUP_DELETE_YES = 1;
    //查询推广组状态
    public final static int GROUP_STATUS_NORMAL = 0;
    /**
     * These codes run 0 to 7 in the same order as statusEnum, so
     * statusEnum.parse(GROUP_STATUS_PLAN_END) gives PLAN_END, whose ordinal is 4.
     */
    public final static int GROUP_STATUS_PAUSE = 1;
    public final static int GROUP_STATUS_DEL = 2;
    public final static int GROUP_STATUS_PLAN_NOSTART = 3;
    public final static int GROUP_STATUS_PLAN_END = 4;
    public final static int GROUP_STATUS_PLAN_OFFLINE = 5;
    public final static int GROUP_STATUS_PLAN_PAUSE = 6;
    public final static int GROUP_STATUS_PLAN_DEL = 7;

    public enum statusEnum {
        NORMAL("有效"),
        PAUSE("暂停"),
        DEL("删除"),
        PLAN_NOSTART("推广计划未开始"),
        PLAN_END("推广计划已结束"),
        PLAN_OFFLINE("推广计划已下线"),
        PLAN_PAUSE("推广计划已暂停"),
        PLAN_DEL("推广计划已删除");
        String text;
        public String getText() {
            return text;
        }

        statusEnum(String t){
            this.text=t;
        }
        /**
         * Walks the constants in order comparing ordinals: 5 returns PLAN_OFFLINE, and anything
         * outside 0 to 7, negatives included, returns null, so calling getText on the result needs
         * a null check.
         */
        public static statusEnum parse(int t) {
            if(t == NORMAL.ordinal())
                return NORMAL;
            else if(t == PAUSE.ordinal())
                return PAUSE;
            else if(t == DEL.ordinal())
                return DEL;
            else if(t == PLAN_NOSTART.ordinal())
                return PLAN_NOSTART;
            else if(t == PLAN_END.ordinal())
                return PLAN_END;
            else if(t == PLAN_OFFLINE.ordinal())
                return PLAN_OFFLINE;
            else if(t == PLAN_PAUSE.ordinal())
                return PLAN_PAUSE;
            else if(t == PLAN_DEL.ordinal())
                return PLAN_DEL;
            else
                return null;
        }
    }

    /**
     * Display type codes follow declaration order: 0 for FIX, 1 for SUS and 2 for SLICE.
     */
    public enum showTypeEnum {
        FIX("固定"),
        SUS("悬浮"),
        SLICE("切片");
        String text;
        public String getText() {
            return text;
        }

        showTypeEnum(String t){
            this.text=t;
        }
        /**
         * Same ordinal lookup as statusEnum.parse; inserting a constant before SLICE would move
         * its code from 2 and change what stored values mean.
         */
        public static showTypeEnum parse(int t) {
            if(t == FIX.ordinal())
                return FIX;
            else if(t == SUS.ordinal())
                return SUS;
            else if(t == SLICE.ordinal())
                return SLICE;
            else
                return null;
        }
    }

    /**
     * NO's ordinal 0 agrees with GROUP_PAUSE_STATUS_NO, and YES's ordinal 1 agrees with
     * GROUP_PAUSE_STATUS_YES.
     */
    public enum isPauseEnum {
        NO("未暂停"),
        YES("暂停");
        String text;
        public String getText() {
            return text;
        }

        isPauseEnum(String t){
            this.text=t;
        }
        /**
         * Testing YES before NO does not change the result because ordinals are distinct; 2 or
         * more returns null.
         */
        public static isPauseEnum parse(int t) {
            if(t == YES.ordinal())
                return YES;
            else if(t == NO.ordinal())
                return NO;
            else
                return null;
        }
    }

    /**
     * ALL, KEY and TOPIC take codes 0, 1 and 2, the same order as NULL, KEY and TOPIC in
     * CpcGrpDirectionConstants.typeEnum.
     */
    public enum isUsedirectionEnum {
        ALL("不定向"),
        KEY("关键词"),
        TOPIC("主题词");
        String text;
        public String getText() {
            return text;
        }

        isUsedirectionEnum(String t){
            this.text=t;
        }
        public static isUsedirectionEnum parse(int t) {
            if(t == ALL.ordinal())
                return ALL;
            else if(t == KEY.ordinal())
                return KEY;
            else if(t == TOPIC.ordinal())
                return TOPIC;
            else
                return null;
        }
    }

    public enum industypeEnum {
        SELECT("自选"),
        ALL("全行业");
        String text;
        public String getText() {
            return text;
        }

        industypeEnum(String t){
            this.text=t;
        }
        /**
         * SELECT is 0 and ALL is 1; parse checks ALL first, yet each input still maps to at most
         * one constant.
         */
        public static industypeEnum parse(int t) {
            if(t == ALL.ordinal())
                return ALL;
            else if(t == SELECT.ordinal())
                return SELECT;
            else
                return null;
        }
    }

    //时间维度纬
    public static final int GROUP_TIMESELECT_YESTERDAY = 0;
    /**
     * Time range codes run 0 to 8 with CUSTOM last; the direction constants use the same numbers.
     */
    public static final int GROUP_TIMESELECT_TODAY = 1;
    public static final int GROUP_TIMESELECT_WEEK = 2;
    public static final int GROUP_TIMESELECT_LASTWEEK = 3;
    public static final int GROUP_TIMESELECT_MONTH = 4;
    public static final int GROUP_TIMESELECT_LASTMONTH = 5;
    public static final int GROUP_TIMESELECT_LASTQUARTER = 6;
    public static final int GROUP_TIMESELECT_ALL = 7;
    public static final int GROUP_TIMESELECT_CUSTOM = 8;

    //过滤纬
    public static final int GROUP_FILTER_FALSE = 0;
    public static final int GROUP_FILTER_TRUE = 1;

    //排序纬
    public static final int GROUP_ORDER_GROUPNAME_ASC = 0;
    /**
     * Sort codes pair up per column: the even code sorts ascending and the next odd code
     * descending, so CTR uses 14 and 15.
     */
    public static final int GROUP_ORDER_GROUPNAME_DESC = 1;
    public static final int GROUP_ORDER_PLANNAME_ASC = 2;
    public static final int GROUP_ORDER_PLANNAME_DESC = 3;
    public static final int GROUP_ORDER_STATUS_ASC = 4;
    public static final int GROUP_ORDER_STATUS_DESC = 5;
    public static final int GROUP_ORDER_SHOWTYPE_ASC = 6;
    public static final int GROUP_ORDER_SHOWTYPE_DESC = 7;
    public static final int GROUP_ORDER_GRPPRICE_ASC = 8;
    public static final int GROUP_ORDER_GRPPRICE_DESC = 9;
    public static final int GROUP_ORDER_SHOWDAY_ASC = 10;
    public static final int GROUP_ORDER_SHOWDAY_DESC = 11;
    public static final int GROUP_ORDER_CLICKDAY_ASC = 12;
    public static final int GROUP_ORDER_CLICKDAY_DESC = 13;
    public static final int GROUP_ORDER_CTR_ASC = 14;
    public static final int GROUP_ORDER_CTR_DESC = 15;
    public static final int GROUP_ORDER_AVGPRICE_ASC = 16;
    public static final int GROUP_ORDER_AVGPRICE_DESC = 17;
    public static final int GROUP_ORDER_CPM_ASC = 18;
    public static final int GROUP_ORDER_CPM_DESC = 19;
    /**
     * TRANSNUMBER sorts at 20 and 21 before SPENDALL at 22 and 23; the direction constants put
     * SPENDALL first, so the same number names different columns in each class.
     */
    public static final int GROUP_ORDER_TRANSNUMBER_ASC = 20;
    public static final int GROUP_ORDER_TRANSNUMBER_DESC = 21;
    public static final int GROUP_ORDER_SPENDALL_ASC = 22;
    public static final int GROUP_ORDER_SPENDALL_DESC = 23;

    //默认排序方式
    public static final int GROUP_ORDER_DEFAULT = -1;

    //最大显示及排序推广组数量
    public static final Integer MAX_SHOW_GROUP_NUM= 100000;
    /**
     * The sort cap of 60000 is below the display cap of 100000 and equals
     * ORDER_GRPDIRECTION_MAX_COUNT.
     */
    public static final Integer MAX_ORDER_GROUP_NUM= 60000;

}
