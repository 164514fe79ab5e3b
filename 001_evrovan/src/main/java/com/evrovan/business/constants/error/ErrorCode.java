/*
 * Holds the program's numeric result codes as public static constants. They are grouped by what
 * they report on: user and login checks, request objects, account settings, and then plan, group
 * and idea records with their keywords, titles, descriptions and URLs. Callers read a field such
 * as SUCCESS or CPCPLAN_NAME_BLANK and compare it with the code a step returned. Most codes are
 * boxed Integer blank finals that get their values once while the class initializes. A few, such
 * as SUCCESS, USERID_NOT_EXIST and CPCPLAN_BUDGET_IS_NULL, carry their values in the declaration.
 * A private map from code to String text sits beside them.
 */
package com.evrovan.business.constants.error;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ErrorCode {

	/**
	 * A static log4j logger bound to this class, so anything it writes is filed under the
	 * ErrorCode category name.
	 */
	private static final Logger logger = Logger.getLogger(ErrorCode.class);

	/**
	 * Maps an Integer code to a String, and being private only this class's code can reach it. It
	 * is a plain HashMap with no locking, so writes from several threads at once need outside
	 * synchronization. Putting the same code twice keeps only the last String, because a HashMap
	 * holds one value per key.
	 */
	private static Map<Integer, String> msgMap = new HashMap<Integer, String>();

	/**
	 * This constant's value is null, so compare against it with == or a null check. Calling
	 * NO_CODECONTENT.equals(x) always throws a NullPointerException.
	 */
	public static final String NO_CODECONTENT = null;

	/**
	 * A String literal in a static final field is a compile-time constant. Its text is copied into
	 * the classes that use it, so changing it here needs those classes rebuilt too.
	 */
	public static final String TEMP_INVALID_VALUE = "temp invalid value";

	/**
	 * Boxed by autoboxing, so SUCCESS is an Integer object and not a compile-time constant.
	 * Integer.valueOf caches -128 to 127, so == happens to work for 0, but codes such as 1008002
	 * need equals or unboxing. For example, new Integer(1008002) == Integer.valueOf(1008002) is
	 * false.
	 */
	public static final Integer SUCCESS = 0;

	/**
	 * Given its value in the declaration, unlike the blank finals that follow. The rest of the
	 * class must not assign it again.
	 */
	public static final Integer USERID_NOT_EXIST = 1;
	/**
	 * This and every Integer field below without an initializer is a blank static final. The
	 * language requires each to be assigned exactly once during class initialization, and never
	 * afterward. Code that reads one before initialization finishes, such as through a static
	 * cycle with another class, sees null. Unboxing that null into an int throws a
	 * NullPointerException.
	 */
	public static final Integer USER_OP_NOAUTH;
	public static final Integer SYSTEM_ERROR;
	public static final Integer PARAM_ISNULL;
	public static final Integer LACK_USERNAME;
	public static final Integer USERNAME_INVALID;
	public static final Integer LACK_PASSWORD;
	public static final Integer PASSWORD_INVALID;
	public static final Integer LACK_TOKEN;
	public static final Integer TOKEN_INVALID;
	public static final Integer TOKEN_DELETED;
	public static final Integer USER_INVALID;
	public static final Integer USER_NOT_APPLY_SEARCH_API;
	public static final Integer USER_NOT_APPLY_UNION_API;
	public static final Integer USER_NOT_AUTHORIZED_LOGIN_SEARCH_API;
	public static final Integer USER_NOT_AUTHORIZED_LOGIN_UNION_API;
	public static final Integer NOT_AUTHORIZED_OP_USER;
	public static final Integer QUOTA_NOT_ENOUGH;
	public static final Integer SERVICE_ERROR;
	public static final Integer REQUEST_HEADER_INVALID;
	public static final Integer SOAP_INVALID;
	public static final Integer LACK_AGENT_PASSWORD;
	public static final Integer AGENT_USERNAME_INVALID;
	public static final Integer AGENT_PASSWORD_INVALID;
	public static final Integer NOT_API_USER;
	public static final Integer BAN_IP;
	public static final Integer MULTIPLE_ACCOUNT_REEOR;

	/**
	 * Codes for request objects follow. Because they are Integer fields and not constant
	 * expressions, they cannot appear as case labels in a switch. Compare them with equals
	 * instead.
	 */
	public static final Integer REQUEST_OBJECT_NULL;
	public static final Integer REQUEST_OBJECT_CONTAINS_NULL;

	/**
	 * Account download and account setting codes follow. They get their values at class
	 * initialization, so callers pick up a changed value without being recompiled.
	 */
	public static final Integer ACCOUNT_DOWNLOAD_FORMAT_INVALID;
	public static final Integer ACCOUNT_DOWNLOAD_FILEPATHMD5_INVALID;
	public static final Integer ACCOUNT_DOWNLOAD_EXCEPITON;
	public static final Integer ACCOUNT_DOWNLOAD_FILE_NOT_GENERATED;
	public static final Integer ACCOUNT_DOWNLOAD_EXIST;
	/**
	 * Marks the start of the account settings block in source order only. The position of a field
	 * here does not decide its number, which comes from its assignment.
	 */
	public static final Integer ACCOUNT_START;
	public static final Integer ACCOUNT_BUDGET_NOT_INTEGER;
	public static final Integer ACCOUNT_BUDGET_OUT_RANGE;
	public static final Integer ACCOUNT_BUDGET_OUT_MAX_TIMES;
	public static final Integer ACCOUNT_REGION_INVALID;
	public static final Integer ACCOUNT_IP_EXCLUSION_OUT_MAX_NUMBER;
	public static final Integer ACCOUNT_IP_EXCLUSION_INVALID;

	/**
	 * Codes for operation-log date checks follow. The spelling in names such as
	 * USER_STRATTIME_NULL is part of the public API, so renaming one breaks every caller that uses
	 * it.
	 */
	public static final Integer USER_STRATTIME_NULL;
	public static final Integer USER_OPTLOG_STARTGTEND;
	public static final Integer USER_OPTLOG_TOOEARLY;

	/**
	 * Codes for missing or unauthorized account, plan, group, keyword and idea records follow.
	 */
	public static final Integer ACCOUNT_BUDGET_TOO_LITTLE;
	public static final Integer ACCOUNTID_NOT_EXIST;
	public static final Integer CPCPLANID_NOT_EXIST;
	public static final Integer CPCGRPID_NOT_EXIST;
	public static final Integer CPCID_NOT_EXIST;
	public static final Integer CPCIDEAID_NOT_EXIST;
	public static final Integer CPCPLAN_NOT_EXIST;
	public static final Integer CPCGRP_NOT_EXIST;
	public static final Integer CPC_NOT_EXIST;
	public static final Integer CPCIDEA_NOT_EXIST;
	public static final Integer NOT_AUTHORIZED_OP_CPCPLAN;
	public static final Integer NOT_AUTHORIZED_OP_CPCGRP;
	public static final Integer NOT_AUTHORIZED_OP_CPC;
	public static final Integer NOT_AUTHORIZED_OP_CPCIDEA;
	public static final Integer CPCPLANID_NOT_MATCH_CPCGRPID;
	public static final Integer CPCIDEA_IS_NULL;
	public static final Integer CPCIDEA_ICON_YES_IMAGEURL_IS_NULL;
	public static final Integer ACCOUNT_LEVELTYPE_ERROR;
	
	/**
	 * Marks where the plan block begins in the source. As with ACCOUNT_START, the values of the
	 * fields after it are whatever their assignments give.
	 */
	public static final Integer CPCPLAN_START;
	public static final Integer CPCPLAN_NAME_BLANK;
	public static final Integer CPCPLAN_NAME_OUT_LEN;
	public static final Integer CPCPLAN_BUDGET_NOT_INTEGER;
	public static final Integer CPCPLAN_BUDGET_OUT_RANGE;
	public static final Integer CPCPLAN_REGION_INVALID;
	public static final Integer CPCPLAN_ISUNION_SHOW_INVALID;
	public static final Integer CPCPLAN_OUT_MAX_NUMBER;
	public static final Integer CPCPLAN_DUPLICATE_WITH_EXSIT;
	public static final Integer CPCPLAN_DUPLICATE_WITH_ADD;
	public static final Integer CPCPLAN_POSTTIME_INVALID;
	public static final Integer CPCPLAN_BUDGET_OUT_MAX_TIMES;
	public static final Integer CPCPLAN_BUDGET_TOO_LITTLE;
	public static final Integer CPCPLAN_NEGATIVE_KEY_BLANK;
	public static final Integer CPCPLAN_NEGATIVE_KEY_ILLEGAL_CHAR;
	public static final Integer CPCPLAN_NEGATIVE_KEY_OUT_LEN;
	public static final Integer CPCPLAN_NEGATIVE_KEY_FORMMAT_ERROR;
	public static final Integer CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_EXSIT; // 否定关键词与库中重复
	public static final Integer CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_ADD; // 否定关键词与待添加的重复
	public static final Integer CPCPLAN_NEGATIVE_KEY_OUT_MAX_NUMBER;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_BLANK;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_ILLEGAL_CHAR;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_OUT_LEN;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_FORMMAT_ERROR;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_DUPLICATE_WITH_EXSIT;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_DUPLICATE_WITH_ADD;
	public static final Integer CPCPLAN_EXACT_NEGATIVE_KEY_OUT_MAX_NUMBER;
	public static final Integer CPCPLAN_EXACT_NEG_KEY_DUPLICATE_WITH_NEG_KEY; // 精确否定与否定关键词相同
	public static final Integer CPCPLAN_NEG_KEY_AND_EXACT_NEG_KEY_OUT_MAX_NUMBER; // 否定关键词与精确否定关键词总数超限
	public static final Integer CPCPLAN_SCHEDULE_INVALID;
	public static final Integer CPCPLAN_SAVE_FALIED;
	public static final Integer CPCPLAN_HAS_UNCHECKCPC;
	public static final Integer CPCPLAN_HAS_UNCHECKCPCIDEA;
	public static final Integer CPCPLAN_HAS_UNCHECKCPCIDEAMODI;
	public static final Integer CPCPLAN_HAS_UNCHECKCPCKEYURL;
	public static final Integer CPCPLAN_CREATE_PLAN_UNKNOEN_ERROR;
	public static final Integer CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_EXSITCPC;
	public static final Integer CPCPLAN_INVALID_AD_REGION;
	public static final Integer CPCPLAN_CREATE_PLAN_ACCOUNT_REGION_NOT_SET;
	public static final Integer CPCPLAN_ILLEGAL_CHAR;
	public static final Integer CPCPLAN_DENYKEY_DUPLICATE_ONLYINPUT; // 否定关键词重复
	public static final Integer CPCPLAN_MODI_WRONGPAUSE; // 修改计划的暂停字段有误
	public static final Integer CPCPLAN_NOTFIND_PLANIDS; // 找不到plan的id
	public static final Integer CPCPLAN_NOTFIND_PLANPAUSE; // 找不到plan的pause
	/**
	 * The modifier order final static means the same as static final, so these fields behave
	 * exactly like their neighbours.
	 */
	public final static Integer CPC_SORTNUM_NOT_EQUAL;
	public final static Integer CPC_PAGENO_TOOBIG;
	public final static Integer CPC_PUB_IMPORTXURI_TASK_EXISTED;
	public final static Integer CPC_IDEA_UPLOAD_SOGOUOP_RETURN_NULL;
	public final static Integer CPCPLAN_NOPLANTIME_PLANRESUME;
	public final static Integer CPCPLAN_NOPLANTIME_PLANRESUME_SINGLE;
	/**
	 * Unlike its neighbours, this is a primitive int with a constant initializer, so it is a
	 * compile-time constant. It can be used as a switch case label, and its value 1008002 is
	 * copied into the classes that use it. If it is compared with an Integer code using ==, the
	 * Integer is unboxed and the numbers are compared. That unboxing throws a NullPointerException
	 * if the Integer is null.
	 */
	public static final int CPCPLAN_BUDGET_IS_NULL = 1008002; // 预算为空

	/**
	 * Marks where the group block begins in the source. It covers names, prices, dates, regions,
	 * keyword lists and the estimate fields after the existing note.
	 */
	public static final Integer CPCGRP_START;
	public static final Integer CPCGRP_NAME_BLANK;
	public static final Integer CPCGRP_NAME_OUT_LEN;
	public static final Integer CPCGRP_PRICE_NOT_NUMBER;
	public static final Integer CPCGRP_PRICE_OUT_RANGE;
	public static final Integer CPCGRP_OUT_MAX_NUMBER;
	public static final Integer CPCGRP_DUPLICATE_WITH_EXSIT;
	public static final Integer CPCGRP_DUPLICATE_WITH_ADD;
	public static final Integer CPCGRP_NOT_EXISTED;
	public static final Integer CPCGRP_SAVE_FAILED;
	public static final Integer CPCGRP_HAS_UNCHECKCPC;
	public static final Integer CPCGRP_HAS_UNCHECKCPCIDEA;
	public static final Integer CPCGRP_HAS_UNCHECKCPCIDEAMODI;
	public static final Integer CPCGRP_HAS_UNCHECKCPCKEYURL;
	public static final Integer CPCGRP_PARAM_INVALID;
	public static final Integer CPCGRP_GROUP_PRICE_MISSING;
	public static final Integer CPCGRP_ILLEGAL_CHAR;
	public static final Integer GRPNUM_GREATER_SHOW_MAX;
	public static final Integer GRPNUM_GREATER_ORDER_MAX;
	public static final Integer CPCGRP_START_DATE_FORMAT_ERROR;
	public static final Integer CPCGRP_END_DATE_FORMAT_ERROR;
	public static final Integer CPCGRP_DATE_RANGE_ERROR;
	public static final Integer CPCGRP_REGION_INVALID;
	public static final Integer CPCGRP_KEYWORDS_INVALID;
	public static final Integer CPCGRP_TITLEWORDS_INVALID;
	public static final Integer CPCGRP_KEYWORDS_OUTOFFBOUND;
	public static final Integer CPCGRP_TITLEWORDS_OUTOFFBOUND;
	public static final Integer CPCGRP_INDUS_INVALID;
	public static final Integer CPCGRP_NOTFIND_GRPIDS;
	public static final Integer CPCGRP_NOTFIND_GRPPAUSE;
	public static final Integer CPC_OPERATION_NOT_EXIST;
	public static final Integer CPCGRP_INDUSTYPE_INVALID;
	public static final Integer CPC_IDEA_TITLE_TOO_SHORT;
	public static final Integer CPC_IDEA_TITLE_TOO_LONG;
	public static final Integer CPC_IDEA_DESC_TOO_SHORT;
	public static final Integer CPC_IDEA_DESC_TOO_LONG;
	public static final Integer CPC_IDEA_DESC2_TOO_SHORT;
	public static final Integer CPC_IDEA_DESC2_TOO_LONG;
	public static final Integer CPC_IDEA_DUPLICATE_OUT_GRP_MAX_COUNT;
	public static final Integer CPC_IDEA_DUPLICATE_SELECT_GRP_COUNT_OUT;
	// 单元估价
	public static final Integer CPCGRP_PLAN_APOLLO;
	public static final Integer CPCGRP_GROUP_APOLLO;
	public static final Integer CPCGRP_GRPDIRECTION_APOLLO;
	public static final Integer CPCGRP_PRICE_ESTIMATE_ADD;
	public static final Integer CPCGRP_PRICE_UPDATE_EXCEPTION;
	public static final Integer CPCGRP_GRPDIRECTION_DELETE_ERROR;
	public static final Integer CPC_IDEA_UNCHECKCPCIDEA;
	public static final Integer CPC_IDEA_HAS_UNCHECKCPCIDEAMODI;
	public static final Integer CPC_IDEA_OUT_MAX_NUMBER;
	public static final Integer CPC_IDEA_CREATE_PARAM_ERROR;
	public static final Integer CPC_IDEA_TITLE_BLANK;
	public static final Integer CPC_IDEA_DESCRIBE_BLANK;
	public static final Integer CPC_IDEA_SHOWURL_BLANK;
	public static final Integer CPC_IDEA_VISITURL_BLANK;
	public static final Integer CPC_IDEA_SHOW_URL_TO_LENGTH;
	public static final Integer CPC_IDEA_INVALID_SHOW_URL;
	public static final Integer CPC_IDEA_INVALID_SHOW_URL_DOMAIN;
	public static final Integer CPC_IDEA_VISIT_URL_TO_LENGTH;
	public static final Integer CPC_IDEA_INVALID_VISIT_URL;
	public static final Integer CPC_IDEA_INVALID_VISIT_URL_DOMAIN;
	public static final Integer CPC_IDEA_DUPLICATE_WITH_EXSIT;
	public static final Integer CPC_IDEA_HAS_NO_MODI;
	public static final Integer CPC_IDEA_UPDATE_PARAM_ERROR;
	public static final Integer CPC_IDEA_DUPLICATE_WITH_MODI;
	public static final Integer CPC_IDEA_QUERY_MAX_COUNT;
	
	/**
	 * Marks where the idea text and URL checks begin. Title, first and second description, default
	 * keyword, show URL and visit URL each get their own run of codes.
	 */
	public static final Integer CPCIDEA_START;
	public static final Integer TITLE_ILLEGAL_CHAR;
	public static final Integer TITLE_OUT_LEN;
	public static final Integer TITLE_EXIST_NESTING_BRACE;
	public static final Integer TITLE_EXIST_INVALID_BRACE;
	public static final Integer TITLE_TRIGGER_BLACKLIST;
	public static final Integer TITLE_TRIGGER_TRADEMARKS;
	public static final Integer TITLE_TRIGGER_BRANDS;
	public static final Integer DESCRIBE_ONE_BLANK;
	public static final Integer DESCRIBE_ONE_ILLEGAL_CHAR;
	public static final Integer DESCRIBE_ONE_OUT_LEN;
	public static final Integer DESCRIBE_ONE_EXIST_NESTING_BRACE;
	public static final Integer DESCRIBE_ONE_EXIST_INVALID_BRACE;
	public static final Integer DESCRIBE_ONE_TRIGGER_BLACKLIST;
	public static final Integer DESCRIBE_ONE_TRIGGER_TRADEMARKS;
	public static final Integer DESCRIBE_ONE_TRIGGER_BRANDS;
	public static final Integer DESCRIBE_TWO_ILLEGAL_CHAR;
	public static final Integer DESCRIBE_TWO_OUT_LEN;
	public static final Integer DESCRIBE_TWO_EXIST_NESTING_BRACE;
	public static final Integer DESCRIBE_TWO_EXIST_INVALID_BRACE;
	public static final Integer DESCRIBE_TWO_TRIGGER_BLACKLIST;
	public static final Integer DESCRIBE_TWO_TRIGGER_TRADEMARKS;
	public static final Integer DESCRIBE_TWO_TRIGGER_BRANDS;
	public static final Integer DEFAULT_KEY_BLANK;
	public static final Integer DEFAULT_KEY_ILLEGAL_CHAR;
	public static final Integer DEFAULT_KEY_OUT_LEN;
	public static final Integer DEFAULT_KEY_FORMMAT_ERROR;
	public static final Integer DEFAULT_KEY_TRIGGER_BLACKLIST;
	public static final Integer DEFAULT_KEY_TRIGGER_TRADEMARKS;
	public static final Integer DEFAULT_KEY_TRIGGER_BRANDS;
	public static final Integer SHOW_URL_BLANK;
	public static final Integer SHOW_URL_ILLEGAL_CHAR;
	public static final Integer SHOW_URL_OUT_LEN;
	public static final Integer SHOW_URL_INVALID;
	public static final Integer SHOW_URL_DOMAIN_INCONSISTENT;
	public static final Integer VISIT_URL_BLANK;
	public static final Integer VISIT_URL_ILLEGAL_CHAR;
	public static final Integer VISIT_URL_OUT_LEN;
	public static final Integer VISIT_URL_INVALID;
	public static final Integer VISIT_URL_DOMAIN_INCONSISTENT;
	public static final Integer CPCIDEA_OUT_MAX_NUMBER;
	public static final Integer CPCIDEA_DUPLICATE_WITH_EXSIT;
	public static final Integer CPCIDEA_DUPLICATE_WITH_ADD;
	/**
	 * The final code in the class. It covers a title and default keyword combination as one case,
	 * separate from TITLE_TRIGGER_BLACKLIST and DEFAULT_KEY_TRIGGER_BLACKLIST, so callers can tell
	 * the combined case apart from either alone.
	 */
	public static final Integer TITLE_AND_DEFAUL_KEY_TRIGGER_BLACKLIST;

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

	/**
	 * Duplicate detection relies on every message here being a non-null literal, so an existing
	 * entry always reads back non-null. A duplicate throws inside a static initializer, which the
	 * JVM reports as ExceptionInInitializerError. The class then fails to load, and every later
	 * use raises NoClassDefFoundError, so a code collision surfaces on first use instead of
	 * silently replacing a message.
	 */
	private static void addToMsgMap(Integer code, String msg) {
		// Checking before the put, rather than testing put's return value, leaves the map
		// unchanged when the exception is raised.
		if (null != msgMap.get(code)) {
			throw new RuntimeException("code already existed in msgMap. code:" + code);
		}
		// The string is concatenated before log4j checks the level, so it is built even when info
		// logging is disabled.
		logger.info("load errorCode:" + code + " msg:" + msg);
		msgMap.put(code, msg);
	}

	/********************************************************************************
	* 公共部分
	****************************************************************************** 
	*******/

	static {
		// Code 1 heads a chain in which each later common code is its predecessor plus one.
		// Integer is not a compile-time constant type, so reading any of these fields from
		// elsewhere triggers this class's full initialization, including every registration below.
		addToMsgMap(USERID_NOT_EXIST,"用户Id不存在");
	}
	
	/**
	 * Computed by unboxing, adding and reboxing: 1 + 1 gives 2. The chain reads the previous field
	 * by name, so moving a declaration above the field it refers to would be rejected by the
	 * compiler as an illegal forward reference.
	 */
	static { USER_OP_NOAUTH = USERID_NOT_EXIST + 1; }
	
	static {
		addToMsgMap(USER_OP_NOAUTH,"用户操作没权限");
	}
	
	/**
	 * Chain value 3. Editing any earlier link renumbers every code after it, which would change
	 * codes that clients may already depend on.
	 */
	static { SYSTEM_ERROR = USER_OP_NOAUTH + 1; }
	static {
		addToMsgMap(SYSTEM_ERROR,"系统错误");
	}

	/**
	 * Chain value 4.
	 */
	static { PARAM_ISNULL = SYSTEM_ERROR + 1; }
	static {
		addToMsgMap(PARAM_ISNULL,"参数为空");
	}
    
    /**
     * Chain value 5. The texts from here through NOT_API_USER are English and concern credentials
     * and targets passed in the request header.
     */
    static { LACK_USERNAME = PARAM_ISNULL + 1; }
	static {
		addToMsgMap(LACK_USERNAME,"username is not set in request header");
	}	
    
    /**
     * Chain value 6.
     */
    static { USERNAME_INVALID = LACK_USERNAME + 1; }
	static {
		addToMsgMap(USERNAME_INVALID,"username is invalid");
	}
    
    /**
     * Chain value 7. It has the same shape as LACK_USERNAME, with a header-absent case followed by
     * an invalid-value case.
     */
    static { LACK_PASSWORD = USERNAME_INVALID + 1; }
    
    static{
        addToMsgMap(LACK_PASSWORD, "password is not set in request header");
    }

    /**
     * Chain value 8.
     */
    static { PASSWORD_INVALID = LACK_PASSWORD + 1; }
	static {
		addToMsgMap(PASSWORD_INVALID,"password is invalid");
	}
    
    /**
     * Chain value 9. Tokens get three cases: absent (9), invalid (10) and deleted (11).
     */
    static { LACK_TOKEN = PASSWORD_INVALID + 1; }
    static{
        addToMsgMap(LACK_TOKEN, "token is not set in request header");
    }
    
    static { TOKEN_INVALID = LACK_TOKEN + 1; }
    static{
        addToMsgMap(TOKEN_INVALID, "token is invalid");
    }
    
    static { TOKEN_DELETED = TOKEN_INVALID + 1; }
    
    static{
        addToMsgMap(TOKEN_DELETED, "token is deleted");
    }
    
    /**
     * Chain value 12. Despite the name, the text refers to the target given in the request header.
     */
    static { USER_INVALID = TOKEN_DELETED + 1; }
    
    static{
        addToMsgMap(USER_INVALID, "the target in request header is invalid");
    }
    
    /**
     * Chain value 13.
     */
    static { USER_NOT_APPLY_SEARCH_API = USER_INVALID + 1; }
    
    static{
        addToMsgMap(USER_NOT_APPLY_SEARCH_API, "you didn't apply for search marking API Service");
    }   
    
    /**
     * Chain value 14. The text itself says the union service is not currently supported, but the
     * code is registered like any other.
     */
    static { USER_NOT_APPLY_UNION_API = USER_NOT_APPLY_SEARCH_API + 1; }
    
    static{
        addToMsgMap(USER_NOT_APPLY_UNION_API, "you didn't apply for union API service, (not supported currently)");
    }
    
    /**
     * Chain value 15. The login-authorization pair 15 and 16 mirrors the application pair 13 and
     * 14.
     */
    static { USER_NOT_AUTHORIZED_LOGIN_SEARCH_API = USER_NOT_APPLY_UNION_API + 1; }
    
    static{
        addToMsgMap(USER_NOT_AUTHORIZED_LOGIN_SEARCH_API, "you are not authorized to login search marking API Service");
    }
    
    /**
     * Chain value 16.
     */
    static { USER_NOT_AUTHORIZED_LOGIN_UNION_API = USER_NOT_AUTHORIZED_LOGIN_SEARCH_API + 1; }
    
    static{
        addToMsgMap(USER_NOT_AUTHORIZED_LOGIN_UNION_API, "you are not authorized to login union API service, (not support currently)");
    }
    
    /**
     * Chain value 17.
     */
    static { NOT_AUTHORIZED_OP_USER = USER_NOT_AUTHORIZED_LOGIN_UNION_API + 1; }
    
    static{
        addToMsgMap(NOT_AUTHORIZED_OP_USER, "you are not authorized to operate the target provided in request header");
    }
    
    /**
     * Chain value 18. From here the chain's texts switch back to Chinese.
     */
    static { QUOTA_NOT_ENOUGH = NOT_AUTHORIZED_OP_USER + 1; }
    static {
        addToMsgMap(QUOTA_NOT_ENOUGH, "配额不足");
    }
    
    /**
     * Chain value 19.
     */
    static { SERVICE_ERROR = QUOTA_NOT_ENOUGH + 1; }
    static {
        addToMsgMap(SERVICE_ERROR, "未知服务器错误");
    }
    
    /**
     * Chain value 20.
     */
    static { REQUEST_HEADER_INVALID = SERVICE_ERROR + 1; }
    static {
        addToMsgMap(REQUEST_HEADER_INVALID, "请求头信息不合法");
    }
    
    /**
     * Chain value 21.
     */
    static { SOAP_INVALID = REQUEST_HEADER_INVALID + 1; }
    static {
        addToMsgMap(SOAP_INVALID, "请求的soap信息不合法");
    }
    
    /**
     * Chain value 22. The agent credential codes 22 to 24 parallel the user credential codes 7, 6
     * and 8.
     */
    static { LACK_AGENT_PASSWORD = SOAP_INVALID + 1; }
	static {
		addToMsgMap(LACK_AGENT_PASSWORD,"agent password is not set in request header");
	}
    
    static { AGENT_USERNAME_INVALID = LACK_AGENT_PASSWORD + 1; }
	static {
		addToMsgMap(AGENT_USERNAME_INVALID,"agent username is invalid");
	}
    
    static { AGENT_PASSWORD_INVALID = AGENT_USERNAME_INVALID + 1; }
	static {
		addToMsgMap(AGENT_PASSWORD_INVALID,"agent password is invalid");
	}
    
    /**
     * Chain value 25.
     */
    static { NOT_API_USER = AGENT_PASSWORD_INVALID + 1; }
	static {
		addToMsgMap(NOT_API_USER,"you are not a API user");
	}
	
	/**
	 * Chain value 26.
	 */
	static { BAN_IP = NOT_API_USER + 1; }
	static {
		addToMsgMap(BAN_IP, "该IP已经被封禁");
	}
	
	/**
	 * Chain value 27, the last link. The next codes are fixed literals starting at 50, so the
	 * chain has room only for 28 through 49. A twenty-third appended code would compute 50 and
	 * make addToMsgMap throw while the class loads.
	 */
	static { MULTIPLE_ACCOUNT_REEOR = BAN_IP + 1; }
	static {
		addToMsgMap(MULTIPLE_ACCOUNT_REEOR, "非法操作，您正在同时操作多个用户");
	}
	
	/**
	 * A fixed literal, so it stays 50 even if codes are inserted into the chain above.
	 */
	static { REQUEST_OBJECT_NULL = 50; }
	
	static {
		addToMsgMap(REQUEST_OBJECT_NULL, "请求对象为NULL");
	}
	
	static { REQUEST_OBJECT_CONTAINS_NULL = 51; }
	
	static {
		addToMsgMap(REQUEST_OBJECT_CONTAINS_NULL, "请求对象包含NULL");
	}
	
	// 一键导出文件夹相关错误代码
	static { ACCOUNT_DOWNLOAD_FORMAT_INVALID = 52; }
	
	static {
		// Codes 52 to 56 are literals for the whole-account export flow. Keeping them apart from
		// the chain depends only on the chain staying below 50.
		addToMsgMap(ACCOUNT_DOWNLOAD_FORMAT_INVALID, "一键导出文件格式错误");
	}

	static { ACCOUNT_DOWNLOAD_FILEPATHMD5_INVALID = 53; }

	static {
		addToMsgMap(ACCOUNT_DOWNLOAD_FILEPATHMD5_INVALID, "整账户下载accountFileId无效");
	}

	static { ACCOUNT_DOWNLOAD_EXCEPITON = 54; }

	static {
		addToMsgMap(ACCOUNT_DOWNLOAD_EXCEPITON, "整账户下载过程出现异常");
	}

	static { ACCOUNT_DOWNLOAD_FILE_NOT_GENERATED = 55; }

	static {
		addToMsgMap(ACCOUNT_DOWNLOAD_FILE_NOT_GENERATED, "整账户下载文件未生成");
	}
	
	static { ACCOUNT_DOWNLOAD_EXIST = 56; }

	static {
		// Value 56 is the highest code in the common band.
		addToMsgMap(ACCOUNT_DOWNLOAD_EXIST, "该账户有正在处理的下载请求");
	}
	
	/********************************************************************************
	* 账户级别错误 
	****************************************************************************** 
	*******/
	
	static { ACCOUNT_START = 1000001; }
	
	/**
	 * The account band begins at ACCOUNT_START, 1000001, which has no registered text, so
	 * getMsg(1000001) returns null. This code, 1000002, is the first account code that has text.
	 */
	static { ACCOUNT_BUDGET_NOT_INTEGER = 1000002; }
	static {
		addToMsgMap(ACCOUNT_BUDGET_NOT_INTEGER,"账户预算不是数字");
	}
	
	static { ACCOUNT_BUDGET_OUT_RANGE = 1000003; }
	static {
		// The same text is registered again under CPCPLAN_BUDGET_OUT_RANGE (1005005). Texts may
		// repeat freely, because only the integer key must be unique.
		addToMsgMap(ACCOUNT_BUDGET_OUT_RANGE,"每日预算过大将失去意义，请调整或不设置预算！");
	}
	
    static { ACCOUNT_BUDGET_OUT_MAX_TIMES = 1000004; }
    static{
        // The wording is identical to CPCPLAN_BUDGET_OUT_MAX_TIMES at the plan level.
        addToMsgMap(ACCOUNT_BUDGET_OUT_MAX_TIMES, "对不起，您的操作已到达每日调整次数的上限！请改日调整！");
    }
    
    static { ACCOUNT_REGION_INVALID = 1000005; }
    static{
        addToMsgMap(ACCOUNT_REGION_INVALID, "账户投放地区无效");
    }
	
    static { ACCOUNT_IP_EXCLUSION_OUT_MAX_NUMBER = 1000006; }
    static{
        addToMsgMap(ACCOUNT_IP_EXCLUSION_OUT_MAX_NUMBER, "IP排除数超过最大限制");
    }   
	
    static { ACCOUNT_IP_EXCLUSION_INVALID = 1000007; }
    static{
        addToMsgMap(ACCOUNT_IP_EXCLUSION_INVALID, "IP排除输入值有误");
    }

	/**
	 * Codes 1000008 to 1000010 are assigned without any addToMsgMap call, so getMsg returns null
	 * for them, and whoever raises them must supply text or handle the null.
	 */
	static { USER_STRATTIME_NULL = 1000008; }

	static { USER_OPTLOG_STARTGTEND = 1000009; }

	/**
	 * The next account value, 1000011, is taken by the not-exist codes further down, so this run
	 * stops at 1000010 and resumes at 1000037.
	 */
	static { USER_OPTLOG_TOOEARLY = 1000010; }
	
    
    /**
     * Value 1000037. This class performs no budget check; the 50-yuan minimum exists only in the
     * text and must be edited by hand if the rule changes.
     */
    static { ACCOUNT_BUDGET_TOO_LITTLE = 1000037; }
    static {
		addToMsgMap(ACCOUNT_BUDGET_TOO_LITTLE,"为了保证推广效果，每日预算不能低于50元！");
	}
    
	/********************************************************************************
	* 推广计划级别&推广组级别错误
	****************************************************************************** 
	*******/
	
	static { ACCOUNTID_NOT_EXIST = 1000038; }

	static {
		// Value 1000038 is registered before 1000011 even though it is numerically larger.
		// Registration order is unconstrained, and only uniqueness is checked.
		addToMsgMap(ACCOUNTID_NOT_EXIST,"账户ID不存在");
	}

	/**
	 * This starts the run 1000011 to 1000025, which sits inside the account band and covers
	 * not-exist, permission and idea-null cases for plans, groups, keywords and ideas.
	 */
	static { CPCPLANID_NOT_EXIST = 1000011; }

	static {
		addToMsgMap(CPCPLANID_NOT_EXIST,"计划不存在");
	}

	static { CPCGRPID_NOT_EXIST = 1000012; }
	
	static{
		// This text also appears under CPCGRP_NOT_EXIST (1000016) and CPCGRP_NOT_EXISTED
		// (1010009), so these codes show the same message.
		addToMsgMap(CPCGRPID_NOT_EXIST, "广告组不存在");
	}
	
	static { CPCID_NOT_EXIST = 1000013; }
	
	static{
		addToMsgMap(CPCID_NOT_EXIST, "关键词不存在");
	}
	
	static { CPCIDEAID_NOT_EXIST = 1000014; }
	
	static{
		addToMsgMap(CPCIDEAID_NOT_EXIST, "创意不存在");
	}
	
    /**
     * Codes 1000015 to 1000018 repeat the not-exist cases of 1000011 to 1000014 under separate
     * codes. Only the plan and keyword texts differ in wording.
     */
    static { CPCPLAN_NOT_EXIST = 1000015; }
    
    static{
    	addToMsgMap(CPCPLAN_NOT_EXIST, "推广计划已不存在");
    }
    
    static { CPCGRP_NOT_EXIST = 1000016; }
    
    static{
    	addToMsgMap(CPCGRP_NOT_EXIST, "广告组不存在");
    }
    
    static { CPC_NOT_EXIST = 1000017; }
    
    static{
    	addToMsgMap(CPC_NOT_EXIST, "关键词已不存在");
    }
    
    static { CPCIDEA_NOT_EXIST = 1000018; }
    
    static{
    	addToMsgMap(CPCIDEA_NOT_EXIST, "创意不存在");
    }
	   
	/**
	 * Permission codes 1000019 to 1000022 cover one object level each, in the order plan, group,
	 * keyword, idea.
	 */
	static { NOT_AUTHORIZED_OP_CPCPLAN = 1000019; }

	static {
		addToMsgMap(NOT_AUTHORIZED_OP_CPCPLAN,"没有权限操作计划");
	}
	
	static { NOT_AUTHORIZED_OP_CPCGRP = 1000020; }

	static {
		addToMsgMap(NOT_AUTHORIZED_OP_CPCGRP,"没有权限操作广告组");
	}
	
	static { NOT_AUTHORIZED_OP_CPC = 1000021; }

	static {
		addToMsgMap(NOT_AUTHORIZED_OP_CPC,"没有权限操作关键词");
	}
	
    static { NOT_AUTHORIZED_OP_CPCIDEA = 1000022; }

	static {
		addToMsgMap(NOT_AUTHORIZED_OP_CPCIDEA,"没有权限操作创意");
	}
    
    static { CPCPLANID_NOT_MATCH_CPCGRPID = 1000023; }

	static {
		addToMsgMap(CPCPLANID_NOT_MATCH_CPCGRPID,"广告组与计划不匹配");
	}
    
    static { CPCIDEA_IS_NULL = 1000024; }
    
    static {
    	addToMsgMap(CPCIDEA_IS_NULL,"创意为空");
    }
    
    /**
     * Value 1000025 closes the run, leaving 1000026 to 1000036 unassigned in this class.
     */
    static { CPCIDEA_ICON_YES_IMAGEURL_IS_NULL = 1000025; }
    
    static {
    	addToMsgMap(CPCIDEA_ICON_YES_IMAGEURL_IS_NULL,"创意图标URL为空");
    }
    
    /**
     * Value 1003001 has no registered text, so getMsg returns null for it.
     */
    static { ACCOUNT_LEVELTYPE_ERROR = 1003001; }
    
    /**********************************************************************
	* 推广计划级别错误 
	**********************************************************************/
	static { CPCPLAN_START = 1005001; }
	
	/**
	 * The plan band starts at CPCPLAN_START, 1005001, which has no text. Registered plan codes
	 * begin here at 1005002.
	 */
	static { CPCPLAN_NAME_BLANK = 1005002; }
	static {
		addToMsgMap(CPCPLAN_NAME_BLANK,"计划名称为空");
	}
	
	static { CPCPLAN_NAME_OUT_LEN = 1005003; }
	static {
		addToMsgMap(CPCPLAN_NAME_OUT_LEN,"计划名称超出长度范围");
	}
	
	static { CPCPLAN_BUDGET_NOT_INTEGER = 1005004; }
	static {
		addToMsgMap(CPCPLAN_BUDGET_NOT_INTEGER,"计划预算不是整数");
	}
	
	static { CPCPLAN_BUDGET_OUT_RANGE = 1005005; }
	static {
		// The wording matches ACCOUNT_BUDGET_OUT_RANGE at the account level.
		addToMsgMap(CPCPLAN_BUDGET_OUT_RANGE,"每日预算过大将失去意义，请调整或不设置预算！");
	}
	
	static { CPCPLAN_REGION_INVALID = 1005006; }
	static {
		addToMsgMap(CPCPLAN_REGION_INVALID,"计划投放地域值非法");
	}
	
	static { CPCPLAN_ISUNION_SHOW_INVALID = 1005007; }
	static {
		addToMsgMap(CPCPLAN_ISUNION_SHOW_INVALID,"计划是否关联值非法");
	}
	
    static { CPCPLAN_OUT_MAX_NUMBER = 1005008; }
    static{
        // The 300-plan limit appears only in the text. Nothing here enforces it, and the text
        // needs a manual edit if the limit changes.
        addToMsgMap(CPCPLAN_OUT_MAX_NUMBER, "同一个账号下计划数不能超过300个");
    }
	
    static { CPCPLAN_DUPLICATE_WITH_EXSIT = 1005009; }
    static{
        // Value 1005009 covers a name clashing with a stored plan, while 1005010 covers a clash
        // within the same batch being added.
        addToMsgMap(CPCPLAN_DUPLICATE_WITH_EXSIT, "该名称已存在！请重新设置！");
    }
   
    static { CPCPLAN_DUPLICATE_WITH_ADD = 1005010; }
    static{
        addToMsgMap(CPCPLAN_DUPLICATE_WITH_ADD, "与本次新增的计划名称重复");
    }
  
   static { CPCPLAN_POSTTIME_INVALID = 1005011; }
    static{
        addToMsgMap(CPCPLAN_POSTTIME_INVALID, "请选择广告投放时间段！");
    }
    
    static { CPCPLAN_BUDGET_OUT_MAX_TIMES = 1005012; }
    static{
        addToMsgMap(CPCPLAN_BUDGET_OUT_MAX_TIMES, "对不起，您的操作已到达每日调整次数的上限！请改日调整！");
    }
	
	static {
		// From here, values are set inside the static block rather than at declaration. The
		// assignment must stay ahead of addToMsgMap in each block, because the call reads the
		// field.
		CPCPLAN_BUDGET_TOO_LITTLE = 1005013;
		addToMsgMap(CPCPLAN_BUDGET_TOO_LITTLE,"为了保证推广效果，每日预算不能低于50元！");
	}
	
	static {
		CPCPLAN_NEGATIVE_KEY_BLANK = 1005014;
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_BLANK,"否定关键词为空");
	}
	
	static {
		CPCPLAN_NEGATIVE_KEY_ILLEGAL_CHAR = 1005015;
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_ILLEGAL_CHAR,"否定关键词含有特殊字符");
	}
	
	static {
		CPCPLAN_NEGATIVE_KEY_OUT_LEN = 1005016;
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_OUT_LEN,"否定关键词超长");
	}
	
	static {
		CPCPLAN_NEGATIVE_KEY_FORMMAT_ERROR = 1005017;
		// {0} is a positional placeholder that is left unfilled. getMsg returns the pattern as
		// stored, and the caller substitutes the position of the offending keyword.
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_FORMMAT_ERROR,"第{0}个否定关键词格式错误");
	}
	
	static {
		CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_EXSIT = 1005018;
		// A newline precedes {0}, so once filled the text spans two lines, with the affected plans
		// placed after the break.
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_EXSIT,"以下推广计划本次添加的否定关键词与该计划已有的否定/精确否定关键词重复\n{0}");
	}
	
	static {
		CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_ADD = 1005019;
		// The pair 1005018/1005019 separates a clash with stored keywords from a literal repeat
		// within the submitted input. The same split recurs for exact negatives at
		// 1005025/1005026.
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_ADD,"否定关键词直接字面重复");
	}
    
	static {
		CPCPLAN_NEGATIVE_KEY_OUT_MAX_NUMBER = 1005020;
		// The limit of 100 counts negative and exact negative keywords together, and {0} again
		// follows a newline.
		addToMsgMap(CPCPLAN_NEGATIVE_KEY_OUT_MAX_NUMBER,"以下推广计划添加的  否定/精确否定关键词已超过100个的上限\n{0}！");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_BLANK = 1005021;
		// Codes 1005021 to 1005027 mirror 1005014 to 1005020 for exact negative keywords, in the
		// same order: blank, illegal character, length, format, existing clash, batch clash,
		// count.
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_BLANK, "精确否定关键词为空");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_ILLEGAL_CHAR = 1005022;
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_ILLEGAL_CHAR, "精确否定关键词含有特殊字符");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_OUT_LEN = 1005023;
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_OUT_LEN, "精确否定关键词超长");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_FORMMAT_ERROR = 1005024;
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_FORMMAT_ERROR, "第{0}个精确否定关键词格式错误");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_DUPLICATE_WITH_EXSIT = 1005025;
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_DUPLICATE_WITH_EXSIT, "精确否定关键词与当前系统中的关键词重复");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_DUPLICATE_WITH_ADD = 1005026;
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_DUPLICATE_WITH_ADD, "精确否定关键词直接字面重复");
	}
	
	static{
		CPCPLAN_EXACT_NEGATIVE_KEY_OUT_MAX_NUMBER = 1005027;
		addToMsgMap(CPCPLAN_EXACT_NEGATIVE_KEY_OUT_MAX_NUMBER, "精确否定关键词数目超过最大值");
	}
	
	static{
		CPCPLAN_EXACT_NEG_KEY_DUPLICATE_WITH_NEG_KEY = 1005028;
		// Value 1005028 covers a conflict between the two lists, and 1005029 their combined count.
		addToMsgMap(CPCPLAN_EXACT_NEG_KEY_DUPLICATE_WITH_NEG_KEY, "精确否定关键词与否定关键词重复");
	}
	
	static{
		CPCPLAN_NEG_KEY_AND_EXACT_NEG_KEY_OUT_MAX_NUMBER = 1005029;
		addToMsgMap(CPCPLAN_NEG_KEY_AND_EXACT_NEG_KEY_OUT_MAX_NUMBER, "精确否定关键词与否定关键词加起来数目超过最大值");
	}
	
	static{
		CPCPLAN_SCHEDULE_INVALID = 1005030;
		addToMsgMap(CPCPLAN_SCHEDULE_INVALID, "计划推广时段不合法");
	}
	
	static{
		// Value 1005031 is assigned but not registered, so getMsg returns null for it.
		CPCPLAN_SAVE_FALIED = 1005031;
	}
	
	static{
		CPCPLAN_HAS_UNCHECKCPC = 1005032;
		// Codes 1005032 to 1005035 report items awaiting review inside a plan. The same four cases
		// reappear for groups at 1010011 to 1010014 and for delivery networks at 8015011 to
		// 8015014.
		addToMsgMap(CPCPLAN_HAS_UNCHECKCPC, "计划内存在待审核的关键词");
	}
	
	static{
		CPCPLAN_HAS_UNCHECKCPCIDEA = 1005033;
		addToMsgMap(CPCPLAN_HAS_UNCHECKCPCIDEA, "计划内存在待审核的创意");
	}
	
	static{
		CPCPLAN_HAS_UNCHECKCPCIDEAMODI = 1005034;
		addToMsgMap(CPCPLAN_HAS_UNCHECKCPCIDEAMODI, "计划内存在待审核的影子创意");
	}
	
	static{
		CPCPLAN_HAS_UNCHECKCPCKEYURL = 1005035;
		addToMsgMap(CPCPLAN_HAS_UNCHECKCPCKEYURL, "计划内存在待审核的关键词访问URL");
	}
	
	static{
		CPCPLAN_CREATE_PLAN_UNKNOEN_ERROR = 1005036;
		addToMsgMap(CPCPLAN_CREATE_PLAN_UNKNOEN_ERROR, "创建计划发生未知错误");
	}
	
	static{
		CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_EXSITCPC = 1005037;
	    // {0} sits directly after the punctuation with no separator, so the caller's keyword list
	    // is appended immediately.
	    addToMsgMap(CPCPLAN_NEGATIVE_KEY_DUPLICATE_WITH_EXSITCPC,"以下关键词已购买，不可同时设置为否定关键词！{0}");
	}
	
	static{
		CPCPLAN_INVALID_AD_REGION = 1005038;
		addToMsgMap(CPCPLAN_INVALID_AD_REGION, "计划的投放地域无效.");
	}
	
	static{
		CPCPLAN_CREATE_PLAN_ACCOUNT_REGION_NOT_SET = 1005039;
		addToMsgMap(CPCPLAN_CREATE_PLAN_ACCOUNT_REGION_NOT_SET, "创建计划时候账户推广地域未设置");
	}
	
	static{
		CPCPLAN_ILLEGAL_CHAR = 1005040;
		addToMsgMap(CPCPLAN_ILLEGAL_CHAR, "计划名存在非法字符");
	}
	
	static{
		CPCPLAN_DENYKEY_DUPLICATE_ONLYINPUT = 1005041;
		addToMsgMap(CPCPLAN_DENYKEY_DUPLICATE_ONLYINPUT, "您输入的否定关键词或精确否定关键词重复:{0}");
	}
	
	static{
		CPCPLAN_MODI_WRONGPAUSE = 1005042;
		addToMsgMap(CPCPLAN_MODI_WRONGPAUSE, "您传入的状态参数有误");
	}
	
	static{
		CPCPLAN_NOTFIND_PLANIDS = 1005043;
		addToMsgMap(CPCPLAN_NOTFIND_PLANIDS, "请选择计划");
	}
	
	static{
		CPCPLAN_NOTFIND_PLANPAUSE = 1005044;
		addToMsgMap(CPCPLAN_NOTFIND_PLANPAUSE, "请选择投放暂停状态");
	}
	
	static{
		// Although prefixed CPC_, codes 1005045 to 1005048 use plan-band numbers, so new plan
		// codes must continue from 1005051.
		CPC_SORTNUM_NOT_EQUAL = 1005045;
		addToMsgMap(CPC_SORTNUM_NOT_EQUAL, "请传递正确的筛选参数和对应得筛选值");
	}
	
	static{
		CPC_PAGENO_TOOBIG = 1005046;
		addToMsgMap(CPC_PAGENO_TOOBIG, "请求页面不存在，请检查页数是否正确");
	}
	
    static{
        CPC_PUB_IMPORTXURI_TASK_EXISTED = 1005047;
        addToMsgMap(CPC_PUB_IMPORTXURI_TASK_EXISTED, "您有一个导入任务正在执行，您同时可提交一个导入任务！");
    }
    
    static{
        CPC_IDEA_UPLOAD_SOGOUOP_RETURN_NULL = 1005048;
        addToMsgMap(CPC_IDEA_UPLOAD_SOGOUOP_RETURN_NULL, "图片服务器系统忙，请稍候重试！");
    }
    
    static{
    	CPCPLAN_NOPLANTIME_PLANRESUME = 1005049;
    	// The text contains an HTML <br> tag that getMsg returns verbatim, so it acts as a line
    	// break only where the text is rendered as HTML.
    	addToMsgMap(CPCPLAN_NOPLANTIME_PLANRESUME,"部分推广计划的投放时段未被设置，<br>请设置投放时段后再启用推广计划。");
    }
    
    static{
    	CPCPLAN_NOPLANTIME_PLANRESUME_SINGLE = 1005050;
    	// This is the single-plan counterpart of 1005049 and has no markup.
    	addToMsgMap(CPCPLAN_NOPLANTIME_PLANRESUME_SINGLE,"投放时段不能为空，请先选择投放时段。");
    }
    
    /**********************************************************************
	* 广告组级别错误 
	**********************************************************************/
	static {
		// CPCGRP_START marks the group band at 1010001. Like the other band markers, it has no
		// registered text.
		CPCGRP_START = 1010001;
	}
	static {
		CPCGRP_NAME_BLANK = 1010002;
		addToMsgMap(CPCGRP_NAME_BLANK,"未填写广告组名");
	}
	
	static {
		CPCGRP_NAME_OUT_LEN = 1010003;
		addToMsgMap(CPCGRP_NAME_OUT_LEN,"广告组名超长");
	}
	
	static {
		CPCGRP_PRICE_NOT_NUMBER = 1010004;
		addToMsgMap(CPCGRP_PRICE_NOT_NUMBER,"广告组价格不是数字");
	}
	
	static {
		CPCGRP_PRICE_OUT_RANGE = 1010005;
		// The allowed price range of 0.05 to 999.99 appears only in the text.
		addToMsgMap(CPCGRP_PRICE_OUT_RANGE,"推广组出价应该在￥0.05到￥999.99之间。");
	}
	
	static {
		CPCGRP_OUT_MAX_NUMBER = 1010006;
		addToMsgMap(CPCGRP_OUT_MAX_NUMBER,"同一个计划下广告组数超过上限");
	}
	
	static{
		CPCGRP_DUPLICATE_WITH_EXSIT = 1010007;
		// The wording repeats CPCPLAN_DUPLICATE_WITH_EXSIT, so a plan-name clash and a group-name
		// clash read the same.
		addToMsgMap(CPCGRP_DUPLICATE_WITH_EXSIT, "该名称已存在！请重新设置！");
	}
	
	static{
		CPCGRP_DUPLICATE_WITH_ADD = 1010008;
		addToMsgMap(CPCGRP_DUPLICATE_WITH_ADD, "与本次新增的组名称重复");
	}

    static{
    	CPCGRP_NOT_EXISTED = 1010009;
    	addToMsgMap(CPCGRP_NOT_EXISTED, "广告组不存在");
    }
    
    static{
    	CPCGRP_SAVE_FAILED = 1010010;
    	// This text is the same as CPCGRP_NOT_EXISTED, so a save failure and a missing group
    	// cannot be told apart by their message alone.
    	addToMsgMap(CPCGRP_SAVE_FAILED, "广告组不存在");
    }
    
    static{
    	CPCGRP_HAS_UNCHECKCPC = 1010011;
    	addToMsgMap(CPCGRP_HAS_UNCHECKCPC, "广告组内存在待审核的关键词");
    }
    
    static{
    	CPCGRP_HAS_UNCHECKCPCIDEA = 1010012;
    	addToMsgMap(CPCGRP_HAS_UNCHECKCPCIDEA, "广告组内存在待审核的创意");
    }
    
    static{
    	CPCGRP_HAS_UNCHECKCPCIDEAMODI = 1010013;
    	addToMsgMap(CPCGRP_HAS_UNCHECKCPCIDEAMODI, "广告组内存在待审核的影子创意");
    }
    
    static{
    	CPCGRP_HAS_UNCHECKCPCKEYURL = 1010014;
    	addToMsgMap(CPCGRP_HAS_UNCHECKCPCKEYURL, "广告组内存在待审核的关键词访问URL");
    }
    
    static{
    	CPCGRP_PARAM_INVALID = 1010015;
    	addToMsgMap(CPCGRP_PARAM_INVALID, "广告组属性非法.");
    }
    
    static{
    	CPCGRP_GROUP_PRICE_MISSING = 1010016;
    	addToMsgMap(CPCGRP_GROUP_PRICE_MISSING, "广告组出价未设置.");
    }
    
    static{
    	CPCGRP_ILLEGAL_CHAR = 1010017;
    	addToMsgMap(CPCGRP_ILLEGAL_CHAR, "广告组名存在非法字符");
    }
    
    static{
    	GRPNUM_GREATER_SHOW_MAX = 1010018;
    	addToMsgMap(GRPNUM_GREATER_SHOW_MAX, "广告组数量超过查询的最大量");
    }
    
    static{
    	GRPNUM_GREATER_ORDER_MAX = 1010019;
    	addToMsgMap(GRPNUM_GREATER_ORDER_MAX, "广告组数量超过排序的最大量");
    }
    
    static{
    	CPCGRP_START_DATE_FORMAT_ERROR = 1010020;
    	// Takes two placeholders, the expected format as {0} and the actual data as {1}. Unlike
    	// the end-date text below, they are not wrapped in quotes.
    	addToMsgMap(CPCGRP_START_DATE_FORMAT_ERROR, "开始时间格式错误：预期格式:{0},实际数据 {1}.");
    }

    static{
    	CPCGRP_END_DATE_FORMAT_ERROR = 1010021;
    	addToMsgMap(CPCGRP_END_DATE_FORMAT_ERROR, "结束时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }
    
    static{
    	CPCGRP_DATE_RANGE_ERROR = 1010022;
    	addToMsgMap(CPCGRP_DATE_RANGE_ERROR, "时间范围选择错误。");
    }

	static {
		CPCGRP_REGION_INVALID = 1010023;
		addToMsgMap(CPCGRP_REGION_INVALID,"组投放地区无效");
	}
	
	static {
		CPCGRP_KEYWORDS_INVALID = 1010024;
		addToMsgMap(CPCGRP_KEYWORDS_INVALID,"选择精准定向，但未添加任何关键词");
	}
	
	static {
		CPCGRP_TITLEWORDS_INVALID = 1010025;
		addToMsgMap(CPCGRP_TITLEWORDS_INVALID,"选择主题词定向，但未添加任何主题词");
	}
	
	static {
		CPCGRP_KEYWORDS_OUTOFFBOUND = 1010026;
		// Keywords and topic words are each capped at 5000 in their texts.
		// CPC_KEYWORD_OUT_MAX_NUMBER and TRANS_WILL_OUT_MAX_NUMBER state the same 5000 per group.
		addToMsgMap(CPCGRP_KEYWORDS_OUTOFFBOUND,"关键词数量不能大于5000个");
	}
	
	static {
		CPCGRP_TITLEWORDS_OUTOFFBOUND = 1010027;
		addToMsgMap(CPCGRP_TITLEWORDS_OUTOFFBOUND,"主题词数量不能大于5000个");
	}
	
	static {
		CPCGRP_INDUS_INVALID = 1010028;
		addToMsgMap(CPCGRP_INDUS_INVALID,"投放网络的行业不能为空");
	}
	
	static {
		CPCGRP_NOTFIND_GRPIDS = 1010029;
		addToMsgMap(CPCGRP_NOTFIND_GRPIDS,"请选择广告组");
	}
	
	static {
		CPCGRP_NOTFIND_GRPPAUSE = 1010030;
		addToMsgMap(CPCGRP_NOTFIND_GRPPAUSE,"请选择投放暂停状态");
	}
	
	static{
		CPC_OPERATION_NOT_EXIST = 1010031;
		// Only index {1} appears, so whatever fills the pattern must supply the count as the
		// second argument.
		addToMsgMap(CPC_OPERATION_NOT_EXIST, "'{1}'个操作对象不存在！");
	}
	
	static {
		CPCGRP_INDUSTYPE_INVALID = 1010032;
		addToMsgMap(CPCGRP_INDUSTYPE_INVALID,"投放网络类型不能为空");
	}
	
	static {
		CPC_IDEA_TITLE_TOO_SHORT = 1010033;
		// Codes 1010033 to 1010038 carry their bounds in the text: a title of 1 to 28 characters,
		// and descriptions 1 and 2 of 8 to 40 characters each.
		addToMsgMap(CPC_IDEA_TITLE_TOO_SHORT, "创意标题不少于1个字符");
	}
	
	static {
		CPC_IDEA_TITLE_TOO_LONG = 1010034;
		addToMsgMap(CPC_IDEA_TITLE_TOO_LONG, "创意标题超出28个字符");
	}
	
	static {
		CPC_IDEA_DESC_TOO_SHORT = 1010035;
		addToMsgMap(CPC_IDEA_DESC_TOO_SHORT, "创意描述1不少于8个字符");
	}
	
	static {
		CPC_IDEA_DESC_TOO_LONG = 1010036;
		addToMsgMap(CPC_IDEA_DESC_TOO_LONG, "创意描述1超出40个字符");
	}
	
	static {
		CPC_IDEA_DESC2_TOO_SHORT = 1010037;
		addToMsgMap(CPC_IDEA_DESC2_TOO_SHORT, "创意描述2不少于8个字符");
	}
	
	static {
		CPC_IDEA_DESC2_TOO_LONG = 1010038;
		addToMsgMap(CPC_IDEA_DESC2_TOO_LONG, "创意描述2超出40个字符");
	}
	
	static {
		CPC_IDEA_DUPLICATE_OUT_GRP_MAX_COUNT = 1010039;
		// The cap of 100 ideas per group also appears in CPC_IDEA_OUT_MAX_NUMBER,
		// CPCIDEA_OUT_MAX_NUMBER and CPC_IDEA_OUT_OF_MAX_NUMBER under different codes.
		addToMsgMap(CPC_IDEA_DUPLICATE_OUT_GRP_MAX_COUNT, "单个推广组最多添加100个创意");
	}
	
	static {
		CPC_IDEA_DUPLICATE_SELECT_GRP_COUNT_OUT = 1010040;
		addToMsgMap(CPC_IDEA_DUPLICATE_SELECT_GRP_COUNT_OUT, "您选择的推广组数目已达到上限，您最多可一次复制到1000个推广组！");
	}
	
    static {
    	CPCGRP_PLAN_APOLLO = 1010041;
    	// Codes 1010041 to 1010043 report failures to fetch plans, groups and targeting keywords.
    	// The texts ask the user to retry and take no placeholders.
    	addToMsgMap(CPCGRP_PLAN_APOLLO,"目前无法获取搜索推广计划，请稍后重试！" );
    }
    
    static {
    	CPCGRP_GROUP_APOLLO = 1010042;
    	addToMsgMap(CPCGRP_GROUP_APOLLO,"目前无法获取搜索推广组，请稍后重试！" );
    }
    
    static {
    	CPCGRP_GRPDIRECTION_APOLLO = 1010043;
    	addToMsgMap(CPCGRP_GRPDIRECTION_APOLLO,"目前无法获取搜索推广关键词，请稍后重试！" );
    }
    
	static {
		CPCGRP_PRICE_ESTIMATE_ADD = 1010044;
		// The group numbering jumps from here to 1010047, because 1010045 and 1010046 are
		// registered in the keyword section. A new group code that reused either value would throw
		// while the class loads.
		addToMsgMap(CPCGRP_PRICE_ESTIMATE_ADD,"目前无法获取预估组出价，请自估出价或稍后重试！" );
	}
    
    static{
    	CPCGRP_PRICE_UPDATE_EXCEPTION = 1010047;
    	addToMsgMap(CPCGRP_PRICE_UPDATE_EXCEPTION, "由于系统异常，部分推广组出价修改失败，请重新操作。");
    }
    
    static{
    	CPCGRP_GRPDIRECTION_DELETE_ERROR = 1010048;
    	// Value 1010048 is the highest group-band code.
    	addToMsgMap(CPCGRP_GRPDIRECTION_DELETE_ERROR, "删除精准定向词失败，请稍后再试。");
    }
	/**********************************************************************
	* 创意级别错误 
	**********************************************************************/
	
	static{
		// The idea band runs from 1015001, but its marker CPCIDEA_START sits at 1015020, in the
		// middle of the registered codes rather than at the start.
		CPC_IDEA_UNCHECKCPCIDEA = 1015001;
		addToMsgMap(CPC_IDEA_UNCHECKCPCIDEA, "创意处于待审核状态");
	}
	
	static{
		CPC_IDEA_HAS_UNCHECKCPCIDEAMODI = 1015002;
		addToMsgMap(CPC_IDEA_HAS_UNCHECKCPCIDEAMODI, "创意存在待审核的影子创意");
	}
	
	static {
		CPC_IDEA_OUT_MAX_NUMBER = 1015003;
		addToMsgMap(CPC_IDEA_OUT_MAX_NUMBER,"一个广告组下最多添加100套创意，不能再继续");
	}

	static{
		CPC_IDEA_CREATE_PARAM_ERROR = 1015004;
		addToMsgMap(CPC_IDEA_CREATE_PARAM_ERROR, "创建创意时参数错误");
	}
	
	static{
		CPC_IDEA_TITLE_BLANK = 1015005;
		addToMsgMap(CPC_IDEA_TITLE_BLANK, "创意标题为空");
	}
	
	static{
		CPC_IDEA_DESCRIBE_BLANK = 1015006;
		addToMsgMap(CPC_IDEA_DESCRIBE_BLANK, "创意描述为空");
	}
	
	static{
		CPC_IDEA_SHOWURL_BLANK = 1015007;
		addToMsgMap(CPC_IDEA_SHOWURL_BLANK, "创意展示URL为空");
	}
    
    static{
    	CPC_IDEA_VISITURL_BLANK = 1015008;
    	addToMsgMap(CPC_IDEA_VISITURL_BLANK, "创意访问URL为空");
    }
    
    static{
    	CPC_IDEA_SHOW_URL_TO_LENGTH = 1015009;
    	addToMsgMap(CPC_IDEA_SHOW_URL_TO_LENGTH, "创意展示URL超长");
    }
    
    static{
    	CPC_IDEA_INVALID_SHOW_URL = 1015010;
    	addToMsgMap(CPC_IDEA_INVALID_SHOW_URL, "创意展示URL不合规范");
    }
    
    static{
    	CPC_IDEA_INVALID_SHOW_URL_DOMAIN = 1015011;
    	addToMsgMap(CPC_IDEA_INVALID_SHOW_URL_DOMAIN, "创意显示url与推广主域名不一致");
    }
    
    static{
    	CPC_IDEA_VISIT_URL_TO_LENGTH = 1015012;
    	addToMsgMap(CPC_IDEA_VISIT_URL_TO_LENGTH, "创意访问URL超长");
    }
    
    static{
    	CPC_IDEA_INVALID_VISIT_URL = 1015013;
    	addToMsgMap(CPC_IDEA_INVALID_VISIT_URL, "创意访问URL不合规范");
    }
    
    static{
    	CPC_IDEA_INVALID_VISIT_URL_DOMAIN = 1015014;
    	addToMsgMap(CPC_IDEA_INVALID_VISIT_URL_DOMAIN, "创意访问URL与主域名不一致");
    }
	
    static{
    	CPC_IDEA_DUPLICATE_WITH_EXSIT = 1015015;
    	addToMsgMap(CPC_IDEA_DUPLICATE_WITH_EXSIT, "创意与组内已有创意重复，请修改后再保存！");
    }
	
    static{
    	CPC_IDEA_HAS_NO_MODI = 1015016;
    	addToMsgMap(CPC_IDEA_HAS_NO_MODI, "创意没有进行任何修改");
    }

    static{
    	CPC_IDEA_UPDATE_PARAM_ERROR = 1015017;
    	addToMsgMap(CPC_IDEA_UPDATE_PARAM_ERROR, "创意修改参数错误");
    }
	
    static{
    	CPC_IDEA_DUPLICATE_WITH_MODI = 1015018;
    	addToMsgMap(CPC_IDEA_DUPLICATE_WITH_MODI, "创意与组内修改待审核的创意重复");
    }
	
    static{
    	CPC_IDEA_QUERY_MAX_COUNT = 1015019;
    	// The query limit of ten million ideas is stated only in the text.
    	addToMsgMap(CPC_IDEA_QUERY_MAX_COUNT, "查询的创意超过1000万条，请分批查询");
    }
    
    static {
    	// Value 1015020 has no registered text, so getMsg returns null for it even though the
    	// values on both sides have messages.
    	CPCIDEA_START = 1015020;
    }
    static {
    	TITLE_ILLEGAL_CHAR = 1015021;
    	addToMsgMap(TITLE_ILLEGAL_CHAR,"标题含有非法字符");
    }
    
    static {
    	TITLE_OUT_LEN = 1015022;
    	addToMsgMap(TITLE_OUT_LEN, "超出标题的长度限制.");
    }
    
    static{
    	TITLE_EXIST_NESTING_BRACE = 1015023;
    	// The wording is identical to DESCRIBE_ONE_EXIST_NESTING_BRACE (1015031). The braces here
    	// are literal text, not placeholders.
    	addToMsgMap(TITLE_EXIST_NESTING_BRACE, "存在嵌套的{}");
    }
    
    static{
    	TITLE_EXIST_INVALID_BRACE = 1015024;
    	addToMsgMap(TITLE_EXIST_INVALID_BRACE, "存在非法的{或}");
    }
    
    static{
    	TITLE_TRIGGER_BLACKLIST = 1015025;
    	addToMsgMap(TITLE_TRIGGER_BLACKLIST, "标题触犯黑名单");
    }
    
    static{
    	TITLE_TRIGGER_TRADEMARKS = 1015026;
    	addToMsgMap(TITLE_TRIGGER_TRADEMARKS, "标题触犯注册商标");
    }
    
    static{
    	TITLE_TRIGGER_BRANDS = 1015027;
    	addToMsgMap(TITLE_TRIGGER_BRANDS, "标题触犯品牌词");
    }
    
    static{
    	DESCRIBE_ONE_BLANK = 1015028;
    	addToMsgMap(DESCRIBE_ONE_BLANK, "没有填写描述1");
    }
    
    static{
    	DESCRIBE_ONE_ILLEGAL_CHAR = 1015029;
    	addToMsgMap(DESCRIBE_ONE_ILLEGAL_CHAR, "描述1包含非法字符");
    }
    
    static{
    	DESCRIBE_ONE_OUT_LEN = 1015030;
    	addToMsgMap(DESCRIBE_ONE_OUT_LEN, "描述1超过字数显示");
    }
    
    static{
    	DESCRIBE_ONE_EXIST_NESTING_BRACE = 1015031;
    	addToMsgMap(DESCRIBE_ONE_EXIST_NESTING_BRACE, "存在嵌套的{}");
    }
    
    static{
    	DESCRIBE_ONE_EXIST_INVALID_BRACE = 1015032;
    	addToMsgMap(DESCRIBE_ONE_EXIST_INVALID_BRACE, "存在非法的{或}");
    }
    
    static{
    	DESCRIBE_ONE_TRIGGER_BLACKLIST = 1015033;
    	addToMsgMap(DESCRIBE_ONE_TRIGGER_BLACKLIST, "描述1触犯黑名单");
    }
    
    static{
    	DESCRIBE_ONE_TRIGGER_TRADEMARKS = 1015034;
    	addToMsgMap(DESCRIBE_ONE_TRIGGER_TRADEMARKS, "描述1触犯注册商标");
    }
    
    static{
    	DESCRIBE_ONE_TRIGGER_BRANDS = 1015035;
    	addToMsgMap(DESCRIBE_ONE_TRIGGER_BRANDS, "描述1触犯品牌词");
    }
    
    static{
    	// Description 2 has no blank code, unlike the title (TITLE_BLANK, 1015073) and description
    	// 1 (1015028).
    	DESCRIBE_TWO_ILLEGAL_CHAR = 1015036;
    	addToMsgMap(DESCRIBE_TWO_ILLEGAL_CHAR, "描述2包含非法字符");
    }
    
    static{
    	DESCRIBE_TWO_OUT_LEN = 1015037;
    	addToMsgMap(DESCRIBE_TWO_OUT_LEN, "描述2超过字数限制");
    }
    
    static{
    	DESCRIBE_TWO_EXIST_NESTING_BRACE = 1015038;
    	addToMsgMap(DESCRIBE_TWO_EXIST_NESTING_BRACE, "描述2存在嵌套的{}");
    }
    
    static{
    	DESCRIBE_TWO_EXIST_INVALID_BRACE = 1015039;
    	addToMsgMap(DESCRIBE_TWO_EXIST_INVALID_BRACE, "描述2存在非法的{或}");
    }
    
    static{
    	DESCRIBE_TWO_TRIGGER_BLACKLIST = 1015040;
    	addToMsgMap(DESCRIBE_TWO_TRIGGER_BLACKLIST, "描述2触犯黑名单");
    }
    
    static{
    	DESCRIBE_TWO_TRIGGER_TRADEMARKS = 1015041;
    	addToMsgMap(DESCRIBE_TWO_TRIGGER_TRADEMARKS, "描述2触犯注册商标");
    }
    
    static{
    	DESCRIBE_TWO_TRIGGER_BRANDS = 1015042;
    	addToMsgMap(DESCRIBE_TWO_TRIGGER_BRANDS, "描述2触犯品牌词");
    }
    
    static{
    	// The default-keyword checks, 1015043 to 1015049, run in the order blank, illegal
    	// character, length, format, blacklist, trademark, brand.
    	DEFAULT_KEY_BLANK = 1015043;
    	addToMsgMap(DEFAULT_KEY_BLANK, "未填写默认关键词");
    }
    
    static{
    	DEFAULT_KEY_ILLEGAL_CHAR = 1015044;
    	addToMsgMap(DEFAULT_KEY_ILLEGAL_CHAR, "默认关键词中有特殊字符");
    }
    
    static{
    	DEFAULT_KEY_OUT_LEN = 1015045;
    	addToMsgMap(DEFAULT_KEY_OUT_LEN, "默认关键词超长");
    }
    
    static{
    	DEFAULT_KEY_FORMMAT_ERROR = 1015046;
    	addToMsgMap(DEFAULT_KEY_FORMMAT_ERROR, "默认关键词格式错");
    }
    
    static{
    	DEFAULT_KEY_TRIGGER_BLACKLIST = 1015047;
    	addToMsgMap(DEFAULT_KEY_TRIGGER_BLACKLIST, "默认关键词触犯黑名单");
    }
    
    static{
    	DEFAULT_KEY_TRIGGER_TRADEMARKS = 1015048;
    	addToMsgMap(DEFAULT_KEY_TRIGGER_TRADEMARKS, "默认关键词触犯注册商标");
    }
    
    static{
    	DEFAULT_KEY_TRIGGER_BRANDS = 1015049;
    	addToMsgMap(DEFAULT_KEY_TRIGGER_BRANDS, "默认关键词触犯品牌词");
    }
    
    static{
    	// The text repeats CPC_IDEA_SHOWURL_BLANK (1015007). Codes 1015050 to 1015059 form a
    	// second, separately numbered set of show-URL and visit-URL checks.
    	SHOW_URL_BLANK = 1015050;
    	addToMsgMap(SHOW_URL_BLANK,"创意展示URL为空");
    }
    
    static{
    	SHOW_URL_ILLEGAL_CHAR = 1015051;
    	addToMsgMap(SHOW_URL_ILLEGAL_CHAR,"创意展示URL有特殊字符");
    }
    
    static{
    	SHOW_URL_OUT_LEN = 1015052;
    	addToMsgMap(SHOW_URL_OUT_LEN,"创意展示URL不在限制范围之内");
    }
    
    static{
    	SHOW_URL_INVALID = 1015053;
    	addToMsgMap(SHOW_URL_INVALID,"创意展示URL不是有效的URL");
    }
    
    static{
    	SHOW_URL_DOMAIN_INCONSISTENT = 1015054;
    	addToMsgMap(SHOW_URL_DOMAIN_INCONSISTENT,"创意展示ULR主域名与注册推广主域名不一致");
    }
    
    static{
    	VISIT_URL_BLANK = 1015055;
    	addToMsgMap(VISIT_URL_BLANK,"创意访问URL为空");
    }
    
    static{
    	VISIT_URL_ILLEGAL_CHAR = 1015056;
    	addToMsgMap(VISIT_URL_ILLEGAL_CHAR,"创意访问URL有特殊字符");
    }
    
    static{
    	VISIT_URL_OUT_LEN = 1015057;
    	addToMsgMap(VISIT_URL_OUT_LEN,"创意访问URL超长");
    }
    
    static{
    	VISIT_URL_INVALID = 1015058;
    	addToMsgMap(VISIT_URL_INVALID,"创意访问URL无效");
    }
    
    static{
    	VISIT_URL_DOMAIN_INCONSISTENT = 1015059;
    	addToMsgMap(VISIT_URL_DOMAIN_INCONSISTENT,"创意访问URL主域名于注册推广主域名不");
    }
    
	static {
		CPCIDEA_OUT_MAX_NUMBER = 1015060;
		addToMsgMap(CPCIDEA_OUT_MAX_NUMBER,"同组下创意数超过100个");
	}
	
	static {
		CPCIDEA_DUPLICATE_WITH_EXSIT = 1015061;
		addToMsgMap(CPCIDEA_DUPLICATE_WITH_EXSIT,"与已经存在的创意重复");
	}
	
	static {
		CPCIDEA_DUPLICATE_WITH_ADD = 1015062;
		addToMsgMap(CPCIDEA_DUPLICATE_WITH_ADD,"本次新增创意重复");
	}
	
	static{
		// Codes 1015063 to 1015071 pair a field with the default keyword, with three checks each
		// for the title, description 1 and description 2.
		TITLE_AND_DEFAUL_KEY_TRIGGER_BLACKLIST = 1015063;
		addToMsgMap(TITLE_AND_DEFAUL_KEY_TRIGGER_BLACKLIST, "标题和默认关键词触犯黑名单");
	}
	
	static{
		TITLE_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS = 1015064;
		addToMsgMap(TITLE_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS, "标题和默认关键词触犯商标");
	}
	
	static{
		TITLE_AND_DEFAUL_KEY_TRIGGER_BRANDS = 1015065;
		addToMsgMap(TITLE_AND_DEFAUL_KEY_TRIGGER_BRANDS, "标题和默认关键词触犯品牌词");
	}
	
	static{
		DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_BLACKLIST = 1015066;
		addToMsgMap(DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_BLACKLIST, "描述1和默认关键词触犯黑名单");
	}
	
	static{
		DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS = 1015067;
		addToMsgMap(DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS, "描述1和默认关键词触犯商标");
	}
	
	static{
		DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_BRANDS = 1015068;
		addToMsgMap(DESCRIBE_ONE_AND_DEFAUL_KEY_TRIGGER_BRANDS, "描述1和默认关键词触犯品牌词");
	}
	
	static{
		DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_BLACKLIST = 1015069;
		addToMsgMap(DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_BLACKLIST, "描述2和默认关键词触犯黑名单");
	}
	
	static{
		DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS = 1015070;
		addToMsgMap(DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_TRADEMARKS, "描述2和默认关键词触犯商标");
	}
	
	static{
		DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_BRANDS = 1015071;
		addToMsgMap(DESCRIBE_TWO_AND_DEFAUL_KEY_TRIGGER_BRANDS, "描述2和默认关键词触犯品牌词");
	}
	
	static{
		CPCIDEA_TEMP_INVALID = 1015072;
		addToMsgMap(CPCIDEA_TEMP_INVALID, "是否获取影子值出错");
	}
	
	static{
		// TITLE_BLANK arrives late at 1015073, so the title checks are not contiguous.
		TITLE_BLANK = 1015073;
		addToMsgMap(TITLE_BLANK, "未填写标题");
	}
	
	static{
		CPC_IDEA_OUT_OF_MAX_NUMBER = 1015074;
		// This limit counts text and image ideas together against the cap of 100.
		addToMsgMap(CPC_IDEA_OUT_OF_MAX_NUMBER, "创意总个数（文字和图片）超过上限100个，无法继续添加");
	}
	
    static{
    	CPCIDEA_START_DATE_FORMAT_ERROR = 1015075;
    	addToMsgMap(CPCIDEA_START_DATE_FORMAT_ERROR, "开始时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }
    
    static{
    	CPCIDEA_END_DATE_FORMAT_ERROR = 1015076;
    	addToMsgMap(CPCIDEA_END_DATE_FORMAT_ERROR, "结束时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }
	
    static{
    	CPCIDEA_DATE_RANGE_ERROR = 1015077;
    	addToMsgMap(CPCIDEA_DATE_RANGE_ERROR, "时间范围选择错误。");
    }
	
    static{
    	CPC_IDEA_ORDER_MAX_COUNT = 1015078;
    	// The sort limit of sixty thousand matches the limit stated in KEYNUM_GREATER_ORDER_MAX.
    	addToMsgMap(CPC_IDEA_ORDER_MAX_COUNT, "排序的创意超过6万条，请分批排序。");
    }
    
	static {
		CPC_IDEA_NOTFIND_IDEAIDS = 1015079;
		addToMsgMap(CPC_IDEA_NOTFIND_IDEAIDS,"请选择创意");
	}
	
	static {
		CPC_IDEA_NOTFIND_IDEAPAUSE = 1015080;
		addToMsgMap(CPC_IDEA_NOTFIND_IDEAPAUSE,"请选择投放暂停状态");
	}
	
	static {
		CPC_IDEA_PAUSE_FAIL = 1015081;
		addToMsgMap(CPC_IDEA_PAUSE_FAIL,"存在创意暂停或启用失败");
	}
	
	static {
		CPC_IDEA_PARAM_FAIL = 1015082;
		addToMsgMap(CPC_IDEA_PARAM_FAIL,"创意存在参数不合法");
	}

	static {
		CPC_IDEA_UNDERCHECK = 1015083;
		addToMsgMap(CPC_IDEA_UNDERCHECK,"状态为“审核中”的创意不可进行修改。");
	}
    
    static{
    	CPC_IDEA_TRANSERROR = 1015084;
    	// Value 1015084 is the highest idea-band code.
    	addToMsgMap(CPC_IDEA_TRANSERROR, "创意数据格式有错，无法复制");
    }
	/**********************************************************************
	* 关键词级别错误 
	**********************************************************************/
	
	static {
		// The keyword band marker at 1020001 has no registered text. Registered keyword codes
		// begin at 1020002.
		CPC_KEYWORD_START = 1020001;
	}

	static {
		CPC_KEYWORD_BLANK = 1020002;
		addToMsgMap(CPC_KEYWORD_BLANK, "未填写关键词");
	}

	static {
		CPC_KEYWORD_ILLEGAL_CHAR = 1020003;
		addToMsgMap(CPC_KEYWORD_ILLEGAL_CHAR, "关键词有特殊字符");
	}

	static {
		CPC_KEYWORD_OUT_LEN = 1020004;
		addToMsgMap(CPC_KEYWORD_OUT_LEN, "关键词超长");
	}

	static {
		CPC_KEYWORD_FORMMAT_ERROR = 1020005;
		addToMsgMap(CPC_KEYWORD_FORMMAT_ERROR, "关键词格式错误");
	}

	static {
		CPC_KEYWORD_DUPLICATE_WITH_EXSIT = 1020006;
		addToMsgMap(CPC_KEYWORD_DUPLICATE_WITH_EXSIT, "关键词与该组已有的关键词重复");
	}

	static {
		CPC_KEYWORD_DUPLICATE_WITH_ADD = 1020007;
		addToMsgMap(CPC_KEYWORD_DUPLICATE_WITH_ADD, "同组同一次添加的关键词重复");
	}

	static {
		CPC_KEYWORD_MATCH_METHOD_BLANK = 1020008;
		addToMsgMap(CPC_KEYWORD_MATCH_METHOD_BLANK, "关键词匹配方式为空");
	}

	static {
		CPC_KEYWORD_MATCH_METHOD_INVALID = 1020009;
		addToMsgMap(CPC_KEYWORD_MATCH_METHOD_INVALID, "关键词匹配方式无效");
	}

	static {
		CPC_KEYWORD_PRICE_NOT_NUMBER = 1020010;
		addToMsgMap(CPC_KEYWORD_PRICE_NOT_NUMBER, "出价不是数字");
	}

	static {
		CPC_KEYWORD_PRICE_OUT_RANGE = 1020011;
		addToMsgMap(CPC_KEYWORD_PRICE_OUT_RANGE, "出价超出范围");
	}

	static {
		CPC_KEYWORD_VISIT_URL_ILLEGAL_CHAR = 1020012;
		addToMsgMap(CPC_KEYWORD_VISIT_URL_ILLEGAL_CHAR, "存在非法字符");
	}

	static {
		CPC_KEYWORD_VISIT_URL_OUT_LEN = 1020013;
		addToMsgMap(CPC_KEYWORD_VISIT_URL_OUT_LEN, "关键词访问URL超长");
	}

	static {
		CPC_KEYWORD_VISIT_URL_INVALID = 1020014;
		addToMsgMap(CPC_KEYWORD_VISIT_URL_INVALID, "关键词访问URL无效");
	}

	static {
		CPC_KEYWORD_VISIT_URL_DOMAIN_INCONSISTENT = 1020015;
		addToMsgMap(CPC_KEYWORD_VISIT_URL_DOMAIN_INCONSISTENT, "关键词访问URL主域名与注册推广主域不一致");
	}

	static {
		CPC_KEYWORD_USE_GRPPRICE_BLANK = 1020016;
		addToMsgMap(CPC_KEYWORD_USE_GRPPRICE_BLANK, "是否使用组出价为空");
	}

	static {
		CPC_KEYWORD_USE_GRPPRICE_INVALID = 1020017;
		addToMsgMap(CPC_KEYWORD_USE_GRPPRICE_INVALID, "是否使用组出价非法值");
	}

	static {
		CPC_KEYWORD_OUT_MAX_NUMBER = 1020018;
		// The limit of 5000 per group matches the group-level text of CPCGRP_KEYWORDS_OUTOFFBOUND.
		addToMsgMap(CPC_KEYWORD_OUT_MAX_NUMBER, "同组关键词超过5000");
	}
	
    static{
    	CPC_KEYWORD_TRIGGER_BLACKLIST = 1020019;
    	addToMsgMap(CPC_KEYWORD_TRIGGER_BLACKLIST, "关键词触犯黑名单");
    }

    static{
    	CPC_KEYWORD_TRIGGER_TRADEMARKS = 1020020;
    	addToMsgMap(CPC_KEYWORD_TRIGGER_TRADEMARKS, "关键词触犯注册商标");
    }

    static{
    	CPC_KEYWORD_TRIGGER_BRANDS = 1020021;
    	addToMsgMap(CPC_KEYWORD_TRIGGER_BRANDS, "关键词触犯品牌词");
    }
    
    static{
    	CPC_KEYWORD_TEMP_INVALID = 1020022;
    	addToMsgMap(CPC_KEYWORD_TEMP_INVALID, "请求获得是否影子关键词参数取值非法");
    }
    
    static{
    	CPC_UNCHECKCPC = 1020023;
    	addToMsgMap(CPC_UNCHECKCPC, "关键词待审核");
    }
    
    static{
    	CPC_HAS_UNCHECKCPCKEYURL = 1020024;
    	addToMsgMap(CPC_HAS_UNCHECKCPCKEYURL, "关键词访问URL待审核");
    }
    
    static{
    	CPC_CREATE_PARAM_ERROR = 1020025;
    	addToMsgMap(CPC_CREATE_PARAM_ERROR, "创建关键词时参数错误");
    }
    
    static{
    	CPC_CREATE_GRP_PRICE_NOT_SET = 1020026;
    	addToMsgMap(CPC_CREATE_GRP_PRICE_NOT_SET, "创建关键词时未设置组出价");
    }
    
    static{
    	CPC_NOT_FOUND_BY_ID = 1020027;
    	addToMsgMap(CPC_NOT_FOUND_BY_ID, "按ID未找到关键词");
    }
    
    static{
    	CPC_MAX_PRICE_NOT_SET = 1020028;
    	addToMsgMap(CPC_MAX_PRICE_NOT_SET, "未设置关键词最高出价");
    }
    
    static{
    	CPC_INVALID_KEY_ACCESS_URL = 1020029;
    	addToMsgMap(CPC_INVALID_KEY_ACCESS_URL, "无效的关键词访问URL");
    }
    
    static{
    	CPC_INVALID_KEY_ACCESS_URL_DOMAIN = 1020030;
    	addToMsgMap(CPC_INVALID_KEY_ACCESS_URL_DOMAIN, "关键词访问URL和推广主域名不一致");
    }
    
    static{
    	CPC_KEY_ACCESS_URL_TO_LENGTH = 1020031;
    	addToMsgMap(CPC_KEY_ACCESS_URL_TO_LENGTH, "关键词访问URL超长");
    }
    
    static{
    	CPC_KEY_AUDIT_PASS_CANNOT_DELETE = 1020032;
    	addToMsgMap(CPC_KEY_AUDIT_PASS_CANNOT_DELETE, "关键词审核通过无法删除");
    }
    
    static{
    	TRANS_WILL_OUT_MAX_NUMBER = 1020033;
    	addToMsgMap(TRANS_WILL_OUT_MAX_NUMBER, "转移后目标组的关键词将超过5000个的最大限量。请重新设置！");
    }
    
    static{
    	CPC_KEY_AUDIT_CANNOT_TRANS = 1020034;
    	addToMsgMap(CPC_KEY_AUDIT_CANNOT_TRANS, "审核中的关键词不能转移");
    }
    
    static{
    	CPC_KEY_TRANSFER_DUPLICATE = 1020035;
    	// Unlike the transfer texts that follow, this one ends with a colon and has no {0}, so the
    	// keyword list must be appended to the returned text rather than substituted into it.
    	addToMsgMap(CPC_KEY_TRANSFER_DUPLICATE, "以下关键词相同，不可转移到同一个推广组下：");
    }
    
    static{
    	CPC_KEY_TRANSFER_DBEXIST = 1020036;
    	// {0} receives the keywords that already exist in the target group.
    	addToMsgMap(CPC_KEY_TRANSFER_DBEXIST, "以下关键词与目标组的关键词重复:{0}");
    }
    
    static{
    	CPC_KEY_TRANSFER_EXIST_DENYKEY = 1020037;
    	addToMsgMap(CPC_KEY_TRANSFER_EXIST_DENYKEY, "以下关键词在目标计划已设置为否定/精确否定关键词：{0}");
    }
    
    static{
    	CPC_KEY_MATCHED_DENYKEY = 1020038;
    	addToMsgMap(CPC_KEY_MATCHED_DENYKEY, "关键词命中否定关键词");
    }
    
    static{
    	CPC_KEY_BACKGROUND_PROCESSING = 1020039;
    	addToMsgMap(CPC_KEY_BACKGROUND_PROCESSING, "后台正在处理关键词，请稍后");
    }
    
    static{
    	KEYNUM_GREATER_SHOW_MAX = 1020040;
    	// The text tells the user to narrow the query to a plan or group, but it names no numeric
    	// limit.
    	addToMsgMap(KEYNUM_GREATER_SHOW_MAX, "当前的数据量已超过了允许的最大值，请把范围缩小到具体的推广计划或者推广组再进行查询。");
    }
    
    static{
    	KEYNUM_GREATER_ORDER_MAX = 1020041;
    	addToMsgMap(KEYNUM_GREATER_ORDER_MAX, "当前页面的关键词数已大于6万，请把范围缩小到具体的推广计划或者推广组再进行排序。");
    }
    
    static{
    	CPCKEY_START_DATE_FORMAT_ERROR = 1020042;
    	addToMsgMap(CPCKEY_START_DATE_FORMAT_ERROR, "开始时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }
    
    static{
    	CPCKEY_END_DATE_FORMAT_ERROR = 1020043;
    	addToMsgMap(CPCKEY_END_DATE_FORMAT_ERROR, "结束时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }
   
    static{
    	CPCKEY_DATE_RANGE_ERROR = 1020044;
    	addToMsgMap(CPCKEY_DATE_RANGE_ERROR, "时间范围选择错误。");
    }
    
    static {
    	// Registered in the keyword section but numbered 1010045, inside the group band.
    	// Duplicates are checked across the whole map, so only the value matters, not the code's
    	// position in the file.
    	CPCKEY_WORD_RECOMMAND_ADD = 1010045;
    	addToMsgMap(CPCKEY_WORD_RECOMMAND_ADD,"目前无法获取推荐关键词，请稍后重试！" );
    }
    
    static {
    	CPCKEY_WORD_RECOMMAND_BEYOND_MAX_LENGTH = 1010046;
    	// The 40-character limit appears only in the text.
    	addToMsgMap(CPCKEY_WORD_RECOMMAND_BEYOND_MAX_LENGTH,"推荐关键词不能为空或者超过40个字符！" );
    }
	
	/**********************************************************************
	*  "任务状态查询" 错误码  
	**********************************************************************/
	
	static {
		// Value 1023001 is the only task-status code.
		CPC_STATUS_NOT_GENERATED = 1023001;
		addToMsgMap(CPC_STATUS_NOT_GENERATED, "关键词状态没有生成");
	}
	
	/**********************************************************************
	*  "报告、反馈" 错误码  
	**********************************************************************/
	
	static {
		// The report band runs from 1025001 to 1025017, plus the unregistered 1028001 below.
		REPORT_TYPE_INVALID = 1025001;
		addToMsgMap(REPORT_TYPE_INVALID, "报告类型错误");
	}
	
	static {
		REPORT_STATRANGE_INVALID = 1025002;
		addToMsgMap(REPORT_STATRANGE_INVALID, "报告统计范围有错");
	}
	
	static {
		REPORT_TIME_UNIT_INVALID = 1025003;
		addToMsgMap(REPORT_TIME_UNIT_INVALID, "报告统计时间单位有错");
	}
	
	static {
		REPORT_PERFORMANCE_DATA_BLANK = 1025004;
		addToMsgMap(REPORT_PERFORMANCE_DATA_BLANK, "报告绩效数据为空");
	}
	
	static {
		REPORT_PERFORMANCE_DATA_INVALID = 1025005;
		addToMsgMap(REPORT_PERFORMANCE_DATA_INVALID, "报告绩效数据有错");
	}
	
	static {
		REPORT_RUNTIME_EXCEPTION = 1025006;
		addToMsgMap(REPORT_RUNTIME_EXCEPTION, "report runtime exception");
	}
	
	static {
		REPORT_TYPE_NOT_MATCH_STATRANGE = 1025007;
		addToMsgMap(REPORT_TYPE_NOT_MATCH_STATRANGE, "报告类型跟报告统计范围不匹配");
	}
	
	static {
		REPORT_REPORTIDMD5_INVALID = 1025008;
		addToMsgMap(REPORT_REPORTIDMD5_INVALID, "查询报告的ReportID无效的。");
	}
	
	static {
		REPORT_NOT_DATA = 1025009;
		addToMsgMap(REPORT_NOT_DATA, "查询报告没有数据");
	}
	
	static {
		REPORT_NOT_GENERATED = 1025010;
		addToMsgMap(REPORT_NOT_GENERATED, "报告还未生成");
	}
	
	static {
		REPORT_STATIDS_INVALID = 1025011;
		addToMsgMap(REPORT_STATIDS_INVALID,"报告的统计范围Id有错");
	}
	
	static {
		REPORT_TIME_RANGE_INVALID = 1025012;
		// Codes 1025012 to 1025016 split the report time checks: a start more than a year back, a
		// start after the end, an end after yesterday, and the two null cases.
		addToMsgMap(REPORT_TIME_RANGE_INVALID,"报告统计开始时间超过一年前");
	}
	
	static {
		REPORT_TIME_RANGE_START_INVALID = 1025013;
		addToMsgMap(REPORT_TIME_RANGE_START_INVALID,"报告统计开始时间晚于结束时间");
	}
	
	static {
		REPORT_TIME_RANGE_END_INVALID = 1025014;
		addToMsgMap(REPORT_TIME_RANGE_END_INVALID,"报告统计结束时间晚于昨天");
	}
	
	static {
		REPORT_TIME_START_NULL = 1025015;
		addToMsgMap(REPORT_TIME_START_NULL,"报告统计开始时间为空");
	}
	
	static {
		REPORT_TIME_END_NULL = 1025016;
		addToMsgMap(REPORT_TIME_END_NULL,"报告统计结束时间为空");
	}
	
	static {
		REPORT_NO_TYPE_FOR_CUSTOM_REPORT = 1025017;
		addToMsgMap(REPORT_NO_TYPE_FOR_CUSTOM_REPORT,"未选择自定义报告类型。");
	}
	
	static {
		// Value 1028001 is assigned without text, so getMsg returns null for it.
		REPORT_SYSTEM_BUSY = 1028001;
	}
	/**********************************************************************
	*  "推广工具" 错误码  
	**********************************************************************/
	
	//监控文件夹与关键词相关
	/**
	 * 监控文件夹个数超过上限
	 */
	static {
		// The folder limit is passed in as {0} rather than written into the text.
		MONITOR_FOLDER_OVERCOUNT = 2000001;
		addToMsgMap(MONITOR_FOLDER_OVERCOUNT, "监控文件夹个数超过上限{0}个！");
	}
	
	/**
	 * 监控关键词个数超过上限
	 */
	static {
		MONITOR_KEY_OVERCOUNT = 2000002;
		addToMsgMap(MONITOR_KEY_OVERCOUNT, "监控关键词个数超过上限{0}个！");
	}
	
	/**
	 * 监控关键词不存在
	 */
	static {
		MONITOR_KEY_NOTINCPC = 2000003;
		addToMsgMap(MONITOR_KEY_NOTINCPC, "关键词{0}已不存在！");
	}
	
	/**
	 * 监控关键词时，未选择监控文件夹
	 */
	static {
		MONITOR_KEY_NOTSELECTFOLDER = 2000004;
		addToMsgMap(MONITOR_KEY_NOTSELECTFOLDER, "请选择监控文件夹！");
	}
	
	/**
	 * 监控文件夹不存在
	 */
	static {
		MONITOR_FOLDER_NOTEXITSED = 2000005;
		addToMsgMap(MONITOR_FOLDER_NOTEXITSED, "监控文件夹不存在,请重新选择或新建！");
	}
	
	/**
	 * 监控关键词时，未选择要添加的关键词
	 */
	static {
		MONITOR_KEY_NOSELECTEDKEY = 2000006;
		addToMsgMap(MONITOR_KEY_NOSELECTEDKEY, "请选择要添加的关键词！");
	}
	
	/**
	 * 下载数据不存在
	 */
	static {
		BATCH_DOWNLOAD_NODATA = 2000007;
		addToMsgMap(BATCH_DOWNLOAD_NODATA, "下载的数据不存在，请重新选择！");
	}
	
	/**
	 * 下载的数据超过最大的数目
	 */
	static {
		BATCH_DOWNLOAD_OVERMAXCOUNT = 2000008;
		// The download cap of one hundred thousand items is written into the text.
		addToMsgMap(BATCH_DOWNLOAD_OVERMAXCOUNT, "下载的数据量超过10万个，请分多次计划下载！");
	}
	
	/**
	 * 一个客户最多只能有5个上传文件在处理中
	 */
	static {
		BATCH_UPLOAD_OVER_MAXTASKCOUNT = 2000009;
		// This is the spreadsheet upload path with a limit of 5 active tasks. The .zip variant at
		// 2000012/2000013 allows only 1.
		addToMsgMap(BATCH_UPLOAD_OVER_MAXTASKCOUNT, "您已经有5个上传文件在处理中，请稍候再进行操作！");
	}
	
	/**
	 * 上传文件size超过最大的限制
	 */
	static {
		BATCH_UPLOAD_OVER_MAXFILESIZE = 2000010;
		// {0} receives the maximum file size in megabytes.
		addToMsgMap(BATCH_UPLOAD_OVER_MAXFILESIZE, "文件上传失败：您上传的文件大于{0}M");
	}
	
	/**
	 * 格式错误
	 */
	static {
		BATCH_UPLOAD_FILE_FORMATERROR = 2000011;
		addToMsgMap(BATCH_UPLOAD_FILE_FORMATERROR, "文件格式错误，请上传.xls格式文件！");
	}
	
	/**
	 * 格式错误
	 */
	static {
		BATCH_UPLOAD_FILE_API_FORMATERROR = 2000012;
		addToMsgMap(BATCH_UPLOAD_FILE_API_FORMATERROR, "文件格式错误，请上传.zip格式文件！");
	}
	
	/**
	 * 一个客户最多只能有1个上传文件在处理中
	 */
	static {
		BATCH_UPLOAD_API_OVER_MAXTASKCOUNT = 2000013;
		addToMsgMap(BATCH_UPLOAD_API_OVER_MAXTASKCOUNT, "您已经有1个上传文件在处理中，请稍候再进行操作！");
	}
	
	
	/**
	 * 文件夹名字含有特殊字符，请修改后提交！
	 */
	static {
		MONITOR_FOLDER_NAME_INVALIDCHAR = 2000014;
		addToMsgMap(MONITOR_FOLDER_NAME_INVALIDCHAR, "文件夹名字含有特殊字符，请修改后提交！");
	}
	
	/**
	 * 此名称监控文件夹已存在，请修改后提交 
	 */
	static {
		MONITOR_FOLDER_NAME_EXISTED = 2000015;
		addToMsgMap(MONITOR_FOLDER_NAME_EXISTED, "此名称监控文件夹已经存在，请修改后提交！");
	}
	
	/**
	 * 未输入文件夹名
	 */
	static {
		MONITOR_FOLDER_NAME_EMPTY = 2000016;
		addToMsgMap(MONITOR_FOLDER_NAME_EMPTY, "请输入监控文件夹名字！");
	}
	
	/**
	 * 监控文件夹名字超长
	 */
	static {
		MONITOR_FOLDER_NAME_OVERLENGTH = 2000017;
		addToMsgMap(MONITOR_FOLDER_NAME_OVERLENGTH, "监控文件夹名字超长，请修改后提交！");
	}
	
	/**
	 * 下载失败，数据为空
	 */
	static {
		MONITOR_DOWNLOAD_NODATA = 2000018;
		addToMsgMap(MONITOR_DOWNLOAD_NODATA, "您选择的监控文件夹中不包含任何监控关键词，请重新选择监控文件夹进行下载！");
	}
	
	/**
	 * 上传文件内容为空
	 */
	static {
		BATCH_UPLOAD_FILE_ISNULL = 2000019;
		addToMsgMap(BATCH_UPLOAD_FILE_ISNULL, "文件上传失败：您上传的文件为空");
	}
	//排名预估
	
	/**
	 * 传入参数不合法
	 */
	static {
		// The price-estimate codes chain from 2070001, each adding 1 to the previous field, up to
		// 2070013. Each block reads the one before it, so the blocks must stay in this order.
		TOOL_PRICE_ESTIMATE_PARAM_INVALID = 2070001;
		addToMsgMap(TOOL_PRICE_ESTIMATE_PARAM_INVALID, "非法的参数！");
	}
	
	/**
	 * 验证码错误
	 */
	static {
		TOOL_PRICE_ESTIMATE_CHECK_CODE_INVALID = TOOL_PRICE_ESTIMATE_PARAM_INVALID + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_CHECK_CODE_INVALID, "验证码错误！");
	}
	
	/**
	 * 账户id为空
	 */
	static {
		TOOL_PRICE_ESTIMATE_ACCOUNTID_NULL = TOOL_PRICE_ESTIMATE_CHECK_CODE_INVALID + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_ACCOUNTID_NULL, "账户id为空！");
	}
	
	/**
	 * 请输入关键词后再试
	 */
	static {
		TOOL_PRICE_ESTIMATE_KEY_NULL = TOOL_PRICE_ESTIMATE_ACCOUNTID_NULL + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_KEY_NULL, "请输入关键词！");
	}
	
	/**
	 * 最多输入100个关键词
	 */
	static {
		TOOL_PRICE_ESTIMATE_KEY_MAXNUM = TOOL_PRICE_ESTIMATE_KEY_NULL + 1;
		// Value 2070005. The limit of 100 keywords per calculation appears only in the text.
		addToMsgMap(TOOL_PRICE_ESTIMATE_KEY_MAXNUM, "每次计算的关键词个数不能超过100个！");
	}
	
	/**
	 * 组与词个数不匹配
	 */
	static {
		TOOL_PRICE_ESTIMATE_GRPID_INVALID = TOOL_PRICE_ESTIMATE_KEY_MAXNUM + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_GRPID_INVALID, "组个数与词的个数不对应！");
	}
	
	/**
	 * 点击最高出价
	 */
	static {
		TOOL_PRICE_ESTIMATE_CHECK_MAX_PRICE_INVALID = TOOL_PRICE_ESTIMATE_GRPID_INVALID + 1;
		// Value 2070007. The text requires a maximum price above 0 and at most 999.99.
		addToMsgMap(TOOL_PRICE_ESTIMATE_CHECK_MAX_PRICE_INVALID, "每次点击最高出价必须大于0小于等于999.99！");
	}
	
	/**
	 * 推广地区非法
	 */
	static {
		TOOL_PRICE_ESTIMATE_CHECK_REGION_INVALID = TOOL_PRICE_ESTIMATE_CHECK_MAX_PRICE_INVALID + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_CHECK_REGION_INVALID, "投放地区非法！");
	}
	
	/**
	 * 投放时段非法
	 */
	static {
		TOOL_PRICE_ESTIMATE_CHECK_ADTIME_INVALID = TOOL_PRICE_ESTIMATE_CHECK_REGION_INVALID + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_CHECK_ADTIME_INVALID, "投放时段非法！");
	}
	
	/**
	 * 接口调用异常
	 */
	static {
		TOOL_PRICE_ESTIMATE_INTERFACE_ERROR = TOOL_PRICE_ESTIMATE_CHECK_ADTIME_INVALID + 1;
		// Value 2070010. It reports a failed service call with a generic busy message.
		addToMsgMap(TOOL_PRICE_ESTIMATE_INTERFACE_ERROR, "系统繁忙，请稍后再试！");
	}
	
	/**
	 * 关键词有特殊字符
	 */
	static {
		TOOL_PRICE_ESTIMATE_KEYWORD_ILLEGAL_CHAR = TOOL_PRICE_ESTIMATE_INTERFACE_ERROR + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_KEYWORD_ILLEGAL_CHAR, "关键词有特殊字符:{0}");
	}
	
	/**
	 * 关键词超长
	 */
	static {
		TOOL_PRICE_ESTIMATE_KEYWORD_OUT_LEN = TOOL_PRICE_ESTIMATE_KEYWORD_ILLEGAL_CHAR + 1;
		addToMsgMap(TOOL_PRICE_ESTIMATE_KEYWORD_OUT_LEN, "关键词超长:{0}");
	}
	
	/**
	 * 关键词格式错误
	 */
	static {
		TOOL_PRICE_ESTIMATE_KEYWORD_FORMMAT_ERROR = TOOL_PRICE_ESTIMATE_KEYWORD_OUT_LEN + 1;
		// Value 2070013, the last link. The next block is the literal 2080001, leaving 2070014 to
		// 2080000, 9987 values, for growth of this chain.
		addToMsgMap(TOOL_PRICE_ESTIMATE_KEYWORD_FORMMAT_ERROR, "关键词格式错误:{0}");
	}
	
	//IP排除相关
	/**
	 * IP重复
	 */
	static {
		TOOL_EXCLUDED_IP_EXISTED_IP = 2080001;
		// The escaped quotes put literal double quotes around the IP substituted at {0}.
		addToMsgMap(TOOL_EXCLUDED_IP_EXISTED_IP, "您输入的\"{0}\"IP与历史成功提交的IP重复！");
	}
	
	/**
	 * IP非法
	 */
	static {
		TOOL_EXCLUDED_IP_INVALID = 2080002;
		addToMsgMap(TOOL_EXCLUDED_IP_INVALID, "您输入的\"{0}\"IP地址格式不符合要求，请修改！");
	}

	/**
	 * IP重复
	 */
	static {
		TOOL_EXCLUDED_IP_DUPLICATED = 2080003;
		addToMsgMap(TOOL_EXCLUDED_IP_DUPLICATED, "您输入的\"{0}\"IP地址重复！");
	}
	
	/**
	 * IP数量超过最大值
	 */
	static {
		TOOL_EXCLUDED_IP_MAX_NUM = 2080004;
		// The cap of 20 excluded IPs is fixed in the text. The account-level
		// ACCOUNT_IP_EXCLUSION_OUT_MAX_NUMBER states no number.
		addToMsgMap(TOOL_EXCLUDED_IP_MAX_NUM, "您最多只可累计排除20个IP地址！");
	}
	
	/**
	 * 执行操作的IP已经不存在
	 */
	static {
		TOOL_EXCLUDED_IP_NOT_EXISTED = 2080005;
		addToMsgMap(TOOL_EXCLUDED_IP_NOT_EXISTED, "对不起，您操作的对象已经不存在。");
	}
	
	//一键优化相关
	/**
	 * 一键优化服务器调用失败
	 */
	static {
		TOOL_QUALITY_CALL_SERVER_ERROR = 2090001;
		addToMsgMap(TOOL_QUALITY_CALL_SERVER_ERROR, "系统忙，请稍后重试！");
	}
	
	/**
	 * 优质创意碎片无权限
	 */
	static {
		TOOL_QUALITY_IDEA_FRAGMENT_NOPERMISSION = 2090002;
		addToMsgMap(TOOL_QUALITY_IDEA_FRAGMENT_NOPERMISSION, "对不起，您没有查询优质创意碎片的权限");
	}

	/**
	 * 目前没有优化提醒建议。为了保证推广效果，请您持续关注优化建议！
	 */
	static {
		OPTIMIZE_NO_OPTIMIZE_MSG_1 = 4000001;
		// The two no-suggestion texts differ only by a trailing 1 or 0, which is part of the
		// stored string and is returned as-is by getMsg.
		addToMsgMap(OPTIMIZE_NO_OPTIMIZE_MSG_1, "目前没有优化提醒建议。为了保证推广效果，请您持续关注优化建议！1");
	}
	
	/**
	 * 目前没有优化提醒建议。为了保证推广效果，请您持续关注优化建议！
	 */
	static {
		OPTIMIZE_NO_OPTIMIZE_MSG_2 = 4000002;
		addToMsgMap(OPTIMIZE_NO_OPTIMIZE_MSG_2, "目前没有优化提醒建议。为了保证推广效果，请您持续关注优化建议！0");
	}
	
	/**
	 * 系统繁忙，请稍后再试！
	 */
	static {
		OPTIMIZE_SERVICE_BUSY = 4000003;
		addToMsgMap(OPTIMIZE_SERVICE_BUSY, "系统忙碌，请稍后再试！");
	}
	
	/**
	 * 未选择计划！
	 */
	static {
		OPTIMIZE_NO_PLAN_SELECT = 4000004;
		addToMsgMap(OPTIMIZE_NO_PLAN_SELECT, "未选择计划！");
	}
	
	/**
	 * 未填写预算
	 */
	static {
		OPTIMIZE_NO_BUDGET_SET = 4000005;
		addToMsgMap(OPTIMIZE_NO_BUDGET_SET, "未填写预算！");
	}
	
	/**
	 * 为了保证推广效果，每日预算不能低于10元!
	 */
	static {
		OPTIMIZE_BELOW_MIN_BUDGET = 4000006;
		// The minimum here is 10 yuan, unlike the 50 in the account and plan budget codes. Each
		// code carries its own limit in its text.
		addToMsgMap(OPTIMIZE_BELOW_MIN_BUDGET, "为了保证推广效果，每日预算不能低于10元!");
	}

	/**
	 * 每日预算过大将失去意义，请调整预算!
	 */
	static {
		OPTIMIZE_BEYOND_MAX_BUDGET = 4000007;
		addToMsgMap(OPTIMIZE_BEYOND_MAX_BUDGET, "每日预算过大将失去意义，请调整预算!");
	}
	
	/**
	 * 操作成功
	 */
	static {
		OPTIMIZE_OPERATION_SUCCESS = 4000008;
		// Value 4000008 is a success message stored among the error codes, and getMsg treats it
		// like any other entry.
		addToMsgMap(OPTIMIZE_OPERATION_SUCCESS, "操作成功！");
	}
	
	/**
	 * 未选择组！
	 */
	static {
		OPTIMIZE_NO_GROUP_SELECT = 4000009;
		addToMsgMap(OPTIMIZE_NO_GROUP_SELECT, "未选择组！");
	}
	
	/**
	 * 未选择创意！
	 */
	static {
		OPTIMIZE_NO_IDEA_SELECT = 4000010;
		addToMsgMap(OPTIMIZE_NO_IDEA_SELECT, "未选择创意！");
	}
	
	/**
	 * 未选择关键词！
	 */
	static {
		OPTIMIZE_NO_CPC_SELECT = 4000011;
		addToMsgMap(OPTIMIZE_NO_CPC_SELECT, "未选择关键词！");
	}
	
	/**
	 * 未填写出价！
	 */
	static {
		OPTIMIZE_NO_PRICE_SET = 4000012;
		addToMsgMap(OPTIMIZE_NO_PRICE_SET, "未填写出价！");
	}
	
	/**
	 * 出价不能小于等于0元或高于999.99元，请重新输入！
	 */
	static {
		OPTIMIZE_PRICE_BEYOND = 4000013;
		// The allowed price range excludes 0 and includes 999.99.
		addToMsgMap(OPTIMIZE_PRICE_BEYOND, "出价不能小于等于0元或高于999.99元，请重新输入！");
	}
	
	/**
	 * 组id为空
	 */
	static {
		OPTIMIZE_NO_GROUP_ID = 4000014;
		addToMsgMap(OPTIMIZE_NO_GROUP_ID, "组id为空！");
	}
	
	/**
	 * 计划id为空
	 */
	static {
		OPTIMIZE_NO_PLAN_ID = 4000015;
		addToMsgMap(OPTIMIZE_NO_PLAN_ID, "计划id为空！");
	}
	
	/**
	 * 更改关键词出价失败
	 */
	static {
		OPTIMIZE_MODI_CPC_PRICE_ERROR = 4000016;
		// Value 4000016 is the highest optimization code.
		addToMsgMap(OPTIMIZE_MODI_CPC_PRICE_ERROR, "更改关键词出价失败");
	}
	
/**********************************************************************
	*  "经典报告" 错误码  
	**********************************************************************/
	/**
	 * 报告参数为空！
	 */
	static{
		// The classic report band starts at 7100000 rather than 7100001, and this first value has
		// registered text.
		REPORT_CLASSIC_PARAM_INVALID = 7100000;
		addToMsgMap(REPORT_CLASSIC_PARAM_INVALID, "报告参数不能为空！");
	}
	/**
	 * 报告类型错误！
	 */
	static{
		REPORT_CLASSIC_REPORTTYPE_INVALID = 7100001;
		addToMsgMap(REPORT_CLASSIC_REPORTTYPE_INVALID, "报告类型错误！");
	}
	/**
	 * 报告统计类型错误！（总统计/分日统计）
	 */
	static{
		REPORT_CLASSIC_SUMTYPE_INVALID = 7100002;
		addToMsgMap(REPORT_CLASSIC_SUMTYPE_INVALID, "报告统计类型错误！（总统计/分日统计）");
	}
	/**
	 * 对不起，查询日期必须从2007年1月开始，请您再次查询！
	 */
	static{
		REPORT_CLASSIC_TIME_START_INVALID = 7100003;
		// The earliest allowed date is written into the text, not computed.
		addToMsgMap(REPORT_CLASSIC_TIME_START_INVALID, "对不起，查询的日期必须从2007年1月开始，请您再次查询！");
	}
	/**
	 * 对不起，查询日期应该小于当前日期！如需要查询今日数据，请在下拉框中选择。
	 */
	static{
		REPORT_CLASSIC_TIME_END_INVALID = 7100004;
		addToMsgMap(REPORT_CLASSIC_TIME_END_INVALID, "对不起，查询日期应该小于当前日期！如需要查询今日数据，请在下拉框中选择。");
	}
	/**
	 * 对不起，结束日期应该不小于开始日期，请您再次查询！
	 */
	static{
		REPORT_CLASSIC_TIME_ENDBEFORESART = 7100005;
		addToMsgMap(REPORT_CLASSIC_TIME_ENDBEFORESART, "对不起，结束日期应该不小于开始日期，请您再次查询！");
	}
	/**
	 * 对不起，开始和结束日期的跨度不能超过180天，请您再次查询！
	 */
	static{
		REPORT_CLASSIC_TIMERANGE_INVALID = 7100006;
		// The 180-day span limit is stated only in the text. The same wording returns at 7200031.
		addToMsgMap(REPORT_CLASSIC_TIMERANGE_INVALID, "对不起，开始和结束日期的跨度不能超过180天，请您再次查询！");
	}
	/**
	 * 对不起，您查询的数据量过大（已超过了5兆），将影响您的正常下载。请您在页面查看，或者缩小范围重新查询后再下载报告。
	 */
	static{
		REPORT_CLASSIC_DOWNLOAD_MAXSIZE = 7100007;
		// The 5 MB download limit is stated only in the text, and the same text is registered
		// again at 7200027.
		addToMsgMap(REPORT_CLASSIC_DOWNLOAD_MAXSIZE, "对不起，您查询的数据量过大（已超过了5兆），将影响您的正常下载。请您在页面查看，或者缩小范围重新查询后再下载报告。");
	}
   
    /**********************************************************************
	*  "创建和管理定制报告" 错误码  
	**********************************************************************/    
	/**
	 * 您提交的报告名称已经存在，请重新输入！
	 */
	static{
		// The custom report band starts at 7200001 and runs without gaps to 7200034.
		REPORT_CUSTOM_REPORTNAME_EXISTING = 7200001;
		addToMsgMap(REPORT_CUSTOM_REPORTNAME_EXISTING, "您提交的报告名称已经存在，请重新输入！");
	}
	/**
	 * 请注意，每个账户内的天报/周报/月报各不能超过10份，定制报告总计不能超过20份。
	 */
	static{
		REPORT_CUSTOM_REPORTNUMBER_TOOMANY = 7200002;
		// The text fixes 10 reports each for daily, weekly and monthly, and 20 in total.
		addToMsgMap(REPORT_CUSTOM_REPORTNUMBER_TOOMANY, "请注意，每个账户内的天报/周报/月报各不能超过10份，定制报告总计不能超过20份。");
	}
	
	/**
	 * 对不起，时间参数错误！
	 */
	static{
		REPORT_CUSTOM_TIMETYPE_INVALID = 7200003;
		addToMsgMap(REPORT_CUSTOM_TIMETYPE_INVALID, "时间参数错误！");
	}
	/**
	 * 对不起，历史报告统计粒度错误！
	 */
	static{
		REPORT_CUSTOM_DATADEVIDETYPE_INVALID = 7200004;
		addToMsgMap(REPORT_CUSTOM_DATADEVIDETYPE_INVALID, "历史报告统计粒度错误！");
	}
	/**
	 * 对不起，未来报告统计粒度错误！
	 */
	static{
		REPORT_CUSTOM_TIMESPANTYPE_INVALID = 7200005;
		addToMsgMap(REPORT_CUSTOM_TIMESPANTYPE_INVALID, "未来报告统计粒度错误！");
	}
	/**
	 * 请选择开始时间！
	 */
	static{
		REPORT_CUSTOM_STARTTIME_NULL = 7200006;
		addToMsgMap(REPORT_CUSTOM_STARTTIME_NULL, "请选择开始时间！");
	}
	/**
	 * 请选择结束时间！
	 */
	static{
		REPORT_CUSTOM_ENDTIME_NULL = 7200007;
		addToMsgMap(REPORT_CUSTOM_ENDTIME_NULL, "请选择结束时间！");
	}
	/**
	 * 对不起，查询日期应该小于当前日期，请您再次查询！
	 */
	static{
		REPORT_CUSTOM_TIME_END_INVALID = 7200008;
		addToMsgMap(REPORT_CUSTOM_TIME_END_INVALID, "对不起，查询日期应该小于当前日期，请您再次查询！");
	}
	/**
     * 对不起，结束日期应该不小于开始日期，请您再次查询！
     */
    static{
            REPORT_CUSTOM_TIME_ENDBEFORESART = 7200009;
            addToMsgMap(REPORT_CUSTOM_TIME_ENDBEFORESART, "对不起，结束日期应该不小于开始日期，请您再次查询！");
    }
	/**
	 * 对不起，开始和结束日期的跨度不能超过一年，请您再次查询！
	 */
	static{
		REPORT_CUSTOM_TIME_ONEYEAR = 7200010;
		addToMsgMap(REPORT_CUSTOM_TIME_ONEYEAR, "对不起，开始和结束日期的跨度不能超过一年，请您再次查询！");
	}
	/**
	 * 对不起，历史报告只提供一年以内的查询。
	 */
	static{
		REPORT_CUSTOM_TIME_BEFOREONEYEAR = 7200011;
		addToMsgMap(REPORT_CUSTOM_TIME_BEFOREONEYEAR, "对不起，历史报告只提供一年以内的查询！");
	}
	
	/**
	 * 对不起， 查询月份应该小于当前月份！
	 */
	static{
		REPORT_CUSTOM_TIME_MONTH = 7200012;
		addToMsgMap(REPORT_CUSTOM_TIME_MONTH, "对不起， 查询月份应该小于当前月份！");
	}
	/**
	 * 报告类型错误！
	 */
	static{
		REPORT_CUSTOM_REPORTTYPE_INVALID = 7200013;
		addToMsgMap(REPORT_CUSTOM_REPORTTYPE_INVALID, "报告类型错误！");
	}
	/**
	 * 对不起，请选择数据项！
	 */
	static{
		REPORT_CUSTOM_DATAITEM_NULL = 7200014;
		addToMsgMap(REPORT_CUSTOM_DATAITEM_NULL, "对不起，请选择数据项！");
	}
	/**
	 * 数据项错误！
	 */
	static{
		REPORT_CUSTOM_DATAITEM_INVALID = 7200015;
		addToMsgMap(REPORT_CUSTOM_DATAITEM_INVALID, "数据项错误！");
	}
	/**
	 * 请填写报告名称！
	 */
	static{
		REPORT_CUSTOM_REPORTNAME_NULL = 7200016;
		addToMsgMap(REPORT_CUSTOM_REPORTNAME_NULL, "请填写报告名称！");
	}
	/**
	 * 您的报告名称超过了60个字节，请重新输入！
	 */
	static{
		REPORT_CUSTOM_REPORTNAME_LENGTH = 7200017;
		// The name limit is counted in bytes, not characters, per the text.
		addToMsgMap(REPORT_CUSTOM_REPORTNAME_LENGTH, "您的报告名称超过了60个字节，请重新输入！");
	}
	/**
	 * 请填写email！
	 */
	static{
		REPORT_CUSTOM_EMAIL_NULL = 7200018;
		addToMsgMap(REPORT_CUSTOM_EMAIL_NULL, "请填写email！");
	}
	/**
	 * 您的email超过了1024个字节，请重新输入！
	 */
	static{
		REPORT_CUSTOM_EMAIL_LENGTH = 7200019;
		// The email limits appear in the texts: 1024 bytes here and 10 addresses at 7200021.
		addToMsgMap(REPORT_CUSTOM_EMAIL_LENGTH, "您的email超过了1024个字节，请重新输入！");
	}
	/**
	 * 您填写的email地址格式错误，请重新输入！
	 */
	static{
		REPORT_CUSTOM_EMAIL_FORMATINVALID = 7200020;
		addToMsgMap(REPORT_CUSTOM_EMAIL_FORMATINVALID, "您填写的email地址格式错误，请重新输入！");
	}
	/**
	 * 您填写的email地址最多不能超过10个，请重新输入！
	 */
	static{
		REPORT_CUSTOM_EMAIL_NUMBER = 7200021;
		addToMsgMap(REPORT_CUSTOM_EMAIL_NUMBER, "您填写的email地址最多不能超过10个，请重新输入！");
	}
	/**
	 * 附件格式错误！
	 */
	static{
		REPORT_CUSTOM_FILETYPE_INVALID = 7200022;
		addToMsgMap(REPORT_CUSTOM_FILETYPE_INVALID, "附件格式错误！");
	}
	
    /**
     * 对不起，创意报告暂不提供转化数据！
     */
	static{
		REPORT_CUSTOM_IDEA_NOTRANSFORM = 7200023;
		addToMsgMap(REPORT_CUSTOM_IDEA_NOTRANSFORM, "对不起，创意报告暂不提供转化数据！");
	}
   
    /**
     * 对不起，搜索词报告只提供点击数据！
     */
	static{
		REPORT_CUSTOM_QUERYKEY_DATAITEM = 7200024;
		addToMsgMap(REPORT_CUSTOM_QUERYKEY_DATAITEM, "对不起，搜索词报告只提供点击数据！");
	}
   
    /**
     * 对不起，搜索词报告只能按天和按周查看！
     */
	static{
		REPORT_CUSTOM_QUERYKEY_TIMEUNIT = 7200025;
		addToMsgMap(REPORT_CUSTOM_QUERYKEY_TIMEUNIT, "对不起，搜索词报告只能按天和按周查看！");
	}
   
    /**
     * 搜索词报告只提供最近30天的数据！
     */
    static{
		REPORT_CUSTOM_QUERYKEY_DATE = 7200026;
		addToMsgMap(REPORT_CUSTOM_QUERYKEY_DATE, "搜索词报告只提供最近30天的数据！");
	}
	
    /**
     * 对不起，您查询的数据量过大（已超过了5兆），将影响您的正常下载。请您在页面查看，或者缩小范围重新查询后再下载报告。
     */
	static{
		REPORT_CUSTOM_DOWNLOAD_MAXSIZE = 7200027;
		addToMsgMap(REPORT_CUSTOM_DOWNLOAD_MAXSIZE, "对不起，您查询的数据量过大（已超过了5兆），将影响您的正常下载。请您在页面查看，或者缩小范围重新查询后再下载报告。");
	}
    
    /**
     * 昨日数据仅能够在10点以后提供。
     */
	static{
		REPORT_YESTERDAY_ONLY_PROVIDED_AFTER_TEN_OCLOCK = 7200028;
		addToMsgMap(REPORT_YESTERDAY_ONLY_PROVIDED_AFTER_TEN_OCLOCK, "对不起，昨日数据仅能够在10点以后提供。");
	}
	
    /**
     * 无法提供今日报告。
     */
	static{
		REPORT_CAN_NOT_PROVIDE_TODAY_DATA = 7200029;
		addToMsgMap(REPORT_CAN_NOT_PROVIDE_TODAY_DATA, "无法提供今日报告。");
	}
    
    /**
     * 每月第一天无法提供本月月报。
     */
	static{
		REPORT_CAN_NOT_PROVIDE_THIS_MONTH_REPORT_ON_THE_FIRST_DAY = 7200030;
		addToMsgMap(REPORT_CAN_NOT_PROVIDE_THIS_MONTH_REPORT_ON_THE_FIRST_DAY, "每月第一天无法提供本月月报。");
	}
	/**
	 * 对不起，开始和结束日期的跨度不能超过180天，请您再次查询！
	 */
	static{
		REPORT_CUSTOM_TIME_180_DAYS = 7200031;
		// Value 7200031 repeats the 180-day text of REPORT_CLASSIC_TIMERANGE_INVALID, and 7200032
		// repeats the one-year text of REPORT_CUSTOM_TIME_ONEYEAR.
		addToMsgMap(REPORT_CUSTOM_TIME_180_DAYS, "对不起，开始和结束日期的跨度不能超过180天，请您再次查询！");
	}
	/**
	 * 对不起，开始和结束日期的跨度不能超过一年，请您再次查询！
	 */
	static{
		REPORT_CUSTOM_TIME_366_DAYS = 7200032;
		addToMsgMap(REPORT_CUSTOM_TIME_366_DAYS, "对不起，开始和结束日期的跨度不能超过一年，请您再次查询！");
	}
	
	/**
	 * 您只能查询2012年7月1日之后的数据，请重新选择您的查询时间！
	 */
	static{
		REPORT_CLASSIC_BEFORE_LIMIT_DATE = 7200033;
		// Prefixed REPORT_CLASSIC_ but numbered in the custom band. The cutoff date lives only in
		// the text.
		addToMsgMap(REPORT_CLASSIC_BEFORE_LIMIT_DATE, "您只能查询2012年7月1日之后的数据，请重新选择您的查询时间！");
	}
	
	static {
		UNABLE_DELETE_PLAN_GROUP_DUE_TO_SYSTEM_MAINTAIN = 7200034;
		// The maintenance window is written as fixed times in the text. This is the last
		// custom-band code at 7200034.
		addToMsgMap(UNABLE_DELETE_PLAN_GROUP_DUE_TO_SYSTEM_MAINTAIN, "对不起，由于系统更新，23:30-次日00:10之间无法进行计划和组的删除操作，敬请谅解。");
	}
	
    /**********************************************************************
	* 投放网络级别错误 
	**********************************************************************/
	static {
		// The delivery-network band marker at 8015001 has no text.
		GRPINDUS_START = 8015001;
	}
	static {
		GRPINDUS_NAME_BLANK = 8015002;
		addToMsgMap(GRPINDUS_NAME_BLANK,"未填写投放网络名");
	}
	
	static {
		GRPINDUS_NAME_OUT_LEN = 8015003;
		addToMsgMap(GRPINDUS_NAME_OUT_LEN,"投放网络名超长");
	}
	
	static {
		GRPINDUS_PRICE_NOT_NUMBER = 8015004;
		addToMsgMap(GRPINDUS_PRICE_NOT_NUMBER,"投放网络价格不是数字");
	}
	
	static {
		GRPINDUS_PRICE_OUT_RANGE = 8015005;
		addToMsgMap(GRPINDUS_PRICE_OUT_RANGE,"投放网络出价超出范围");
	}
	
	static {
		GRPINDUS_OUT_MAX_NUMBER = 8015006;
		addToMsgMap(GRPINDUS_OUT_MAX_NUMBER,"同一个计划下投放网络数超过上限");
	}
	
	static{
		GRPINDUS_DUPLICATE_WITH_EXSIT = 8015007;
		addToMsgMap(GRPINDUS_DUPLICATE_WITH_EXSIT, "该名称已存在！请重新设置！");
	}
	
	static{
		GRPINDUS_DUPLICATE_WITH_ADD = 8015008;
		// The wording repeats CPCGRP_DUPLICATE_WITH_ADD.
		addToMsgMap(GRPINDUS_DUPLICATE_WITH_ADD, "与本次新增的组名称重复");
	}

    static{
    	GRPINDUS_NOT_EXISTED = 8015009;
    	addToMsgMap(GRPINDUS_NOT_EXISTED, "投放网络不存在");
    }
    
    
    static{
    	// Value 8015010 is not assigned. Codes 8015011 to 8015014 end in the same digits as group
    	// codes 1010011 to 1010014 for the same pending-review cases.
    	GRPINDUS_HAS_UNCHECKCPC = 8015011;
    	addToMsgMap(GRPINDUS_HAS_UNCHECKCPC, "投放网络内存在待审核的关键词");
    }
    
    static{
    	GRPINDUS_HAS_UNCHECKCPCIDEA = 8015012;
    	addToMsgMap(GRPINDUS_HAS_UNCHECKCPCIDEA, "投放网络内存在待审核的创意");
    }
    
    static{
    	GRPINDUS_HAS_UNCHECKCPCIDEAMODI = 8015013;
    	addToMsgMap(GRPINDUS_HAS_UNCHECKCPCIDEAMODI, "投放网络内存在待审核的影子创意");
    }
    
    static{
    	GRPINDUS_HAS_UNCHECKCPCKEYURL = 8015014;
    	addToMsgMap(GRPINDUS_HAS_UNCHECKCPCKEYURL, "投放网络内存在待审核的关键词访问URL");
    }
    
    static{
    	GRPINDUS_PARAM_INVALID = 8015015;
    	addToMsgMap(GRPINDUS_PARAM_INVALID, "投放网络属性非法.");
    }
    
    static{
    	GRPINDUS_GROUP_PRICE_MISSING = 8015016;
    	addToMsgMap(GRPINDUS_GROUP_PRICE_MISSING, "投放网络出价未设置.");
    }
    
    static{
    	GRPINDUS_ILLEGAL_CHAR = 8015017;
    	addToMsgMap(GRPINDUS_ILLEGAL_CHAR, "投放网络名存在非法字符");
    }
    
    static{
    	GRPINDUSNUM_GREATER_SHOW_MAX = 8015018;
    	addToMsgMap(GRPINDUSNUM_GREATER_SHOW_MAX, "投放网络数量超过查询的最大量");
    }
    
    static{
    	GRPINDUSNUM_GREATER_ORDER_MAX = 8015019;
    	addToMsgMap(GRPINDUSNUM_GREATER_ORDER_MAX, "投放网络数量超过排序的最大量");
    }
    
    static{
    	GRPINDUS_CAN_ONLY_QUERY_ALL_AND_TODAY = 8015020;
    	// The text restricts queries to today or to all dates.
    	addToMsgMap(GRPINDUS_CAN_ONLY_QUERY_ALL_AND_TODAY, "只能查询今天或者所有日期的投放网络信息 .");
    }
    
    static{
    	GRPINDUS_NOT_FOUND = 8015021;
    	addToMsgMap(GRPINDUS_NOT_FOUND, "没有查询到投放网络信息.");
    }
    
    static{
    	GRPINDUS_CAN_NOT_QUERY_TODAY_DATA = 8015022;
    	addToMsgMap(GRPINDUS_CAN_NOT_QUERY_TODAY_DATA, "暂无法提供今日的数据，请选择其他查询条件.");
    }
    
    static{
    	GRPINDUS_UNABLE_TO_DELETE = 8015023;
    	addToMsgMap(GRPINDUS_UNABLE_TO_DELETE, "无法删除投放行业.");
    }
    
    static{
    	GRPINDUS_START_DATE_FORMAT_ERROR = 8015024;
    	addToMsgMap(GRPINDUS_START_DATE_FORMAT_ERROR, "开始时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }

    static{
    	GRPINDUS_END_DATE_FORMAT_ERROR = 8015025;
    	addToMsgMap(GRPINDUS_END_DATE_FORMAT_ERROR, "结束时间格式错误：预期格式:'{0}',实际数据 '{1}'.");
    }
    
    static{
    	GRPINDUS_DATE_RANGE_ERROR = 8015026;
    	addToMsgMap(GRPINDUS_DATE_RANGE_ERROR, "时间范围选择错误。");
    }
    
    static{
    	GRPINDUS_PLEASE_SELECT_INDUSTRY = 8015027;
    	// Value 8015027 is the highest delivery-network code.
    	addToMsgMap(GRPINDUS_PLEASE_SELECT_INDUSTRY, "请选择投放网络。");
    }
    
	
	/**
	 * Returns the stored text unchanged, placeholders included, or null for any code never
	 * registered, such as the band markers and CPCPLAN_SAVE_FALIED. A null argument also yields
	 * null, since no entry uses the null key. HashMap compares keys with equals, so
	 * Integer.valueOf(1000002) finds ACCOUNT_BUDGET_TOO_LITTLE. Callers comparing codes themselves
	 * should likewise use equals, because values outside -128 to 127 are not guaranteed to share
	 * one boxed instance.
	 */
	public static String getMsg(Integer code) {
		return msgMap.get(code);
	}

}
