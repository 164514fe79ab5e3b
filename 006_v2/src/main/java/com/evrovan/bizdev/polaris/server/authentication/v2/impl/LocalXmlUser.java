/*
 * Bean holding a user's numeric identifier, name and password. The fields are filled through
 * setters and read through the NamePasswordProvider getters.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.NamePasswordProvider;

/**
 * 用户，由Spring XML配置
 */
public class LocalXmlUser implements NamePasswordProvider
{
	private long identifier;
	private String name;
	private String password;

	public void setIdentifier(long identifier)
	{
		this.identifier = identifier;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	@Override
	public long getIdentifier()
	{
		return identifier;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getPassword()
	{
		return password;
	}

	@Override
	public String toString()
	{
		// Leaves the password out. The server tests match this exact text inside principal
		// descriptions.
		return "LocalXmlUser [identifier=" + identifier + ", name=" + name + "]";
	}

}
