/*
 * Receives a request that failed authentication together with the filter chain, so it may still
 * pass the request on.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public interface AuthenticationFailedHandler {

	public void handleAuthenticationFailed(ServletRequest request,ServletResponse response,FilterChain chain) throws IOException;
}
