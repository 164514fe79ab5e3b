/*
 * Marker type with no members; implementations carry per-request authentication details.
 */
package com.evrovan.bizdev.polaris.client.v2.http.authentication;

public interface AuthenticationInfo {

}
