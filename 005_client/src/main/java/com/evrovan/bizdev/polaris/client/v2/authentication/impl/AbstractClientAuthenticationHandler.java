package com.evrovan.bizdev.polaris.client.v2.authentication.impl;

import com.evrovan.bizdev.polaris.client.v2.authentication.ClientAuthenticationHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbstractClientAuthenticationHandler implements
		ClientAuthenticationHandler {
	
	private String authenticationType;
	
	public AbstractClientAuthenticationHandler(String authenticationType) {
		this.authenticationType = authenticationType;
	}

	@Override
	public String getAuthenticationKey() {
		return authenticationType;
	}
	
	protected String getAuthenticationType() {
		return authenticationType;
	}
	
	protected String getNonce() {
		return Long.toString(System.currentTimeMillis());
	}

	protected String getTimestamp() {
		DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dataFormat.format(new Date());
	}


}
