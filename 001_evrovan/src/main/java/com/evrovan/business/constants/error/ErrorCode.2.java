/*
 * Defines the numeric error codes that business checks report, as public static final fields that
 * other classes read through the class name, such as ErrorCode.TITLE_BLANK. The fields are grouped
 * by the area their names and headings point to: idea titles and descriptions, CPC ideas and
 * keywords, keyword transfer, reports, monitoring folders, batch upload and download, price and IP
 * tools, optimization, and group behaviors. Nothing here changes state or runs logic, so no call
 * order applies. Each code is a separate constant, so a caller matches a failure only by comparing
 * against the specific field it expects.
 */
package com.evrovan.business.constants.error;

/**
 * Has only static members and declares no constructor, so Java supplies a public no-argument one,
 * but an instance holds nothing useful; code should reach the codes through the class name instead
 * of creating an ErrorCode.
 */
public class ErrorCode {

	/**
	 * These fields are Integer objects rather than int, so two of them compared with == compare
	 * object identity; use equals or intValue to compare the codes. They also are not compile-time
	 * constants and cannot serve as switch case labels.
	 */
	public final static Integer TITLE_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS;
	/**
	 * Pairs with the trademark field above to cover the title; unlike the two description lines
	 * below, the title has no blacklist code among these fields.
	 */
	public final static Integer TITLE_AND_DEFAUL_KEY_TRIGGER_BRANDS;
	
	/**
	 * The six description fields form a grid of description line one or two crossed with
	 * blacklist, trademark or brand, so a new trigger kind needs one new field for each line to
	 * keep the grid complete.
	 */
	public final static Integer DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_BLACKLIST;
	public final static Integer DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS;
	public final static Integer DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_BRANDS;
	/**
	 * Mirrors the line-one blacklist field; the line number in the name is the only thing
	 * separating the two, so choose the field that matches the description actually checked.
	 */
	public final static Integer DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_BLACKLIST;
	public final static Integer DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS;
	public final static Integer DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_BRANDS;
	
	/**
	 * Idea counterpart of CPC_KEYWORD_TEMP_INVALID declared further down; the two are separate
	 * fields, so an idea path and a keyword path report different codes for the same kind of
	 * problem.
	 */
	public final static Integer CPCIDEA_TEMP_INVALID;
	
	public final static Integer TITLE_BLANK;
	
	/**
	 * Separate from CPC_IDEA_ORDER_MAX_COUNT below; both name an idea upper bound, so a caller
	 * testing for an idea limit has to know which of the two the reporting side uses.
	 */
	public final static Integer CPC_IDEA_OUT_OF_MAX_NUMBER;
	/*CPC创意相关错误*/
	
	public final static Integer CPCIDEA_START_DATE_FORMAT_ERROR;
	/**
	 * Start-date and end-date format codes come as a pair followed by a range code; the same
	 * three-field pattern appears for keywords and for group behaviors further down.
	 */
	public final static Integer CPCIDEA_END_DATE_FORMAT_ERROR;
	
	/**
	 * Kept apart from the two format codes, so a caller can tell a badly formed date from two
	 * well-formed dates that make an unacceptable range.
	 */
	public final static Integer CPCIDEA_DATE_RANGE_ERROR;

	public final static Integer CPC_IDEA_ORDER_MAX_COUNT;

	/**
	 * Missing idea ids, a missing paused idea and a failed pause each have their own field here
	 * and in the next two, so a pause flow can report which step failed.
	 */
	public final static Integer CPC_IDEA_NOTFIND_IDEAIDS;
	
	public final static Integer CPC_IDEA_NOTFIND_IDEAPAUSE;
	
	public final static Integer CPC_IDEA_PAUSE_FAIL;
	
	/**
	 * Idea parameter, under-check and transfer codes are separate fields, so one failure maps to
	 * exactly one of them.
	 */
	public final static Integer CPC_IDEA_PARAM_FAIL;
	
	public final static Integer CPC_IDEA_UNDERCHECK;
	
	public final static Integer CPC_IDEA_TRANSERROR;
	
	/**
	 * Unlike the Integer fields, this is a primitive int with its value in the declaration, so it
	 * is a compile-time constant. Java copies its value into every class that uses it, and after a
	 * change those classes need recompiling. It can also appear as a switch case label.
	 */
	public final static int CPC_IDEA_UPDATE_ATTR_NULL = 1018001;
	/*CPC关键词相关错误*/
	public final static Integer CPC_KEYWORD_START;

	public final static Integer CPC_KEYWORD_BLANK;

	public final static Integer CPC_KEYWORD_ILLEGAL_CHAR;

	public final static Integer CPC_KEYWORD_OUT_LEN;
	
	public final static Integer CPC_KEYWORD_FORMMAT_ERROR;

	public final static Integer CPC_KEYWORD_DUPLICATE_WITH_EXSIT;

	public final static Integer CPC_KEYWORD_DUPLICATE_WITH_ADD;

	public final static Integer CPC_KEYWORD_MATCH_METHOD_BLANK;

	public final static Integer CPC_KEYWORD_MATCH_METHOD_INVALID;

	public final static Integer CPC_KEYWORD_PRICE_NOT_NUMBER;

	public final static Integer CPC_KEYWORD_PRICE_OUT_RANGE;

	public final static Integer CPC_KEYWORD_VISIT_URL_ILLEGAL_CHAR;

	public final static Integer CPC_KEYWORD_VISIT_URL_OUT_LEN;

	public final static Integer CPC_KEYWORD_VISIT_URL_INVALID;

	public final static Integer CPC_KEYWORD_VISIT_URL_DOMAIN_INCONSISTENT;

	public final static Integer CPC_KEYWORD_USE_GRPPRICE_BLANK;

	public final static Integer CPC_KEYWORD_USE_GRPPRICE_INVALID;

	public final static Integer CPC_KEYWORD_OUT_MAX_NUMBER;

	public final static Integer CPC_KEYWORD_TRIGGER_BLACKLIST;

	public final static Integer CPC_KEYWORD_TRIGGER_TRADEMARKS;

	public final static Integer CPC_KEYWORD_TRIGGER_BRANDS;

	public final static Integer CPC_KEYWORD_TEMP_INVALID;

	public final static Integer CPC_UNCHECKCPC;
	
	public final static Integer CPC_HAS_UNCHECKCPCKEYURL;
	//创建CPC，参数错误
	public final static Integer CPC_CREATE_PARAM_ERROR;
	//创建CPC，批量创建时，如果不带推广组默认出价，则推广组需要设置出价不能为空
	public final static Integer CPC_CREATE_GRP_PRICE_NOT_SET;
	//根据cpcId，在DB中查询不到
	public final static Integer CPC_NOT_FOUND_BY_ID;
	//修改创意，修改CPC出价时，若没有传最高出价参数，error
	public final static Integer CPC_MAX_PRICE_NOT_SET;
	//访问URL非法
	public final static Integer CPC_INVALID_KEY_ACCESS_URL;
	//访问URL域名和所属创意URL域名不符
	public final static Integer CPC_INVALID_KEY_ACCESS_URL_DOMAIN;
	//访问URL长度超过上限
	public final static Integer CPC_KEY_ACCESS_URL_TO_LENGTH;
	//审核通过的关键词不能删除
	public final static Integer CPC_KEY_AUDIT_PASS_CANNOT_DELETE;
	//只有关键词为新建或暂停状态，转入小流量已暂停计划时可转入

	public final static Integer TRANS_WILL_OUT_MAX_NUMBER;

	/**
	 * Among the transfer codes, this one sits with TRANS_WILL_OUT_MAX_NUMBER above; the comment
	 * about which keyword states may be transferred is placed above that field, not this one.
	 */
	public final static Integer CPC_KEY_AUDIT_CANNOT_TRANS;

	/**
	 * Duplicate, already in the database, and existing deny-key each have a separate transfer
	 * field, so a rejected transfer can say why the keyword was refused.
	 */
	public final static Integer CPC_KEY_TRANSFER_DUPLICATE;

	public final static Integer CPC_KEY_TRANSFER_DBEXIST;

	/**
	 * Transfer-specific deny-key code; CPC_KEY_MATCHED_DENYKEY below is a different field with no
	 * transfer prefix, so the two are not interchangeable.
	 */
	public final static Integer CPC_KEY_TRANSFER_EXIST_DENYKEY;

	/**
	 * The comment line below this field is a heading for CPC_KEY_BACKGROUND_PROCESSING and does
	 * not describe this field.
	 */
	public final static Integer CPC_KEY_MATCHED_DENYKEY;
	//background background processing	

	public final static Integer CPC_KEY_BACKGROUND_PROCESSING;

	/*CPC 关键词
	 * 
	 */
	public final static Integer KEYNUM_GREATER_SHOW_MAX;

	/*CPC 关键词
	 * 
	 */
	public final static Integer KEYNUM_GREATER_ORDER_MAX;
	/*CPCKEY_日期
	 * 
	 */

	public final static Integer CPCKEY_START_DATE_FORMAT_ERROR;
	/**
	 * Keyword counterpart of the idea start/end date format pair, kept as distinct fields so
	 * keyword and idea date checks report different codes.
	 */
	public final static Integer CPCKEY_END_DATE_FORMAT_ERROR;

	/**
	 * Closes the keyword date trio after the two format codes, with the same split as the idea
	 * group: a range code apart from the format codes.
	 */
	public final static Integer CPCKEY_DATE_RANGE_ERROR;
	/*CPC关键词推荐操作方式*/

	public final static Integer CPCKEY_WORD_RECOMMAND_ADD;
	/**
	 * Shares the recommend-operation heading with CPCKEY_WORD_RECOMMAND_ADD but is its own code,
	 * so a length failure and an add failure in recommending stay distinct.
	 */
	public final static Integer CPCKEY_WORD_RECOMMAND_BEYOND_MAX_LENGTH;
	
	/*CPC报告状态错误*/
	public final static Integer CPC_STATUS_NOT_GENERATED;
	
	/*报告类型错误*/
	public final static Integer REPORT_TYPE_INVALID;
	/*报告时间范围错误*/
	public final static Integer REPORT_STATRANGE_INVALID;
	/*时间交度错误*/
	public final static Integer REPORT_TIME_UNIT_INVALID;
	/*推广数据缺失*/
	public final static Integer REPORT_PERFORMANCE_DATA_BLANK;
	/*推广数据错误*/
	public final static Integer REPORT_PERFORMANCE_DATA_INVALID;
	/*系统异常*/
	public final static Integer REPORT_RUNTIME_EXCEPTION;
	/*报告类型与报告范围错误*/
	public final static Integer REPORT_TYPE_NOT_MATCH_STATRANGE;
	/*报告任务id错误*/
	public final static Integer REPORT_REPORTIDMD5_INVALID;
	/*无数据*/
	public final static Integer REPORT_NOT_DATA;
	/**
	 * Declared next to REPORT_NOT_DATA with no comment of its own, and separate from
	 * CPC_STATUS_NOT_GENERATED declared earlier, so a check for a report that is not yet generated
	 * has to compare against the field the reporting side sets.
	 */
	public final static Integer REPORT_NOT_GENERATED;
	/*报告范围推广对象id错误*/
	public final static Integer REPORT_STATIDS_INVALID;
	/* 时间范围错误*/
	public final static Integer REPORT_TIME_RANGE_INVALID;
	/* 开始时间错误*/
	public final static Integer REPORT_TIME_RANGE_START_INVALID;
	/* 结束时间错误*/
	public final static Integer REPORT_TIME_RANGE_END_INVALID;
	/* 开始时间为空*/
	public final static Integer REPORT_TIME_START_NULL;
	/* 结束时间为空*/
	public final static Integer REPORT_TIME_END_NULL;
	/* 非个性化报告，无报告类型数据*/
	public final static Integer REPORT_NO_TYPE_FOR_CUSTOM_REPORT;
	/*下载报告繁忙*/
	public final static Integer REPORT_SYSTEM_BUSY;

	/*文件夹超过最大数*/
	public final static Integer MONITOR_FOLDER_OVERCOUNT;
	/*关键词超过最大数*/
	public final static Integer MONITOR_KEY_OVERCOUNT;
	/*关键词不在可选关键词中*/
	public final static Integer MONITOR_KEY_NOTINCPC;
	/*未选择文件夹*/
	public final static Integer MONITOR_KEY_NOTSELECTFOLDER;
	/*文件夹不存在*/
	public final static Integer MONITOR_FOLDER_NOTEXITSED;
	/*未选择关键词*/
	public final static Integer MONITOR_KEY_NOSELECTEDKEY;

	/*下载流量排名时，无数据*/

	public final static Integer BATCH_DOWNLOAD_NODATA;
	/*下载流量排名时，超过最大数量*/

	public final static Integer BATCH_DOWNLOAD_OVERMAXCOUNT;
	/*上传关键词时超过任务上限*/

	public final static Integer BATCH_UPLOAD_OVER_MAXTASKCOUNT;
	/*上传关键词时超过文件上限*/

	public final static Integer BATCH_UPLOAD_OVER_MAXFILESIZE;
	/*上传关键词时格式错误（非TXT或CSV）*/
	public final static Integer BATCH_UPLOAD_FILE_FORMATERROR;
	/*上传关键词时格式错误（格式非|分割的四个字段：关键词、出价、访问url、推广组名）*/

	public final static Integer BATCH_UPLOAD_FILE_API_FORMATERROR;
	/*API上传关键词时超过任务上限*/
	public final static Integer BATCH_UPLOAD_API_OVER_MAXTASKCOUNT;
	/*创建文件夹时，命名非法字符（包括空格）*/

	public final static Integer MONITOR_FOLDER_NAME_INVALIDCHAR;
	/*创建文件夹时，文件夹名称已被使用*/

	public final static Integer MONITOR_FOLDER_NAME_EXISTED;
	/*创建文件夹时，文件夹名称为空*/

	public final static Integer MONITOR_FOLDER_NAME_EMPTY;
	/*创建文件夹时，文件夹名称超过最大长度*/

	public final static Integer MONITOR_FOLDER_NAME_OVERLENGTH;
	/*下载流量监控时，无数据*/

	public final static Integer MONITOR_DOWNLOAD_NODATA;
	/*上传关键词，文件为null*/

	public final static Integer BATCH_UPLOAD_FILE_ISNULL;
	/*价格估算工具*/
	/*参数错误*/
	public final static Integer TOOL_PRICE_ESTIMATE_PARAM_INVALID;
	/*check_code验证失败*/

	public final static Integer TOOL_PRICE_ESTIMATE_CHECK_CODE_INVALID;
	/*accountId为空*/

	public final static Integer TOOL_PRICE_ESTIMATE_ACCOUNTID_NULL;
	/*key为空*/

	public final static Integer TOOL_PRICE_ESTIMATE_KEY_NULL;
	/*key超过最大个数*/

	public final static Integer TOOL_PRICE_ESTIMATE_KEY_MAXNUM;
	/*groupId不属于账户*/

	public final static Integer TOOL_PRICE_ESTIMATE_GRPID_INVALID;
	/*check_max_price验证失败*/

	public final static Integer TOOL_PRICE_ESTIMATE_CHECK_MAX_PRICE_INVALID;
	/*check_region验证失败*/

	public final static Integer TOOL_PRICE_ESTIMATE_CHECK_REGION_INVALID;
	/*check_ad_time验证失败*/

	public final static Integer TOOL_PRICE_ESTIMATE_CHECK_ADTIME_INVALID;
	/*价估工具内部接口错误*/

	public final static Integer TOOL_PRICE_ESTIMATE_INTERFACE_ERROR;
	/*关键词含有非法字符（价估）*/
	public final static Integer TOOL_PRICE_ESTIMATE_KEYWORD_ILLEGAL_CHAR;
	/*关键词长度超过上限（价估）*/

	public final static Integer TOOL_PRICE_ESTIMATE_KEYWORD_OUT_LEN;
	/*关键词格式不正确（价估）*/

	public final static Integer TOOL_PRICE_ESTIMATE_KEYWORD_FORMMAT_ERROR;
	/*排除ip处理错误*/
	/*ip已经存在*/

	public final static Integer TOOL_EXCLUDED_IP_EXISTED_IP;
	/*ip格式不正确*/

	public final static Integer TOOL_EXCLUDED_IP_INVALID;
	/*ip重复*/

	public final static Integer TOOL_EXCLUDED_IP_DUPLICATED;
	/*超过最大数量*/

	public final static Integer TOOL_EXCLUDED_IP_MAX_NUM;
	/*ip不存在*/

	public final static Integer TOOL_EXCLUDED_IP_NOT_EXISTED;
	/*推广组优选错误*/
	/*内部接口错误*/

	public final static Integer TOOL_QUALITY_CALL_SERVER_ERROR;
	/*查看群无法操作创意碎片*/

	public final static Integer TOOL_QUALITY_IDEA_FRAGMENT_NOPERMISSION;
	/*CPC优选*/
	/*计划暂停/物料余额不足无法优选*/
	public final static Integer OPTIMIZE_NO_OPTIMIZE_MSG_1;
	/*不合适优选的推广组组为暂停、删除、审核中、审核不通过、降权*/

	public final static Integer OPTIMIZE_NO_OPTIMIZE_MSG_2;
	/*内部接口错误*/

	public final static Integer OPTIMIZE_SERVICE_BUSY;
	/*未选择推广计划*/

	public final static Integer OPTIMIZE_NO_PLAN_SELECT;
	/*未设置优选预算*/
	public final static Integer OPTIMIZE_NO_BUDGET_SET;
	/*设置的优选预算小于最小值*/
	public final static Integer OPTIMIZE_BELOW_MIN_BUDGET;
	/*设置的优选预算大于最大值*/
	public final static Integer OPTIMIZE_BEYOND_MAX_BUDGET;
	/*操作成功*/
	public final static Integer OPTIMIZE_OPERATION_SUCCESS;
	/*未选择推广组*/
	public final static Integer OPTIMIZE_NO_GROUP_SELECT;
	/*未选择创意*/
	public final static Integer OPTIMIZE_NO_IDEA_SELECT;
	/*未选中CPC*/
	public final static Integer OPTIMIZE_NO_CPC_SELECT;
	/*未设置出价*/
	public final static Integer OPTIMIZE_NO_PRICE_SET;
	/*出价超过最大值*/
	public final static Integer OPTIMIZE_PRICE_BEYOND;
	/*无推广组id*/
	public final static Integer OPTIMIZE_NO_GROUP_ID;
	/*无计划Id*/
	public final static Integer OPTIMIZE_NO_PLAN_ID;
	/*修改CPC出价发生错误*/
	public final static Integer OPTIMIZE_MODI_CPC_PRICE_ERROR;
	/*经典报表参数错误*/
	public final static Integer REPORT_CLASSIC_PARAM_INVALID;
	/*报表类型错误*/
	public final static Integer REPORT_CLASSIC_REPORTTYPE_INVALID;
	/*汇总类型错误*/
	public final static Integer REPORT_CLASSIC_SUMTYPE_INVALID;
	/*开始时间错误*/
	public final static Integer REPORT_CLASSIC_TIME_START_INVALID;
	/*结束时间错误*/
	public final static Integer REPORT_CLASSIC_TIME_END_INVALID;
	/*结束时间早于开始时间*/
	public final static Integer REPORT_CLASSIC_TIME_ENDBEFORESART;
	/*查询时间范围错误*/
	public final static Integer REPORT_CLASSIC_TIMERANGE_INVALID;
	/*数据量超过最大范围*/
	public final static Integer REPORT_CLASSIC_DOWNLOAD_MAXSIZE;
	/*用户报表名称已经存在*/
	public final static Integer REPORT_CUSTOM_REPORTNAME_EXISTING;
	/*用户已设置报表数量超上限*/
	public final static Integer REPORT_CUSTOM_REPORTNUMBER_TOOMANY;
	/*报表次数选择错误*/
	public final static Integer REPORT_CUSTOM_TIMETYPE_INVALID;
	/*数据细化方式选择错误*/
	public final static Integer REPORT_CUSTOM_DATADEVIDETYPE_INVALID;
	/*时间跨度选择错误*/
	public final static Integer REPORT_CUSTOM_TIMESPANTYPE_INVALID;
	/*开始日期为空*/
	public final static Integer REPORT_CUSTOM_STARTTIME_NULL;
	/*结束日期为空*/
	public final static Integer REPORT_CUSTOM_ENDTIME_NULL;
	/*结束日期错误*/
	public final static Integer REPORT_CUSTOM_TIME_END_INVALID;
	/*结束日期早于开始日期*/
	public final static Integer REPORT_CUSTOM_TIME_ENDBEFORESART;
	/*一年查询*/
	public final static Integer REPORT_CUSTOM_TIME_ONEYEAR;
	/*一年之前*/
	public final static Integer REPORT_CUSTOM_TIME_BEFOREONEYEAR;
	/*当前月份*/
	public final static Integer REPORT_CUSTOM_TIME_MONTH;
	/*报表类型错误*/
	public final static Integer REPORT_CUSTOM_REPORTTYPE_INVALID;
	/*数据项为空*/
	public final static Integer REPORT_CUSTOM_DATAITEM_NULL;
	/*数据项错误*/
	public final static Integer REPORT_CUSTOM_DATAITEM_INVALID;
	/*报表名字为空*/
	public final static Integer REPORT_CUSTOM_REPORTNAME_NULL;
	/*报表名字长度错误*/
	public final static Integer REPORT_CUSTOM_REPORTNAME_LENGTH;
	/*邮箱为空*/
	public final static Integer REPORT_CUSTOM_EMAIL_NULL;
	/*邮箱为长度错误*/
	public final static Integer REPORT_CUSTOM_EMAIL_LENGTH;
	/*邮箱格式错误*/
	public final static Integer REPORT_CUSTOM_EMAIL_FORMATINVALID;
	/*邮箱数量错误*/
	public final static Integer REPORT_CUSTOM_EMAIL_NUMBER;
	/*文件格式错误*/
	public final static Integer REPORT_CUSTOM_FILETYPE_INVALID;
	/*查询创意报告，的推广组结构有误*/
	public final static Integer REPORT_CUSTOM_IDEA_NOTRANSFORM;
	/*数据项（折线图和饼图）错误*/
	public final static Integer REPORT_CUSTOM_QUERYKEY_DATAITEM;
	/*时间粒度错误*/
	public final static Integer REPORT_CUSTOM_QUERYKEY_TIMEUNIT;
	/*日期错误*/
	public final static Integer REPORT_CUSTOM_QUERYKEY_DATE;
	/*数据量超过最大范围*/
	public final static Integer REPORT_CUSTOM_DOWNLOAD_MAXSIZE;

    /**
     * 昨日数据只能在10时之后请求
     */
	public final static Integer REPORT_YESTERDAY_ONLY_PROVIDED_AFTER_TEN_OCLOCK;
	
	/**
     * 不能请求到今天的数据
     */
	public final static Integer REPORT_CAN_NOT_PROVIDE_TODAY_DATA;
	
	/**
     * 每月1日，不能请求到本月份的数据
     */
	public final static Integer REPORT_CAN_NOT_PROVIDE_THIS_MONTH_REPORT_ON_THE_FIRST_DAY;
	
	
	/**
     * 自定义报告最大时间跨度为180天至366天
     */
	public final static Integer REPORT_CUSTOM_TIME_180_DAYS;
	/**
	 * The doc comment above the 180-day field covers this one too; the two fields give separate
	 * codes for the two span limits it mentions.
	 */
	public final static Integer REPORT_CUSTOM_TIME_366_DAYS;
	/**
	 * 只能查询限定日期之后的数据
	 */
	public final static Integer REPORT_CLASSIC_BEFORE_LIMIT_DATE;
	/**
	 * 暂时无法删除计划或推广组
	 */
	public final static Integer UNABLE_DELETE_PLAN_GROUP_DUE_TO_SYSTEM_MAINTAIN;
	
	/**
	 * CPC推广组behavior/seedkey相关错误
	 */
	public final static Integer GRPINDUS_START;

	/**
	 * 行为/关键词为空
	 */
	public final static Integer GRPINDUS_NAME_BLANK;

	/**
	 * 行为/关键词长度超过上限
	 */
	public final static Integer GRPINDUS_NAME_OUT_LEN;

	/**
	 * 出价不是数字
	 */
	public final static Integer GRPINDUS_PRICE_NOT_NUMBER;

	/**
	 * 出价超出范围
	 */
	public final static Integer GRPINDUS_PRICE_OUT_RANGE;

	/**
	 * behavior/Seedkey超过最大个数
	 */
	public final static Integer GRPINDUS_OUT_MAX_NUMBER;

	/**
	 * 与上一上传behavior/seedKey重复（用户级别）
	 */
	public final static Integer GRPINDUS_DUPLICATE_WITH_EXSIT;

	/**
	 * 同一次上传behavior重复（用户级别）
	 */
	public final static Integer GRPINDUS_DUPLICATE_WITH_ADD;

	/**
	 * behavior/SeedKey不存在
	 */
	public final static Integer GRPINDUS_NOT_EXISTED;
	
	/**
	 * 存在未审核的behavior/seedKey
	 */
	public final static Integer GRPINDUS_HAS_UNCHECKCPC;

	/**
	 * behavior/seedKey新增提交审核中
	 */
	public final static Integer GRPINDUS_HAS_UNCHECKCPCIDEA;
	
	/**
	 * behavior修改提交审核中
	 */
	public final static Integer GRPINDUS_HAS_UNCHECKCPCIDEAMODI;

	/**
	 * behavior/seedKey访问URL提交审核中
	 */
	public final static Integer GRPINDUS_HAS_UNCHECKCPCKEYURL;

	/**
	 * 参数错误
	 */
	public final static Integer GRPINDUS_PARAM_INVALID;

	/**
	 * 批量上传时，如果未指定相应推广组，亦未添加默认出价，报参数错误
	 */
	public final static Integer GRPINDUS_GROUP_PRICE_MISSING;

	/**
	 * behavior/seedKey内容包含非法字符
	 */
	public final static Integer GRPINDUS_ILLEGAL_CHAR;

	/**
	 * behavior显示超过上限
	 */
	public final static Integer GRPINDUSNUM_GREATER_SHOW_MAX;

	/**
	 * behavior/seedKey实际投放超过上限
	 */
	public final static Integer GRPINDUSNUM_GREATER_ORDER_MAX;

	/**
	 * 仅当查询时间为今天或者全部查询的时候，才能够查看批量行为数据相关报告
	 */
	public final static Integer GRPINDUS_CAN_ONLY_QUERY_ALL_AND_TODAY;

	/**
	 * 未找到推广组行为
	 */
	public final static Integer GRPINDUS_NOT_FOUND;
	/**
	 * 不能查询今天的批量行为数据
	 */
	public final static Integer GRPINDUS_CAN_NOT_QUERY_TODAY_DATA;
	/**
	 * 暂时无法删除，请稍后重试
	 */
	public final static Integer GRPINDUS_UNABLE_TO_DELETE;
	
	/*推广组行为日期
	 * 
	 */
	public final static Integer GRPINDUS_START_DATE_FORMAT_ERROR;
	/**
	 * Group-behavior counterpart of the idea and keyword date format pairs; it follows the same
	 * start-then-end order and sits apart from those groups' codes.
	 */
	public final static Integer GRPINDUS_END_DATE_FORMAT_ERROR;

	/**
	 * Completes the group-behavior date trio; like the idea and keyword versions, it separates an
	 * unacceptable range from a badly formed date.
	 */
	public final static Integer GRPINDUS_DATE_RANGE_ERROR;
	/**
	 * 请选择行业
	 */
	public final static Integer GRPINDUS_PLEASE_SELECT_INDUSTRY;
}
