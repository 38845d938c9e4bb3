/*
 * Captures the List of String type at runtime so Gson can build that list.
 */
package com.calsato.vew.persistence.room.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>> {
}
