/*
 * Uses Thrift's JSON protocol both to read the request and to write the response, and labels the
 * response application/json. The single factory instance is reused for every request.
 */
package com.evrovan.bizdev.polaris.server.core.v2.handler;

import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocolFactory;

public class JSONContentHandler extends AbstractContentHandler {

    private static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";
    // protocol factory
    private TProtocolFactory jsonProtocolFactory = new TJSONProtocol.Factory();

    @Override
    protected String getResponseContentType() {
        return CONTENT_TYPE_APPLICATION_JSON;
    }

    @Override
    protected TProtocolFactory getInputTProtocolFactory() {
        return jsonProtocolFactory;
    }

    @Override
    protected TProtocolFactory getOutputTProtocolFactory() {
        return jsonProtocolFactory;
    }

}
