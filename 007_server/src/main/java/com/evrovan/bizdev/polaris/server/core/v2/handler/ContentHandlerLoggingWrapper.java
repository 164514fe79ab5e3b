/*
 * Decorator that logs the start and end of each delegated handle call at debug level.
 * ThriftApiFilter wraps both of its handlers in it only when its own debug logging is on.
 */
package com.evrovan.bizdev.polaris.server.core.v2.handler;

import com.facebook.swift.service.ThriftServiceProcessor;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Content Handler Logging Wrapper 
 */
public class ContentHandlerLoggingWrapper implements ContentHandler {

    private ContentHandler contentHandler;
    private Logger logger;

    public ContentHandlerLoggingWrapper(ContentHandler contentHandler) {
        this.contentHandler = contentHandler;
        // The logger is named after the wrapped handler's class, not this wrapper, so that
        // handler's log settings control these messages.
        logger = LoggerFactory.getLogger(contentHandler.getClass());
    }

    @Override
    public void handle(ServletRequest request, ServletResponse response, ThriftServiceProcessor processor)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String requestURI = httpRequest.getRequestURI();
        if (logger.isDebugEnabled()) {
            logger.debug("Begin processing request on URL '" + requestURI + "', Processor is '"
                    + processor.getClass() + "', Content Handler is '" + contentHandler.getClass() + "'.");
        }
        try {
            contentHandler.handle(request, response, processor);
        } finally {
            // Logged in finally, so the end message appears even when the delegate throws; the
            // exception itself is not caught or changed here.
            logger.debug("End of processing request on URL " + requestURI);
        }
    }

}
