/*
 * Reversible byte transform for tests: the direction argument fixes the sign once in the
 * constructor, and resolve adds that shift to each byte of a new array.
 */
package com.nx.commons.communication;

import com.nx.commons.communication.io.BinaryResolver;

/**
 * Test resolver: shifts every byte up by the int arg to "encode", down to "decode".
 */
public class ShiftResolver implements BinaryResolver {
    private final int shift;

    public ShiftResolver(int shift, String direction) {
        this.shift = "decode".equals(direction) ? -shift : shift;
    }

    @Override
    public byte[] resolve(byte[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // Addition wraps modulo 256, e.g. 127 + 5 gives -124, and decoding subtracts back to
            // 127.
            output[i] = (byte) (input[i] + shift);
        }
        return output;
    }
}
