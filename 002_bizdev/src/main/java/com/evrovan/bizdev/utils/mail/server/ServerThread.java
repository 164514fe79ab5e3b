/*
 * Runs an endless consumer loop that takes each Mail from the pool, builds a MailServer from
 * serverInfo and sends it. A failed mail is moved to the queue's tail and retried until its
 * sendCount reaches 3. After the last failure, each non-null To address is published as a JMS text
 * message to the "mailpool" destination, and the failure is logged as a warning. setPool and
 * setServerInfo must be called before start(), since run uses both.
 */
package com.evrovan.bizdev.utils.mail.server;

import com.evrovan.bizdev.utils.mail.MailAppContext;
import com.evrovan.bizdev.utils.mail.MailManager;
import com.evrovan.bizdev.utils.mail.entity.EmailAddress;
import com.evrovan.bizdev.utils.mail.entity.Mail;
import com.evrovan.bizdev.utils.mail.entity.MailServer;

import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.log4j.Logger;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class ServerThread extends Thread {
	Logger logger = Logger.getLogger(getClass());

	ServerInfo serverInfo;
	MailQueueManager pool;

	public MailQueueManager getPool() {
		return pool;
	}

	public void setPool(MailQueueManager pool) {
		this.pool = pool;
	}

	public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}

	public ServerThread() {
		super();
	}

	public ServerThread(String smtp, String account, String password) {
		super();
	}

	public void run() {
		while (true) {
			Mail mail = pool.take();// wait here
			StringBuffer recipients = new StringBuffer();
			// The count rises once per take, so a mail's third take is its last try: on failure, 3
			// < 3 is false.
			mail.setSendCount(mail.getSendCount() + 1);
			try {
				while (null != mail) {
					try {
						for (int i = 0; i < mail.getTo().size(); i++) {
							recipients.append(mail.getTo().get(i)+";");

						}
						logger.info("开始发送邮件，邮件地址是：" + recipients.toString());

						MailManager mgr = MailManager.instance();
						MailServer server = mgr.createMailServer(
								serverInfo.getSMTP(),
								serverInfo.getSMTPACCOUNT(),
								serverInfo.getSMTPPASSWORD(),
								serverInfo.needAuth());
						server.send(mail);
						mail = null;
					} catch (MailException e) {
						if (mail.getSendCount() < 3) {
							// The failed mail goes to the tail, and the loop goes on with the mail
							// polled from the head, or ends if the queue was empty.
							mail = pool.putAfterTake(mail);
							continue;
						} else {
							List<EmailAddress> list = mail.getTo();
							for (int i = 0; i < list.size(); i++) {
								EmailAddress ea = list.get(i);
								final String address = ea.getAddress();
								if(null!=address){
									JmsTemplate jmsTemplate = (JmsTemplate) MailAppContext.getBean("jmsTemplate");
									//TODO 这里的stream 不是配置的 应该修改
									jmsTemplate.send("mailpool", new MessageCreator() {
										
										@Override
										public Message createMessage(Session session)
												throws JMSException {
											return session.createTextMessage(address);
										}
									});
								}
							}
							// The thrown message still contains "mail发送失败3次" after MailException
							// adds "Mail: ", and the catch below uses that text to log a warning
							// instead of an error.
							throw new MailException("mail发送失败3次，取消发送", e);
						}
					}
				}
				logger.info("发送邮件成功，邮件地址是：" + recipients.toString());
			} catch (Exception e) {
				List<EmailAddress> list = mail.getTo();
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < list.size(); i++) {
					EmailAddress ea = list.get(i);
					sb.append(ea.toString() + ",");

				}
				if (null == e.getMessage()|| e.getMessage().indexOf("mail发送失败3次") == -1) {
					logger.error("发送mail失败，接受者是：" + sb.toString(), e);

				} else {
					logger.warn("发送mail失败，接受者是：" + sb.toString(), e);
				}
			}
		}
	}
}
