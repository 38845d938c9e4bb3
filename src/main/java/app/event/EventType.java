package app.event;

import java.util.HashMap;
import java.util.Map;

public enum EventType {

    Unknown("unknown"),
    AccountUpdated("account_update"),
    UserConfigUpdated1("vew.put_config"),
    UserConfigUpdated2("vew.update_config"),
    DataAvailable("vew.put_sample"),
    PutAnalysis("vew.put_analysis"),
    VewNow("vew.on_demand");

    /**
     * Wire names must stay unique, or the later constant replaces the earlier one here.
     */
    private static final Map<String,EventType> byWireName = new HashMap<>();

    static {
        EventType[] types = EventType.values();

        for (EventType type : types) {
            byWireName.put(type.wireName, type);
        }
    }

    private final String wireName;

    EventType(String wireName) {
        this.wireName = wireName;
    }

    /**
     * Returns null for an unrecognised name, not Unknown; callers must check for that.
     */
    public static EventType fromWireName(String wireName) {
        return byWireName.get(wireName);
    }

    public static boolean isKnownWireName(String wireName) {
        return byWireName.containsKey(wireName);
    }

    @Override
    public String toString() {
        return wireName;
    }
}
