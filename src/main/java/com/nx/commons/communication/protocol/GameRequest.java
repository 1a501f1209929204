/*
 * Holds a decoded request with no setters, so JSON decoding fills it: the header feeds the session
 * check, method picks the protocol class and params become execute's argument.
 */
package com.nx.commons.communication.protocol;

/**
 * 客户端请求: the header, the protocol's name and its arguments.
 */
public class GameRequest {
    private GameRequestHeader header;
    /**
     * The protocol's name, e.g. "login" for the class protocol.login of the location.
     */
    private String method;
    private Object params;

    public GameRequestHeader getHeader() {
        return header;
    }

    public String getMethod() {
        return method;
    }

    public Object getParams() {
        return params;
    }
}
