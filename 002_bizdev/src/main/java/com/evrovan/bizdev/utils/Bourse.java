/*
 * Holds one money amount in several forms: cents as a long, yuan as a float and a double, and
 * optionally the BigDecimal it came from. Each constructor derives the other forms by formatting
 * through a China-locale currency NumberFormat, stripping the ￥ sign and grouping commas, and
 * parsing the text back, so amounts are rounded to the formatter's two fraction digits.
 * getCapitalization spells the yuan amount in Chinese financial numerals through the inner Change
 * class.
 */
package com.evrovan.bizdev.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 货币处理。
 */
public class Bourse {
	/* 以分/人民币为单位存储支出数额 */
	private long cent;
	/* 以浮点型取得人民币基本单位 */
	private float fyuan;
	/* 以双精度浮点型取得人民币基本单位 */
	private double dyuan;
	/* 以BigDecimal存储人民币支出数额 */
	private BigDecimal money;

	private NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.CHINA);

	// 以分计算,比如：计算是2000.67，则cent=200067
	public Bourse(long cent) {
		this.cent = cent;
		// Example: cent 200067 becomes 2000.67, is formatted as "￥2,000.67", is stripped to
		// "2000.67", and is parsed into dyuan and fyuan.
		String yuan = currencyFormat.format(cent * 0.01).replaceAll("￥", "").replaceAll(",", "");
		dyuan = Double.valueOf(yuan);
		fyuan = Float.valueOf(yuan);
	}

	// 以元计算,比如：计算是2000.67，则yuan=2000.67
	public Bourse(float fyuan) {
		format(fyuan);
	}

	// with double yuan
	public Bourse(double dyuan) {
		format(dyuan);
	}

	// 以元计算,比如：计算是2000.67，则yuan=2000.67
	private void format(Object ff) {
		String yuan = currencyFormat.format(ff).replaceAll("￥", "").replaceAll(",", "");
		dyuan = Double.valueOf(yuan);
		fyuan = Float.valueOf(yuan);

		// Cents come from formatting dyuan * 100 and cutting at the decimal point, e.g. 2000.67
		// gives "200067.00" and then 200067.
		String fen = currencyFormat.format(dyuan * 100).replaceAll("￥", "").replaceAll(",", "");
		fen = fen.substring(0, fen.indexOf("."));
		cent = Long.valueOf(fen);
	}

	// 以元计算,比如：计算是2000.67，则yuan=2000.67
	public Bourse(BigDecimal money) {
		// Only this constructor sets money; the float and double constructors leave getMoney
		// returning null.
		this.money = money;
		dyuan = money.doubleValue();

		format(dyuan);
	}

	public long getCent() {
		return cent;
	}

	public float getFyuan() {
		return fyuan;
	}

	public double getDyuan() {
		return dyuan;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public String getFormatYuan() {
		return currencyFormat.format(dyuan);
	}

	public String getFormatCent() {
		String fen = currencyFormat.format(cent);
		// Keeps the digits before the point without ￥; grouping commas remain, e.g. 200067 gives
		// "200,067".
		return fen.substring(0, fen.indexOf(".")).replace("￥", "");
	}

	public String getCapitalization() {
		Change change = new Change();
		// 使用不带指数的写法，避免大金额被转成科学计数法
		return change.NoTranslate(BigDecimal.valueOf(dyuan).toPlainString());
	}

	class Change {
		public String NoTranslate(String sNumber) {
			String[] oneUnit = { "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟" };
			String[] twoUnit = { "分", "角" };
			String[] sChinese = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

			String sInteger, sDecimal;
			int pointPos = sNumber.indexOf(".");
			String value = "";

			if (pointPos != -1) {
				sInteger = sNumber.substring(0, pointPos);
				// At most two digits after the point are kept, for jiao and fen; further digits
				// are dropped without rounding.
				sDecimal = sNumber.substring(pointPos + 1, pointPos + 3 < sNumber.length() ? pointPos + 3 : sNumber.length());
			} else {
				sInteger = sNumber;
				sDecimal = "";
			}

			int i = 0;
			for (i = 0; i < sInteger.length(); i++) {
				int temp = Integer.parseInt(sInteger.substring(i, i + 1));
				// Each integer digit gets its numeral plus the unit for its position from the
				// right, and zeros are written out, e.g. "205" gives 贰佰零拾伍元.
				value = value + sChinese[temp] + oneUnit[sInteger.length() - i - 1];
			}

			for (i = 0; i < sDecimal.length(); i++) {
				int temp = Integer.parseInt(sDecimal.substring(i, i + 1));
				// twoUnit[1 - i] gives the first decimal digit 角 and the second 分, e.g. ".5" adds
				// 伍角.
				value = value + sChinese[temp] + twoUnit[1 - i];
			}

			return value;
		}
	}

	public static long toCent(double value) {
		return new Bourse(value).getCent();
	}
}
