/*
 * Principal standing for a delegated user paired with an integer delegation type, named by the
 * wrapped user's name. Equality and hash both use the type and the user, so two instances match
 * only when both agree and they share the same concrete class.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.principal;

import com.evrovan.bizdev.polaris.server.authentication.v2.NamePasswordProvider;

import java.security.Principal;

/**
 * 委托用户principal.
 */
public class DelegationPrincipal<T extends NamePasswordProvider> implements Principal {

    private T delegateUser;
    private int delegateType;

    public DelegationPrincipal(T delegateUser, int delegateType) {
        this.delegateUser = delegateUser;
        this.delegateType = delegateType;
    }

    @Override
    public String getName() {
        return this.delegateUser.getName();
    }

    public T getDelegateUser() {
        return delegateUser;
    }
    
    public int getDelegateType() {
        return delegateType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With delegateType 2 and a null user this gives 31 * (31 * 1 + 2) + 0 = 1023.
        result = prime * result + delegateType;
        result = prime * result + ((delegateUser == null) ? 0 : delegateUser.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof keeps subclasses from equalling this
        // class, so equality stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        DelegationPrincipal<?> other = (DelegationPrincipal<?>) obj;
        if (delegateType != other.delegateType)
            return false;
        if (delegateUser == null) {
            if (other.delegateUser != null)
                return false;
        } else if (!delegateUser.equals(other.delegateUser))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "DelegationPrincipal [delegateUser=" + delegateUser + ", delegateType=" + delegateType + "]";
    }
    
}
