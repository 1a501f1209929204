/*
 * Contract for a server's request handler: startup, per-request byte handling, error replies and
 * post-request cleanup.
 */
package com.nx.commons.communication.handler;

/**
 * 所有的通信，具备版本控制和路由
 *
 */
public interface CommunicationHandler {

    public void initWhenStartup();

    public void clearAfterHandle();

    public byte[] handle(byte[] input);

    public byte[] handleError(Exception e);

}
