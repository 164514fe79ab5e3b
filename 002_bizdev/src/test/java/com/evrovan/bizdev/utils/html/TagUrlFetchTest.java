/*
 * Checks the link and image URL extractors on one HTML fragment. The fragment mixes tag and
 * attribute case, single and double quotes, spaces around "=", other attributes and a newline.
 */
package com.evrovan.bizdev.utils.html;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TagUrlFetchTest {

	private static final String HTML = "<div><a HREF  = \"/a.action?x=1&y=2\" class=\"on\">A</a>"
			+ "<a href='/b.action'>B</a>\n<img alt=\"\" src=\"/images/logo.gif\"><IMG SRC='http://img.example/p.png'><img src = \"/x.jpg\"></div>";

	@Test
	public void extractsLinkUrls() {
		// getUrlWithHref returns the whole matched attribute, including its leading space, name
		// and quotes, while getUrlWithNoHref returns only the value. Both keep document order.
		assertEquals(Arrays.asList(" HREF  = \"/a.action?x=1&y=2\"", " href='/b.action'"), ATagUrlFetchUtils.getUrlWithHref(HTML));
		assertEquals(Arrays.asList("/a.action?x=1&y=2", "/b.action"), ATagUrlFetchUtils.getUrlWithNoHref(HTML));
	}

	@Test
	public void extractsImageUrls() {
		// src is found in any case and spacing, and the empty alt before it is ignored.
		assertEquals(Arrays.asList("/images/logo.gif", "http://img.example/p.png", "/x.jpg"), IMGTagUrlFetchUtils.getUrlWithNoSrc(HTML));
	}
}
