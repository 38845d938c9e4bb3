/*
 * Builds the device status report that is serialized to JSON: a map from permission types to
 * entries, platform and app fields, and a status timestamp, which the envelope class can wrap
 * under "device_status". Permission status codes go over the wire as plain integers: the nested
 * adapter, attached to StatusCode through @JsonAdapter, writes toValue() and reads back through
 * fromValue().
 */
package com.ralbefen.network.model;

import android.util.SparseArray;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Map;

public class DeviceStatus {
    /**
     * Gson uses this for every StatusCode field because of the annotation on the enum, so
     * PermissionEntry.status is written as, for example, 200 for GRANTED.
     */
    static class StatusCodeAdapter implements JsonSerializer<StatusCode>, JsonDeserializer<StatusCode> {
        @Override
        public JsonElement serialize(StatusCode src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src.toValue());
        }

        @Override
        public StatusCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsInt throws for a non-numeric element; any number not in the lookup, such as
            // 999, becomes UNKNOWN.
            return StatusCode.fromValue(json.getAsInt());
        }
    }

    @JsonAdapter(StatusCodeAdapter.class)
    public enum StatusCode {

        UNKNOWN(0),
        NOT_GRANTED(100),
        GRANTED_BUT_NEEDS_BACKGROUND(101),
        GRANTED(200),
        GRANTED_BUT_NOT_NEEDED(201);

        private int mValue;

        StatusCode(int value) {
            mValue = value;
        }

        /**
         * Filled by the static block below, which runs only after all constants are built, so the
         * constructor cannot use it.
         */
        private static SparseArray<StatusCode> sMap;

        static {
            // UNKNOWN is left out of the lookup; looking up 0 finds nothing and fromValue still
            // returns UNKNOWN through its null branch. The capacity of 4 matches the four entries.
            sMap = new SparseArray<>(4);
            sMap.put(NOT_GRANTED.toValue(), NOT_GRANTED);
            sMap.put(GRANTED_BUT_NEEDS_BACKGROUND.toValue(), GRANTED_BUT_NEEDS_BACKGROUND);
            sMap.put(GRANTED.toValue(), GRANTED);
            sMap.put(GRANTED_BUT_NOT_NEEDED.toValue(), GRANTED_BUT_NOT_NEEDED);
        }

        public static StatusCode fromValue(int value) {
            StatusCode code = sMap.get(value);
            // Example: 101 returns GRANTED_BUT_NEEDS_BACKGROUND, while 0 or 150 return UNKNOWN.
            return code == null ? UNKNOWN : code;
        }

        public int toValue() {
            return mValue;
        }
    }

    public enum PermissionType {
        @SerializedName("project_media")
        @Expose
        PROJECT_MEDIA,
        @SerializedName("overlay")
        @Expose
        OVERLAY
    }

    public static class PermissionEntry {
        @SerializedName("status")
        @Expose
        private StatusCode status;

        public PermissionEntry(StatusCode status) {
            this.status = status;
        }
    }

    public static class DeviceStatusEnvelope {
        @SerializedName("device_status")
        @Expose
        private DeviceStatus deviceStatus;

        public DeviceStatusEnvelope(DeviceStatus deviceStatus) {
            this.deviceStatus = deviceStatus;
        }
    }

    @Expose
    @SerializedName("permissions")
    private Map<PermissionType, PermissionEntry> permissions;
    @Expose
    @SerializedName("os")
    private String os;
    @Expose
    @SerializedName("os_version")
    private String osVersion;
    @Expose
    @SerializedName("app")
    private String app;
    @Expose
    @SerializedName("app_version")
    private String appVersion;
    @Expose
    @SerializedName("status_ts")
    private long statusTs;

    /**
     * Stores the map reference as given, with no copy and no null check.
     */
    public DeviceStatus(Map<PermissionType, PermissionEntry> permissions, String os, String osVersion,
                        String app, String appVersion, long statusTs) {
        this.permissions = permissions;
        this.os = os;
        this.osVersion = osVersion;
        this.app = app;
        this.appVersion = appVersion;
        this.statusTs = statusTs;
    }
}
