/*
 * Stores, fetches and clears the current thread's SystemLoginUser by passing one fixed key to
 * ThreadLocalResourceHolder.
 */
package com.evrovan.bizdev.platform.bizlog;

import com.evrovan.bizdev.platform.threadlocal.ThreadLocalResourceHolder;

/**
 * 在当前线程中保存、获取和移除系统登录用户
 */
public class SystemLoginUserHelper {
    /**
     * All three methods must use this same key, or a lookup misses the user that was bound.
     */
    public static final String BIZLOGUSERHELPER_BIZ_LOG_USER_TL_KEY = "system-login-user-helper_biz_log_user_tl_key";

    public static void setSystemLoginUser(SystemLoginUser bizLogUser) {
        ThreadLocalResourceHolder.bindProperty(BIZLOGUSERHELPER_BIZ_LOG_USER_TL_KEY, bizLogUser);
    }

    public static SystemLoginUser getSystemLoginUser() {
        return (SystemLoginUser) ThreadLocalResourceHolder.getProperty(BIZLOGUSERHELPER_BIZ_LOG_USER_TL_KEY);
    }

    /**
     * Call this once the thread's work ends so a reused thread does not hand the previous user to
     * its next task.
     */
    public static void removeSystemLoginUser() {
        ThreadLocalResourceHolder.unbindProperty(BIZLOGUSERHELPER_BIZ_LOG_USER_TL_KEY);
    }
}
