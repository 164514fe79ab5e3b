/*
 * Authenticates an API call sent as five tab-separated fields. The user id must first parse as a
 * long; then the time, nonce and signature checkers run in that order, and finally the user
 * principal is looked up. On success an ApiPrincipal for the key and the user principal are added
 * to the subject kept by SubjectHolder, and every failure is returned as false rather than thrown.
 * afterPropertiesSet must run before authenticate because it builds the checker list, and the
 * secret manager must be set before it runs.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldCheckException;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldChecker;
import com.evrovan.bizdev.polaris.server.authentication.v2.PrincipalManager;
import com.evrovan.bizdev.polaris.server.authentication.v2.SubjectHolder;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.ApiPrincipal;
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

/**
 * API方式认证处理器<br/>
 * 接口请求认证串格式：<br/>
 * apikey \t userId \t timestamp \t nonce \t signature <br/>
 * timestamp和nonce字段共同组成请求认证的动态串，以其实现防止重放攻击<br/>
 * 
 * 1、apikey，由该开放平台分配给用户的对外访问key<br/>
 * 2、userid，开放平台的用户ID<br/>
 * 3、timestamp, 固定格式时间戳串，如果与服务器时间相差太大，则为非法请求<br/>
 * 4、nonce, 随机字符串，不能够重复使用<br/>
 * 5、signature, 由apikey、userId、timestamp、nonce及api密钥计算的MD5签名<br/>
 */
public class ApiAuthenticationHandler extends AbstractAuthenticationHandler implements InitializingBean
{
	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * String.split drops trailing empty strings, so a request that ends in an empty signature
	 * yields four segments and fails this count.
	 */
	private static final int SEG_SIZE = 5;
	private ApiKeySecretManager apiKeySecretManager;
	private PrincipalManager<?, ?> principalManager;

	private List<AuthenticationFieldChecker> authenticationFieldCheckers;

	public void setApiKeySecretManager(ApiKeySecretManager apiKeySecretManager)
	{
		this.apiKeySecretManager = apiKeySecretManager;
	}

	public void setPrincipalManager(PrincipalManager<?, ?> principalManager)
	{
		this.principalManager = principalManager;
	}

	@Override
	public boolean authenticate(String authenticationRequest)
	{
		boolean result = true;

		if (null != authenticationRequest)
		{
			String[] segs = authenticationRequest.split("\t");
			if (segs.length == SEG_SIZE)
			{
				try
				{
					String userId = segs[1];
					// The -1 only stands until parsing succeeds; a failed parse sets result to
					// false, so the value is never used for a lookup.
					long accountId = -1L;
					try
					{
						accountId = Long.parseLong(userId);
					}
					catch (NumberFormatException e)
					{
						logger.error("Unable to parse user id to long value:" + userId + ", authentication request is " + authenticationRequest);
						result = false;
					}

					if (result)
					{
						// The first checker to throw ends the loop. The nonce is checked and
						// recorded before the signature, so a request with a bad signature still
						// uses up its nonce.
						for (AuthenticationFieldChecker authenticationFieldChecker : this.authenticationFieldCheckers)
						{
							authenticationFieldChecker.isValid(segs);
						}

						UserPrincipal<?> userPrincipal = principalManager.getUserPrincipal(accountId);
						// A null result fails the request and no principal is added.
						if (null == userPrincipal)
						{
							logger.error("Authentication failed. Unable to get user principal using accountId " + accountId);
							result = false;
						}
						else
						{
							String apiKey = segs[0];

							// Reuses the subject already held so that principals accumulate on it;
							// a new subject is created and stored only when none is held.
							Subject subject = SubjectHolder.getSubject();
							if (null == subject)
							{
								subject = new Subject();
								SubjectHolder.setSubject(subject);
							}

							// Principals are added only after every step has passed; any earlier
							// failure leaves the subject untouched.
							subject.getPrincipals().add(new ApiPrincipal(apiKey));
							subject.getPrincipals().add(userPrincipal);
						}
					}

				}
				catch (AuthenticationFieldCheckException e)
				{
					logger.error("Authentication failed check failed for authentication request " + authenticationRequest, e);
					result = false;
				}
			}
			else
			{
				// A wrong segment count fails without a log line.
				result = false;
			}
		}
		else
		{
			logger.error("Authentication request is null.");
			result = false;
		}

		return result;

	}

	@Override
	public void afterPropertiesSet() throws Exception
	{
		List<AuthenticationFieldChecker> authenticationFieldCheckers = new ArrayList<AuthenticationFieldChecker>();
		// Indices follow the request layout, 2 for the timestamp and 3 for the nonce; the list
		// order is the order of checking.
		authenticationFieldCheckers.add(getAuthenticationRequestTimeChecker(2));
		authenticationFieldCheckers.add(getNonceChecker(3));
		authenticationFieldCheckers.add(new ApiSignatureChecker(apiKeySecretManager));

		this.authenticationFieldCheckers = authenticationFieldCheckers;

	}

	/**
	 * Looks up the secret by segment 0, recomputes the signature from segments 0 to 3 and compares
	 * it with segment 4.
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
			final String signature = authenticationFields[4];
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

			final String userId = authenticationFields[1];
			final String timestamp = authenticationFields[2];
			final String nonce = authenticationFields[3];

			String computedSignature = getSigature(apiKey, userId, timestamp, nonce, apiSecrect);
			// Compares the UTF-8 bytes with MessageDigest.isEqual; a null computed signature
			// rejects without comparing.
			if (computedSignature == null
					|| !MessageDigest.isEqual(signature.getBytes(Charset.forName("UTF-8")), computedSignature.getBytes(Charset.forName("UTF-8"))))
			{
				throw new AuthenticationFieldCheckException("Signature mismatch. required is signature(" + Arrays.toString(authenticationFields) + ")='" + computedSignature
						+ "', reuqest signature is '" + signature + "'.");
			}

		}

		private String getSigature(String apikey, String userId, String timestamp, String nonce, String apiSecrect)
		{
			return SignatureUtils.getMD5Signature(new String[] { apikey, userId, timestamp, nonce }, apiSecrect);
		}

		private String getApiSecrect(String apiKey)
		{
			return apiKeySecretManager.getApiSecret(apiKey);
		}

	}
}
