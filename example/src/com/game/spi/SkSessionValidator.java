/*
 * Accepts any non-empty sk for any user id; SessionChecker turns false into SESSION_INVALID.
 */
package com.game.spi;

import com.nx.commons.communication.spi.SessionValidator;

/**
 * Refuses a request whose sk is empty or missing.
 */
public class SkSessionValidator implements SessionValidator {

    @Override
    public boolean validate(long userId, String sk) {
        return sk != null && !sk.isEmpty();
    }
}
