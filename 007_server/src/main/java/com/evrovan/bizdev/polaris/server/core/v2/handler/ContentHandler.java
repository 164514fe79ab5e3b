/*
 * Contract for decoding a request body into a Thrift call on the given processor and writing the
 * encoded result to the response.
 */
package com.evrovan.bizdev.polaris.server.core.v2.handler;

import com.facebook.swift.service.ThriftServiceProcessor;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public interface ContentHandler {

    void handle(ServletRequest request, ServletResponse response, ThriftServiceProcessor processor)
            throws IOException, ServletException;
}
