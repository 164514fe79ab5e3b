/*
 * Decides whether an IP may send requests by checking it against the full whitelist from
 * IPWhiteListManager, which is fetched again on every call.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.ip;

import com.evrovan.bizdev.mizar.permission.ipwhitelist.IPWhiteListManager;

import java.util.Set;

/**
 * 判断ip是否在白名单中.
 *
 */
public class AuthenticatedIpManagerImpl implements AuthenticatedIpManager {

    private IPWhiteListManager ipWhiteListPermissionManager = null;

    public IPWhiteListManager getIpWhiteListPermissionManager() {
        return ipWhiteListPermissionManager;
    }

    public void setIpWhiteListPermissionManager(IPWhiteListManager ipWhiteListPermissionManager) {
        this.ipWhiteListPermissionManager = ipWhiteListPermissionManager;
    }

    @Override
    public boolean authenticate(String ip) {
        Set<String> authenticatedIps = ipWhiteListPermissionManager.queryAllIP();
        // Matching is exact string membership, and a null whitelist rejects every IP.
        return authenticatedIps != null ? authenticatedIps.contains(ip) : false;
    }

}
