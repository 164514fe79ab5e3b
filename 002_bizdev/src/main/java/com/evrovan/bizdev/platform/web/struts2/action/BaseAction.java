/*
 * Common superclass of the actions, adding nothing to Struts' ActionSupport.
 */
package com.evrovan.bizdev.platform.web.struts2.action;

import com.opensymphony.xwork2.ActionSupport;

public class BaseAction extends ActionSupport {

	private static final long serialVersionUID = -5995298112768649519L;

}
