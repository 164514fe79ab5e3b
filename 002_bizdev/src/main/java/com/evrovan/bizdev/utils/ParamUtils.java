/*
 * Reads named values from a servlet request's parameters or attributes, or from a session's
 * attributes, and falls back to the caller's default when the value is absent. Each method checks
 * the runtime type of the resource; any other object gives "" or 0 rather than an error.
 */
package com.evrovan.bizdev.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ParamUtils {
	public static String getParamString( Object resource, String paramName, String defaultValue )
	{
		String ret = "";
		if( resource instanceof HttpServletRequest )
		{
			HttpServletRequest request = (HttpServletRequest)resource;
			ret = request.getParameter(paramName);
			// Only null counts as absent, so an empty parameter is kept, and a null default is
			// returned as null.
			ret = ret == null? defaultValue:ret;
		}
		return ret;
	}
	
	public static String getAttribString( Object resource, String paramName, String defaultValue )
	{
		if( resource instanceof HttpServletRequest )
		{
			HttpServletRequest request = (HttpServletRequest)resource;
			Object obj = request.getAttribute(paramName);
			obj = obj == null? defaultValue:obj;
			// The default applies only when the attribute is null; a non-String attribute makes
			// this cast throw ClassCastException.
			return (String)obj;
		}
		if( resource instanceof HttpSession )
		{
			HttpSession session = (HttpSession)resource;
			Object obj = session.getAttribute(paramName);
			obj = obj == null? defaultValue:obj;
			return (String)obj;
		}
		return "";
	}
	
	public static int getParamInt( Object resource, String paramName, String defaultValue )
	{
		int ret = 0;
		if( resource instanceof HttpServletRequest )
		{
			HttpServletRequest request = (HttpServletRequest)resource;
			String value = request.getParameter(paramName);
			value = value == null? defaultValue:value;
			try
			{
				// Parse failures, including a null default, give 0 and not the default: the
				// parameter "12a" with default "5" returns 0.
				ret = Integer.parseInt(value);
			} catch(Exception e){
				ret = 0;
			}
		}
		return ret;
	}
	
	public static int getAttribInt( Object resource, String paramName, String defaultValue )
	{
		int ret = 0;
		if( resource instanceof HttpServletRequest )
		{
			HttpServletRequest request = (HttpServletRequest)resource;
			// This cast is outside the try, so a non-String attribute throws ClassCastException
			// instead of giving 0.
			String value = (String)request.getAttribute(paramName);
			value = value == null? defaultValue:value;
			try
			{
				ret = Integer.parseInt(value);
			} catch(Exception e){
				ret = 0;
			}
			return ret;
		}
		if( resource instanceof HttpSession )
		{
			HttpSession session = (HttpSession)resource;
			String value = (String)session.getAttribute(paramName);
			value = value == null? defaultValue:value;
			try
			{
				ret = Integer.parseInt(value);
			} catch(Exception e){
				ret = 0;
			}
		}
		return ret;
	}
}
