/*
 * Answers every failed authentication with HTTP 401 and flushes the buffer, which commits the
 * response; it neither reads the request nor calls the filter chain.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFailedHandler;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * 默认的认证失败处理器，返回HTTP 401 Unauthorized响应
 */
public class DefaultAuthenticationFailedHandler implements AuthenticationFailedHandler
{

	@Override
	public void handleAuthenticationFailed(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException
	{
		// return 401 in http status header
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		httpResponse.setStatus(401);
		httpResponse.flushBuffer();
	}

}
