/*
 * Keeps each shared session as a Map in MyCacheUtils, under the key SESSION_CACHE_KEY_PREFIX plus
 * the session id, inside a cache domain read from configuration. A single lazily built instance
 * loads the domain and the expiry setting once. getSession, saveSession and removeSession then
 * read, overwrite or delete that entry, and each rejects a blank id with IllegalArgumentException.
 */
package com.evrovan.bizdev.platform.sharedsession;

import com.evrovan.bizdev.constants.config.DubhePropertyConfigurer;
import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;
import com.evrovan.bizdev.utils.cache.MyCacheUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/***************************************************************
 * 拦截http session 实现多机共享session功能
 ***************************************************************/
class StoreSessionService {

    private Logger logger = Logger.getLogger(StoreSessionService.class);

    private static StoreSessionService instance = null;

    /**
     * Public and non-final. It holds its default text until the first getInstance call, which
     * replaces it with the configured sessioncache.domain for every later cache call.
     */
    public static String SESSION_CACHE_DOMAIN = "http_session_cache_key";

    public static final String SESSION_CACHE_KEY_PREFIX = "sogou_shared_session_cache_key_prefix_";

    private Integer invalidTime;

    /**
     * A blank domain, a blank expiry, or an expiry that Integer.valueOf cannot parse throws a
     * RuntimeException out of getInstance. That leaves instance null, so the next call tries
     * again.
     */
    private StoreSessionService() {

        Properties p = DubhePropertyConfigurer.getInstance();
        SESSION_CACHE_DOMAIN = p.getProperty("sessioncache.domain");
        if (StringUtils.isBlank(SESSION_CACHE_DOMAIN)) {
            throw new RuntimeException("sessioncache.domain get null.");
        }
        logger.info("load sessioncache.domain=" + SESSION_CACHE_DOMAIN);
        String s = p.getProperty("sessioncache.invalidtime");
        if (StringUtils.isBlank(s)) {
            throw new RuntimeException("sessioncache.invalidtime get null.");
        }
        try {
            invalidTime = Integer.valueOf(s);
        } catch (NumberFormatException nfe) {
            logger.error(nfe);
            throw new RuntimeException(nfe);
        }
        logger.info("load sessioncache.invalidtime=" + invalidTime);
    }

    /**
     * Synchronized so that concurrent first callers cannot build two instances.
     */
    public static synchronized StoreSessionService getInstance() {

        if (instance == null) {
            instance = new StoreSessionService();
        }
        return instance;
    }

    public Map getSession(String id) {

        if (StringUtils.isBlank(id)) {
            throw new IllegalArgumentException("id is null.");
        }
        // For example, id "abc" gives SESSION_CACHE_KEY_PREFIX followed by "abc", so all three
        // methods address the same entry for the same id.
        String kid = SESSION_CACHE_KEY_PREFIX + id;
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("get session from cache id=" + kid);
        }
        Map session = (Map) MyCacheUtils.get(SESSION_CACHE_DOMAIN, kid);
        // On a miss, an empty map is stored at once with the same arguments saveSession uses. The
        // method therefore never returns null, and the entry exists before the first attribute is
        // set.
        if (session == null) {
            session = new HashMap();
            MyCacheUtils.put(SESSION_CACHE_DOMAIN, kid, session, false, invalidTime, invalidTime, 0L);
        }
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("get session from cache id=" + kid + " isSuccess:" + (null != session));
        }
        return session;
    }

    public void saveSession(String id, Map session) {

        if (StringUtils.isBlank(id)) {
            throw new IllegalArgumentException("id is null.");
        }
        String kid = SESSION_CACHE_KEY_PREFIX + id;
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("save session to cache id=" + kid);
        }
        // Replaces any earlier entry for this id with the whole map passed in.
        MyCacheUtils.put(SESSION_CACHE_DOMAIN, kid, session, false, invalidTime, invalidTime, 0L);
    }

    public void removeSession(String id) {

        if (StringUtils.isBlank(id)) {
            throw new IllegalArgumentException("id is null.");
        }
        String kid = SESSION_CACHE_KEY_PREFIX + id;
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("remove session from cache id=" + kid);
        }
        MyCacheUtils.delete(SESSION_CACHE_DOMAIN, kid);
    }

    protected void finalize() {
    }
}
