/*
 * Finds users in an injected list by numeric identifier or by name. A found user is wrapped in a
 * new UserPrincipal or, together with the given API server identifier, in a new
 * DelegationPrincipal. Each lookup scans the list and returns the first match, and every getter
 * returns null when no user matches.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.PrincipalManager;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.DelegationPrincipal;
import com.evrovan.bizdev.polaris.server.authentication.v2.principal.UserPrincipal;

import java.util.List;

/**
 * 用户列表由Spring XML配置的PrincipalManager
 */
public class LocalXmlPrincipalManager implements PrincipalManager<LocalXmlUser, LocalXmlUser>
{
	/**
	 * Must be set before any lookup. Order matters only if identifiers or names repeat, since the
	 * first match wins.
	 */
	private List<LocalXmlUser> users;

	public void setUsers(List<LocalXmlUser> users)
	{
		this.users = users;
	}

	@Override
	public UserPrincipal<LocalXmlUser> getUserPrincipal(long userIdentifier)
	{
		LocalXmlUser user = findUser(userIdentifier);
		return null == user ? null : new UserPrincipal<LocalXmlUser>(user);
	}

	@Override
	public UserPrincipal<LocalXmlUser> getUserPrincipal(String userName)
	{
		LocalXmlUser user = findUser(userName);
		return null == user ? null : new UserPrincipal<LocalXmlUser>(user);
	}

	@Override
	public DelegationPrincipal<LocalXmlUser> getDelegationPrincipal(long userIdentifier, int apiServerIdentifier)
	{
		LocalXmlUser user = findUser(userIdentifier);
		return null == user ? null : new DelegationPrincipal<LocalXmlUser>(user, apiServerIdentifier);
	}

	@Override
	public DelegationPrincipal<LocalXmlUser> getDelegationPrincipal(String userName, int apiServerIdentifier)
	{
		LocalXmlUser user = findUser(userName);
		return null == user ? null : new DelegationPrincipal<LocalXmlUser>(user, apiServerIdentifier);
	}

	private LocalXmlUser findUser(long userIdentifier)
	{
		// Linear scan; the first user with an equal identifier is returned.
		for (LocalXmlUser user : users)
		{
			if (user.getIdentifier() == userIdentifier)
			{
				return user;
			}
		}
		return null;
	}

	private LocalXmlUser findUser(String userName)
	{
		for (LocalXmlUser user : users)
		{
			// Compares with the listed user's name as the receiver, so a null userName never
			// matches a user that has a name.
			if (user.getName().equals(userName))
			{
				return user;
			}
		}
		return null;
	}

}
