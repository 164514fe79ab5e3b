/*
 * Tells ajax requests from others by the X-Requested-With header, ignoring case; a missing header
 * gives false.
 */
package com.evrovan.bizdev.platform.web.struts2.action;

import javax.servlet.http.HttpServletRequest;

public class RequestTypeUtils {

	/**
	 * ajax请求带有请求头 X-Requested-With: XMLHttpRequest
	 */
	public static boolean isAjaxRequest(HttpServletRequest request) {
		return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"));
	}
}
