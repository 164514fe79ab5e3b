package com.evrovan.bizdev.polaris.client.v2.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.v2.http.authentication.AuthenticationInfo;

public interface AuthenticationInfoBuilder {

    /**
     * @return The key of the authentication information to be returned.
     */
    String getAuthenticationKey();

    /**
     * @return the authentication value for the specified credentials and authentication information.
     */
    String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication);

}
