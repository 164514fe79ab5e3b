/*
 * Builds mail messages and hands them to one of two queues, inner or outer, each paired with a
 * worker thread; all four are injected through setters. The string-based methods build a
 * high-priority Mail with the reply address as both sender and reply-to and one addressee per
 * semicolon-separated entry, then delegate to innerSend or outerSend. Those validate the mail,
 * start the matching worker if it is not alive, and put the mail on its queue, returning false
 * only when validation fails.
 */
package com.evrovan.bizdev.utils.mail;

import com.evrovan.bizdev.utils.mail.entity.EmailAddress;
import com.evrovan.bizdev.utils.mail.entity.Mail;
import com.evrovan.bizdev.utils.mail.entity.Priority;
import com.evrovan.bizdev.utils.mail.server.MailQueueManager;
import com.evrovan.bizdev.utils.mail.server.ServerThread;

import org.springframework.beans.factory.annotation.Qualifier;

public class CustomerThread {
	ServerThread outerServerThread;
	ServerThread innerServerThread;
	MailQueueManager outerQueue;
	MailQueueManager innerQueue;

	public void setInnerQueue(@Qualifier(value = "innerMailQueue") MailQueueManager innerQueue) {
		this.innerQueue = innerQueue;
	}

	public void setOuterQueue(@Qualifier(value = "outerMailQueue") MailQueueManager outerQueue) {
		this.outerQueue = outerQueue;
	}

	public void setInnerServerThread(@Qualifier(value = "innerServerThread") ServerThread innerServerThread) {
		this.innerServerThread = innerServerThread;
	}

	public void setOuterServerThread(@Qualifier(value = "outerServerThread") ServerThread outerServerThread) {
		this.outerServerThread = outerServerThread;
	}

	public boolean send(String from, String reply, String to, String subject, String body, int type) {
		MailManager mgr = MailManager.instance();
		Mail mail = mgr.createMail().setAddresser(new EmailAddress(reply)).setReplyTo(new EmailAddress(reply)).setPriority(Priority.high)
				.setSubject(subject).setContent(body);
		// "a@x;b@y" gives two addressees; to must be non-null here, unlike the null-tolerant
		// innerSend and outerSend overloads below.
		String addressees[] = to.split(";");
		for (String element : addressees) {
			mail.addAddressee(new EmailAddress(element));
		}
		// Type 0 selects the inner queue; any other value, such as 1 or -1, goes to the outer one.
		if (type == 0) {
			return innerSend(mail);
		} else {
			return outerSend(mail);
		}
	}

	public boolean innerSend(Mail mail) {
		if (mail.validate()) {
			if (!innerServerThread.isAlive()) {
				innerServerThread.start();
			}
			// Inner mail always leaves with a fixed sender, replacing the reply address set by the
			// builders.
			mail.setAddresser(new EmailAddress("mailer@mail.example"));
			innerQueue.put(mail);
			return true;
		} else {
			return false;
		}
	}

	public boolean outerSend(Mail mail) {
		if (mail.validate()) {
			if (!outerServerThread.isAlive()) {
				outerServerThread.start();
			}
			outerQueue.put(mail);
			return true;
		} else {
			return false;
		}
	}

	public boolean outerSend(String from, String reply, String to, String subject, String body) {
		MailManager mgr = MailManager.instance();
		Mail mail = mgr.createMail().setAddresser(new EmailAddress(reply)).setReplyTo(new EmailAddress(reply)).setPriority(Priority.high)
				.setSubject(subject).setContent(body);

		// A null recipient list sends nothing yet still reports success.
		if (to != null) {
			String addressees[] = to.split(";");
			for (String element : addressees) {
				mail.addAddressee(new EmailAddress(element));
			}

			return outerSend(mail);
		} else {
			return true;
		}
	}

	public boolean innerSend(String from, String reply, String to, String subject, String body) {
		MailManager mgr = MailManager.instance();
		Mail mail = mgr.createMail().setAddresser(new EmailAddress(reply)).setReplyTo(new EmailAddress(reply)).setPriority(Priority.high)
				.setSubject(subject).setContent(body);
		if (to != null) {
			String addressees[] = to.split(";");
			for (String element : addressees) {
				mail.addAddressee(new EmailAddress(element));
			}
			return innerSend(mail);
		} else {
			return true;
		}
	}

}
