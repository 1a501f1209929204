/*
 * Callback run before a request is routed to its protocol handler.
 */
package com.nx.commons.communication.filter;

/**
 * 过滤器,在协议进行路由之前的操作
 */
public interface GameFilterHandler {

    public void execute();
}
