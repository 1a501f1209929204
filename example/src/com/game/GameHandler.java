/*
 * Returns com.game as the root package from which the inherited handler resolves this example's
 * classes, so a request for login runs com.game.protocol.login.
 */
package com.game;

import com.nx.commons.communication.handler.AbstractCommunicationHandler;

/**
 * The example game's handler: protocols in com.game.protocol, filters in com.game.filter.before,
 * pushes in com.game.filter.after and SPI classes in com.game.spi.
 */
public class GameHandler extends AbstractCommunicationHandler {

    @Override
    protected String getProtocolDiscoverLocation() {
        return "com.game";
    }
}
