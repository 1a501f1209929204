/*
 * Exercises the whole request cycle of the example's handler in-process, framed bytes in and
 * framed bytes out. A java.util.logging handler on CommunicationLogger's logger records messages
 * so a test can check that the example filter ran. After each test clearAfterHandle resets
 * per-thread state and the records are emptied, so one test's uid or protocol never leaks into the
 * next.
 */
package com.nx.commons.communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nx.commons.communication.config.CommunicationConfigManager;
import com.nx.commons.communication.handler.CommunicationHandler;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests through the example's handler, as the example's main hands them on.
 */
public class CommunicationHandlerTest {
    /**
     * Prefix of a good login answer; the serverTime value varies, so tests compare only up to it.
     */
    private static final String OK_LOGIN = "{\"header\":{\"retCode\":\"OK\"},\"results\":{\"login\":\"hello ann, uid 7\",\"serverTime\":";
    private static CommunicationHandler handler;
    /**
     * What CommunicationLogger wrote, the example's filter among it.
     */
    private static final List<String> logged = new CopyOnWriteArrayList<String>();

    @BeforeClass
    public static void startUp() {
        handler = CommunicationConfigManager.getCommunicationHander();
        handler.initWhenStartup();
        Logger.getLogger(CommunicationLogger.class.getName()).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @After
    public void clear() {
        handler.clearAfterHandle();
        logged.clear();
    }

    private static String login(String sk) {
        // userId 7 and name ann give "hello ann, uid 7"; an empty sk fails SkSessionValidator.
        return "{\"header\":{\"userId\":7,\"sk\":\"" + sk + "\"},\"method\":\"login\",\"params\":{\"name\":\"ann\"}}";
    }

    private static byte[] request(int version, String body) {
        return request(version, body.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] request(int version, byte[] body) {
        // Frames as ProtocolIOFactory reads: two big-endian version bytes, then the body; version
        // 1 starts 0x00 0x01.
        return ByteBuffer.allocate(2 + body.length).putShort((short) version).put(body).array();
    }

    /**
     * Sends the body shifted as version 2's input resolver expects, and returns the answer's body
     * shifted back.
     */
    private static String call(int version, String body, int shift) {
        // With shift 0 both resolvers return the bytes unchanged, so version 1, which has none,
        // works with the same helper.
        byte[] output = handler.handle(request(version, new ShiftResolver(shift, "encode").resolve(body.getBytes(StandardCharsets.UTF_8))));
        // The answer must carry the request's version, which ProtocolIOFactory keeps per thread.
        assertEquals(version, ByteBuffer.wrap(output).getShort());
        return new String(new ShiftResolver(shift, "decode").resolve(Arrays.copyOfRange(output, 2, output.length)), StandardCharsets.UTF_8);
    }

    @Test
    public void goodRequestRunsFilterProtocolAndPushThenClears() {
        String body = call(1, login("k"), 0);
        assertTrue(body, body.startsWith(OK_LOGIN));
        // The "7 -- " prefix comes from CommunicationLogger, not from the filter's pattern.
        assertEquals(Arrays.asList("7 -- request of uid 7"), logged);
        assertEquals(7, GameGlobalContext.getContext().getUid());
        // The uid outlives handle until cleared, so the context is per thread and handle does not
        // reset it.
        handler.clearAfterHandle();
        assertEquals(0, GameGlobalContext.getContext().getUid());

        // Version 2 shifts input down 5 and output up 5, so a body shifted up 5 arrives intact.
        body = call(2, login("k"), 5);
        assertTrue(body, body.startsWith(OK_LOGIN));
    }

    @Test
    public void refusedSessionSkipsFiltersAndRoute() {
        // Empty results and no log line show the check runs before filters and routing.
        assertEquals("{\"header\":{\"retCode\":\"SESSION_INVALID\"},\"results\":{}}", call(1, login(""), 0));
        assertTrue(logged.isEmpty());
    }

    @Test
    public void failedRouteAnswersError() {
        String error = "{\"header\":{\"retCode\":\"ERROR\"},\"results\":{}}";
        // Three route failures: an unknown method, login without params and a request with no
        // header.
        assertEquals(error, call(1, "{\"header\":{\"sk\":\"k\"},\"method\":\"nothing\"}", 0));
        assertEquals(error, call(1, "{\"header\":{\"sk\":\"k\"},\"method\":\"login\"}", 0));
        assertEquals(error, call(1, "{\"method\":\"login\",\"params\":{}}", 0));
    }

    @Test
    public void unreadableInputAnswersTwoZeroBytes() {
        byte[] fatal = new byte[]{0, 0};
        // Unreadable input: a single byte, unknown version 9, truncated JSON and an empty body.
        assertArrayEquals(fatal, handler.handle(new byte[]{0}));
        assertArrayEquals(fatal, handler.handle(request(9, login("k"))));
        assertArrayEquals(fatal, handler.handle(request(1, "{\"header\":")));
        assertArrayEquals(fatal, handler.handle(request(1, "")));
    }
}
