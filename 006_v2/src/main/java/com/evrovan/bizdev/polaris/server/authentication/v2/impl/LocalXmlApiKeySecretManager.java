/*
 * Looks up each key's secret in the map supplied through the setter; a key with no entry gives
 * null, which the handlers treat as rejection.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import java.util.Map;

public class LocalXmlApiKeySecretManager implements ApiKeySecretManager
{
	private Map<String, String> apiKeySecrets;

	public void setApiKeySecrets(Map<String, String> apiKeySecrets)
	{
		this.apiKeySecrets = apiKeySecrets;
	}

	@Override
	public String getApiSecret(String apiKey)
	{
		return apiKeySecrets.get(apiKey);
	}

}
