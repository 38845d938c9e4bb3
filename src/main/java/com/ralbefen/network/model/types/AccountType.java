/*
 * Maps integer account codes to constants through a SparseArray lookup and falls back to UNKNOWN
 * for any code that is not registered.
 */
package com.ralbefen.network.model.types;

import android.util.SparseArray;

public enum AccountType {

    UNKNOWN("UNKNOWN", 0),
    ACCOUNT("ACCOUNT", 1),
    MANAGED("MANAGED", 10);

    /**
     * Enum static fields initialize after the constants, so the block below can read each
     * constant's getType(). Only ACCOUNT and MANAGED are registered, and UNKNOWN is reached only
     * through the fallback.
     */
    private static SparseArray<AccountType> sMap = new SparseArray<>(4);

    static {
        sMap.put(ACCOUNT.getType(), ACCOUNT);
        sMap.put(MANAGED.getType(), MANAGED);
    }

    private final String name;
    private final int type;

    AccountType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * fromInt(10) returns MANAGED. fromInt(5) finds nothing and returns UNKNOWN, and so does
     * fromInt(0).
     */
    public static AccountType fromInt(int id) {
        AccountType viewMode = sMap.get(id);
        return (viewMode == null)? UNKNOWN : viewMode;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

}
