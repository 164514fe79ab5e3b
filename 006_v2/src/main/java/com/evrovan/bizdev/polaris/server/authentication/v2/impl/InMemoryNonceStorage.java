/*
 * Remembers used nonces in a set backed by a ConcurrentHashMap, so parallel requests can check and
 * add without extra locking. Nothing is ever removed, so the set grows for the whole lifetime of
 * the instance.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.NonceStorage;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已使用的nonce保存在内存中
 */
public class InMemoryNonceStorage implements NonceStorage
{
	private Set<String> nonces = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

	@Override
	public boolean hasNonce(String nonce)
	{
		return nonces.contains(nonce);
	}

	@Override
	public void setNonce(String nonce)
	{
		nonces.add(nonce);
	}

}
