/*
 * Supplies the current time through one method, so the clock source can be swapped.
 */
package com.evrovan.bizdev.polestar.time;

import java.util.Date;

/**
 * 当前时间的来源，缓存拦截器用它计算按天划分的key。
 */
public interface CurrentTimeProvider {

	Date getCurrentTime();
}
