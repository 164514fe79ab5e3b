/*
 * Loads the role rules from platform/platform-permissions.xml once before the tests, then asks a
 * separate service instance which of five URLs each role may reach. check encodes the answers as a
 * string of y and n in URL order, so "yyynn" means the first three URLs are allowed. The service
 * sees the loaded rules only after load has run.
 */
package com.evrovan.bizdev.platform.permissions;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class PermissionsCheckServiceImplTest {

	/**
	 * Only supplies the configuration path; the loading itself is done by afterPropertiesSet.
	 */
	static class RolePermissionsLoader extends PermissionsLoader {
		public String getConfigClzPath() {
			return "platform/platform-permissions.xml";
		}
	}

	private final PermissionsCheckService service = new PermissionsCheckServiceImpl();

	@BeforeClass
	public static void load() throws Exception {
		new RolePermissionsLoader().afterPropertiesSet();
	}

	private String check(String role, String... urls) {
		StringBuilder sb = new StringBuilder();
		for (String url : urls) {
			// Each role is checked alone, as a one-element list.
			sb.append(service.havePermission(url, Collections.singletonList(role)) ? 'y' : 'n');
		}
		return sb.toString();
	}

	@Test
	public void rolesGetStandardLikeIncludeAndLoseExclude() {
		String[] urls = { "/index.do", "/order/list.do", "/order/delete.do", "/admin/user/edit.do", "/report/view.do" };
		assertEquals("yyynn", check("user", urls));
		assertEquals("yynyy", check("admin", urls));
		assertEquals("nnnnn", check("guest", urls));
		// boss is allowed all five URLs, including ones it gets only through a role that another
		// of its roles likes.
		assertEquals("a role may like a role that its other liked role likes too", "yyyyy", check("boss", urls));
		// A list of roles is allowed if any one of them is: admin alone is refused
		// /order/delete.do but user is allowed it.
		assertEquals(true, service.havePermission("/order/delete.do", Arrays.asList("guest", "admin", "user")));
	}
}
