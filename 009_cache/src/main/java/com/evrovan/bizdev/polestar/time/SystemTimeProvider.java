/*
 * Implements CurrentTimeProvider with a new Date read from the system clock on each call.
 */
package com.evrovan.bizdev.polestar.time;

import java.util.Date;

/**
 * 取系统时钟的当前时间。
 */
public class SystemTimeProvider implements CurrentTimeProvider {

	@Override
	public Date getCurrentTime() {
		return new Date();
	}
}
