/*
 * Maps the user type between its integer column value and UserType. It also converts a
 * FilterCategory to and from JSON text, using only Expose-annotated fields.
 */
package com.calsato.vew.persistence.room.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.remote.filter.category.FilterCategory;

public class UserConverter {

    private static Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    public static UserType getUserModel(int userId) {
        return UserType.getUser(userId);
    }

    public static Integer getUserType(UserType userType) {
        // A null type gives null, so the caller can bind a SQL NULL instead of a number.
        return userType != null ? userType.getType() : null;
    }

    public static FilterCategory parseRemoteAccount(String json) {
        return gson.fromJson(json, FilterCategory.class);
    }

    public static String toJsonRemoteAccount(FilterCategory filterCategory) {
        return gson.toJson(filterCategory);
    }
}
