/*
 * Authenticates a tab-separated request of username, timestamp, nonce and signature. It looks up
 * the user's password, recomputes the MD5 signature over the first three fields with that password
 * as key, and compares the result to the supplied signature. The timestamp and nonce checks run
 * only after a match. On success the user's principal is added to the Subject held by
 * SubjectHolder, which is created there if absent. principalManager must be injected before
 * authenticate is called.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldCheckException;
import com.evrovan.bizdev.polaris.server.authentication.v2.NamePasswordProvider;
import com.evrovan.bizdev.polaris.server.authentication.v2.PrincipalManager;
import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.UserPrincipal;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.security.auth.Subject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserCrendentialAuthenticationHandler extends
        AbstractAuthenticationHandler {

    private static final Logger logger = LoggerFactory.getLogger(UserCrendentialAuthenticationHandler.class);
    
    /** 签名字符串分开为4段，第1段为username，第2段为timestamp，第3段为nonce，第4段为signature. */
    private static final int SEG_SIZE = 4;

    private PrincipalManager<?, ?> principalManager;

    public void setPrincipalManager(PrincipalManager<?, ?> principalManager) {
        this.principalManager = principalManager;
    }

    @Override
    public boolean authenticate(String authenticationRequest) {
        boolean result = false;
        if (null != authenticationRequest) {
            String[] segs = authenticationRequest.split("\t");
            // String.split drops trailing empty strings, so a request ending in a tab, or with any
            // field count other than four, is rejected without logging.
            if (segs.length == SEG_SIZE) {
                String username = segs[0];
                String timestamp = segs[1];
                String nonce = segs[2];
                String signature = segs[3];
                
                String password = null;
                UserPrincipal<?> userPrincipal = principalManager.getUserPrincipal(username);
                // An unknown username leaves password null, and the request falls through to the
                // rejection branch below.
                if (null != userPrincipal) {
                    NamePasswordProvider passwordProvider = userPrincipal.getUser();
                    password = passwordProvider.getPassword();
                }

                if (password != null && signature != null) {                    
                    // The field order and the use of the password as key must match what the
                    // client hashed, or the comparison fails.
                    String computedSignature = SignatureUtils.getMD5Signature(new String[] { username, timestamp, nonce }, password);
                    if (signatureEquals(signature, computedSignature)) {
                        try {
                            // The arguments 1 and 2 match the positions of timestamp and nonce in
                            // segs; only an AuthenticationFieldCheckException from either check
                            // rejects the request here.
                            getAuthenticationRequestTimeChecker(1).isValid(segs);
                            getNonceChecker(2).isValid(segs);
                        } catch (AuthenticationFieldCheckException e) {
                            logger.error("Authentication field check failed.", e);
                            return false;
                        }
                        // Reusing an existing Subject lets principals from several handlers
                        // collect on the same one.
                        Subject subject = SubjectHolder.getSubject();
                        if (null == subject) {
                            subject = new Subject();
                            SubjectHolder.setSubject(subject);
                        }
                        subject.getPrincipals().add(userPrincipal);
                        result = true;
                    } else {
                        if (logger.isDebugEnabled()) {
                            logger.debug("Signature mismatch, expected " + signature);
                        }
                    }
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Unable to find password according to username:" + username);
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * MessageDigest.isEqual requires equal length and identical bytes, so the comparison is
     * case-sensitive: an uppercase hex signature never matches the lowercase value computed by
     * getMD5Signature.
     */
    private static boolean signatureEquals(String provided, String computed) {
        if (provided == null || computed == null) {
            return false;
        }
        Charset utf8 = Charset.forName("UTF-8");
        return MessageDigest.isEqual(provided.getBytes(utf8), computed.getBytes(utf8));
    }
}
