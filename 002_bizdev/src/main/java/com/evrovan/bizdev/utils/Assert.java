package com.evrovan.bizdev.utils;

public class Assert {
	/**
	 * Asserts that object is null.
	 *
	 * @param obj
	 *            The object to be asserted for null condition.
	 */
	public static void assertNull(Object obj) {
		org.springframework.util.Assert.isNull(obj);
	}

	/**
	 * Asserts that object is null, using the given message otherwise.
	 *
	 * @param obj
	 *            The object to be asserted for null condition.
	 * @param msg
	 *            The message to be used if the object isn't null.
	 */
	public static void assertNull(Object obj, String msg) {
		org.springframework.util.Assert.isNull(obj, msg);
	}

	/**
	 * Asserts that object is not null.
	 *
	 * @param obj
	 *            The object to be asserted for not-null condition.
	 */
	public static void assertNotNull(Object obj) {
		org.springframework.util.Assert.notNull(obj);
	}

	/**
	 * Asserts that object is not null, using the given message otherwise.
	 *
	 * @param obj
	 *            The object to be asserted for not-null condition.
	 * @param msg
	 *            The message to be used if the object is null.
	 */
	public static void assertNotNull(Object obj, String msg) {
		org.springframework.util.Assert.notNull(obj, msg);
	}

	/**
	 * Asserts that expr is true.
	 *
	 * @param expr
	 *            The expression to be asserted to be true
	 */
	public static void assertTrue(boolean expr) {
		org.springframework.util.Assert.isTrue(expr);
	}

	/**
	 * Asserts that expr is true, using the given message otherwise.
	 *
	 * @param expr
	 *            The expression to be asserted to be true
	 * @param msg
	 *            The message to be used if the expr is false.
	 */
	public static void assertTrue(boolean expr, String msg) {
		org.springframework.util.Assert.isTrue(expr, msg);
	}

	/**
	 * Asserts that expr is false.
	 *
	 * @param expr
	 *            The expression to be asserted to be false
	 */
	public static void assertFalse(boolean expr) {
		assertTrue(!expr);
	}

	/**
	 * Asserts that expr is false, using the given message otherwise.
	 *
	 * @param expr
	 *            The expression to be asserted to be false
	 * @param msg
	 *            The message to be used if the expr is true.
	 */
	public static void assertFalse(boolean expr, String msg) {
		assertTrue(!expr, msg);
	}

	/**
	 * Asserts that two objects are equal. If they are not, an
	 * exception is thrown.
	 *
	 * @param obj1
	 *            The first object.
	 * @param obj2
	 *            The second object.
	 */
	public static void assertEquals(Object obj1, Object obj2) {
		assertTrue(obj1.equals(obj2));
	}

	/**
	 * Asserts that two objects are equal. If they are not, an
	 * exception is thrown with the given message.
	 *
	 * @param obj1
	 *            The first object.
	 * @param obj2
	 *            The second object.
	 * @param msg
	 *            The message to be used if the two objects are not equal.
	 */
	public static void assertEquals(Object obj1, Object obj2, String msg) {
		assertTrue(obj1.equals(obj2), msg);
	}

	/**
	 * Asserts that object is an instance of clazz.
	 *
	 * @param clazz
	 *            The class.
	 * @param obj
	 *            the object to be compared.
	 */
	public static void assertInstanceOf(Class<?> clazz, Object obj) {
		org.springframework.util.Assert.isInstanceOf(clazz, obj);
	}

	/**
	 * Asserts that object is an instance of clazz, using the given message
	 * otherwise.
	 *
	 * @param clazz
	 *            The class to compare.
	 * @param obj
	 *            the object to be compared.
	 * @param msg
	 *            The message to be used if the object is not an instance of clazz.
	 */
	public static void assertInstanceOf(Class<?> clazz, Object obj, String msg) {
		org.springframework.util.Assert.isInstanceOf(clazz, obj, msg);
	}
}
