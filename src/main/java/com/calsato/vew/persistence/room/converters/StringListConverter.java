/*
 * Stores a list of strings as JSON text and parses it back with a plain Gson instance.
 */
package com.calsato.vew.persistence.room.converters;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StringListConverter {

    private static final Gson gson = new Gson();

    public static List<String> parseStringList(String userList) {
        // Null text yields an immutable empty list rather than null, so a NULL column reaches
        // callers as an empty list.
        if(userList == null) {
            return Collections.emptyList();
        }
        Type listType = new StringListTypeToken().getType();
        return gson.fromJson(userList, listType);
    }

    public static String toJsonStringList(List<String> userList) {
        return gson.toJson(userList);
    }
}
