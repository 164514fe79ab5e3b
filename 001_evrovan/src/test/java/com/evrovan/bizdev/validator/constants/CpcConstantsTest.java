/*
 * Checks that CpcConstants gives region names and codes as lists and holds fixed character-set
 * arrays. It also checks that JDomParse reads one region file both as a code-to-name map and as a
 * bidirectional map of the same size.
 */
package com.evrovan.bizdev.validator.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.collections.BidiMap;
import org.junit.Test;

public class CpcConstantsTest {

	@Test
	public void loadsRegionsAndCharacterSets() {
		assertTrue(CpcConstants.getRegionList().contains("江苏"));
		assertTrue(CpcConstants.getRegionCodeList().contains(19000));
		// Names and codes are expected to pair up, so both lists must have the same length.
		assertEquals(CpcConstants.getRegionList().size(), CpcConstants.getRegionCodeList().size());
		assertEquals(2, CpcConstants.invalidTitleOrDescCharset.length);
		assertTrue(Arrays.asList(CpcConstants.halfCharSet).contains("！"));
		assertTrue(Arrays.asList(CpcConstants.URL_SPEC_CHAR).contains("&"));
		assertArrayEquals(new String[] { "\\" }, CpcConstants.invalidPlanChartSet);
		assertArrayEquals(CpcConstants.keySpecCharset, CpcConstants.titleOrDescCharset);
	}

	@Test
	public void jdomParseReadsRegionFile() {
		Map<Integer, String> map = JDomParse.parse("apollo-config.xml");
		assertEquals("江苏", map.get(19000));
		BidiMap bidi = JDomParse.parseStringToInteger("apollo-config.xml");
		// getKey on a BidiMap looks up by value, here from the region name back to its code 19000.
		assertEquals(Integer.valueOf(19000), bidi.getKey("江苏"));
		assertEquals(map.size(), bidi.size());
	}
}
