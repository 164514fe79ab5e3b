/*
 * Holds the file path that MailServer reads and attaches as one MIME part.
 */
package com.evrovan.bizdev.utils.mail.entity;

public class Attachment {
	   // 附件的路径
	   private String path;

	   public Attachment(String path){
	      this.path = path;
	   }  

	   // 获取附件的路径
	   public String path(){
	      return path;
	   }
}
