/*
 * Echoes the given message, returning the text "null" when it is absent, and answers plain ping
 * with a fixed greeting.
 */
package com.evrovan.bizdev.polaris.server.core.v2.ping.impl;

import com.evrovan.bizdev.polaris.server.core.v2.ping.api.PingService;

public class PingServiceImpl
  implements PingService
{
  @Override
  public String ping(String msg) {
    return null == msg ? "null" : msg;
  }
  
  @Override
  public String ping() {
    return "Hi, polaris.";
  }
}
