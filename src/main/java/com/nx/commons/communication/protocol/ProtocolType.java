/*
 * Maps the type named in a protocol's config to a codec between body bytes and request or response
 * objects; ProtocolIOFactory calls decode after the input resolvers and encode before the output
 * resolvers, both over UTF-8 text.
 */
package com.nx.commons.communication.protocol;

import com.nx.commons.lang.external.json.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * 协议类型: the constants are what type="..." holds in protocol.xml.
 */
public enum ProtocolType {
    /**
     * The body is UTF-8 JSON of GameRequest and GameResponse.
     */
    JSON {
        @Override
        public GameRequest decode(byte[] body) {
            return JsonParser.fromJsonString(new String(body, StandardCharsets.UTF_8), GameRequest.class);
        }

        @Override
        public byte[] encode(GameResponse response) {
            return JsonParser.toJsonString(response).getBytes(StandardCharsets.UTF_8);
        }
    };

    public abstract GameRequest decode(byte[] body);

    public abstract byte[] encode(GameResponse response);
}
