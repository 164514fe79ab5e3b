/*
 * Answers a failed authentication in one of two ways, chosen by a request header. If the
 * configured header, after trimming, equals the configured value, the configured map is written to
 * the body as JSON. Any other request gets HTTP 401 and a flushed buffer. The header name and
 * value start from the constants below and, like the response map and the message source, are set
 * through the bean setters.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFailedHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.MessageSource;

public class AjaxAuthenticationFailedHandler implements AuthenticationFailedHandler, InitializingBean
{
	private static final String DEFAULT_AJAX_HEADER = "Sogou-Request-Type";
	private static final String DEFAULT_AJAX_VALUE = "XMLHTTPRequest";
	private String ajaxHeader = DEFAULT_AJAX_HEADER;// ajax请求时默认放入的请求头字段名称
	private String ajaxValue = DEFAULT_AJAX_VALUE;// ajax请求时默认放入的请求头字段值
	private MessageSource messageSource;// 国际化消息源
	private Map<String, String> ajaxResponse;// ajax请求时的返回信息

	public String getAjaxHeader()
	{
		return ajaxHeader;
	}

	public void setAjaxHeader(String ajaxHeader)
	{
		this.ajaxHeader = ajaxHeader;
	}

	public String getAjaxValue()
	{
		return ajaxValue;
	}

	public void setAjaxValue(String ajaxValue)
	{
		this.ajaxValue = ajaxValue;
	}

	public Map<String, String> getAjaxResponse()
	{
		return ajaxResponse;
	}

	public void setAjaxResponse(Map<String, String> ajaxResponse)
	{
		this.ajaxResponse = ajaxResponse;
	}

	public MessageSource getMessageSource()
	{
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource)
	{
		this.messageSource = messageSource;
	}

	@Override
	public void handleAuthenticationFailed(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException
	{
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;

		if (isAjaxRequest(httpRequest))
		{
			// add ajax response to response body
			OutputStream os = httpResponse.getOutputStream();
			// Encodes with the platform default charset through String.getBytes(); this branch
			// sets no status code.
			os.write(getJSONString(this.ajaxResponse).getBytes());
		}
		else
		{
			// return 401 in http status header
			httpResponse.setStatus(401);

			// Flushing commits the response, so the 401 status and headers are sent at this point.
			httpResponse.flushBuffer();
		}

	}

	/**
	 * A null map gives the literal [] instead of a JSON object.
	 */
	private String getJSONString(Map<String, String> ajaxResponse)
	{
		if (null != ajaxResponse)
		{
			return JSONObject.fromObject(ajaxResponse).toString();
		}

		return "[]";
	}

	private boolean isAjaxRequest(HttpServletRequest httpRequest)
	{
		String ajaxHeaderValue = httpRequest.getHeader(this.ajaxHeader);

		// The trimmed value must match exactly and case-sensitively, so xmlhttprequest does not
		// count; a missing header never counts as ajax.
		return null != ajaxHeaderValue && ajaxHeaderValue.trim().equals(this.ajaxValue);
	}

	/**
	 * Does nothing; a null ajaxResponse is handled when the body is written.
	 */
	@Override
	public void afterPropertiesSet() throws Exception
	{

	}

}
