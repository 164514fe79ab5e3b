/*
 * Runs one Thrift call over a servlet request and response. It sets the response content type,
 * adds any custom headers, and joins the request input and response output into one stream
 * transport. It builds input and output protocols from the subclass factories and passes them to
 * the processor, which reads the call and writes the reply. Subclasses pick the wire encoding only
 * by supplying the content type and the two protocol factories.
 */
package com.evrovan.bizdev.polaris.server.core.v2.handler;

import com.facebook.nifty.core.NiftyRequestContext;
import com.facebook.nifty.core.RequestContext;
import com.facebook.swift.service.ThriftServiceProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractContentHandler implements ContentHandler {

    private Logger logger = LoggerFactory.getLogger(getClass());

    // override this method in child class to return specific kind of ContentType
    protected abstract String getResponseContentType();

    // to get io thrift protocols, must be implemeted in child class
    protected abstract TProtocolFactory getInputTProtocolFactory();

    protected abstract TProtocolFactory getOutputTProtocolFactory();

    private final Collection<Map.Entry<String, String>> customHeaders = new ArrayList<Map.Entry<String, String>>();

    @Override
    public void handle(ServletRequest request, ServletResponse response, ThriftServiceProcessor processor)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        try {
            // The content type is set before the output stream is taken or written to, because a
            // committed response can no longer change its headers.
            response.setContentType(getResponseContentType());
            if (null != customHeaders) {
                for (Map.Entry<String, String> header : customHeaders) {
                    httpResponse.addHeader(header.getKey(), header.getValue());
                }
            }
            InputStream in = request.getInputStream();
            OutputStream out = response.getOutputStream();
            // One TIOStreamTransport serves both directions: reads pull from the request body and
            // writes push to the response body, so both protocols share it.
            TTransport transport = new TIOStreamTransport(in, out);
            TTransport inTransport = transport;
            TTransport outTransport = transport;
            TProtocol inProtocol = getInputTProtocolFactory().getProtocol(inTransport);
            TProtocol outProtocol = getOutputTProtocolFactory().getProtocol(outTransport);
            // create request context from io protocols
            RequestContext requestContext = new NiftyRequestContext(null, inProtocol, outProtocol, null);
            // invoke on processor
            processor.process(inProtocol, outProtocol, requestContext);
            // Pushes any bytes still buffered in the response stream out to the client once the
            // processor has written its reply.
            out.flush();
        } catch (TException te) {
            String requestURI = httpRequest.getRequestURI();
            logger.error("Error in processing request within url '" + requestURI + "'.", te);
            // A Thrift failure is logged with the request URI and rethrown as a ServletException,
            // leaving the error response to the container; an IOException from the streams passes
            // through unwrapped.
            throw new ServletException(te);
        }
    }
}
