/*
 * Carries only the user id for the API-key-plus-user mode. It implements both AuthenticationInfo
 * interfaces, the v2 one and the one in client.http.authentication, so code of either package
 * accepts it.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication;

/**
 * API key and user id authentication
 */
public class ApiUserAuthenticationInfo implements AuthenticationInfo, com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo {

    private String userId;

    public ApiUserAuthenticationInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

}
