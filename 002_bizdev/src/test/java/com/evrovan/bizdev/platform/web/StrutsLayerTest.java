/*
 * Starts Struts' own filter once with struts-default.xml and platform/platform-struts.xml, then
 * sends mock POST requests through it to ItemAction. call builds each request from a path, an ajax
 * flag and name/value pairs, and body reads the response as UTF-8. The tests check that validation
 * errors come back as ajax JSON, that a paged list carries its page control, and that an exception
 * gives ajax callers an error message but other callers a redirect.
 */
package com.evrovan.bizdev.platform.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.struts2.dispatcher.ng.filter.StrutsPrepareAndExecuteFilter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/** The platform's Struts parts run behind Struts' own filter, as a web.xml joins them. */
public class StrutsLayerTest {

	/**
	 * Static because one filter is started for all tests and destroyed after them.
	 */
	private static StrutsPrepareAndExecuteFilter filter;

	@BeforeClass
	public static void startStruts() throws Exception {
		MockFilterConfig config = new MockFilterConfig(new MockServletContext(), "struts2");
		// The two configuration files are loaded in the order given.
		config.addInitParameter("config", "struts-default.xml,platform/platform-struts.xml");
		filter = new StrutsPrepareAndExecuteFilter();
		filter.init(config);
	}

	@AfterClass
	public static void stopStruts() {
		filter.destroy();
	}

	private MockHttpServletResponse call(String path, boolean ajax, String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", path);
		// The servlet path is set as well, because Struts maps the action from it and the mock
		// does not derive it from the URI.
		request.setServletPath(path);
		if (ajax) {
			// This header marks the request as ajax, which changes how errors are answered.
			request.addHeader("X-Requested-With", "XMLHttpRequest");
		}
		// Parameters come as alternating names and values, so an odd count would read past the
		// end.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		// An empty chain, so only what Struts writes ends up in the response.
		filter.doFilter(request, response, new MockFilterChain());
		return response;
	}

	private static String body(MockHttpServletResponse response) throws Exception {
		// Decoded as UTF-8 because the answers hold Chinese text.
		return new String(response.getContentAsByteArray(), "UTF-8");
	}

	@Test
	public void validatorsPassGoodFieldsAndReportBadOnesAsAjax() throws Exception {
		// Valid fields give flag "0", no messages, and the posted name as data.
		assertEquals("{\"flag\":\"0\",\"msg\":[],\"data\":{\"name\":\"tom\"}}", body(call("/item/save.action", true,
				"name", "tom", "code", "ab", "remark", "中文", "spare", "", "amount", "10")));
		// Every field breaks one rule: a blank name, a 5-character code, a longer remark, a
		// non-empty spare, and an amount of 11.
		String errors = body(call("/item/save.action", true,
				"name", " ", "code", "abcde", "remark", "中文字", "spare", "x", "amount", "11"));
		assertTrue(errors, errors.startsWith("{\"flag\":\"1\",\"msg\":["));
		// Only the presence of each message is checked, not their order.
		for (String m : new String[] { "name required", "code 2-4", "remark 4 bytes", "spare must be empty", "amount 1-10" }) {
			assertTrue(errors, errors.contains("\"" + m + "\""));
		}
	}

	@Test
	public void pagedListCarriesThePageControl() throws Exception {
		// Two records per page on page 2, out of the 5 that ItemAction reports; q=x is carried
		// into the page control's parameters.
		String json = body(call("/item/list.action", true, "pageNo", "2", "pageSize", "2", "q", "x"));
		assertTrue(json, json.startsWith("{\"flag\":\"0\",\"msg\":[],\"data\":[\"c\",\"d\"],\"ajaxpc\":{"));
		for (String part : new String[] { "\"pageNo\":2", "\"pageSize\":2", "\"recordCount\":5", "\"method\":\"POST\"", "\"param\":[\"q=x\"]", "/item/list.action" }) {
			assertTrue(json, json.contains(part));
		}
	}

	@Test
	public void exceptionsAnswerAjaxWithAnErrorAndPagesWithARedirect() throws Exception {
		String json = body(call("/item/save.action", true, "name", "boom", "code", "ab"));
		// An ajax caller gets flag "1" with a fixed busy message and empty data.
		assertEquals("{\"flag\":\"1\",\"msg\":[\"系统忙碌,请稍后再试.\"],\"data\":[]}", json);
		// A caller without the ajax header is redirected to the common error page instead.
		assertEquals("/jsp/common/error.jsp", call("/item/save.action", false, "name", "boom", "code", "ab").getRedirectedUrl());
	}
}
