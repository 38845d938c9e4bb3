package com.calsato.vew.persistence.room.entities;

import java.util.Locale;

public class Account {

    /**
     * Account.Provider distinguishes account providers.
     * fromString returns UNKNOWN for null or unrecognized names.
     */
    public enum Provider {
        UNKNOWN,
        INTERNAL,
        GOOGLE,
        APPLE,
        STRIPE;

        public static Provider fromString(String raw) {
            if (raw == null) {
                return UNKNOWN;
            }

            // toUpperCase uses Locale.ROOT, so matching does not depend on the device locale.
            // Surrounding spaces are not trimmed, so " google" is UNKNOWN.
            final String target = raw.toUpperCase(Locale.ROOT);
            for (Provider value : values()) {
                if (value.name().equals(target)) {
                    return value;
                }
            }

            return UNKNOWN;
        }
    }


    private Long userId;
    private String name;
    private String token;
    private boolean linked;


    /**
     * Argument order (name, userId, token, linked) differs from field order. There are no setters,
     * so values change only by constructing a new Account.
     */
    public Account(String name, Long userId, String token, boolean linked) {
        this.name = name;
        this.userId = userId;
        this.token = token;
        this.linked = linked;

    }

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public boolean getLinked() {
        return linked;
    }

    /**
     * True once the purchase's expiration (epoch ms, held in userId) has passed. Without one it
     * never expires.
     */
    public boolean isExpired() {
        return userId != null && userId < System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Uses the identity string only when the name is null.
        return getName() != null ? getName() : super.toString();
    }
}
