/*
 * Carries out each call on a Thrift service client over HTTP, building a new transport, protocol
 * and client for every attempt. Before each call it picks an authentication builder by the class
 * of the current authentication info and adds the header that builder produces. The protocol and
 * client are created by reflection from protocolClass and clientClass, and the client method is
 * invoked on the new client. Transport failures are retried up to retryTimes, while setup and
 * other errors are rethrown at once. The builder manager is created lazily once and then shared by
 * all calls on this instance.
 */
package com.evrovan.bizdev.polaris.client.http;

import com.evrovan.bizdev.polaris.client.AbstractThriftService;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.ApiUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfoHolder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.DelegationUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.UserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.ApiKeyAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.ApiUserAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.AuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.AuthenticationInfoBuilderManager;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.DelegationUserAuthenticationInfoBuilder;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.handler.UserAuthenticationInfoBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于http协议的thrift实现
 *
 */
public class HttpThriftService extends AbstractThriftService {

    /**
     * Joins the base url and the method name when logMethodLevel is set, so a url ending in "/svc"
     * becomes "/svc!ping".
     */
    private static final String DEFAULT_URL_METHOD_SEPERATOR = "!";

    /**
     * Total attempts per call, including the first, not extra retries.
     */
    private static final int DEFAULT_RETRY_TIMES = 3;

    /**
     * Connect and read timeouts are in milliseconds: 3 seconds to connect and 10 minutes to read.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 3 * 1000;

    private static final int DEFAULT_READ_TIMEOUT = 10 * 60 * 1000;

    /**
     * Pause in milliseconds that Thread.sleep uses between later attempts.
     */
    private static final int DEFAULT_RETRY_INTERVAL_TIME = 10;

    private static final Class<? extends TProtocol> DEFAULT_TPROTOCOL_CLASS = TBinaryProtocol.class;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private int retryTimes = DEFAULT_RETRY_TIMES;

    private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;

    private int readTimeout = DEFAULT_READ_TIMEOUT;

    private int retryIntervalTime = DEFAULT_RETRY_INTERVAL_TIME;

    private boolean useRetryInterval = true;

    private boolean logMethodLevel = true;

    private Class<? extends TProtocol> protocolClass = DEFAULT_TPROTOCOL_CLASS;

    private String url;

    private Class<?> clientClass;

    private String apiKey = null;
    /**
     * Passed with the current authentication info to the chosen builder when the header value is
     * computed.
     */
    private String apiSecret = null;

    /**
     * 认证处理器
     */
    private volatile AuthenticationInfoBuilderManager clientAuthenticationHandlerManager = null;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getRetryIntervalTime() {
        return retryIntervalTime;
    }

    public void setRetryIntervalTime(int retryIntervalTime) {
        this.retryIntervalTime = retryIntervalTime;
    }

    public boolean isUseRetryInterval() {
        return useRetryInterval;
    }

    public void setUseRetryInterval(boolean useRetryInterval) {
        this.useRetryInterval = useRetryInterval;
    }

    public Class<?> getClientClass() {
        return clientClass;
    }

    public void setClientClass(Class<?> clientClass) {
        this.clientClass = clientClass;
    }

    public Class<? extends TProtocol> getProtocolClass() {
        return protocolClass;
    }

    public void setProtocolClass(Class<? extends TProtocol> protocolClass) {
        this.protocolClass = protocolClass;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }

    public boolean isLogMethodLevel() {
        return logMethodLevel;
    }

    public void setLogMethodLevel(boolean logMethodLevel) {
        this.logMethodLevel = logMethodLevel;
    }

    /**
     * Uses double-checked locking on the volatile field. The manager is fully built in a local
     * variable and assigned last, so other threads see either null or a complete manager. The
     * default builder handles calls with no authentication info. The map is unmodifiable and keyed
     * by exact authentication class.
     */
    public AuthenticationInfoBuilderManager getClientAuthenticationHandlerManager() {
        if (null == clientAuthenticationHandlerManager) {
            synchronized (this) {
                if (null == clientAuthenticationHandlerManager) {
                    AuthenticationInfoBuilderManager manager = new AuthenticationInfoBuilderManager();
                    ApiKeyAuthenticationInfoBuilder apiKeyAuthenticationInfoBuilder = new ApiKeyAuthenticationInfoBuilder();
                    manager.setDefaultAuthenticationInfoBuilder(apiKeyAuthenticationInfoBuilder);
                    Map<Class<? extends AuthenticationInfo>, AuthenticationInfoBuilder> builderManager =
                            new HashMap<Class<? extends AuthenticationInfo>, AuthenticationInfoBuilder>();
                    builderManager.put(ApiUserAuthenticationInfo.class, new ApiUserAuthenticationInfoBuilder());
                    builderManager
                            .put(DelegationUserAuthenticationInfo.class, new DelegationUserAuthenticationInfoBuilder());
                    builderManager.put(UserAuthenticationInfo.class, new UserAuthenticationInfoBuilder());
                    manager.setAuthenticationInfoBuilderManager(Collections.unmodifiableMap(builderManager));
                    clientAuthenticationHandlerManager = manager;
                }
            }
        }
        return clientAuthenticationHandlerManager;
    }

    /**
     * A manager set here replaces the lazily built one, and lazy building then runs only if null
     * was set.
     */
    public void setClientAuthenticationHandlerManager(AuthenticationInfoBuilderManager clientAuthenticationHandlerManager) {
        this.clientAuthenticationHandlerManager = clientAuthenticationHandlerManager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        Object result = null;
        boolean success = false;
        Throwable lastException = null;
        // With retryTimes of zero or less no attempt is made, and throwing the still-null
        // lastException raises a NullPointerException.
        for (int i = 0; i < retryTimes; i++) {
            try {
                String urlWithMethodName = url;
                if (logMethodLevel) {
                    urlWithMethodName = url + DEFAULT_URL_METHOD_SEPERATOR + method.getName();
                    if (logger.isDebugEnabled()) {
                        logger.debug("url with method name is : " + urlWithMethodName);
                    }
                }
                // Each attempt gets its own DefaultHttpClient and transport, so no connection
                // state carries over between attempts.
                THttpClient transport = new THttpClient(urlWithMethodName, new DefaultHttpClient());
                transport.setConnectTimeout(connectTimeout);
                transport.setReadTimeout(readTimeout);
                // Only the JSON protocol gets an explicit Content-Type header, and other protocols
                // keep the transport's default.
                if (TJSONProtocol.class.equals(protocolClass)) {
                    transport.setCustomHeader("Content-Type", "application/json");
                }
                //1.adding customer header
                AuthenticationInfoBuilder authenticationClientHander = null;
                AuthenticationInfo authentication = AuthenticationInfoHolder.getAuthentication();
                AuthenticationInfoBuilderManager clientAuthenticationHandlerManager = getClientAuthenticationHandlerManager();
                // Without authentication info on the current thread the default builder is used.
                // Otherwise the lookup is by exact runtime class, so a subclass not in the map is
                // rejected.
                if (null == authentication) {
                    authenticationClientHander = clientAuthenticationHandlerManager.getDefaultAuthenticationInfoBuilder();
                } else {
                    authenticationClientHander = clientAuthenticationHandlerManager.getAuthenticationInfoBuilder(authentication.getClass());
                    if (null == authenticationClientHander) {
                        // The IllegalArgumentException catch below logs and rethrows this
                        // exception, so a missing builder ends the call without retrying.
                        throw new IllegalArgumentException("Unable to find ClientAuthenticationHandler according to authentication(class " + authentication.getClass() + ") " + authentication);
                    }
                }
                // The builder can be null only when a manager set from outside has no default
                // builder, and then no authentication header is sent.
                if (null != authenticationClientHander) {
                    transport.setCustomHeader(authenticationClientHander.getAuthenticationKey(), authenticationClientHander.getAuthenticationValue(apiKey, apiSecret, authentication));
                }
                // protocolClass needs a public constructor taking TTransport. clientClass needs
                // one taking TProtocol and must be a TServiceClient. Otherwise
                // NoSuchMethodException or ClassCastException ends the call.
                TProtocol protocol = protocolClass.getConstructor(TTransport.class).newInstance(transport);
                TServiceClient client = (TServiceClient) clientClass.getConstructor(TProtocol.class).newInstance(protocol);
                // The inner finally closes the transport whether the call succeeds or throws,
                // before the outer catches decide to retry.
                try {
                    transport.open();
                    result = method.invoke(client, args);
                } finally {
                    transport.close();
                }
                success = true;
                break;
            } catch (TTransportException e) {
                lastException = e;
                logger.warn("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
            } catch (InstantiationException e) {
                logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                throw e;
            } catch (IllegalAccessException e) {
                logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                throw e;
            } catch (IllegalArgumentException e) {
                logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                throw e;
            } catch (SecurityException e) {
                logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                throw e;
            } catch (InvocationTargetException e) {
                Throwable t = e.getTargetException();
                if (!(t instanceof TTransportException)) {
                    throw t;
                } else {
                    lastException = t;
                    logger.warn("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                }
            } catch (NoSuchMethodException e) {
                logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                throw e;
            }
            // A sleep follows each failed attempt except the first. With retryTimes 3 and default
            // settings, attempt 0 fails with no pause, then attempts 1 and 2 each fail and are
            // each followed by a 10 ms pause before the final throw.
            if (useRetryInterval) {
                if (i > 0) {
                    try {
                        Thread.sleep(retryIntervalTime);
                    } catch (InterruptedException e) {
                        logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args), e);
                    }
                }
            }
        }

        // Only transport failures reach this point unsuccessful, and the last one recorded is
        // rethrown once every attempt is used up.
        if (!success) {
            logger.error("Excpetion occured during invoking '" + method + "' with parameter " + Arrays.toString(args)
                    + " for " + retryTimes + " times, Last exception is " + lastException, lastException);
            throw lastException;
        }

        return result;
    }

    @Override
    public String getName() {
        // A name from the superclass takes precedence, and the url-based label is used only when
        // that name is null.
        String name = super.getName();
        if (name == null) {
            return "HTTP Thrift Service [" + url + "]";
        } else {
            return name;
        }
    }

}
