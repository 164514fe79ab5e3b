package com.evrovan.bizdev.polaris.client.authentication.constants;

/**
 * Delegation type
 * 
 */
public interface DelegationType {
	
	/**
	 * Agent
	 */
	static final int AGENT_DELEGATION = 0;

	/**
	 * Admin
	 */
	static final int ADMIN_DELEGATION = 1;
}
