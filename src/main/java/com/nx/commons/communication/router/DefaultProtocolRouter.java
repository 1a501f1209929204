/*
 * Executes a request's protocol through a ProtocolSuit built once per location, which yields the
 * MethodStruct for a method name.
 */
package com.nx.commons.communication.router;

import com.nx.commons.communication.protocol.GameRequest;
import com.nx.commons.communication.protocol.GameResponse;
import com.nx.commons.communication.suit.ProtocolSuit;

/**
 * Routes a request to the class location + ".protocol." + its method, and adds the result under
 * the method's name.
 */
public class DefaultProtocolRouter implements ProtocolRouter {
    private final ProtocolSuit protocolSuit;

    public DefaultProtocolRouter(String location) {
        protocolSuit = new ProtocolSuit(location);
    }

    @Override
    public void distribute(GameRequest request, GameResponse response) throws Exception {
        // Any failure, such as an unknown method or login without params, propagates as an
        // exception; the test sees such requests answered with ERROR.
        Object result = protocolSuit.getMember(request.getMethod()).invoke(request.getParams());
        response.addResult(request.getMethod(), result);
    }
}
