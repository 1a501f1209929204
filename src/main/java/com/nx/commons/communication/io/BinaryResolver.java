package com.nx.commons.communication.io;

/**
 * 二进制解析器: one step of a protocol's input or output. Implementations come from the caller,
 * named by class in protocol.xml.
 */
public interface BinaryResolver {

    /**
     * Returns the bytes that this step makes of the given ones.
     */
    public byte[] resolve(byte[] input);
}
