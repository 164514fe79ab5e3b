/*
 * Process-wide factory for mail objects: instance() creates the single MailManager lazily with
 * double-checked locking, the volatile field making the finished object visible to other threads,
 * and each create method returns a new Mail, Attachment or MailServer built from its arguments.
 */
package com.evrovan.bizdev.utils.mail;

import com.evrovan.bizdev.utils.mail.entity.Attachment;
import com.evrovan.bizdev.utils.mail.entity.Mail;
import com.evrovan.bizdev.utils.mail.entity.MailServer;

public class MailManager {
	private volatile static MailManager instance;

	public static MailManager instance() {
		if (instance == null) {
			synchronized (MailManager.class) {
				if (instance == null) {
					instance = new MailManager();
				}
			}
		}
		return instance;
	}

	private MailManager() {

	}

	public Mail createMail() {
		return new Mail();
	}

	public Attachment createAttachment(String path) {
		return new Attachment(path);
	}

	public MailServer createMailServer(String smtp, String user, String password) {
		return new MailServer(smtp, user, password);
	}

	public MailServer createMailServer(String smtp, String user, String password, boolean needAuthenticate) {
		return new MailServer(smtp, user, password, needAuthenticate);
	}

}
