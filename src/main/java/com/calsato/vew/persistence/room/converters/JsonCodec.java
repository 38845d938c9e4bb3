/*
 * Converts stored JSON text to and from policy, remote payload and configuration objects, using
 * one shared Gson instance. Each parse method passes its text to parseJson, or to Gson with a type
 * token for the map, and returns null for null text. Each toJson method hands its object straight
 * to Gson. Parse and toJson methods pair by their name suffix, so parseUserPolicy and
 * toJsonUserPolicy both work on ScheduleSettings. Text written by one method must be read back by
 * its partner.
 */
package com.calsato.vew.persistence.room.converters;

import com.calsato.vew.persistence.room.entities.PolicySettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralbefen.network.remote.payload.CategoryCounts;
import com.ralbefen.network.remote.payload.EncryptedPayload;
import com.ralbefen.network.remote.payload.RemoteConfig;
import com.ralbefen.network.remote.payload.SampleMetadata;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonCodec {

    /**
     * Gson writes and reads only fields marked with its Expose annotation, so a new field stays
     * out of the JSON until it is annotated. Complex map key serialization writes non-primitive
     * map keys as key and value pairs instead of their toString form.
     */
    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .enableComplexMapKeySerialization()
            .create();

    public static String toJsonRemoteUserArray(EncryptedPayload[] array) {
        return gson.toJson(array);
    }

    public static Map<String, PolicySettings.AutomatedSettings> parseUserMap(String userList) {
        if(userList == null) {
            return null;
        }
        // The type token keeps the generic value type at runtime, so Gson builds AutomatedSettings
        // values rather than plain nested maps.
        Type listType = new UserMapTypeToken().getType();
        return gson.fromJson(userList, listType);
    }

    public static SampleMetadata.ProtectionInfo parseRemoteType(String json) {
        return parseJson(json, SampleMetadata.ProtectionInfo.class);
    }

    public static SampleMetadata.Screen[] parseRemoteTypeArray(String remoteSampleArray) {
        return parseJson(remoteSampleArray, SampleMetadata.Screen[].class);
    }

    public static EncryptedPayload[] parseRemoteUserArray(String userList) {
        return parseJson(userList, EncryptedPayload[].class);
    }

    public static CategoryCounts[] parseRemoteDeviceArray(String remoteDeviceArray) {
        return parseJson(remoteDeviceArray, CategoryCounts[].class);
    }

    public static RemoteConfig.RateLimit parseScheduleInfo(String scheduleInfo) {
        return parseJson(scheduleInfo, RemoteConfig.RateLimit.class);
    }

    public static PolicySettings.AnalysisSettings parseUserSettings(String settings) {
        return parseJson(settings, PolicySettings.AnalysisSettings.class);
    }

    public static PolicySettings.ScheduleSettings parseUserPolicy(String policy) {
        return parseJson(policy, PolicySettings.ScheduleSettings.class);
    }

    public static PolicySettings.FilterSettings parseUserSchedule(String schedule) {
        return parseJson(schedule, PolicySettings.FilterSettings.class);
    }

    public static String toJsonRemoteTypeArray(SampleMetadata.Screen[] remoteTypes) {
        return gson.toJson(remoteTypes);
    }

    public static String toJsonRemoteType(SampleMetadata.ProtectionInfo remoteType) {
        return gson.toJson(remoteType);
    }

    public static String toJsonRemoteDeviceArray(CategoryCounts[] remoteDevices) {
         return gson.toJson(remoteDevices);
    }

    public static String toJsonUserPolicy(PolicySettings.ScheduleSettings policy) {
        return gson.toJson(policy);
    }

    public static String toJsonUserSchedule(PolicySettings.FilterSettings schedule) {
        return gson.toJson(schedule);
    }

    public static String toJsonUserSettings(PolicySettings.AnalysisSettings settings) {
        return gson.toJson(settings);
    }

    public static RemoteConfig.IntervalChoice[] parseScheduleItemArray(String itemList) {
        return parseJson(itemList, RemoteConfig.IntervalChoice[].class);
    }

    public static String toJsonScheduleItemArray(RemoteConfig.IntervalChoice[] itemArray) {
        return gson.toJson(itemArray);
    }

    public static String toJsonScheduleInfo(RemoteConfig.RateLimit scheduleTs) {
        return gson.toJson(scheduleTs);
    }

    /**
     * Gson writes a null map as the text null, and parseUserMap reads that text back as null.
     */
    public static String toJsonUserMap(Map<String, PolicySettings.AutomatedSettings> userMap) {
        return gson.toJson(userMap);
    }

    /**
     * Every class-based parse method uses this helper. Null text gives null without reaching Gson,
     * while Gson itself rejects malformed JSON by throwing.
     */
    private static <T> T parseJson(String str, Class<T> jsonClass) {
        if(str == null) {
            return null;
        } else {
            return gson.fromJson(str, jsonClass);
        }
    }
}
