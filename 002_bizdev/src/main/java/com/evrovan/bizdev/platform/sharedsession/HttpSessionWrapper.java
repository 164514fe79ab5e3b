/*
 * Decorates a container HttpSession so that every call is forwarded to it, adding info-level log
 * lines for attribute reads, writes and removals, for invalidation and for timeout changes. Each
 * logging block calls FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE() on every call and builds
 * its message only when that returns true, so with logging off the methods simply pass through.
 * SharedHttpSession extends this class and overrides the attribute methods and invalidate, so the
 * identity, timing and legacy value methods here still reach the wrapped session.
 */
package com.evrovan.bizdev.platform.sharedsession;

import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;

import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

import org.apache.log4j.Logger;

class HttpSessionWrapper implements HttpSession {

    private Logger logger = Logger.getLogger(HttpSessionWrapper.class);

    /**
     * Every method dereferences this container session, including to put its id into log messages,
     * so it must be non-null.
     */
    private HttpSession session = null;

    public HttpSessionWrapper(HttpSession session) {
        this.session = session;
    }

    public Object getAttribute(String name) {

        // Logs twice: once before the lookup and once after it, with whether a non-null value came
        // back. A null name is shown as an empty string in the message but is still passed
        // unchanged to the wrapped session.
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("get object from session key=" + (null != name ? name : "") + " sessionid=" + session.getId());
        }
        Object o = session.getAttribute(name);
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("get object from session key=" + (null != name ? name : "") + " sessionid=" + session.getId() + " is Found:"
                    + (o != null));
        }
        return o;
    }

    public Enumeration getAttributeNames() {
        return session.getAttributeNames();
    }

    public long getCreationTime() {
        return session.getCreationTime();
    }

    public String getId() {
        return session.getId();
    }

    public long getLastAccessedTime() {
        return session.getLastAccessedTime();
    }

    public int getMaxInactiveInterval() {
        return session.getMaxInactiveInterval();
    }

    public ServletContext getServletContext() {
        return session.getServletContext();
    }

    public HttpSessionContext getSessionContext() {
        return session.getSessionContext();
    }

    /**
     * SharedHttpSession does not override getValue, getValueNames, putValue or removeValue.
     * Through that subclass, these methods still read and write the container session rather than
     * the shared map.
     */
    public Object getValue(String name) {
        return session.getValue(name);
    }

    public String[] getValueNames() {
        return session.getValueNames();
    }

    public void invalidate() {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("session invalidate is invoked. sessionid=" + session.getId());
        }
        session.invalidate();
    }

    public boolean isNew() {
        return session.isNew();
    }

    public void putValue(String name, Object value) {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("put object to session key=" + (null != name ? name : "") + " value=" + (null != value ? value.toString() : "")
                    + " .sessionid=" + session.getId());
        }
        session.putValue(name, value);
    }

    public void removeAttribute(String name) {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("remove object from session key=" + (null != name ? name : "") + " sessionid=" + session.getId());
        }
        session.removeAttribute(name);
    }

    public void removeValue(String name) {

        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("remove value from session key=" + (null != name ? name : "") + " sessionid=" + session.getId());
        }
        session.removeValue(name);
    }

    public void setAttribute(String name, Object value) {

        // The value is logged through its toString, so the whole text of the object appears in the
        // log. A null value is shown as an empty string.
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("put object to session key=" + (null != name ? name : "") + " value=" + (null != value ? value.toString() : "")
                    + " .sessionid=" + session.getId());
        }
        session.setAttribute(name, value);
    }

    public void setMaxInactiveInterval(int interval) {

        // Only the fact of the call is logged, not the new interval.
        if (FrameWorkLogHelper.IS_SHARED_SESSION_LOG_ENABLE()) {
            logger.info("session setMaxInactiveInterval is invoked. sessionid=" + session.getId());
        }
        session.setMaxInactiveInterval(interval);
    }
}
