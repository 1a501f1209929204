package com.nx.commons.communication.spi;

/**
 * SPI of the session check: a caller's class in location + ".spi" implements it.
 */
public interface SessionValidator {

    /**
     * Returns whether sk is a valid session of the user.
     */
    public boolean validate(long userId, String sk);
}
