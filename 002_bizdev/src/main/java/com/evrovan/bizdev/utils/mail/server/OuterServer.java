/*
 * Supplies SMTP host, account, password and an authentication flag as a ServerInfo, all read once
 * from the emailServer resource bundle's OUTER keys when the class loads.
 */
package com.evrovan.bizdev.utils.mail.server;

import java.util.ResourceBundle;

public class OuterServer implements ServerInfo{
	static private ResourceBundle mail_web;
	static{
		// Runs before the field initializers below, which read from this bundle.
		mail_web = ResourceBundle.getBundle("emailServer");
	}
	private static String SMTP = mail_web.getString("OUTER.SMTP");
	private static String SMTPACCOUNT = mail_web.getString("OUTER.SMTPACCOUNT");
	private static String SMTPPASSWORD = mail_web.getString("OUTER.SMTPPASSWORD");
	/**
	 * True only for the exact, case-sensitive string "true"; values like "TRUE" or "yes" give
	 * false.
	 */
	private static boolean NEEDAUTH = mail_web.getString("OUTER.NEEDAUTH").equals("true")==true;
	public String getSMTP() {
		return SMTP;
	}
	public String getSMTPPASSWORD() {
		return SMTPPASSWORD;
	}
	public String getSMTPACCOUNT() {
		return SMTPACCOUNT;
	}
	public boolean needAuth() {
		return NEEDAUTH;
	}
}
