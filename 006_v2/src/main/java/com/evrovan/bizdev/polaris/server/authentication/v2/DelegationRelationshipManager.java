package com.evrovan.bizdev.polaris.server.authentication.v2;

public interface DelegationRelationshipManager {

	/**
	 * is the userId can delegate the delegateId with the level;
	 */
	public boolean canDelegate(long userId,long delegateId,int level);
}
