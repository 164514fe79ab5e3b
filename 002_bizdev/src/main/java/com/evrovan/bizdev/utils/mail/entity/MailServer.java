/*
 * Sends a Mail over SMTP with JavaMail. send() checks mail.validate(), sets the host and auth flag
 * in the system properties, and opens a Session, with an Authenticator when authentication is on.
 * It then builds a multipart message from an HTML body part plus one part per attachment and
 * passes it to Transport.send, rethrowing MessagingException as MailException. sendAsych runs the
 * same send on a new thread. The body also gets an HTML comment listing this host's site-local
 * IPv4 addresses unless one of them is on the whitelist.
 */
package com.evrovan.bizdev.utils.mail.entity;

import com.evrovan.bizdev.utils.mail.server.MailException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailServer{
    /**
     * Host addresses for which getTestInfo adds nothing to the body, matched as exact strings
     * against InetAddress.getHostAddress().
     */
    private final static Set<String>    ServerIPWhiteList   = new HashSet<String>() {
                                                                {
                                                                    add("10.10.63.64");
                                                                    add("10.11.88.25");
                                                                    add("10.10.67.148");
                                                                    add("10.11.88.24");
                                                                    add("10.10.65.194");
                                                                    add("10.11.88.23");
                                                                    add("10.10.63.60");
                                                                    add("10.10.65.56");
                                                                }
                                                            }; 

	   // 邮件的服务器
	   private final String smtp;

	   // 邮件的用户名
	   private final String user;

	   // 邮件的密码
	   private final String passwd;
	   /**
	    * Drives both the mail.smtp.auth property and whether createSession installs an
	    * Authenticator; setAuthenticate changes it for later sends.
	    */
	   private boolean needAuthenticate = true;

	   // 构造方法, 设置属性
	   public MailServer(String smtp, String user, String passwd){
	      this(smtp, user, passwd, true);
	   }

	   public MailServer(String smtp, String user, String passwd, boolean needAuthenticate){
	      this.smtp = smtp;
	      this.user = user;
	      this.passwd = passwd;
	      this.needAuthenticate = needAuthenticate;
	   }
           
	   public void setAuthenticate(boolean needAuthenticate){
	      this.needAuthenticate = needAuthenticate;
	   }

	   /**
	    * Returns at once; the new thread calls send, and a MailException thrown there is caught in
	    * that thread and does not reach the caller.
	    */
	   public void sendAsych(final Mail mail) throws MailException{
	      class SendThread extends Thread{
	         private final MailServer server;
	         private final Mail mail;
             public SendThread(MailServer server, Mail mail){
	            this.server = server;
                this.mail = mail;
	         }
	         public void run(){
	            try{ server.send(mail);}
	            catch(MailException me){
	            }
	         }
	      }
	      // 启动一个线程来发送邮件。
	      SendThread st = new SendThread(this, mail);
	      st.start();
	   }

	   // 同步发送
	   public void send(Mail mail) throws MailException{
	      // 首先看信息是否完整
	      if(mail.validate() != true)
	         throw new MailException("need more info to be provided.");

	      // 创造Properties
	      Properties props = createProperties();
          
	      // 创造session
	      Session session = createSession(props);

	      // Address conversion inside buildMessage can throw MailException, which passes through
	      // unchanged; only MessagingException is rewrapped here.
	      try{
	         Message msg = buildMessage(session, mail);
	         Transport.send(msg);
	      }
	      catch (MessagingException me){
	         throw new MailException(me.getMessage());
	      }
	   }
       
	   // 创造Properties
	   private Properties createProperties(){
	      // 获取系统属性
	      Properties props = System.getProperties();
	      // 设置邮件服务器
	      props.setProperty("mail.smtp.host", smtp);
	      // 设置是否需要身份验证。如果需要则Transport.send()时就将用户名和密码传过去
	      props.setProperty("mail.smtp.auth", Boolean.toString(needAuthenticate));
	      // The returned object is the JVM-wide system Properties, so the host and auth values
	      // stay set after this call.
	      return props;
	   }

	   // 根据参数创造session
	   private Session createSession(Properties props){
	      // With authentication on, the Session asks this Authenticator for user and passwd when
	      // it connects; otherwise no credentials are given.
	      return needAuthenticate 
	             ? Session.getInstance(props, new Authenticator(){
	                  public PasswordAuthentication getPasswordAuthentication(){
	                     return new PasswordAuthentication(user, passwd);
	                  }
	               }) : Session.getInstance(props);
	   }
       
	   private Message buildMessage(Session session, Mail mail) throws MessagingException, MailException{
	      MimeMessage msg = new MimeMessage(session);

	      // 设置发信人
	      msg.setFrom(mail.from());

	      // 设置收信人
	      msg.setRecipients(Message.RecipientType.TO, mail.to());
	      msg.setRecipients(Message.RecipientType.CC, mail.cc());
	      msg.setRecipients(Message.RecipientType.BCC, mail.bcc());
           
	      // 设置主题, 回复地址和优先级
	      msg.setSubject(mail.subject(), "GBK");
	      msg.setReplyTo(mail.replyTo());
	      // X-Priority carries the priority's value() string and is written on every message.
	      msg.setHeader("X-Priority", mail.priority().value());
           
	      // 发送带多个附件的邮件时必须采用如下方式
	      Multipart mp = new MimeMultipart();
	      // The message is always multipart, even without attachments: the body is the first part
	      // and attachments follow in the order they were added.
	      MimeBodyPart body = new MimeBodyPart();
	      
	      //增加ip地址信息
	      body.setContent("" + mail.body() + getTestInfo(ServerIPWhiteList), "text/html;charset=gbk");
	      // The body is sent as GBK-encoded HTML, with the getTestInfo text appended after the
	      // caller's content.
	      mp.addBodyPart(body);

	      // 如果有附件, 也一齐加进来。
	      addAttachments(mp, mail);

	      msg.setContent(mp);
	      return msg;
	   }

	   // 增加附件
	   private void addAttachments(Multipart mp, Mail mail) throws MessagingException{
	      Iterator<Attachment> iter = mail.attachments().iterator();
	      while(iter.hasNext()){
	         // 创建一个包含附件内容的BodyPart
	         MimeBodyPart mbpFile = new MimeBodyPart();
	         // The path is used as given; FileDataSource opens the file only when the message is
	         // written, and the part's name is just the file's last path element.
	         String filename = iter.next().path();
             
	         // 创建数据源
	         FileDataSource fds = new FileDataSource(filename);

	         // 得到数据源的Handler
	         mbpFile.setDataHandler(new DataHandler(fds));

	         // 得到文件名同样设置到BodyPart中
	         mbpFile.setFileName(fds.getName());
	         mp.addBodyPart(mbpFile);
	      }
	   }
	   
	   // 本机内网IP均不在白名单内时, 以HTML注释的形式返回这些IP, 否则返回空串
	   private String getTestInfo(Set<String> IPWhiteList) {
		        Enumeration<NetworkInterface> netInterfaces = null;
		        String localIp = "";
		        try {
		            netInterfaces = NetworkInterface.getNetworkInterfaces();
		            // A null result means no interfaces were found, so no extra text is added.
		            if (netInterfaces == null) {			               
		                return "";
		            }
		            InetAddress ip = null;
		            while (netInterfaces.hasMoreElements()) {
		                NetworkInterface ni = netInterfaces.nextElement();
		                // Only the first address of each interface is checked; an interface with
		                // no addresses makes nextElement throw, and the catch below then returns
		                // an empty string.
		                ip = ni.getInetAddresses().nextElement();
		                // Keeps site-local, non-loopback addresses whose text has no colon, that
		                // is, IPv4 ones.
		                if (ip != null && ip.isSiteLocalAddress() && !ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
		                    // A single whitelisted address returns empty text at once, even if
		                    // other addresses were already collected.
		                    if (IPWhiteList.contains(ip.getHostAddress())) {		                   
		                        return "";
		                    }
		                    localIp += " " + ip.getHostAddress();		    
		                }
		            }
		            if (localIp.trim().length() != 0) {
		                // Example: two qualifying addresses A and B build " A B", which is
		                // returned as "<!-- A B-->".
		                return "<!--" + localIp + "-->";
		            } else {
		                return "";
		            }
		        } catch (Exception e) {
		          
		            // Any failure while listing interfaces adds no text, and sending goes on.
		            return "";
		        }
		    }
}
