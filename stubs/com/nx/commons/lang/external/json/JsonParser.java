// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.external.json;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJsonString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
