/*
 * Defines display texts and integer codes for keyword monitoring: report column titles, review and
 * pause labels, match modes, date ranges, sort directions and sort columns. Two enums and one
 * enum-like class turn stored integer codes back into Chinese labels through parse methods that
 * return null for unknown codes. The two-argument CheckStatusEnum.parseText merges review and
 * pause state into one label, so a passed keyword is shown by its pause state instead.
 */
package com.evrovan.bizdev.monitor.constants;

public class MonitorConstants {
	
    //返回报表的参数
    public final static String[] DOWNLOAD_FOLDER_TITLE = {"监控文件夹名称","监控关键词数量","推广计划","推广组","关键词","关键词状态","关键词取消暂停/暂停信息","关键词质量度","关键词匹配模式","关键词出价","所属监控文件夹个数","关键词访问URL"};
    
    /**
     * These four strings repeat the texts held by CheckStatusEnum below, so a label change must be
     * made in both places.
     */
    public final static String CHECK_STATUS_UNCHECK              = "未审核";					  //审核状态：未审核
    public final static String CHECK_STATUS_NOPASS               = "未通过";					  //审核状态：未通过
    public final static String CHECK_STATUS_PASS                 = "通过";					      //审核状态：通过
    public final static String CHECK_STATUS_SEARCH_INVALID       = "搜索无效";				        //审核状态：搜索无效
	
    // 是否监控的枚举值
    public enum isMonitorEnum {
        /**
         * parse compares against ordinal, so NO must stay first (code 0) and YES second (code 1);
         * reordering or inserting constants changes what stored codes mean.
         */
        NO("未监控"), YES("已监控");

        String text;

        public String getText() {
            return text;
        }

        isMonitorEnum(String text) {
            this.text = text;
        }

        /**
         * Example: parse(1) returns YES, parse(0) returns NO, and any other value, such as 2 or
         * -1, returns null.
         */
        public static isMonitorEnum parse(int i) {
            if (i == YES.ordinal())
                return YES;
            if (i == NO.ordinal())
                return NO;
            return null;
        }

    }

    /**
     * 暂停状态枚举值
     */
    public static enum IsPauseEnum {
        PAUSE_STATUS_NORMAL("正常"), PAUSE_STATUS_PAUSE("暂停");

        String text;

        public String getText() {
            return text;
        }

        IsPauseEnum(String text) {
            this.text = text;
        }

        /**
         * Maps by literal case labels, not by ordinal: 0 gives "正常", 1 gives "暂停", and anything
         * else gives null.
         */
        public static String parseText(int i) {
            String text = null;
            switch (i) {
                case 0:
                    text = PAUSE_STATUS_NORMAL.getText();
                    break;
                case 1:
                    text = PAUSE_STATUS_PAUSE.getText();
                    break;
                default:
                    break;
            }
            return text;
        }
    }

    /**
     * 审核状态值
     */
    public static class CheckStatusEnum {

        /**
         * The code passed here is not used by the parseText switches, which repeat 0, -1, 1 and 2
         * as literals, so changing a code means editing both.
         */
        public static CheckStatusEnum CHECK_STATUS_UNCHECK = new CheckStatusEnum("未审核", 0);
        public static CheckStatusEnum CHECK_STATUS_NOPASS = new CheckStatusEnum("未通过", -1);
        public static CheckStatusEnum CHECK_STATUS_PASS = new CheckStatusEnum("通过", 1);
        public static CheckStatusEnum CHECK_STATUS_SEARCH_INVALID = new CheckStatusEnum("搜索无效", 2);

        Integer value;

        String text;

        public String getText() {
            return text;
        }

        public Integer getValue() {
            return value;
        }

        private CheckStatusEnum(String text, Integer codeValue) {
            this.value = codeValue;
            this.text = text;
        }

        /**
         * For checkStatus 1 the pass text is replaced by the pause text: (1, 0) gives "正常", (1, 1)
         * gives "暂停", and (1, 7) gives null; the other statuses ignore isPause, so (-1, 1) gives
         * "未通过".
         */
        public static String parseText(int checkStatus, int isPause) {
            String text = null;
            switch (checkStatus) {
                case 0:
                    text = CHECK_STATUS_UNCHECK.getText();
                    break;
                case 1:
                    text = IsPauseEnum.parseText(isPause);
                    break;
                case -1:
                    text = CHECK_STATUS_NOPASS.getText();
                    break;
                case 2:
                    text = CHECK_STATUS_SEARCH_INVALID.getText();
                    break;
                default:
                    break;
            }
            return text;
        }

        /**
         * 反向根据value值返回text值
         * 
         * @param checkStatus
         * @return
         */
        public static String parseText(int checkStatus) {
            // Unlike the two-argument form, status 1 returns "通过" whatever the pause state;
            // unknown codes return null.
            String text = null;
            switch (checkStatus) {
                case 0:
                    text = CHECK_STATUS_UNCHECK.getText();
                    break;
                case 1:
                    text = CHECK_STATUS_PASS.getText();
                    break;
                case -1:
                    text = CHECK_STATUS_NOPASS.getText();
                    break;
                case 2:
                    text = CHECK_STATUS_SEARCH_INVALID.getText();
                    break;
                default:
                    break;
            }
            return text;
        }

    }
	
    /**
     * Same texts as IsPauseEnum, kept as plain strings.
     */
    public final static String PAUSE_STATUS_PAUSE                = "暂停";					      //暂停状态：暂停
    public final static String PAUSE_STATUS_NORMAL               = "正常";						  //暂停状态：正常
	
	public final static String MATCH_STATUS_INTELLIGENT          = "广泛匹配";					  //关键词匹配模式：广泛匹配
	public final static String MATCH_STATUS_EXACT                = "精确匹配";					  //关键词匹配模式：精确匹配
	
	public final static Integer MONITOR_NAME_MAX_LENGTH          = 30;							 //监控文件夹名称字长限制 30个字符以内
    
	//数据日期
	public final static Integer SEARCH_DATE_TYPE_YESTERDAY       = 0;							   //数据日期为昨天
	public final static Integer SEARCH_DATE_TYPE_ALL             = 1;							   //数据日期为全部
	
	//匹配模式
	public final static Integer SEARCH_TYPE_EXACT                = 1;							   //匹配方式：精确匹配
	public final static Integer SEARCH_TYPE_INTELLIGENT          = 0;							   //匹配方式：广泛匹配
	
	//升降序
	public final static Integer SORT_TYPE_ASC                    = 0;							   //排序方式：升序
    /**
     * Direction flags are 0 ascending and 1 descending, separate from the column codes that
     * follow.
     */
    public final static Integer SORT_TYPE_DESC                   = 1;							   //排序方式：降序
    
    // 排序参数
	public final static Integer SORT_ORDER_KEY                    = 0;                           //关键词
    /**
     * Column codes run from 0 through 12 without gaps or repeats, so each value names exactly one
     * column.
     */
    public final static Integer SORT_ORDER_PLANNAME               = 1;                           //计划名称
    public final static Integer SORT_ORDER_GRPNAME                = 2;                           //组名称
    public final static Integer SORT_ORDER_STATUS                 = 3;                           //状态
    public final static Integer SORT_ORDER_MAXPRICE               = 4;                           //出价
    public final static Integer SORT_ORDER_QUALITYDEGREE          = 5;                           //质量度
    public final static Integer SORT_ORDER_MATCH                  = 6;                           //匹配方式
    public final static Integer SORT_ORDER_CLICK                  = 7;                           //点击量
    public final static Integer SORT_ORDER_CONSUME                = 8;                           //消费
    public final static Integer SORT_ORDER_AVGCONSUME             = 9;                           //平均点击成本
    public final static Integer SORT_ORDER_ROI                    = 10;                          //ROI
    public final static Integer SORT_ORDER_URL                    = 11;                          //关键词URL
    public final static Integer SORT_ORDER_ISDISPLAY              = 12;                          //是否显示
}
