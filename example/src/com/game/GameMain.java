/*
 * Drives one request through the configured handler in the order it needs: start-up
 * initialization, then handling, then clearing the per-request state before the answer goes out.
 */
package com.game;

import com.nx.commons.communication.config.CommunicationConfigManager;
import com.nx.commons.communication.handler.CommunicationHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The transport's part of the example: one request read whole from standard input, its response
 * written to standard output.
 */
public class GameMain {

    public static void main(String[] args) throws IOException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until end of stream, so nothing is handled until the sender
        // closes its input.
        for (int read; (read = System.in.read(buffer)) != -1;) {
            request.write(buffer, 0, read);
        }
        CommunicationHandler handler = CommunicationConfigManager.getCommunicationHander();
        handler.initWhenStartup();
        byte[] response = handler.handle(request.toByteArray());
        // Cleared before writing, since the response bytes are already in hand.
        handler.clearAfterHandle();
        System.out.write(response);
        System.out.flush();
    }
}
