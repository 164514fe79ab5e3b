/*
 * Package-private holder for envelope and header fields, read and written by Mail through getter
 * and setter pairs that share one name, such as from() and from(EmailAddress).
 */
package com.evrovan.bizdev.utils.mail.entity;

import java.util.ArrayList;
import java.util.List;

class MailHeader {
	   // 发送人的地址
	   private EmailAddress from;

	   // 收件人的地址(一个或多个)
	   private List<EmailAddress> to = new ArrayList<EmailAddress>();

	   // 抄送的地址(一个或多个)
	   private List<EmailAddress> cc = new ArrayList<EmailAddress>();
       
	   // 秘密抄送的地址(一个或多个). 收件人不知道邮件还抄送给了谁。
	   private List<EmailAddress> bcc = new ArrayList<EmailAddress>();

	   // 用户收到邮件后回复邮件的地址
	   private EmailAddress replyTo;

	   // 邮件标题
	   private String subject;

	   // 邮件的优先级, 最低,较低,普通,较高,最高
	   private Priority priority = Priority.normal;

	   protected MailHeader(){
	   
	   }

	   protected EmailAddress from(){
	      return from;
	   }

	   protected void from(EmailAddress from){
	      this.from = from;
	   }
       
	   /**
	    * Returns the list itself; Mail adds recipients by changing it, and no code in this class
	    * reassigns to, cc or bcc, so they start empty and stay non-null.
	    */
	   protected List<EmailAddress> to(){
	      return to;
	   }

	   protected List<EmailAddress> cc(){
	      return cc;
	   }
	   
	   protected List<EmailAddress> bcc(){
	      return bcc;
	   }

	   protected String subject(){
	      return subject;
	   }

	   /**
	    * Holds Priority.normal unless set otherwise, so buildMessage has a value for the
	    * X-Priority header.
	    */
	   protected Priority priority(){
	      return priority;
	   }

	   protected EmailAddress replyTo(){
	      return replyTo;
	   }

	   protected void replyTo(EmailAddress replyTo){
	      this.replyTo = replyTo;
	   }

	   protected void subject(String subject){
	      this.subject = subject;
	   }
           
	   protected void priority(Priority priority){
	      this.priority = priority;
	   }

	   // 判断信息是否输入完整
	   protected boolean validate(){
		   //from和to不能为空!
	      return  from != null && to.isEmpty() == false;
	   }
}
