/*
 * Holds one static helper that turns a timestamp into the midnight starting its calendar day.
 */
package com.evrovan.bizdev.polestar.time;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * 把时间截到当天零点（默认时区），例如 14:35:10.250 变为 00:00:00.000。
	 */
	public static Date getCurrentDate(Date currentTime) {
		// The default zone decides the day, so one instant can fall on different days on
		// differently configured hosts.
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentTime);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}
}
