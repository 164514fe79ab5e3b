/*
 * Holds the codes for group direction records: idea and URL length limits, match and delete flags,
 * result caps, a type enum, time, filter and sort codes, and request parameter names.
 * typeEnum.parse maps an int to the constant with that ordinal and returns null for any other
 * value. Several code sets repeat the numbers in CpcGroupConstants, but the sort codes are ordered
 * differently.
 */
package com.evrovan.bizdev.cpc.group.constants;

public class CpcGrpDirectionConstants {

    //推广组最大创意数量
    public final static Integer GROUP_MAX_IDEA_AMOUNT = 50;
    // 推广组显示URL的最大长度
    public final static Integer SHOW_URL_MAX_LENGTH = 1017;
    // 推广组访问URL的长度
    public final static Integer VISIT_URL_MAX_LENGTH = 1017;
    // 推广组定向匹配方式
    public final static Long GRPDIRECTION_MATCHTYPE_NULL = -1l;
    /**
     * As in CpcGroupConstants, -1 marks no match type, apart from fuzzy 0 and accurate 1.
     */
    public final static Long GRPDIRECTION_MATCHTYPE_FUZZY = 0l;
    public final static Long GRPDIRECTION_MATCHTYPE_ACCURATE = 1l;
    // 推广组定向删除状态
    public final static int GRPDIRECTION_DELETE_NO = 0;
    public final static int GRPDIRECTION_DELETE_YES = 1;
    // 推广组定向搜索结果最大数量
    public final static Integer QUERY_GRPDIRECTION_MAX_COUNT  = Integer.MAX_VALUE;
    /**
     * The query cap of Integer.MAX_VALUE sets no practical limit, while the sort cap matches
     * MAX_ORDER_GROUP_NUM at 60000.
     */
    public final static Integer ORDER_GRPDIRECTION_MAX_COUNT = 60000;

    // 推广组定向纬
    public enum typeEnum {
        NULL("不启用"),
        KEY("关键字"),
        TOPIC("主题词");
        String text;
        public String getText() {
            return text;
        }

        typeEnum(String t){
            this.text=t;
        }
        /**
         * NULL is ordinal 0, so parse(0) returns the NULL constant, while parse(3) returns a Java
         * null.
         */
        public static typeEnum parse(int t) {
            if(t == NULL.ordinal())
                return NULL;
            else if(t == KEY.ordinal())
                return KEY;
            else if(t == TOPIC.ordinal())
                return TOPIC;
            else
                return null;
        }
    }
    //时间维度纬
    public static final int GRPDIRECTION_TIMESELECT_YESTERDAY = 0;
    /**
     * Codes 0 to 8 repeat the GROUP_TIMESELECT values one for one.
     */
    public static final int GRPDIRECTION_TIMESELECT_TODAY = 1;
    public static final int GRPDIRECTION_TIMESELECT_WEEK = 2;
    public static final int GRPDIRECTION_TIMESELECT_LASTWEEK = 3;
    public static final int GRPDIRECTION_TIMESELECT_MONTH = 4;
    public static final int GRPDIRECTION_TIMESELECT_LASTMONTH = 5;
    public static final int GRPDIRECTION_TIMESELECT_LASTQUARTER = 6;
    public static final int GRPDIRECTION_TIMESELECT_ALL = 7;
    public static final int GRPDIRECTION_TIMESELECT_CUSTOM = 8;

    //过滤纬
    public static final int GRPDIRECTION_FILTER_FALSE = 0;
    public static final int GRPDIRECTION_FILTER_TRUE = 1;

    //排序纬
    public static final int GRPDIRECTION_ORDER_GRPDIRECTIONNAME_ASC = 0;
    /**
     * Even codes sort ascending and the following odd code sorts descending for the same column.
     */
    public static final int GRPDIRECTION_ORDER_GRPDIRECTIONNAME_DESC = 1;
    public static final int GRPDIRECTION_ORDER_PLANNAME_ASC = 2;
    public static final int GRPDIRECTION_ORDER_PLANNAME_DESC = 3;
    public static final int GRPDIRECTION_ORDER_GROUPNAME_ASC = 4;
    public static final int GRPDIRECTION_ORDER_GROUPNAME_DESC = 5;
    public static final int GRPDIRECTION_ORDER_SHOWDAY_ASC = 6;
    public static final int GRPDIRECTION_ORDER_SHOWDAY_DESC = 7;
    public static final int GRPDIRECTION_ORDER_CLICKDAY_ASC = 8;
    public static final int GRPDIRECTION_ORDER_CLICKDAY_DESC = 9;
    public static final int GRPDIRECTION_ORDER_CTR_ASC = 10;
    public static final int GRPDIRECTION_ORDER_CTR_DESC = 11;
    public static final int GRPDIRECTION_ORDER_AVGPRICE_ASC = 12;
    public static final int GRPDIRECTION_ORDER_AVGPRICE_DESC = 13;
    public static final int GRPDIRECTION_ORDER_CPM_ASC = 14;
    public static final int GRPDIRECTION_ORDER_CPM_DESC = 15;
    /**
     * SPENDALL takes 16 and 17 before TRANSNUMBER at 18 and 19, the reverse of CpcGroupConstants,
     * where those columns use 22/23 and 20/21.
     */
    public static final int GRPDIRECTION_ORDER_SPENDALL_ASC = 16;
    public static final int GRPDIRECTION_ORDER_SPENDALL_DESC = 17;
    public static final int GRPDIRECTION_ORDER_TRANSNUMBER_ASC = 18;
    public static final int GRPDIRECTION_ORDER_TRANSNUMBER_DESC = 19;

    //默认排序方式
    public static final int GRPDIRECTION_ORDER_DEFAULT = -1;

    //参数名称
    public static final String ISALL = "isAll";
    public static final String DELGROUPNAME = "delGroupName";
    public static final String DELGROUPIDS = "delGroupIds";
    public static final String DELGRPDIRECTIONIDS = "delGrpDirectionIds";
    public static final String DIRECTIONIDS = "diretionIds";

}
