/*
 * Discovers GamePushHandler classes under com.nx.commons.communication.suit, which include the
 * nested classes here, and checks their order and exclusion. Named gives every push its name() and
 * execute(), so each reports its simple class name. The expected list shows lower Order values
 * first, equal values in name order, unannotated classes last, and Ignore winning over Order.
 */
package com.nx.commons.communication.suit.filter.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nx.commons.communication.push.GamePushHandler;
import com.nx.commons.communication.suit.AfterProtocolSuit;
import com.nx.commons.communication.suit.ClassDiscover;
import com.nx.commons.communication.suit.ClassFilter;
import com.nx.commons.communication.suit.Ignore;
import com.nx.commons.communication.suit.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Discovery of the pushes below, in this package.
 */
public class PushOrderTest {

    /**
     * Not a GamePushHandler itself, so discovery leaves it out though it sits in the package.
     */
    public static class Named {
        public String name() {
            return getClass().getSimpleName();
        }

        public Object execute() {
            return null;
        }
    }

    @Order(3)
    public static class Three extends Named implements GamePushHandler {
    }

    @Order(-1)
    public static class MinusOne extends Named implements GamePushHandler {
    }

    @Order(200)
    public static class Late extends Named implements GamePushHandler {
    }

    @Order(200)
    public static class Later extends Named implements GamePushHandler {
    }

    public static class None extends Named implements GamePushHandler {
    }

    @Ignore
    @Order(1)
    public static class Ignored extends Named implements GamePushHandler {
    }

    @Test
    public void pushesComeByOrderWithoutIgnored() {
        List<String> names = new ArrayList<String>();
        for (GamePushHandler push : new AfterProtocolSuit("com.nx.commons.communication.suit").getAllMembers()) {
            names.add(push.name());
        }
        assertEquals(Arrays.asList("MinusOne", "Three", "Late", "Later", "None"), names);
    }

    @Test
    public void classesAreFoundInJars() {
        // junit.framework comes from the junit jar, so this exercises the jar branch of discovery.
        assertTrue(ClassDiscover.getClasses("junit.framework", ClassFilter.ALL).contains(junit.framework.TestCase.class));
    }
}
