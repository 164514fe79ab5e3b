/*
 * Checks ErrorCode.getMsg for registered codes, including one passed as a bare number, and checks
 * that unknown and null codes give null.
 */
package com.evrovan.business.constants.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

public class ErrorCodeTest {

	@Test
	public void getMsgReturnsRegisteredTextAndNullOtherwise() throws Exception {
		assertEquals(Integer.valueOf(2), ErrorCode.USER_OP_NOAUTH);
		assertEquals("用户操作没权限", ErrorCode.getMsg(ErrorCode.USER_OP_NOAUTH));
		assertEquals("为了保证推广效果，每日预算不能低于50元！", ErrorCode.getMsg(1005013));
		assertEquals("请选择投放网络。", ErrorCode.getMsg(ErrorCode.GRPINDUS_PLEASE_SELECT_INDUSTRY));
		assertNull(ErrorCode.getMsg(-1));
		assertNull(ErrorCode.getMsg(null));

		// Reads the private static msgMap by reflection to pin the number of registered messages
		// at 418.
		Field field = ErrorCode.class.getDeclaredField("msgMap");
		field.setAccessible(true);
		assertEquals(418, ((Map<?, ?>) field.get(null)).size());
	}
}
