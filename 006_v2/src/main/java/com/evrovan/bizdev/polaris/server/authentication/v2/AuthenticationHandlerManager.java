/*
 * Maps authentication header names to the handlers that judge their values, and sends a header's
 * value to its handler. The map is fixed once by setAuthenticationHandlers, which must run before
 * getAuthenticationHeaders or authentication is used. AuthenticationFilter reads the header names
 * to scan a request, then calls authentication with the first header it finds.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationHandlerManager {

	private Logger logger = LoggerFactory.getLogger(getClass());
	
	private Map<String, AuthenticationHandler> authenticationHandlers;
	
	public void setAuthenticationHandlers(Map<String, AuthenticationHandler> authenticationHandlers) {
		// Logging wrappers are added only if info logging is on at the moment the map is set;
		// changing the level later neither adds nor removes them.
		if (logger.isInfoEnabled()) {
			Map<String,AuthenticationHandler> handers = new HashMap<String,AuthenticationHandler>();
			Iterator<Entry<String,AuthenticationHandler>> iterator = authenticationHandlers.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String,AuthenticationHandler> entry = iterator.next();
				String authenticationType = entry.getKey();
				AuthenticationHandler authenticationHandler = entry.getValue();
				handers.put(authenticationType, new AuthenticationHandlerLoggingWrapper(authenticationHandler));
			}
			this.authenticationHandlers = Collections.unmodifiableMap(handers);
		}
		else {
			// This is an unmodifiable view of the caller's map, so changes the caller later makes
			// to that map still show through.
			this.authenticationHandlers = Collections.unmodifiableMap(authenticationHandlers);
		}
		
	}
	
	public Set<String> getAuthenticationHeaders() {
		return authenticationHandlers.keySet();
	}

	/**
	 * check the api request authentication
	 */
	public boolean authentication(String authenticationHeader,String authenticationRequest) {
		// An unknown header name yields false rather than an exception.
		AuthenticationHandler authenticationHandler = authenticationHandlers.get(authenticationHeader);
		if (null != authenticationHandler) {
			return authenticationHandler.authenticate(authenticationRequest);
		}
		else {
			return false;
		}
	}
}
