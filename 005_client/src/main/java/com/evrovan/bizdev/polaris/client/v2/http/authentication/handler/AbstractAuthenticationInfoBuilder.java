/*
 * Base for the builders that turn an API key, a secret and an AuthenticationInfo into a key and a
 * value. Callers use getAuthenticationValue, which runs the subclass's calcAuthenticationValue and
 * then optionally Base64-encodes the result. The base also supplies the shared nonce and timestamp
 * sources.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;

public abstract class AbstractAuthenticationInfoBuilder implements
        AuthenticationInfoBuilder {

    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    private String authenticationType;

    /**
     * Whether the calculated value is Base64-encoded before being returned.
     */
    private boolean md5Encoded = false;

    /**
     * Leaves authenticationType null, so getAuthenticationKey returns null.
     */
    public AbstractAuthenticationInfoBuilder() {
        // Empty
    }

    public AbstractAuthenticationInfoBuilder(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public AbstractAuthenticationInfoBuilder(String authenticationType, boolean md5Encoded) {
        this.authenticationType = authenticationType;
        this.md5Encoded = md5Encoded;
    }

    @Override
    public String getAuthenticationKey() {
        return authenticationType;
    }

    protected String getAuthenticationType() {
        return authenticationType;
    }

    public boolean isMd5Encoded() {
        return md5Encoded;
    }

    public void setMd5Encoded(boolean md5Encoded) {
        this.md5Encoded = md5Encoded;
    }

    protected String getNonce() {
        // Clearing the sign bit gives a non-negative decimal of up to 19 digits.
        return Long.toString(NONCE_RANDOM.nextLong() & Long.MAX_VALUE);
    }

    protected String getTimestamp() {
        // Created per call because SimpleDateFormat is not thread-safe; the output is local time
        // to the second.
        DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dataFormat.format(new Date());
    }

    @Override
    public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
        String value = calcAuthenticationValue(apiKey, apiSecret, authentication);

        // When enabled, the bytes of the value in the platform default charset are Base64-encoded;
        // for example, "abc" becomes "YWJj".
        if (md5Encoded) {
            return Base64.encodeBase64String(value.getBytes());
        } else {
            return value;
        }
    }

    protected abstract String calcAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication);

}
