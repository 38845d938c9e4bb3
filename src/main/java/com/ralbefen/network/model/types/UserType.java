/*
 * Same scheme for user kinds: PARENT (1) and CHILD (10) are registered in a SparseArray, and
 * getUser returns UNKNOWN for any other code. EUserTypeTypeAdapter relies on this when reading
 * JSON.
 */
package com.ralbefen.network.model.types;

import android.util.SparseArray;

public enum  UserType {

    UNKNOWN("UNKNOWN", 0),
    PARENT("PARENT", 1),
    CHILD("CHILD", 10);

    private static SparseArray<UserType> sMap = new SparseArray<>(4);

    static {
        sMap.put(PARENT.getType(), PARENT);
        sMap.put(CHILD.getType(), CHILD);
    }

    private final String name;
    private final int type;

    UserType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * getUser(1) gives PARENT; getUser(3) misses the map and gives UNKNOWN.
     */
    public static UserType getUser(int type) {
        UserType viewMode = sMap.get(type);
        return (viewMode == null)? UNKNOWN : viewMode;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
