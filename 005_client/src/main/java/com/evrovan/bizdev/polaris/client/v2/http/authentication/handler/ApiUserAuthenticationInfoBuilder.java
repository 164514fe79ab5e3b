/*
 * Signs requests on behalf of a user. It takes the user id from an ApiUserAuthenticationInfo and
 * emits apiKey, userId, timestamp and nonce separated by tabs, then an MD5 signature of those four
 * values keyed by apiSecret.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.ApiUserAuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;

public class ApiUserAuthenticationInfoBuilder extends
        AbstractAuthenticationInfoBuilder {

    /**
     * The key used by the no-argument constructor.
     */
    public final static String AUTHENTICATION_TYPE = "Api-User-Authentication";

    public ApiUserAuthenticationInfoBuilder() {
        this(AUTHENTICATION_TYPE);
    }

    public ApiUserAuthenticationInfoBuilder(String authenticationType) {
        super(authenticationType);
    }

    public ApiUserAuthenticationInfoBuilder(String authenticationType, boolean md5Encoded) {
        super(authenticationType, md5Encoded);
    }

    @Override
    public String calcAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
        // Precondition: the argument must be an ApiUserAuthenticationInfo. Any other type throws
        // ClassCastException, and null throws NullPointerException when getUserId is called.
        ApiUserAuthenticationInfo auth = (ApiUserAuthenticationInfo) authentication;

        // Read once so the values written match the values signed.
        String timestamp = getTimestamp();
        String nonce = getNonce();
        String userId = auth.getUserId();

        return new StringBuilder().append(apiKey)
                .append("\t").append(userId)
                .append("\t").append(timestamp)
                .append("\t").append(nonce)
                .append("\t").append(SignatureUtils.getMD5Signature(new String[] { apiKey, userId, timestamp, nonce }, apiSecret))
                .toString();
    }

}
