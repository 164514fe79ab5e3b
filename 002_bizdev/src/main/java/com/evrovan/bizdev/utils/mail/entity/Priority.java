/*
 * Mail priority levels from lowest to highest; the header values run the other way, from 5 down to
 * 1.
 */
package com.evrovan.bizdev.utils.mail.entity;

/**
 * 邮件的优先级, 最低,较低,普通,较高,最高; value()是X-Priority邮件头的值
 */
public enum Priority {
	lowest("5"), low("4"), normal("3"), high("2"), highest("1");

	private final String value;

	private Priority(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
