/*
 * Checks that two SharedSessionFilter instances, standing for two applications, share one session
 * through the cookie the filter writes. The first request carries no cookie, so filter A starts a
 * session and names it in the response cookie; every later request carries only that cookie and
 * goes through either filter. Changes made through one filter are seen through the other, and
 * invalidating through B clears the session for A as well. The session store is configured from
 * memcache.properties plus a domain and an invalid time of 600.
 */
package com.evrovan.bizdev.platform.sharedsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;

public class SharedSessionFilterTest {

	@Test
	public void twoApplicationsShareOneSessionThroughTheFiltersCookie() throws Exception {
		// The configurer is loaded from memcache.properties first; the two properties set after it
		// give the session store its domain and invalid time.
		DubhePropertyConfigurer configurer = new DubhePropertyConfigurer();
		configurer.setLocation(new ClassPathResource("memcache.properties"));
		configurer.postProcessBeanFactory(new DefaultListableBeanFactory());
		DubhePropertyConfigurer.getInstance().setProperty("sessioncache.domain", "ut8_session");
		DubhePropertyConfigurer.getInstance().setProperty("sessioncache.invalidtime", "600");
		SharedSessionFilter appA = new SharedSessionFilter();
		SharedSessionFilter appB = new SharedSessionFilter();

		MockHttpServletResponse response = new MockHttpServletResponse();
		// With no cookie the filter starts a new session and writes its cookie to this response.
		session(appA, new MockHttpServletRequest(), response).setAttribute("user", "tom");
		Cookie cookie = response.getCookie(SharedSessionFilter.SHARED_SESSION_COOKIE_NAME);

		// B reads the attribute that was written through A.
		HttpSession b = session(appB, cookie);
		assertEquals("tom", b.getAttribute("user"));
		// A removal through B is seen through A.
		b.removeAttribute("user");
		HttpSession a = session(appA, cookie);
		assertNull(a.getAttribute("user"));
		a.setAttribute("user", "ann");
		// Invalidating through B also drops the "ann" that was just written through A.
		session(appB, cookie).invalidate();
		assertNull(session(appA, cookie).getAttribute("user"));
	}

	/**
	 * Sends a request that carries only the shared cookie, with a fresh response.
	 */
	private static HttpSession session(SharedSessionFilter filter, Cookie cookie) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setCookies(cookie);
		return session(filter, request, new MockHttpServletResponse());
	}

	private static HttpSession session(SharedSessionFilter filter, MockHttpServletRequest request,
			MockHttpServletResponse response) throws Exception {
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, response, chain);
		// The session is read from the request the filter passed down the chain, since that is the
		// request the application would see.
		return ((HttpServletRequest) chain.getRequest()).getSession();
	}
}
