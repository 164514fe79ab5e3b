/*
 * Registry that maps each AuthenticationInfo class to the builder that signs it, plus a separately
 * held default builder. Both are injected through setters. The map starts null, so
 * setAuthenticationInfoBuilderManager must be called before getAuthenticationInfoBuilder.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo;

import java.util.Map;

public class AuthenticationInfoBuilderManager {
	
	private Map<Class<? extends AuthenticationInfo>, AuthenticationInfoBuilder> authenticationInfoBuilderManager = null;
	
	private AuthenticationInfoBuilder defaultAuthenticationInfoBuilder;
	
	public AuthenticationInfoBuilderManager() {
		
	}
	
	public Map<Class<? extends AuthenticationInfo>, AuthenticationInfoBuilder> getAuthenticationInfoBuilderManager() {
		return authenticationInfoBuilderManager;
	}
	
	public void setAuthenticationInfoBuilderManager(
			Map<Class<? extends AuthenticationInfo>, AuthenticationInfoBuilder> authenticationInfoBuilderManager) {
		this.authenticationInfoBuilderManager = authenticationInfoBuilderManager;
	}
	
	public AuthenticationInfoBuilder getDefaultAuthenticationInfoBuilder() {
		return defaultAuthenticationInfoBuilder;
	}
	
	public void setDefaultAuthenticationInfoBuilder(AuthenticationInfoBuilder defaultAuthenticationInfoBuilder) {
		this.defaultAuthenticationInfoBuilder = defaultAuthenticationInfoBuilder;
	}
	
	public AuthenticationInfoBuilder getAuthenticationInfoBuilder(Class<? extends AuthenticationInfo> authInfoClass) {
		// Class keys compare by identity, so only the exact registered class matches and a
		// subclass finds nothing; a missing entry is not replaced by the default builder here.
		return this.authenticationInfoBuilderManager.get(authInfoClass);
	}
	
}
