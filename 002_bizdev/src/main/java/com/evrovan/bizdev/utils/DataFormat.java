/*
 * Formats numbers for display with the default locale and converts between money strings and long
 * cent values.
 */
package com.evrovan.bizdev.utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 功能：转换Long型的费用数据至String型，返回字符串，如果需要金额为x.xx，则把单位扩大100倍
 *
 */
public class DataFormat {
	public static String formatDouble(double svar) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		return nf.format(svar);
	}

	public static String formatInt(double svar) {
		NumberFormat df = NumberFormat.getInstance();
		return df.format(svar);

	}

	/**
	 * 转换金额为底层数据 输入：String price，输入格式 x.xx 输出：Long Money，输出格式 long xxx
	 */
	public static Long formatMoneyToData(String price) {
		try {
			// Adding 0.5 before truncating rounds to the nearest cent, e.g. "1.999" gives 199.9 +
			// 0.5 and then 200. Null or unparsable input is caught and returns 0.
			Double money = (Double.valueOf(price) * 100) + 0.5;
			return money.longValue();
		} catch (Exception e) {
			return 0L;
		}
	}

	public static String formatDataToMoney(Long data) {
		NumberFormat nf = NumberFormat.getInstance(new Locale("CHINA"));
		nf.setMinimumFractionDigits(2);
		// The cent value is divided by 100 and always shown with exactly two decimals, e.g. 123456
		// gives 1234.56.
		nf.setMaximumFractionDigits(2);
		return nf.format(data.doubleValue() / 100.0);
	}
}
