// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.external.logger;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs MessageFormat patterns ({0}) through java.util.logging; debug is FINE.
 */
public class NxLogger {
    private final Logger logger;

    NxLogger(Class<?> clazz) {
        this.logger = Logger.getLogger(clazz.getName());
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public void debug(String msg, Object... params) {
        log(Level.FINE, msg, null, params);
    }

    public void info(String msg, Object... params) {
        log(Level.INFO, msg, null, params);
    }

    public void error(String msg, Object... params) {
        log(Level.SEVERE, msg, null, params);
    }

    public void error(String msg, Throwable e, Object... params) {
        log(Level.SEVERE, msg, e, params);
    }

    private void log(Level level, String msg, Throwable e, Object... params) {
        if (logger.isLoggable(level)) {
            logger.log(level, MessageFormat.format(msg, params), e);
        }
    }
}
