/*
 * Declares an empty marker type used to pass authentication data of any kind.
 */
package com.evrovan.bizdev.polaris.client.http.authentication;

public interface AuthenticationInfo {
}
