/*
 * Keeps one AuthenticationInfo per thread. A value set on one thread is invisible to the others,
 * and get returns null until that thread has set one.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication;

 public final class AuthenticationInfoHolder {

	 private static final ThreadLocal<AuthenticationInfo> authenticationHolder = new ThreadLocal<AuthenticationInfo>();
	 
	 public static final void setAuthentication(AuthenticationInfo authentication) {
		 authenticationHolder.set(authentication);
	 }
	 
	 public static final AuthenticationInfo getAuthentication() {
		 return authenticationHolder.get();
	 }
	 
}
