/*
 * Lets a request through only once a header-based check accepts it. The header names come from an
 * AuthenticationHandlerManager, and the first one present is optionally Base64-decoded and judged
 * by the manager. A request with none of those headers falls back to an optional default handler.
 * An accepted request continues down the chain; any other goes to an AuthenticationFailedHandler.
 * The collaborators are set through setters when the filter is a Spring bean, or looked up by name
 * in the web application context in init.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.filter;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFailedHandler;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationHandler;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationHandlerManager;
import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.impl.DefaultAuthenticationFailedHandler;
import com.evrovan.bizdev.polestar.web.filter.AbstractConfigurationFilter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class AuthenticationFilter extends AbstractConfigurationFilter {

	private static final String CONFIG_AUTHENTICATION_MANAGER = "authenticationManager";
	
	private static final String DEFAULT_AUTHENTICATION_MANAGER = "apiAuthenticationManager";
	
	private static final String CONFIG_DEFAULT_AUTHENTICATION_HANDLER = "defaultAuthenticationHandler";
	
	private static final String DEFAULT_AUTHENTICATION_HANDLER = "ipAuthenticationHandler";
	
	private static final String CONFIG_AUTHENTICATION_FAILED_HANDLER = "authenticationFailedHandler";
	
	private static final String DEFAULT_AUTHENTICATION_FAILED_HANDLER = "authenticationFailedHandler";
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	
	private AuthenticationHandlerManager authenticationManager;
	
	private AuthenticationFailedHandler authenticationFailedHandler;
	
	private AuthenticationHandler defaultAuthenticationHandler;
	
	/**
	 * When true, each header value is Base64-decoded before reaching its handler, and the decoded
	 * bytes become a String in the platform default charset.
	 */
	private boolean isBase64Encoded = false;
	
	/**
	 * When true, init does nothing, so all three collaborators must already be set through the
	 * setters below.
	 */
	private boolean isSpringBean = false;
	
	public boolean isSpringBean() {
		return isSpringBean;
	}

	public void setSpringBean(boolean isSpringBean) {
		this.isSpringBean = isSpringBean;
	}

	public boolean isBase64Encoded() {
		return isBase64Encoded;
	}

	public void setBase64Encoded(boolean isBase64Encoded) {
		this.isBase64Encoded = isBase64Encoded;
	}

	public void setAuthenticationManager(
			AuthenticationHandlerManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setAuthenticationFailedHandler(
			AuthenticationFailedHandler authenticationFailedHandler) {
		this.authenticationFailedHandler = authenticationFailedHandler;
	}

	public void setDefaultAuthenticationHandler(
			AuthenticationHandler defaultAuthenticationHandler) {
		this.defaultAuthenticationHandler = defaultAuthenticationHandler;
	}

	/**
	 * Each bean name is read by getPropertyFromInitParams, which is given a fallback name such as
	 * apiAuthenticationManager for the manager.
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		if (!isSpringBean) {
			String authenticationManagerName = getPropertyFromInitParams(filterConfig, CONFIG_AUTHENTICATION_MANAGER, DEFAULT_AUTHENTICATION_MANAGER);
			WebApplicationContext wac = WebApplicationContextUtils.getWebApplicationContext(filterConfig.getServletContext());
			// Unlike the two lookups below, a missing manager bean is not caught here, so
			// NoSuchBeanDefinitionException escapes init.
			authenticationManager = wac.getBean(authenticationManagerName,AuthenticationHandlerManager.class);
			if (null == authenticationManager) {
				String msg = "Unable to locate api authentication manager according to name '"+ authenticationManagerName +"'";
				logger.error(msg);
				throw new ServletException(msg);
			}
			
			String defaultAuthenticationHandlerName = getPropertyFromInitParams(filterConfig, CONFIG_DEFAULT_AUTHENTICATION_HANDLER, DEFAULT_AUTHENTICATION_HANDLER);
			try {
				// The default handler is optional: without it, a request carrying none of the
				// manager's headers is never authenticated.
				defaultAuthenticationHandler = wac.getBean(defaultAuthenticationHandlerName,AuthenticationHandler.class);
			} catch (NoSuchBeanDefinitionException e) {
				String msg = "Unable to find default authentication handler according to name 'defaultAuthenticationHandler', using default authentication handler "+DEFAULT_AUTHENTICATION_HANDLER+".";
				logger.warn(msg);
				defaultAuthenticationHandler = null;
			}
			
			String authenticationFailedHandlerName = getPropertyFromInitParams(filterConfig, CONFIG_AUTHENTICATION_FAILED_HANDLER, DEFAULT_AUTHENTICATION_FAILED_HANDLER);
			try {
				// A missing failure-handler bean is replaced by a new
				// DefaultAuthenticationFailedHandler, so this branch always leaves a failure
				// handler in place.
				authenticationFailedHandler = wac.getBean(authenticationFailedHandlerName,AuthenticationFailedHandler.class);
			} catch (NoSuchBeanDefinitionException e) {
				String msg = "Unable to locate authentication failed handler according to name '"+ authenticationFailedHandlerName +"', using default authentication failed handler.";
				logger.warn(msg);
				authenticationFailedHandler = new DefaultAuthenticationFailedHandler();
			}
		}
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		try {
			// The cast assumes an HTTP request; it sits inside the try, so the finally block still
			// runs if the cast throws.
			HttpServletRequest httpRequest = (HttpServletRequest)request;
			boolean authenticated = false;
			// Which header is tried first follows the key set's iteration order, and the manager
			// does not define that order.
			Set<String> headerNames = authenticationManager.getAuthenticationHeaders();
			boolean hasAuthenticationHeader = false;
			Iterator<String> iterator = headerNames.iterator();
			while (iterator.hasNext()) {
				String headerName = iterator.next();
				String headerValue = httpRequest.getHeader(headerName);
				// A header the request lacks is skipped; any non-null value marks the request as
				// carrying an authentication header.
				if (null == headerValue) {
					continue;
				}
				hasAuthenticationHeader = true;
				if (isBase64Encoded) {
					//use base64 to decoded string
					headerValue = new String(Base64.decodeBase64(headerValue));
				}
				// Only the first header found is evaluated, because of the break below. A failed
				// check is therefore final: no other header is tried and the default handler is
				// not used.
				authenticated = authenticationManager.authentication(headerName, headerValue);
				if (logger.isDebugEnabled()) {
					logger.debug("Authentication result using (" + headerName + ") is " + authenticated);
				}
				break;
			}
			// The default handler runs only when none of the manager's headers was present, and it
			// receives null because there is no header value to pass.
			if (!hasAuthenticationHeader) {
				if (null != defaultAuthenticationHandler) {
					authenticated = defaultAuthenticationHandler.authenticate(null);
					if (logger.isDebugEnabled()) {
						logger.debug("Authentication result using default authentication handler is " + authenticated);
					}
				}
				else {
					if (logger.isDebugEnabled()) {
						logger.debug("Default authentication handler is null, authentication result is false.");
					}
				}
			}
			
			if (authenticated) {
				chain.doFilter(request, response);
			}
			else {
				// The failure handler gets the chain, so it decides whether the request still
				// continues.
				authenticationFailedHandler.handleAuthenticationFailed(httpRequest, response, chain);
			}
		} finally {
			// Clears the thread-local subject on every outcome, exceptions included, so a subject
			// set during this request is not seen by a later request served on the same thread.
			SubjectHolder.setSubject(null);
		}
	}

}
