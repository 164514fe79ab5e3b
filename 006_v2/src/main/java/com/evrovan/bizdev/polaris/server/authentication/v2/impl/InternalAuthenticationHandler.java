/*
 * Authenticates calls between internal programs from four tab-separated fields. The signature over
 * key, timestamp and nonce is verified first, and only then do fresh time and nonce checkers run,
 * so a nonce is recorded only for a correctly signed request. Success adds just an ApiPrincipal to
 * the SubjectHolder subject, and every failure returns false.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldCheckException;
import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.ApiPrincipal;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.security.auth.Subject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 内部程序间通信时的认证<br/>
 * 认证字段：{apikey}TAB{timestamp}TAB{nonce}TAB{signature} <br/>
 */
public class InternalAuthenticationHandler extends AbstractAuthenticationHandler
{
	private static final Logger logger = LoggerFactory.getLogger(InternalAuthenticationHandler.class);

	private static final int SEG_SIZE = 4;
	private ApiKeySecretManager apiKeySecretManager;

	public void setApiKeySecretManager(ApiKeySecretManager apiKeySecretManager)
	{
		this.apiKeySecretManager = apiKeySecretManager;
	}

	@Override
	public boolean authenticate(String authenticationRequest)
	{
		boolean result = false;

		if (null != authenticationRequest)
		{
			String[] segs = authenticationRequest.split("\t");

			if (segs.length == SEG_SIZE)
			{
				// Field order is 0 key, 1 timestamp, 2 nonce, 3 signature; an empty last field is
				// dropped by String.split and fails the count.
				final String apiKey = segs[0];
				final String timestamp = segs[1];
				final String nonce = segs[2];
				final String signature = segs[3];

				String apiSecrect = getApiSecrect(apiKey);
				if (apiSecrect != null && signature != null)
				{
					String computedSignature = getSigature(apiKey, timestamp, nonce, apiSecrect);
					if (computedSignature != null
							&& MessageDigest.isEqual(signature.getBytes(Charset.forName("UTF-8")), computedSignature.getBytes(Charset.forName("UTF-8"))))
					{
						try
						{
							// Checkers are built on each call from the current skew and nonce
							// store, so setter changes take effect here at once.
							getAuthenticationRequestTimeChecker(1).isValid(segs);
							getNonceChecker(2).isValid(segs);
						}
						catch (AuthenticationFieldCheckException e)
						{
							logger.error("Authentication field check failed.", e);
							// Returns directly, so the subject is not touched.
							return false;
						}

						Subject subject = SubjectHolder.getSubject();
						if (null == subject)
						{
							subject = new Subject();
							SubjectHolder.setSubject(subject);
						}

						subject.getPrincipals().add(new ApiPrincipal(apiKey));

						result = true;
					}
					else
					{
						if (logger.isDebugEnabled())
						{
							// Logged only at debug level; the request still fails.
							logger.debug("Signature mismatch, expected " + signature + ", actual " + computedSignature);
						}
					}
				}
				else
				{
					if (logger.isDebugEnabled())
					{
						logger.debug("Unable to find password according to api key:" + apiKey);
					}
				}

			}
		}

		return result;

	}

	private String getSigature(String apikey, String timestamp, String nonce, String apiSecrect)
	{
		return SignatureUtils.getMD5Signature(new String[] { apikey, timestamp, nonce }, apiSecrect);
	}

	private String getApiSecrect(String apiKey)
	{
		return apiKeySecretManager.getApiSecret(apiKey);
	}

}
