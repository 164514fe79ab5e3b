/*
 * Each test gives one group of static helpers fixed inputs and checks the exact output. The money
 * and Guid tests also cover the formats behind the values, and two tests run thousands of
 * conversions on a pool of eight threads so that any state shared between calls shows up as a
 * wrong result. The temporary folder gives the jar test its own directory, which is removed after
 * each test.
 */
package com.evrovan.bizdev.utils;

import com.evrovan.bizdev.utils.jndi.JndiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ForkJoinPool;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.LongStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Hex;
import org.dom4j.Document;
import org.dom4j.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HelpersTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void guidStartsWithTheTimeAndIsUnique() throws Exception {
		long before = System.currentTimeMillis();
		String g = Guid.newGuid();
		// A Guid is 32 hex digits.
		assertTrue(g.matches("[0-9A-Fa-f]{32}"));
		// The first 16 hex digits hold the creation time in milliseconds, so it must lie between
		// the clock readings before and after.
		long millis = Long.parseLong(g.substring(0, 16), 16);
		assertTrue(millis >= before && millis <= System.currentTimeMillis());
		assertFalse(g.equals(Guid.newGuid()));
		// 32 hex digits are 16 bytes, which base64 without padding writes in 22 characters.
		assertEquals(22, new Guid().tobase64().length());
		Guid guid = new Guid();
		guid.generate();
		// tobase64 encodes the bytes that the hex string spells.
		assertEquals(Base64.getEncoder().withoutPadding().encodeToString(Hex.decodeHex(guid.toString().toCharArray())),
				guid.tobase64());
	}

	@Test
	public void bourseWritesAmountsInChineseCapitals() throws Exception {
		// A long is read as cents: 123456 is 1234 yuan, 5 jiao and 6 fen.
		assertEquals("壹仟贰佰叁拾肆元伍角陆分", new Bourse(123456L).getCapitalization());
		// A double is read as yuan; 2.5 has no fen, so the fen part is left out.
		assertEquals("贰元伍角", new Bourse(2.5d).getCapitalization());
		// 12.5 yuan is 1250 cents.
		assertEquals(1250L, Bourse.toCent(12.5d));
		assertEquals(12.34d, new Bourse(new BigDecimal("12.34")).getDyuan(), 0d);
		// threads converting at once each get their own amounts
		assertTrue(new ForkJoinPool(8).submit(() -> LongStream.range(0, 8000).parallel()
				.allMatch(cent -> Bourse.toCent(cent / 100d) == cent)).get());
	}

	@Test
	public void dataFormatConvertsMoney() {
		assertEquals(Long.valueOf(1234L), DataFormat.formatMoneyToData("12.34"));
		// Text that is not a number gives 0 instead of an exception.
		assertEquals(Long.valueOf(0L), DataFormat.formatMoneyToData("abc"));
		// 123450 cents are written as 1,234.50, with grouping and two decimals.
		assertEquals("1,234.50", DataFormat.formatDataToMoney(123450L));
	}

	@Test
	public void mathematicsRefusesOverflowAndRoundsHalfUp() {
		// Reaching Long.MAX_VALUE exactly is allowed; only going past it throws.
		assertEquals(Long.MAX_VALUE, Mathematics.add(Long.MAX_VALUE - 1, 1L));
		assertEquals(-6L, Mathematics.multiply(-2L, 3L));
		for (Runnable r : Arrays.<Runnable>asList(
				() -> Mathematics.add(Long.MAX_VALUE, 1L),
				() -> Mathematics.subtract(0L, Long.MIN_VALUE),
				() -> Mathematics.multiply(Long.MIN_VALUE, -1L),
				() -> Mathematics.add(Integer.MAX_VALUE, 1))) {
			try {
				// fail() throws an AssertionError, which the catch below does not swallow, so a
				// call that does not throw fails the test.
				r.run();
				fail();
			} catch (ArithmeticException expected) {
			}
		}
		// Halves round away from zero: 2.5 gives 3 and -2.5 gives -3.
		assertEquals(3L, Mathematics.round(2.5d));
		assertEquals(-3L, Mathematics.round(-2.5d));
		assertEquals(1.01d, Mathematics.roundDecimal(1.005d, 2), 0d);
	}

	@Test
	public void collectionsUtilsSplitsIntersectsAndDeduplicates() {
		// Five items in chunks of 2 give two full chunks and a last chunk of one.
		assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5)),
				CollectionsUtils.devideList(Arrays.asList(1, 2, 3, 4, 5), 2));
		// The intersection keeps the order of the first array; the empty array only gives the
		// result type.
		assertArrayEquals(new String[] { "b", "c" },
				CollectionsUtils.getIntersection(new String[] { "a", "b", "c" }, new String[] { "c", "b" }, new String[0]));
		// Intersecting with an empty array gives an empty array, not null.
		assertArrayEquals(new String[0], CollectionsUtils.getIntersection(new String[] { "a" }, new String[0], new String[0]));
		// Duplicates are dropped and the first occurrence keeps its place.
		assertArrayEquals(new String[] { "x", "y" }, CollectionsUtils.arrayDeduplicate(new String[] { "x", "y", "x" }, new String[0]));
		// Reads the "time" property of each Date, which is its millisecond value.
		assertEquals(Arrays.asList(5L, 7L),
				CollectionsUtils.makeListWithPojoPropertyOfList(Arrays.asList(new Date(5L), new Date(7L)), "time", 0L));
		// An empty array gives null rather than an empty list.
		assertNull(CollectionsUtils.array2List(new String[0]));
	}

	@Test
	public void paramUtilsFallsBackToDefaults() {
		// The proxy answers every request method by its first argument: "n" gives "12", "s" gives
		// "x", anything else null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						return "n".equals(args[0]) ? "12" : "s".equals(args[0]) ? "x" : null;
					}
				});
		assertEquals(12, ParamUtils.getParamInt(request, "n", "0"));
		// "x" is not a number, so the result is 0, not the default 5.
		assertEquals(0, ParamUtils.getParamInt(request, "s", "5"));
		// A missing parameter falls back to the default.
		assertEquals(5, ParamUtils.getParamInt(request, "missing", "5"));
		assertEquals("d", ParamUtils.getParamString(request, "missing", "d"));
		// Attributes are read through the same proxy, so "n" gives "12".
		assertEquals("12", ParamUtils.getAttribString(request, "n", "d"));
		// An object that is not a request gives an empty string, not the default.
		assertEquals("", ParamUtils.getParamString("not a request", "n", "d"));
	}

	@Test
	public void commonToolsAndRandomUtilsConvert() {
		// A string of milliseconds becomes a java.sql.Date; 86400000 is one day after the epoch.
		assertEquals(new java.sql.Date(86400000L), CommonTools.transDate("86400000"));
		assertNull(CommonTools.transDate(""));
		assertEquals(0, CommonTools.transInt(null));
		assertEquals(1.5f, CommonTools.transFloat(1.5d), 0f);
		// The random number is 14 to 16 digits long.
		assertTrue(RandomUtils.getRandomNum().matches("\\d{14,16}"));
	}

	@Test
	public void readsXmlPropertiesJarsAndJndi() throws Exception {
		Document doc = XmlReaderHelper.createDocument(new StringReader("<r><f n=\"1\"/><f n=\"2\"/></r>"));
		assertEquals(2, XmlReaderHelper.selectNodesByXpath(doc, "/r/f").size());
		// XPath positions start at 1, so f[2] is the second element.
		assertEquals("2", ((Element) XmlReaderHelper.selectSingleNodeByXpath(doc, "/r/f[2]")).attributeValue("n"));

		// Reads the INNER.SMTP key from the properties file at the given classpath path.
		assertEquals("127.0.0.1", PopertiesFileReader.getValueOfProperty("INNER.SMTP", "/emailServer.properties"));

		// The jar holds a charmap directory entry, one file inside it, and a readme at the top
		// level.
		File jar = tmp.newFile("charmap.jar");
		JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar));
		jos.putNextEntry(new JarEntry("charmap/"));
		jos.putNextEntry(new JarEntry("charmap/gb.ctb"));
		jos.write("ctb".getBytes("UTF-8"));
		jos.putNextEntry(new JarEntry("readme.txt"));
		jos.close();
		// Only the charmap entries are extracted, next to the jar, and the returned path is that
		// directory.
		String dir = new JarFileOper(jar.getPath()).extraFileToPath();
		assertEquals(new File(tmp.getRoot(), "charmap").getPath(), dir);
		assertEquals(Collections.singletonList("gb.ctb"), Arrays.asList(new File(dir).list()));
		// The top-level readme is not extracted.
		assertFalse(new File(tmp.getRoot(), "readme.txt").exists());

		// Activates an in-memory JNDI context so that the lookup below finds the bound name.
		SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("java:comp/env/ut8/name", "bizdev");
		// The "jndi:" prefix is stripped and the rest is looked up.
		assertEquals("bizdev", JndiUtils.getValue("jndi:java:comp/env/ut8/name"));
		// A blank name gives null.
		assertNull(JndiUtils.getValue(" "));
	}
}
