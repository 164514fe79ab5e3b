/*
 * Builds a delegated-user value from a DelegationUserAuthenticationInfo: apiKey, delegation type,
 * delegation id, user id, timestamp and nonce, separated by tabs, then an MD5 signature over those
 * six values keyed by apiSecret.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.v2.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.DelegationUserAuthenticationInfo;

public class DelegationUserAuthenticationInfoBuilder extends
        AbstractAuthenticationInfoBuilder {

    /**
     * The key used by the no-argument constructor.
     */
    public static final String AUTHENTICATION_TYPE = "Delegation-User-Authentication";

    public DelegationUserAuthenticationInfoBuilder() {
        this(AUTHENTICATION_TYPE);
    }

    public DelegationUserAuthenticationInfoBuilder(String authenticationType) {
        super(authenticationType);
    }

    public DelegationUserAuthenticationInfoBuilder(String authenticationType, boolean md5Encoded) {
        super(authenticationType, md5Encoded);
    }

    @Override
    public String calcAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
        // The argument must be a DelegationUserAuthenticationInfo; otherwise the cast throws
        // ClassCastException.
        DelegationUserAuthenticationInfo auth = (DelegationUserAuthenticationInfo) authentication;

        int delegationType = auth.getDelegationType();
        String delegationId = auth.getDelegationId();
        String userId = auth.getUserId();

        // Taken once so the sent values and the signed values are the same.
        String timestamp = getTimestamp();
        String nonce = getNonce();

        // append(int) and String.valueOf produce the same decimal text, so a delegation type of 2
        // appears as "2" in both the value and the signed input. Changing only one of the two
        // forms would break that match.
        return new StringBuilder().append(apiKey)
                .append("\t").append(delegationType)
                .append("\t").append(delegationId)
                .append("\t").append(userId)
                .append("\t").append(timestamp)
                .append("\t").append(nonce)
                .append("\t").append(
                        SignatureUtils.getMD5Signature(new String[] { apiKey, String.valueOf(delegationType), delegationId, userId, timestamp, nonce }, apiSecret))
                .toString();
    }

}
