/*
 * Supplies ServerInfo values read once, at class initialization, from the INNER.* keys of the
 * emailServer resource bundle.
 */
package com.evrovan.bizdev.utils.mail.server;

import java.util.ResourceBundle;

public class InnerServer implements ServerInfo{
	static private ResourceBundle mail_web;
	static{
		// Runs before the field initializers below, which read the bundle; a missing bundle or key
		// fails class initialization.
		mail_web = ResourceBundle.getBundle("emailServer");
	}
	private static String SMTP = mail_web.getString("INNER.SMTP");
	private static String SMTPACCOUNT = mail_web.getString("INNER.SMTPACCOUNT");
	private static String SMTPPASSWORD = mail_web.getString("INNER.SMTPPASSWORD");
	/**
	 * True only for the exact, case-sensitive text "true".
	 */
	private static boolean NEEDAUTH = mail_web.getString("INNER.NEEDAUTH").equals("true")==true;
	public String getSMTP() {
		return SMTP;
	}
	public String getSMTPACCOUNT() {
		return SMTPACCOUNT;
	}
	public String getSMTPPASSWORD() {
		return SMTPPASSWORD;
	}
	public boolean needAuth() {
		return NEEDAUTH;
	}
}
