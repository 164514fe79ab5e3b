/*
 * Authenticates a request by its client IP alone: the request argument is ignored, and the IP is
 * read from inspektr's ClientInfoHolder. The AuthenticatedIpManager then decides whether that IP
 * is accepted. On acceptance, an IpPrincipal for the IP is added to the Subject in SubjectHolder,
 * which is created if absent. authenticatedIpManager must be set before use.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.ip;

import com.github.inspektr.common.web.ClientInfoHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationHandler;
import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.IpPrincipal;

import javax.security.auth.Subject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 带有白名单的IP鉴权(Authentication)处理器，该处理器不需要认证请求，直接鉴权
 * .
 *
 */
public class IpAuthenticationHandler implements AuthenticationHandler {

    private static final Logger logger = LoggerFactory.getLogger(IpAuthenticationHandler.class);

    private AuthenticatedIpManager authenticatedIpManager;

    public void setAuthenticatedIpManager(AuthenticatedIpManager authenticatedIpManager) {
        this.authenticatedIpManager = authenticatedIpManager;
    }

    @Override
    public boolean authenticate(String authencationRequest) {
        if (logger.isDebugEnabled()) {
            logger.debug("Ip Authentication Begin.");
        }
        
        boolean result = false;
        String clientIp = ClientInfoHolder.getClientInfo().getClientIpAddress();
        // A null IP is logged as a warning and leaves the result false, without consulting the
        // manager.
        if (clientIp != null) {
            result = authenticatedIpManager.authenticate(clientIp);
            if (result) {
                // This is the same get-or-create step the credential handler uses, so an IP
                // principal and a user principal can end up on one Subject.
                Subject subject = SubjectHolder.getSubject();
                if (subject == null) {
                    subject = new Subject();
                    SubjectHolder.setSubject(subject);
                }

                subject.getPrincipals().add(new IpPrincipal(clientIp));
            }
        } else {
            logger.warn("Client Ip is null.");
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Ip Authentication Result is:" + result);
        }
        
        return result;
    }

}
