// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.util;

public class NumberUtil {
    public static short getShort(String value) {
        return Short.parseShort(value.trim());
    }
}
