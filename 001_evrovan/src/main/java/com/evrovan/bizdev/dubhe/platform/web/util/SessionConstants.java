/*
 * Holds the string keys for the session user and its linked login account.
 */
package com.evrovan.bizdev.dubhe.platform.web.util;

public class SessionConstants {
	
	/** 用户session */
	public final static String SESSION_USER = "SESSION_USER";
	
	/**suf账号对应搜狗登录账号的属性*/
	public final static String SUF_P4P_USER_ID = "suf_p4p_user_id";
}
