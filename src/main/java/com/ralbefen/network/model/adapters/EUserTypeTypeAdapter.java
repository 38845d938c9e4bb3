/*
 * Converts UserType to and from its integer code for Gson. serialize writes getType(), or a JSON
 * null when the value is null. deserialize reads an int and resolves it through UserType.getUser,
 * so a code with no match comes back as UNKNOWN rather than failing.
 */
package com.ralbefen.network.model.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralbefen.network.model.types.UserType;

import java.lang.reflect.Type;

public class EUserTypeTypeAdapter implements JsonDeserializer<UserType>, JsonSerializer<UserType> {

    @Override
    public JsonElement serialize(UserType userType, Type type, JsonSerializationContext context) {
        Integer value = null;
        if (userType != null) {
            value = userType.getType();
        }
        return context.serialize(value);
    }

    @Override
    public UserType deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        final int value = json.getAsInt();
        return UserType.getUser(value);
    }
}
