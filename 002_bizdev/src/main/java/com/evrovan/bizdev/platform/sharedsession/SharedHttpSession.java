/*
 * Backs a session's attributes with a Map that StoreSessionService keeps in the cache under the
 * given sid, instead of in the container session. The constructor loads or creates that map once,
 * and reads use this local copy. Each setAttribute and removeAttribute changes the map and then
 * writes the whole map back. invalidate empties the map and deletes the cache entry. The id, the
 * timestamps and the legacy value methods still go to the wrapped container session.
 */
package com.evrovan.bizdev.platform.sharedsession;

import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

class SharedHttpSession extends HttpSessionWrapper {

    private Logger logger = Logger.getLogger(SharedHttpSession.class);

    private String sid = "";

    private Map map = null;

    public SharedHttpSession(String sid, HttpSession session) {

        super(session);
        this.sid = sid;
        // getSession throws IllegalArgumentException for a blank sid, so construction fails in
        // that case. It never returns null: on a miss it creates and stores an empty map.
        map = StoreSessionService.getInstance().getSession(sid);
    }

    public Object getAttribute(String name) {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("get object from session key=" + (null != name ? name : "") + " sessionid=" + sid);
        }
        Object o = map.get(name);
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("get object from session key=" + (null != name ? name : "") + " sessionid=" + sid + " isFound:" + (null != o));
        }
        return o;
    }

    public Enumeration getAttributeNames() {
        // Copies the keys into a new list, so the enumeration is a snapshot that later puts or
        // removes do not change.
        return Collections.enumeration(new ArrayList(map.keySet()));
    }

    public void invalidate() {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("session invalidate is invoked. sessionid=" + sid);
        }
        map.clear();
        StoreSessionService.getInstance().removeSession(sid);
    }

    public void removeAttribute(String name) {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("remove object from session key=" + (null != name ? name : "") + " sessionid=" + sid);
        }
        map.remove(name);
        StoreSessionService.getInstance().saveSession(sid, map);
    }

    public void setAttribute(String name, Object value) {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("put object to session key=" + (null != name ? name : "") + " value=" + (null != value ? value.toString() : "")
                    + " .sessionid=" + sid);
        }
        map.put(name, value);
        StoreSessionService.getInstance().saveSession(sid, map);
    }
}
