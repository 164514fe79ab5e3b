/*
 * Builds a username and password value: username, timestamp and nonce separated by tabs, followed
 * by an MD5 signature of those three values keyed by the password. The password itself is not
 * written to the output.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.UserAuthenticationInfo;

/**
 * 用户名、密码认证，apiKey与apiSecret须为空
 */
public class UserAuthenticationInfoBuilder extends AbstractAuthenticationInfoBuilder {

    /**
     * The key used by the no-argument constructor.
     */
    public static final String AUTHENTICATION_TYPE = "User-Authentication";

    public UserAuthenticationInfoBuilder() {
        this(AUTHENTICATION_TYPE);
    }

    public UserAuthenticationInfoBuilder(String authenticationType) {
        super(authenticationType);
    }

    public UserAuthenticationInfoBuilder(String authenticationType, boolean md5Encoded) {
        super(authenticationType, md5Encoded);
    }

    @Override
    public String calcAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
        // Checked before the cast, so a non-null apiKey or apiSecret is rejected even when the
        // AuthenticationInfo is the wrong type.
        if (null != apiKey || null != apiSecret) {
            throw new IllegalArgumentException("Parameter 'apiKey' and 'apiSecret' must be null.");
        }

        // Requires a UserAuthenticationInfo; any other type throws ClassCastException.
        UserAuthenticationInfo auth = (UserAuthenticationInfo) authentication;

        String username = auth.getUsername();
        String password = auth.getPassword();

        // Each is read once so the signed values equal the written ones.
        String timestamp = getTimestamp();
        String nonce = getNonce();

        return new StringBuilder().append(username)
                .append("\t").append(timestamp)
                .append("\t").append(nonce)
                .append("\t").append(SignatureUtils.getMD5Signature(new String[] { username, timestamp, nonce }, password))
                .toString();
    }

}
