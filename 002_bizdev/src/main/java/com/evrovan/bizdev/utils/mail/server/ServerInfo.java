/*
 * SMTP host, account, password and auth flag that ServerThread reads for each mail.
 */
package com.evrovan.bizdev.utils.mail.server;

public interface ServerInfo {
	public String getSMTP();
	public String getSMTPPASSWORD();
	public String getSMTPACCOUNT();
	public boolean needAuth();
}
