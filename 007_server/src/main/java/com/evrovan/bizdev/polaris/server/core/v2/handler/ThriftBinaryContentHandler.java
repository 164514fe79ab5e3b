/*
 * Uses Thrift's binary protocol both to decode the request and to encode the response, and labels
 * the response application/x-thrift, the content type ThriftApiFilter routes to this handler.
 */
package com.evrovan.bizdev.polaris.server.core.v2.handler;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolFactory;

/**
 * binary handler
 */
public class ThriftBinaryContentHandler extends AbstractContentHandler {

    private String responseContentType = "application/x-thrift";
    // protocol factory
    private TProtocolFactory binaryProtocolFactory = new TBinaryProtocol.Factory();

    @Override
    protected String getResponseContentType() {
        return responseContentType;
    }

    @Override
    protected TProtocolFactory getInputTProtocolFactory() {
        return binaryProtocolFactory;
    }

    @Override
    protected TProtocolFactory getOutputTProtocolFactory() {
        return binaryProtocolFactory;
    }

}
