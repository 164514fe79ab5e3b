/*
 * Holds a user name and password for the name-and-password mode, both set once in the constructor.
 * It implements both AuthenticationInfo interfaces so code of either client package can use it.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication;

/**
 * User name and password authentication
 */
public class UserAuthenticationInfo implements AuthenticationInfo, com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo {

    private String username;

    /**
     * The tests expect this password, not an API secret, to be the signing secret in this mode.
     */
    private String password;

    public UserAuthenticationInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

}
