/*
 * Pushes run lowest Order first, unannotated ones last, as PushOrderTest shows.
 */
package com.nx.commons.communication.push;

/**
 * 推送处理器, run after the protocol. Its result is added to the response under its name.
 */
public interface GamePushHandler {

    public String name();

    public Object execute();
}
