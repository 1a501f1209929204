/*
 * Lets a check inspect the request header, with the response at hand, before filters run;
 * SessionChecker implements it.
 */
package com.nx.commons.communication.spi.filter;

import com.nx.commons.communication.protocol.GameRequestHeader;
import com.nx.commons.communication.protocol.GameResponse;
import com.nx.commons.communication.protocol.ResponseCode;

/**
 * 请求头检查, run before the filters. A code other than OK ends the request with that code.
 */
public interface RequestHeaderChecker {

    public ResponseCode check(GameRequestHeader header, GameResponse response);
}
