package com.evrovan.bizdev.polaris.server.core.v2.filters;

import com.facebook.swift.service.ThriftServiceProcessor;
import com.evrovan.bizdev.polaris.server.core.v2.handler.ContentHandler;
import com.evrovan.bizdev.polaris.server.core.v2.handler.ContentHandlerLoggingWrapper;
import com.evrovan.bizdev.polaris.server.core.v2.handler.JSONContentHandler;
import com.evrovan.bizdev.polaris.server.core.v2.handler.ThriftBinaryContentHandler;
import com.evrovan.bizdev.polaris.server.core.v2.ping.api.PingService;
import com.evrovan.bizdev.polaris.server.core.v2.ping.impl.PingServiceImpl;
import com.evrovan.bizdev.polaris.server.core.v2.service.ServiceRegistry;
import com.evrovan.bizdev.polaris.server.core.v2.service.thrift.ThriftServiceRegistryWrapper;
import com.evrovan.bizdev.polestar.web.filter.AbstractConfigurationFilter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Thrift Api Filter
 * this filter provides ability to access thrift binary api as restful api in servlet container
 * 
 */
public class ThriftApiFilter extends AbstractConfigurationFilter implements Filter {

    /**
     * Map<String, ContentHandler> contentHandlers
     * register all available content handlers to handle different kind of request
     */
    private Map<String, ContentHandler> contentHandlers = null;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    private static final String CONTENT_TYPE_APPLICATION_X_THRIFT = "application/x-thrift";
    private static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";
    private final String CONF_SERVICE_REGISTRY_NAME = "serviceRegistryName";
    private final String DEFAULT_SERVICE_REGISTRY_NAME = "serviceRegistry";
    private static final String DEFAULT_URL_METHOD_SEPERATOR = "!";

    public ThriftApiFilter() {
        contentHandlers = new HashMap<String, ContentHandler>();
        if (logger.isDebugEnabled()) {
            contentHandlers.put(CONTENT_TYPE_APPLICATION_JSON, new ContentHandlerLoggingWrapper(
                    new JSONContentHandler()));
            contentHandlers.put(CONTENT_TYPE_APPLICATION_X_THRIFT, new ContentHandlerLoggingWrapper(
                    new ThriftBinaryContentHandler()));
        } else {
            contentHandlers.put(CONTENT_TYPE_APPLICATION_JSON, new JSONContentHandler());
            contentHandlers.put(CONTENT_TYPE_APPLICATION_X_THRIFT, new ThriftBinaryContentHandler());
        }
    }

    /**
     * if enable ping service
     * ping service is a simple rest service used for checking if system is alive.
     */
    private boolean enablePing = false;
    /**
     * ping service uri
     */
    private String pingURI = "/ping";
    /**
     * flag if in spring bean context
     * used to determine create service registry object
     */
    private boolean isSpringBean = false;

    public boolean isEnablePing() {
        return enablePing;
    }

    public void setEnablePing(boolean enablePing) {
        this.enablePing = enablePing;
    }

    public String getPingURI() {
        return pingURI;
    }

    public void setPingURI(String pingURI) {
        this.pingURI = pingURI;
    }

    public boolean isSpringBean() {
        return isSpringBean;
    }

    public void setSpringBean(boolean isSpringBean) {
        this.isSpringBean = isSpringBean;
    }

    /**
     * ThriftServiceRegistryWrapper wrapper
     * A wrapper for {@link ServiceRegistry} to provide convenient access to ThriftServiceProcessor
     */
    private ThriftServiceRegistryWrapper wrapper = null;

    public void setServiceRegistry(ServiceRegistry serviceRegistry) {
        // check injected object
        if (null == serviceRegistry) {
            throw new IllegalArgumentException("Parameter 'serviceRegistry' is null.");
        }
        // debug output
        if (logger.isDebugEnabled()) {
            Iterator<Map.Entry<String, ServiceRegistry.Pair>> iterator = serviceRegistry.getAllService()
                    .entrySet().iterator();
            StringBuilder sb = new StringBuilder(1024);
            while (iterator.hasNext()) {
                Map.Entry<String, ServiceRegistry.Pair> entry = iterator.next();
                String path = entry.getKey();
                ServiceRegistry.Pair service = entry.getValue();
                sb.append("Service Path: ").append(path).append(", ServiceRegistry.Pair is '").append(service)
                        .append("'.");
            }
            logger.debug("Registring API Handlers:\n" + sb.toString());
        }
        // inject ping service
        if (enablePing) {
            PingService pingService = new PingServiceImpl();
            ServiceRegistry.Pair pingPair = new ServiceRegistry.Pair(PingService.class, pingService);
            serviceRegistry.putService(pingURI, pingPair);
            if (logger.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder(128);
                sb.append("Ping URL: ").append(pingURI).append(", ServiceRegistry.Pair is '").append(pingPair)
                        .append("'.");
                logger.debug("Registring API Handlers:\n" + sb.toString());
            }
        }
        wrapper = new ThriftServiceRegistryWrapper();
        wrapper.setServiceRegistry(serviceRegistry);
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        // 1, get request full uri
        String requestURI = httpRequest.getRequestURI();
        // 1.1, if uri contains a http request method, only use the real request path which did not contains a request method
        if (requestURI.contains(DEFAULT_URL_METHOD_SEPERATOR)) {
            // find seperator index of '!', HTTP_METHOD part is enclosed by '!'
            int seperatorIdx = requestURI.indexOf(DEFAULT_URL_METHOD_SEPERATOR);
            // find first '/' index, special case is like that : /api/{host}:{port}!GET
            int firstSlashIdx = requestURI.indexOf("/");
            if(seperatorIdx > firstSlashIdx) {
                requestURI = requestURI.substring(0, seperatorIdx);
            }
            if (logger.isDebugEnabled()) {
                logger.debug("original request uri with method is : " + httpRequest.getRequestURI() + "   "
                        + "only request uri is : " + requestURI);
            }
        }
        // 2, find thrift service processor
        ThriftServiceProcessor processor = wrapper.getService(requestURI);
        if (null == processor) {
            httpResponse.sendError(
                    HttpServletResponse.SC_BAD_REQUEST,
                    "Unable to find ThriftServiceProcessor for request url '" + requestURI + "'");
            logger.error("Unable to find ThriftServiceProcessor for request url '" + requestURI + "'");
            return;
        }
        // 3, find http content handler
        String contentType = httpRequest.getContentType();
        // parameters such as "; charset=UTF-8" do not choose the handler
        if (null != contentType && contentType.indexOf(';') >= 0) {
            contentType = contentType.substring(0, contentType.indexOf(';')).trim();
        }
        // content-type MUST be "application/x-thrift" or "application/json", otherwise send an error
        ContentHandler contentHandler = contentHandlers.get(contentType);
        if (null != contentHandler) {
            // 4, invoke handler
            contentHandler.handle(httpRequest, httpResponse, processor);
        } else {
            httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST,
                    "Only application/x-thrift and application/json content type are supported by server.");
        }
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        if (!isSpringBean) {
            // get web application context
            WebApplicationContext wac = WebApplicationContextUtils.getWebApplicationContext(filterConfig
                    .getServletContext());
            // try get service registry name
            String processorRegistryName = getPropertyFromInitParams(filterConfig,
                    CONF_SERVICE_REGISTRY_NAME, DEFAULT_SERVICE_REGISTRY_NAME);
            // get service registry instance
            ServiceRegistry registry = wac.getBean(processorRegistryName, ServiceRegistry.class);
            if (null == registry) {
                throw new IllegalArgumentException("Bean of type 'ServiceRegistry' can not be null.");
            }
            // init service registry wrapper
            setServiceRegistry(registry);
        }
    }

    @Override
    public void destroy() {
    }
}
