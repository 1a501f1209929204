/*
 * Answers the protocol login with a greeting built from params.name and the uid in the thread's
 * context.
 */
package com.game.protocol;

import com.nx.commons.communication.GameGlobalContext;

/**
 * The protocol "login": greets the caller by the name in its params and its uid.
 */
public class login {

    public static class Params {
        private String name;
    }

    /**
     * With no params in the request, params is null and this throws, which the test sees as ERROR.
     */
    public String execute(Params params) {
        return "hello " + params.name + ", uid " + GameGlobalContext.getContext().getUid();
    }
}
