/*
 * Builds a header value for a user acting under a delegation: key, delegation type, delegation id,
 * user id, timestamp and nonce, followed by an MD5 signature of the same six fields keyed by the
 * API secret, all tab-separated.
 */
package com.evrovan.bizdev.polaris.client.http.authentication.handler;

import com.evrovan.bizdev.polaris.client.authentication.utils.SignatureUtils;
import com.evrovan.bizdev.polaris.client.http.authentication.AuthenticationInfo;
import com.evrovan.bizdev.polaris.client.v2.http.authentication.DelegationUserAuthenticationInfo;

public class DelegationUserAuthenticationInfoBuilder extends AbstractAuthenticationInfoBuilder {
	
	public static final String AUTHENTICATION_TYPE = "Delegation User Authentication";
	
	public DelegationUserAuthenticationInfoBuilder() {
		this(AUTHENTICATION_TYPE);
	}
	
	public DelegationUserAuthenticationInfoBuilder(String authenticationType) {
		super(authenticationType);
	}
	
	@Override
	public String getAuthenticationValue(String apiKey, String apiSecret, AuthenticationInfo authentication) {
		DelegationUserAuthenticationInfo auth = (DelegationUserAuthenticationInfo) authentication;
		// The int type is turned into decimal text both by concatenation in the header and by
		// String.valueOf in the signature, so both show the same digits, e.g. 2 becomes "2".
		int delegationType = auth.getDelegationType();
		String delegationId = auth.getDelegationId();
		String userId = auth.getUserId();
		
		String timestamp = getTimestamp();
		String nonce = getNonce();
		// Field order in the header and in the signature array must stay identical.
		return apiKey + "\t" + delegationType + "\t" + delegationId + "\t" + userId + "\t" + timestamp + "\t" + nonce
				+ "\t" + SignatureUtils.getMD5Signature(new String[] { apiKey, String.valueOf(delegationType),
						delegationId, userId, timestamp, nonce }, apiSecret);
	}
	
}
