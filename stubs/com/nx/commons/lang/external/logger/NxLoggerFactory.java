// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.external.logger;

public class NxLoggerFactory {
    public static NxLogger getLogger(Class<?> clazz) {
        return new NxLogger(clazz);
    }
}
