/*
 * Checks the protocol table that CommunicationConfigManager loads from protocol.xml in
 * nx.config.dir: the type and resolvers of each version, null for absent versions, and pick-up of
 * a changed file without restart. The reload test edits the real test config and restores it in
 * finally, so nothing else may rely on version 3 or the file's content while it runs.
 */
package com.nx.commons.communication.config;

import static com.nx.commons.communication.config.CommunicationConfigManager.getProtocolsByVersion;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nx.commons.communication.protocol.ProtocolType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * The test config, copied to target/test-classes, where surefire points nx.config.dir.
 */
public class CommunicationConfigManagerTest {

    @Test
    public void loadsVersionsTypesAndResolvers() {
        assertEquals(ProtocolType.JSON, getProtocolsByVersion(1).getType());
        assertTrue(getProtocolsByVersion(1).getInputResolvers().isEmpty());
        CommunicationConfig withResolvers = getProtocolsByVersion(2);
        assertEquals(ProtocolType.JSON, withResolvers.getType());
        // Version 2's input resolver subtracts 5 (10 gives 5) and its output resolver adds 5 (10
        // gives 15).
        assertArrayEquals(new byte[]{5}, withResolvers.getInputResolvers().get(0).resolve(new byte[]{10}));
        assertArrayEquals(new byte[]{15}, withResolvers.getOutputResolvers().get(0).resolve(new byte[]{10}));
        assertNull(getProtocolsByVersion(99));
    }

    @Test
    public void changedFileIsReloaded() throws Exception {
        Path file = Paths.get(System.getProperty("nx.config.dir"), "protocol.xml");
        byte[] original = Files.readAllBytes(file);
        assertNull(getProtocolsByVersion(3));
        try {
            // Adds a version 3 protocol just before the closing root tag.
            String added = new String(original, StandardCharsets.UTF_8).replace("</protocols>", "<protocol version=\"3\" type=\"json\"/></protocols>");
            replace(file, added.getBytes(StandardCharsets.UTF_8));
            // Polls up to 50 times at 100 ms, five seconds in all, since the reload happens on
            // another thread after a delay.
            for (int i = 0; i < 50 && getProtocolsByVersion(3) == null; i++) {
                Thread.sleep(100);
            }
            assertNotNull(getProtocolsByVersion(3));
        } finally {
            replace(file, original);
        }
    }

    /**
     * Writes beside the file and moves over it, so that the watcher never reads half a file.
     */
    private static void replace(Path file, byte[] content) throws Exception {
        Path written = Files.write(Paths.get(file + ".new"), content);
        // Keeping the .new file in the same folder keeps the move on one file system, where
        // ATOMIC_MOVE can succeed.
        Files.move(written, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
