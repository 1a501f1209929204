/*
 * Builds the answer that ProtocolType encodes as JSON: a header with the ret code and a results
 * map keyed by protocol or push name.
 */
package com.nx.commons.communication.protocol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 服务器响应: the header and the results, kept in the order added.
 */
public class GameResponse {
    /**
     * The answer to a request whose route failed.
     */
    public static final GameResponse ERROR = new GameResponse();

    static {
        ERROR.getHeader().setRetCode(ResponseCode.ERROR);
    }

    private GameResponseHeader header = new GameResponseHeader();
    /**
     * Insertion order puts the protocol result before the pushes, as in
     * {"login":...,"serverTime":...}; a repeated name overwrites the value but keeps its position.
     */
    private Map<String, Object> results = new LinkedHashMap<String, Object>();

    public GameResponseHeader getHeader() {
        return header;
    }

    public void addResult(String name, Object result) {
        results.put(name, result);
    }
}
