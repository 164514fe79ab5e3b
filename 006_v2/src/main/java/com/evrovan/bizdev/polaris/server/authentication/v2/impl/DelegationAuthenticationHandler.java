/*
 * Authenticates a delegated request sent as seven tab-separated fields: api key, delegation type,
 * delegation id, user id, timestamp, nonce and signature. The three ids are parsed first, then the
 * time, nonce and signature checkers run, then canDelegate on the relationship manager decides for
 * that user, delegation id and type. Only if it agrees are the api, user and delegation principals
 * added to the SubjectHolder subject and true returned; every other outcome yields false.
 * afterPropertiesSet must run first to build the checkers, with the secret manager already set.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldCheckException;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldChecker;
import com.evrovan.bizdev.polaris.server.authentication.v2.DelegationRelationshipManager;
import com.evrovan.bizdev.polaris.server.authentication.v2.PrincipalManager;
import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.ApiPrincipal;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.DelegationPrincipal;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.UserPrincipal;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.security.auth.Subject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class DelegationAuthenticationHandler extends AbstractAuthenticationHandler implements InitializingBean
{
	private final Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Seven fields; because String.split drops trailing empty strings, an empty final field gives
	 * six segments and fails.
	 */
	private static final int SEG_SIZE = 7;

	private ApiKeySecretManager apiKeySecretManager;
	private PrincipalManager<?, ?> principalManager;
	private DelegationRelationshipManager delegationRelationshipManager;

	private List<AuthenticationFieldChecker> authenticationFieldCheckers;

	public void setApiKeySecretManager(ApiKeySecretManager apiKeySecretManager)
	{
		this.apiKeySecretManager = apiKeySecretManager;
	}

	public void setPrincipalManager(PrincipalManager<?, ?> principalManager)
	{
		this.principalManager = principalManager;
	}

	public void setDelegationRelationshipManager(DelegationRelationshipManager delegationRelationshipManager)
	{
		this.delegationRelationshipManager = delegationRelationshipManager;
	}

	@Override
	public boolean authenticate(String authenticationRequest)
	{
		// Starts false, so a wrong segment count or a refused delegation returns false without a
		// log line.
		boolean result = false;

		if (null != authenticationRequest)
		{
			String[] segs = authenticationRequest.split("\t");
			if (segs.length == SEG_SIZE)
			{
				try
				{
					// A parse failure is thrown as AuthenticationFieldCheckException and lands in
					// the catch below, so a bad id stops the request before any nonce is recorded.
					int delegationType = getDelegationType(segs[1]);
					long delegationId = getDelegationId(segs[2]);
					long userId = getUserId(segs[3]);
					// Runs in list order: time, nonce, signature; the nonce is recorded before the
					// signature is verified.
					for (AuthenticationFieldChecker authenticationFieldChecker : this.authenticationFieldCheckers)
					{
						authenticationFieldChecker.isValid(segs);
					}

					// Arguments go as user id, delegation id, type, which is not the order of the
					// fields in the request.
					boolean canDelegation = delegationRelationshipManager.canDelegate(userId, delegationId, delegationType);
					if (canDelegation)
					{
						String apiKey = segs[0];

						UserPrincipal<?> userPrincipal = principalManager.getUserPrincipal(userId);
						// Both lookups use the numbers parsed above, not the raw strings.
						DelegationPrincipal<?> delegationPrincipal = principalManager.getDelegationPrincipal(delegationId, delegationType);

						// Reuses the held subject so that principals accumulate on it; a new one
						// is created and stored only when none is held.
						Subject subject = SubjectHolder.getSubject();
						if (null == subject)
						{
							subject = new Subject();
							SubjectHolder.setSubject(subject);
						}

						subject.getPrincipals().add(new ApiPrincipal(apiKey));
						subject.getPrincipals().add(userPrincipal);
						subject.getPrincipals().add(delegationPrincipal);

						result = true;
					}
				}
				catch (AuthenticationFieldCheckException e)
				{
					logger.error("Authentication field check failed.", e);
					result = false;
				}
			}
		}
		else
		{
			logger.error("Authentication request is null.");
			result = false;
		}

		return result;
	}

	/**
	 * Turns NumberFormatException into a field-check failure so authenticate handles all bad input
	 * in one catch; for example "12a", or a value above Long.MAX_VALUE, fails here.
	 */
	private long getDelegationId(String delegationId) throws AuthenticationFieldCheckException
	{
		try
		{
			return Long.parseLong(delegationId);
		}
		catch (NumberFormatException e)
		{
			throw new AuthenticationFieldCheckException("Unable to parse delegation id to long value:" + delegationId);
		}
	}

	/**
	 * The same conversion to int; "3000000000" overflows int and fails.
	 */
	private int getDelegationType(String delegationType) throws AuthenticationFieldCheckException
	{
		try
		{
			return Integer.parseInt(delegationType);
		}
		catch (NumberFormatException e)
		{
			throw new AuthenticationFieldCheckException("Unable to parse delegation type to int value:" + delegationType);
		}
	}

	private long getUserId(String userid) throws AuthenticationFieldCheckException
	{
		try
		{
			return Long.parseLong(userid);
		}
		catch (NumberFormatException e)
		{
			throw new AuthenticationFieldCheckException("Unable to parse user id to long value:" + userid);
		}
	}

	@Override
	public void afterPropertiesSet() throws Exception
	{
		List<AuthenticationFieldChecker> authenticationFieldCheckers = new ArrayList<AuthenticationFieldChecker>();
		// Indices 4 and 5 are the timestamp and the nonce in the seven-field layout.
		authenticationFieldCheckers.add(getAuthenticationRequestTimeChecker(4));
		authenticationFieldCheckers.add(getNonceChecker(5));
		authenticationFieldCheckers.add(new DelegationAuthenticationHandler.ApiSignatureChecker(apiKeySecretManager));

		this.authenticationFieldCheckers = authenticationFieldCheckers;

	}

	/**
	 * Uses the same scheme as the API handler's checker but signs six fields in this order: key,
	 * delegation type, delegation id, user id, timestamp, nonce. The signature itself is in field
	 * 6.
	 */
	public static final class ApiSignatureChecker implements AuthenticationFieldChecker
	{
		private ApiKeySecretManager apiKeySecretManager;

		public ApiSignatureChecker(ApiKeySecretManager apiKeySecretManager)
		{
			this.apiKeySecretManager = apiKeySecretManager;
		}

		@Override
		public void isValid(String[] authenticationFields) throws AuthenticationFieldCheckException
		{
			final String signature = authenticationFields[6];
			if (null == signature || signature.length() == 0)
			{
				throw new AuthenticationFieldCheckException("Signature is empty.");
			}

			final String apiKey = authenticationFields[0];
			String apiSecrect = getApiSecrect(apiKey);
			if (null == apiSecrect)
			{
				// An unknown key rejects the request before any digest is computed.
				throw new AuthenticationFieldCheckException("Unable to find api secrect according to api key '" + apiKey + "'.");
			}

			final String delegationType = authenticationFields[1];
			final String delegationId = authenticationFields[2];
			final String userId = authenticationFields[3];
			final String timestamp = authenticationFields[4];
			final String nonce = authenticationFields[5];

			// Signs the raw strings, so "007" and "7" give different signatures even though both
			// parse to the same id.
			String computedSignature = SignatureUtils.getMD5Signature(new String[] { apiKey, delegationType, delegationId, userId, timestamp, nonce }, apiSecrect);
			// Compares the UTF-8 bytes with MessageDigest.isEqual; a null computed value rejects.
			if (computedSignature == null
					|| !MessageDigest.isEqual(signature.getBytes(Charset.forName("UTF-8")), computedSignature.getBytes(Charset.forName("UTF-8"))))
			{
				throw new AuthenticationFieldCheckException("Signature mismatch. required is signature(" + Arrays.toString(authenticationFields) + ")='" + computedSignature
						+ "', reuqest signature is '" + signature + "'.");
			}

		}

		private String getApiSecrect(String apiKey)
		{
			return apiKeySecretManager.getApiSecret(apiKey);
		}

	}

}
