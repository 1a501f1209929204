/*
 * Adapts a caller's SessionValidator to the header check: the validator gets the header's userId
 * and sk, and its boolean becomes OK or SESSION_INVALID.
 */
package com.nx.commons.communication.spi.filter;

import com.nx.commons.communication.protocol.GameRequestHeader;
import com.nx.commons.communication.protocol.GameResponse;
import com.nx.commons.communication.protocol.ResponseCode;
import com.nx.commons.communication.spi.SessionValidator;

/**
 * Session check: wraps the caller's SessionValidator.
 */
public class SessionChecker implements RequestHeaderChecker {
    private final SessionValidator validator;

    public SessionChecker(SessionValidator validator) {
        this.validator = validator;
    }

    @Override
    public ResponseCode check(GameRequestHeader header, GameResponse response) {
        // E.g. with SkSessionValidator, sk "" gives SESSION_INVALID and the answer's results stay
        // empty.
        return validator.validate(header.getUserId(), header.getSk()) ? ResponseCode.OK : ResponseCode.SESSION_INVALID;
    }
}
