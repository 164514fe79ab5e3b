package com.evrovan.bizdev.polaris.server.authentication.v2;

import com.evrovan.bizdev.polaris.server.authentication.v2.principal.DelegationPrincipal;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.UserPrincipal;

public interface PrincipalManager<U extends NamePasswordProvider,D extends NamePasswordProvider> {

	/**
	 * get user which associate with the user identifier
	 * @param userIdentifier the user identifier
	 * @return the user
	 */
	public UserPrincipal<U> getUserPrincipal(long userIdentifier);
	
	/**
	 * get user which associate with the user name
	 * @param userName the user name
	 * @return the user
	 */
	public UserPrincipal<U> getUserPrincipal(String userName);
	
	public DelegationPrincipal<D> getDelegationPrincipal(long userIdentifier,int apiServerIdentifier);
	
	public DelegationPrincipal<D> getDelegationPrincipal(String userName,int apiServerIdentifier);
}
