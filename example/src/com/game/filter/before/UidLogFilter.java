/*
 * Runs for each request that passed the session check, before its protocol, logging the context's
 * uid; the test sees "7 -- request of uid 7".
 */
package com.game.filter.before;

import com.nx.commons.communication.CommunicationLogger;
import com.nx.commons.communication.GameGlobalContext;
import com.nx.commons.communication.filter.GameFilterHandler;

/**
 * Logs the caller's uid before routing.
 */
public class UidLogFilter implements GameFilterHandler {

    @Override
    public void execute() {
        CommunicationLogger.info("request of uid {0}", String.valueOf(GameGlobalContext.getContext().getUid()));
    }
}
