/*
 * Null-tolerant converters: null maps to a default (a null date, 0 or ""), and other values are
 * converted through toString and a parse, so unparsable text throws NumberFormatException;
 * transFloat casts to Number instead of parsing.
 */
package com.evrovan.bizdev.utils;

import java.sql.Date;

public class CommonTools {
	public static final int QUOTIETY = 1000;

	/**
	 * 将毫秒时间戳字符串转换为日期，空串或null返回null
	 */
	public static Date transDate(String sDate) {
		Date date = null;

		if (sDate == null || sDate.length() == 0) {
			return null;
		}

		// The text is read as milliseconds since the epoch and wrapped in a java.sql.Date.
		long ldt = Long.parseLong(sDate);
		date = new Date(ldt);

		return date;
	}

	public static double transDouble(Object oDouble) {
		if (oDouble == null) {
			return 0d;
		}

		return Double.parseDouble(oDouble.toString());
	}

	public static int transInt(Object oInt) {
		if (oInt == null) {
			return 0;
		}

		return Integer.parseInt(oInt.toString());
	}

	public static String transString(Object oString) {
		if (oString == null) {
			return "";
		}

		return oString.toString();
	}

	public static float transFloat(Object oFloat) {
		if (oFloat == null) {
			return 0;
		}

		return ((Number) oFloat).floatValue();
	}
}
