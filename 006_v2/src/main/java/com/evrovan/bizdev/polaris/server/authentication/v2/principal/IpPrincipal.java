/*
 * Principal named by an IP address string, equal to another IpPrincipal exactly when the addresses
 * are equal strings. A null address hashes to 0 and equals only another null one. Instances of
 * other classes, subclasses included, are never equal to it.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.principal;

import java.security.Principal;

/**
 * 白名单ip principal.
 */
public class IpPrincipal implements Principal {

    private String ip;

    public IpPrincipal(String ip) {
        this.ip = ip;
    }

    @Override
    public String getName() {
        return ip;
    }

    @Override
    public int hashCode() {
        return (ip == null) ? 0 : ip.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        IpPrincipal other = (IpPrincipal) obj;
        return ip == null ? other.ip == null : ip.equals(other.ip);
    }

    @Override
    public String toString() {
        return "IpPrincipal [ip=" + ip + "]";
    }

}
