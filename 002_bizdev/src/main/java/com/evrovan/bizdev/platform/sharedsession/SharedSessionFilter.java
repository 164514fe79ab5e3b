/*
 * Wraps each request so that getSession returns a SharedHttpSession keyed by a shared id taken
 * from a cookie. When the container session is first made without such a cookie, a new id and
 * cookie are created. getSession() always asks for creation, while getSession(false) creates only
 * if a shared id already exists.
 */
package com.evrovan.bizdev.platform.sharedsession;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 共享session过滤器：request.getSession() 返回以cookie中共享id保存在memcached中的session
 */
public class SharedSessionFilter implements Filter {

	public static final String SHARED_SESSION_COOKIE_NAME = "SHARED_SESSION_ID";

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest request, final ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {

			// Read once per request when the wrapper is built; getSession sets it later once a new
			// id is minted, so a second call reuses that id.
			private String sid = findSharedSessionId((HttpServletRequest) getRequest());

			@Override
			public HttpSession getSession() {
				return getSession(true);
			}

			@Override
			public HttpSession getSession(boolean create) {
				// A known shared id forces a container session even for getSession(false); without
				// one, false keeps the usual no-create rule and may return null.
				HttpSession session = super.getSession(create || null != sid);
				if (null == session) {
					return null;
				}
				if (null == sid) {
					sid = UUID.randomUUID().toString();
					Cookie cookie = new Cookie(SHARED_SESSION_COOKIE_NAME, sid);
					// Path / makes the browser send the cookie to every path of the host.
					cookie.setPath("/");
					((HttpServletResponse) response).addCookie(cookie);
				}
				return new SharedHttpSession(sid, session);
			}
		}, response);
	}

	private static String findSharedSessionId(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		if (null != cookies) {
			for (Cookie cookie : cookies) {
				if (SHARED_SESSION_COOKIE_NAME.equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
	}

}
