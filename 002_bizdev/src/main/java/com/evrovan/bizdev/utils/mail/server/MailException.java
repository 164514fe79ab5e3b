/*
 * Unchecked exception for mail failures. Constructors taking a message prefix it with "Mail: ",
 * and the cause-only one takes the cause's text as its message.
 */
package com.evrovan.bizdev.utils.mail.server;

public class MailException  extends RuntimeException{

	   static final long serialVersionUID = 1L;

	   public MailException(){
	      super();
	   }

	   public MailException(String message){
	      super("Mail: " + message);
	   }

	   public MailException(String message, Throwable cause){
	      super("Mail: " + message, cause);
	   }

	   public MailException(Throwable cause){
	      super(cause);
	   }

}
