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
}
