/*
 * Turns raw bytes into a GameRequest and a GameResponse back into bytes, framed by a two-byte
 * version that selects a CommunicationConfig. read must run first on a thread: it stores the
 * chosen config in a ThreadLocal from ThreadLocalPool, and write reuses it, so the response
 * carries the request's version and goes through that version's resolvers. Input resolvers run on
 * the way in and output resolvers on the way out, each feeding its result to the next.
 */
package com.nx.commons.communication.io;

import com.nx.commons.communication.config.CommunicationConfig;
import com.nx.commons.communication.config.CommunicationConfigManager;
import com.nx.commons.communication.protocol.GameRequest;
import com.nx.commons.communication.protocol.GameResponse;
import com.nx.commons.lang.pool.ThreadLocalPool;
import com.nx.commons.lang.throwable.NxException;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 协议读写: a message is the protocol version in 2 bytes, big-endian, then the body.
 */
public class ProtocolIOFactory {
    /**
     * The protocol of the request read on this thread, with which its response is written.
     */
    private static final ThreadLocal<CommunicationConfig> protocol = ThreadLocalPool.createThreadLocal();

    /**
     * Passes the body through the version's input resolvers, in order, then decodes it with the
     * version's type. Throws on input shorter than 2 bytes, an unknown version or a bad body.
     */
    public static GameRequest read(byte[] input) {
        if (input == null || input.length < 2) {
            throw new NxException("request shorter than 2 bytes");
        }
        // Reads the first two bytes big-endian as a signed short; e.g. bytes 0x00 0x02 give
        // version 2.
        short version = ByteBuffer.wrap(input).getShort();
        CommunicationConfig config = CommunicationConfigManager.getProtocolsByVersion(version);
        if (config == null) {
            throw new NxException("unknown protocol version : {0}", version);
        }
        byte[] body = Arrays.copyOfRange(input, 2, input.length);
        for (BinaryResolver resolver : config.getInputResolvers()) {
            body = resolver.resolve(body);
        }
        GameRequest request = config.getType().decode(body);
        if (request == null) {
            throw new NxException("empty request body");
        }
        // Set only once the body has decoded, so write sees the config of the last successful read
        // on this thread.
        protocol.set(config);
        return request;
    }

    /**
     * Encodes with the protocol of the request read on this thread, then passes the body through
     * that protocol's output resolvers, in order.
     */
    public static byte[] write(GameResponse response) {
        // Needs a successful read on this thread since the last clearing; without one the config
        // is null.
        CommunicationConfig config = protocol.get();
        byte[] body = config.getType().encode(response);
        for (BinaryResolver resolver : config.getOutputResolvers()) {
            body = resolver.resolve(body);
        }
        // E.g. version 2 with a 5-byte body gives 7 bytes starting 0x00 0x02.
        return ByteBuffer.allocate(2 + body.length).putShort((short) config.getVersion()).put(body).array();
    }
}
