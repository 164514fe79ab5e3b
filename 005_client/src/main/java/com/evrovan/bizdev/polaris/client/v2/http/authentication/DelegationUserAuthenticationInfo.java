/*
 * Holds the delegation mode's three values, a delegation type number, a delegation id and a user
 * id, all set once in the constructor. It implements both AuthenticationInfo interfaces, the v2
 * one and the one in client.http.authentication, so code from either package can take it.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication;

/**
 * API key, delegation and user id authentication
 */
public class DelegationUserAuthenticationInfo implements AuthenticationInfo, com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo {

    /**
     * A plain number; the tests pass 0.
     */
    private int delegationType;

    private String delegationId;

    private String userId;

    public DelegationUserAuthenticationInfo(int delegationType, String delegationId, String userId) {
        this.delegationType = delegationType;
        this.delegationId = delegationId;
        this.userId = userId;
    }

    public int getDelegationType() {
        return delegationType;
    }

    public String getDelegationId() {
        return delegationId;
    }

    public String getUserId() {
        return userId;
    }

}
