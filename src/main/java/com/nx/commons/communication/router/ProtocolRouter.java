package com.nx.commons.communication.router;

import com.nx.commons.communication.protocol.GameRequest;
import com.nx.commons.communication.protocol.GameResponse;

/**
 * 协议路由
 */
public interface ProtocolRouter {

    /**
     * Runs the request's protocol and puts its result in the response.
     */
    public void distribute(GameRequest request, GameResponse response) throws Exception;
}
