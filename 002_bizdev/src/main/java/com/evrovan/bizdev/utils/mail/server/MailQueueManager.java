/*
 * Bounded blocking FIFO of Mail objects, consumed by ServerThread. put and take block, while
 * putAfterTake moves a failed mail to the tail and hands back the head.
 */
package com.evrovan.bizdev.utils.mail.server;

import com.evrovan.bizdev.utils.mail.entity.Mail;

import java.util.concurrent.LinkedBlockingQueue;

public class MailQueueManager {
        //队列邮件数量
        private int MAX_CAPACITY = 1000;
        private LinkedBlockingQueue<Mail> queue;
        
        public MailQueueManager(){
        	queue = new LinkedBlockingQueue<Mail>(MAX_CAPACITY);
        }
        
        public MailQueueManager(int capacity){
                MAX_CAPACITY = capacity;
              queue = new LinkedBlockingQueue<Mail>(MAX_CAPACITY);
        }
        
        /**
         * 装配
         * @param mail
         */
        public void put(Mail mail){
                try {
                        // Blocks while the queue is full; if the thread is interrupted, the stack
                        // trace is printed and the mail is not queued.
                        queue.put(mail);
                } catch (InterruptedException e) {
                        e.printStackTrace();
                }
        }
        
        /**
         * 拿走
         * @return
         */
        public Mail take(){
                Mail mail = null;
                try {
                        // Blocks until a mail arrives; if the thread is interrupted, this returns
                        // null.
                        mail = queue.take();
                } catch (InterruptedException e) {
                        e.printStackTrace();
                }
                return mail;
        }
        
        /**
         * 采用先将头一个元素取走，然后再在尾部追加一个的方法来达到等待通知的效果
         * ，假设失败次数很小，则对效率影响也很小
         * @param mail
         * @return
         */
        public Mail putAfterTake(Mail mail){
                Mail newMail = null;
                // The lock stops two putAfterTake calls from interleaving their poll and put; put
                // and take do not take it. Example: with [A, B], putAfterTake(C) returns A and
                // leaves [B, C]; an empty queue returns null and leaves [C].
                synchronized (queue) {
                        newMail = queue.poll();
                        try {
                                queue.put(mail);
                        } catch (InterruptedException e) {
                                e.printStackTrace();
                        }
				}
                return newMail;
        }
}
