/*
 * Supplies System.currentTimeMillis() as the value added to each response under serverTime;
 * Order(1) sorts it before pushes with higher orders or none.
 */
package com.game.filter.after;

import com.nx.commons.communication.push.GamePushHandler;
import com.nx.commons.communication.suit.Order;

/**
 * Pushes the server time, in milliseconds, with every answer.
 */
@Order(1)
public class ServerTimePush implements GamePushHandler {

    @Override
    public String name() {
        return "serverTime";
    }

    @Override
    public Object execute() {
        return System.currentTimeMillis();
    }
}
