/*
 * Collects sender, recipients, subject, body, priority and attachment paths through chained
 * setters that each return this. Header fields live in a MailHeader, while the body and
 * attachments are kept here. MailServer reads everything through the protected accessors, which
 * turn each EmailAddress into a JavaMail InternetAddress by parsing its toString() text and rewrap
 * parse errors as MailException. Sending never reads sendCount; ServerThread raises it once per
 * attempt to limit retries.
 */
package com.evrovan.bizdev.utils.mail.entity;

import com.evrovan.bizdev.utils.mail.server.MailException;

import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;

public class Mail {
	/**
	 * Attempts so far, set by the queue consumer before each try; once it has reached 3, a failure
	 * there is final.
	 */
	private int sendCount=0;
	/**
	 * Returns the header's own recipient list, so adding to it changes the mail's To addresses.
	 */
	public List<EmailAddress> getTo(){
		return header.to();
	}
	private MailHeader header = new MailHeader();
	   private String body;  // 邮件正文
	   private List<Attachment> attachments = new ArrayList<Attachment>();

	   public Mail setAddresser(EmailAddress addresser){
	      header.from(addresser);
	      return this;
	   }

	   public Mail addAddressee(EmailAddress addressee){
	      header.to().add(addressee);
	      return this;
	   }

	   public Mail addCarbonCopy(EmailAddress carbon){
	      header.cc().add(carbon);
	      return this;
	   }

	   public Mail addBlindCarbonCopy(EmailAddress carbon){
	      header.bcc().add(carbon);
	      return this;
	   }

	   public Mail addAttachment(Attachment attachment){
	      attachments.add(attachment);
	      return this;
	   }

	   public Mail setPriority(Priority priority){
	      header.priority(priority);
	      return this;
	   }

	   public Mail setReplyTo(EmailAddress address){
	      header.replyTo(address);
	      return this;
	   }

	   public Mail setSubject(String subject){
	      header.subject(subject);
	      return this;
	   }

	   public Mail setContent(String content){
	      this.body = content;
	      return this;
	   }

	   // 判断用户的基本信息是否输入
	   public boolean validate(){
	      // Requires a sender, at least one To address and a non-null body; subject, cc and bcc
	      // may be empty, and an empty-string body passes.
	      return header.validate() && body != null;
	   }

	   protected InternetAddress from() throws MailException{
	      return toInternetAddress(header.from());
	   }

	   protected InternetAddress[] to() throws MailException{
	      return toInternetAddresses(header.to());
	   }

	   protected InternetAddress[] cc() throws MailException{
	      return toInternetAddresses(header.cc());
	   }

	   protected InternetAddress[] bcc() throws MailException{
	      return toInternetAddresses(header.bcc());
	   }

	   protected String subject(){
	      return header.subject();
	   }

	   protected String body(){
	      return body;
	   }
           
	   protected Priority priority(){
	      return header.priority();
	   }
           
	   protected List<Attachment> attachments(){
	      return attachments;
	   }     

	   // 默认的replyTo地址就是发送者的地址。
	   protected InternetAddress[] replyTo() throws MailException{
	      // Falls back to the sender; send() calls validate() first, so from is set when
	      // buildMessage asks for this.
	      EmailAddress ea = header.replyTo();
	      if (ea == null)
	         ea = header.from();
	      return new InternetAddress[]{toInternetAddress(ea)};
	   }

	   // 转换成internetaddress数组
	   private InternetAddress[] toInternetAddresses(List<EmailAddress> list) throws MailException{
	      // The array is sized to the list, so an empty cc or bcc list yields a zero-length array.
	      InternetAddress[] ias = new InternetAddress[list.size()];
	      try{
	         for(int i = 0; i < list.size(); i++)  
	            ias[i] = new InternetAddress(list.get(i).toString());
	      }
	      catch (MessagingException me){
	         // Only the message text is kept; MailException adds its "Mail: " prefix.
	         throw new MailException(me.getMessage());
	      }
	      return ias;
	   }

	   // 转换成internetaddress
	   private InternetAddress toInternetAddress(EmailAddress address) throws MailException{
	      InternetAddress ia = null;
	      try{
	         ia = new InternetAddress(address.toString());
	      }
	      catch (MessagingException me){
	         throw new MailException(me.getMessage());
	      }
	      return ia;
	   }

		public int getSendCount() {
			return sendCount;
		}
		
		public void setSendCount(int sendCount) {
			this.sendCount = sendCount;
		}
}
