/*
 * Ret codes sent by name; SESSION_INVALID comes from SessionChecker, ERROR from
 * GameResponse.ERROR.
 */
package com.nx.commons.communication.protocol;

/**
 * 响应码
 */
public enum ResponseCode {
    OK, ERROR, SESSION_INVALID
}
