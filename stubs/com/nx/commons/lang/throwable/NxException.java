// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.throwable;

import java.text.MessageFormat;

/**
 * Its message is the MessageFormat pattern filled with the params.
 */
public class NxException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public NxException(String msg, Throwable cause, Object... params) {
        super(MessageFormat.format(msg, params), cause);
    }

    public NxException(String msg, Object... params) {
        super(MessageFormat.format(msg, params));
    }
}
