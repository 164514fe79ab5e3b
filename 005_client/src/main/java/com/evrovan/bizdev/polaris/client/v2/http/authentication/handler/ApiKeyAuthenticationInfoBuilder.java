/*
 * Signs requests with the API key alone. The output is apiKey, timestamp and nonce joined by tabs,
 * followed by an MD5 signature over those three values keyed by apiSecret. The AuthenticationInfo
 * argument is ignored.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;

public class ApiKeyAuthenticationInfoBuilder extends
        AbstractAuthenticationInfoBuilder {

    /**
     * The key reported when the no-argument constructor is used.
     */
    public static final String AUTHENTICATION_TYPE = "Api-Key-Authentication";

    public ApiKeyAuthenticationInfoBuilder() {
        this(AUTHENTICATION_TYPE);
    }

    public ApiKeyAuthenticationInfoBuilder(String authenticationType) {
        super(authenticationType);
    }

    public ApiKeyAuthenticationInfoBuilder(String authenticationType, boolean md5Encoded) {
        super(authenticationType, md5Encoded);
    }

    @Override
    public String calcAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
        // Each value is read once so the text sent and the text signed agree; reading again would
        // give a new nonce.
        String timestamp = getTimestamp();
        String nonce = getNonce();

        return new StringBuilder().append(apiKey)
                .append("\t").append(timestamp)
                .append("\t").append(nonce)
                .append("\t").append(
                        SignatureUtils.getMD5Signature(new String[] { apiKey, timestamp, nonce }, apiSecret))
                .toString();
    }


}
