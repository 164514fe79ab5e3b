/*
 * Wraps an address string; toString returns the bare address, so it prints as plain text.
 */
package com.evrovan.bizdev.utils.mail.entity;

/**
 * 邮件地址
 */
public class EmailAddress {

	private String address;

	public EmailAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public String toString() {
		return address;
	}
}
