package com.evrovan.bizdev.polaris.server.authentication.v2.ip;

/**
 * 可以接受请求的ip的manager，接受某一个ip的请求:
 * 
 *     boolean can = manager.authenticate("10.10.10.1");
 * 
 */
public interface AuthenticatedIpManager {

    /**
     * 判断是否可以接受该ip的请求.
     */
    boolean authenticate (String ip);
    
}
