/*
 * Decorates an AuthenticationHandler so each decision is logged, success at info and failure at
 * warn, and the result is returned unchanged; AuthenticationHandlerManager installs it around
 * handlers when info logging is on.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AuthenticationHandlerLoggingWrapper implements AuthenticationHandler{

	private AuthenticationHandler wrapedAuthenticationHandler;
	
	private Logger logger;
	
	public AuthenticationHandlerLoggingWrapper(AuthenticationHandler authenticationHandler) {
		wrapedAuthenticationHandler = authenticationHandler;
		// The logger is named after the wrapped handler's class, so entries appear under that
		// handler's category.
		logger = LoggerFactory.getLogger(authenticationHandler.getClass());
	}

	@Override
	public boolean authenticate(String authenticationRequest) {
		boolean result = wrapedAuthenticationHandler.authenticate(authenticationRequest);
		if (result) {
			logger.info("Authentication Result:" + "true");
		}
		else {
			logger.warn("Authentication Result:" + "false");
		}
		return result;
	}

}
