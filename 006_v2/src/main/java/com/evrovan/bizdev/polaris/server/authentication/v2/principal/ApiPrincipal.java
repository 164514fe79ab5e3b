/*
 * Principal named by an API key. Equality and hash code depend on the key alone, so two instances
 * for one key are equal. A null key is allowed and equals only another ApiPrincipal with a null
 * key. Because equals compares exact classes, a subclass instance never equals one of this class.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.principal;

import java.security.Principal;

/**
 * 接口调用方(api key) principal.
 */
public class ApiPrincipal implements Principal {

    private String apiKey;

    public ApiPrincipal(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public String getName() {
        return apiKey;
    }

    @Override
    public int hashCode() {
        return (apiKey == null) ? 0 : apiKey.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ApiPrincipal other = (ApiPrincipal) obj;
        return apiKey == null ? other.apiKey == null : apiKey.equals(other.apiKey);
    }

    @Override
    public String toString() {
        return "ApiPrincipal [apiKey=" + apiKey + "]";
    }

}
