/*
 * Principal that wraps a user object. Its name comes from that user, and its equality and hash
 * code are delegated to the user.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.principal;

import com.evrovan.bizdev.polaris.server.authentication.v2.NamePasswordProvider;

import java.security.Principal;

/**
 * 用户principal.
 */
public class UserPrincipal<T extends NamePasswordProvider> implements Principal {

    private T user;

    public UserPrincipal(T user) {
        this.user = user;
    }

    @Override
    public String getName() {
        // Reads the name on each call and needs a non-null user.
        return this.user.getName();
    }

    public T getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        return (user == null) ? 0 : user.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        UserPrincipal<?> other = (UserPrincipal<?>) obj;
        // Uses the user's own equals. LocalXmlUser does not override it, so two principals
        // wrapping such users are equal only when they wrap the same object.
        return user == null ? other.user == null : user.equals(other.user);
    }

    @Override
    public String toString() {
        // Nests the user's toString. ApiServerTest matches the resulting UserPrincipal
        // [user=LocalXmlUser [...]] text.
        return "UserPrincipal [user=" + user + "]";
    }

}
