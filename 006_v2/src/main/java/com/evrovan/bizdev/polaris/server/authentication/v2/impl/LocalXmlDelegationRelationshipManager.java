/*
 * Answers delegation checks by exact string lookup in an injected set; the set must be given
 * before the first check.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.DelegationRelationshipManager;

import java.util.Set;

/**
 * 委托关系由Spring XML配置，每条为 {userId}:{delegateId}:{level}
 */
public class LocalXmlDelegationRelationshipManager implements DelegationRelationshipManager
{
	private Set<String> delegations;

	public void setDelegations(Set<String> delegations)
	{
		this.delegations = delegations;
	}

	@Override
	public boolean canDelegate(long userId, long delegateId, int level)
	{
		// The key is the three values joined by colons. For example, userId 1001, delegateId 2001
		// and level 0 give 1001:2001:0, and an entry must match that text exactly.
		return delegations.contains(userId + ":" + delegateId + ":" + level);
	}

}
