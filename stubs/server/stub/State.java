package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the backend stand-in (see BackendServer): accounts, users, devices, device
 * secrets, pair codes, avatars, configs, samples, analyses and the stored objects, plus the JSON
 * helpers the endpoint classes share. Nothing is persisted.
 */
final class State {

    static final String BUCKET = "vew-samples";
    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    private static final Gson GSON = new Gson();

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Device secrets handed out by pairing, by secret_id: {account_id, device_id, secret, revoked}. */
    final Map<String, JsonObject> secrets = new LinkedHashMap<>();
    /** Pair codes: {account_id, user_id, expiry}. */
    final Map<String, JsonObject> pairCodes = new HashMap<>();
    /** Uploaded data (avatars), by user id + "/" + key. */
    final Map<String, JsonObject> data = new HashMap<>();
    final Map<String, JsonObject> configs = new HashMap<>();
    final Map<String, JsonObject> samples = new LinkedHashMap<>();
    final Map<String, JsonObject> analyses = new HashMap<>();
    /** Sample time stamps of the upload slots handed out by get_upload_urls, by sample id. */
    final Map<String, Long> uploadSlots = new HashMap<>();
    /** Pub/sub tokens handed out: {account_id, expiry}, by token. */
    final Map<String, JsonObject> pubsubTokens = new HashMap<>();
    /**
     * By account: the account updates since the pub/sub service last told it (account_update),
     * each the pair code a child's device used, or null for another change to the account.
     */
    final Map<String, JsonArray> accountUpdates = new HashMap<>();
    /** Object store, by raw path "/bucket/key". */
    final Map<String, Blob> objects = new HashMap<>();
    final JsonObject skuDefs = new JsonObject();
    /** The predefined words of the OCR categories, by category (GET glossary, unsigned). */
    final JsonObject glossary = new JsonObject();
    private final SecureRandom random = new SecureRandom();

    State() {
        // Ids in the app's form (util/OrdinalUtils): six dotted parts, the 5th ends in the tier.
        addSku("free", "Free", "free", 0, false, 3, 1, 1);
        addSku("com.calsato.vew.sub.tier01.monthly", "Basic", "Tier01", 499, true, 30, 3, 3);
        addSku("com.calsato.vew.sub.tier02.monthly", "Plus", "Tier02", 999, true, -1, 10, 10);
        addSku("com.calsato.vew.sub.tier03.monthly", "Premium", "Tier03", 1499, true, -1, 25, 25);
        glossary.add("profanity", GSON.toJsonTree(new String[]{"damn", "crap", "idiot"}));
        glossary.add("violence", GSON.toJsonTree(new String[]{"fight", "gun", "kill"}));
        glossary.add("sexual_content", GSON.toJsonTree(new String[]{"nude", "sexy"}));
        glossary.add("substance_abuse", GSON.toJsonTree(new String[]{"vodka", "weed", "vape"}));
    }

    static final class Account {
        String id, secret, email, password;
        long created, lastActivity;
        /** Held skus: sku -> {cancelled, expiration, source}; every account holds the free plan. */
        final JsonObject skus = json("free", json("cancelled", false, "source", "internal"));
        final List<Long> onDemand = new ArrayList<>();
        JsonObject acctKey;
        int resetRequests;
    }

    static final class Blob {
        final byte[] bytes;
        final String contentType;

        Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private void addSku(String id, String name, String tierDef, int cents, boolean automated,
                        int onDemand, int children, int devices) {
        String desc = children + " children, " + devices + " devices, "
                + (onDemand < 0 ? "unlimited" : String.valueOf(onDemand)) + " Vew Now a month";
        String platforms = cents > 0 ? "google" : "";
        skuDefs.add(id, json("sku", id, "name", name, "description", desc, "recurring", cents > 0,
                "price_usd", cents, "tier", tierDef.toLowerCase(), "tier_def", tierDef, "purchase_platforms", platforms,
                "purchasable_with", platforms, "automated", automated, "on_demand_per_month", onDemand,
                "child_users_per_account", children, "devices_per_account", devices));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String newId() {
        return hex(8);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    int nextInt(int bound) {
        return random.nextInt(bound);
    }

    Account accountByEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    /** The user of the account, retired or not; USER_NOT_FOUND otherwise. */
    JsonObject user(Account a, String userId) {
        JsonObject u = userId == null ? null : users.get(userId);
        if (u == null || !a.id.equals(str(u, "account_id"))) {
            throw new ApiError(404, "407", "no such user: " + userId);
        }
        return u;
    }

    /** A live device of the account; DEVICE_NOT_FOUND otherwise. */
    JsonObject device(Account a, String deviceId) {
        JsonObject d = deviceId == null ? null : devices.get(deviceId);
        if (d == null || !a.id.equals(str(d, "account_id")) || d.has("retired")) {
            throw new ApiError(404, "406", "no such device: " + deviceId);
        }
        return d;
    }

    List<JsonObject> ofAccount(Map<String, JsonObject> map, Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : map.values()) {
            if (a.id.equals(str(o, "account_id"))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonArray ids(Map<String, JsonObject> map, Account a, String idKey, boolean retired) {
        JsonArray ids = new JsonArray();
        for (JsonObject o : ofAccount(map, a)) {
            if (o.has("retired") == retired) {
                ids.add(str(o, idKey));
            }
        }
        return ids;
    }

    /** The AccountInfo shape that sign-up and login answer. */
    JsonObject accountInfo(Account a) {
        return json("account_id", a.id, "secret", a.secret, "skus", a.skus.deepCopy(),
                "devices", ids(devices, a, "device_id", false),
                "retired_devices", ids(devices, a, "device_id", true));
    }

    JsonObject accountJson(Account a) {
        JsonObject o = accountInfo(a);
        JsonArray emails = new JsonArray();
        emails.add(a.email);
        o.addProperty("product", "vew");
        o.add("users", ids(users, a, "user_id", false));
        o.add("retired_users", ids(users, a, "user_id", true));
        o.add("emails", emails);
        o.addProperty("created", a.created);
        o.addProperty("last_activity", a.lastActivity);
        return o;
    }

    /** The best sku the account holds now (not cancelled, not expired), else "free". */
    JsonObject plan(Account a) {
        JsonObject best = skuDefs.getAsJsonObject("free");
        for (Map.Entry<String, JsonElement> e : a.skus.entrySet()) {
            JsonObject state = e.getValue().getAsJsonObject();
            JsonObject def = obj(skuDefs, e.getKey());
            if (def != null && !state.get("cancelled").getAsBoolean()
                    && num(state, "expiration", 0) > now()
                    && num(def, "price_usd", 0) > num(best, "price_usd", 0)) {
                best = def;
            }
        }
        return best;
    }

    int limit(Account a, String field) {
        return plan(a).get(field).getAsInt();
    }

    /**
     * Creates or updates a device of the account from the fields sent. A new child device (type
     * 10) past the plan's devices_per_account fails with PERMISSION_DENIED_ADD_DEVICE.
     */
    JsonObject registerDevice(Account a, JsonObject given, List<String> userIds) {
        String id = str(given, "device_id");
        if (id == null || id.isEmpty()) {
            id = newId();
        }
        JsonObject d = devices.get(id);
        boolean live = d != null && a.id.equals(str(d, "account_id")) && !d.has("retired");
        int type = (int) num(given, "type", live ? num(d, "type", 1) : 1);
        if (!live && type == 10) {
            int max = limit(a, "devices_per_account");
            int count = 0;
            for (JsonObject o : ofAccount(devices, a)) {
                count += !o.has("retired") && num(o, "type", 1) == 10 ? 1 : 0;
            }
            if (max >= 0 && count >= max) {
                throw new ApiError(403, "601", "the account's plan allows " + max + " child devices");
            }
        }
        if (userIds == null) {
            userIds = new ArrayList<>();
            for (JsonElement u : given.has("users") ? given.getAsJsonArray("users") : new JsonArray()) {
                userIds.add(user(a, u.getAsString()).get("user_id").getAsString());
            }
        }
        if (!live) {
            if (d != null) {
                assign(d, new ArrayList<>());
                revokeSecrets(id);
            }
            d = json("created", now());
        }
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            if (!e.getKey().matches("device_id|account_id|created|retired|users|last_activity")) {
                d.add(e.getKey(), e.getValue());
            }
        }
        d.addProperty("device_id", id);
        d.addProperty("account_id", a.id);
        d.addProperty("type", type);
        d.addProperty("last_activity", now());
        devices.put(id, d);
        assign(d, userIds);
        return d;
    }

    /** Sets the device's users and keeps each user's device list in step. */
    void assign(JsonObject device, List<String> userIds) {
        String id = str(device, "device_id");
        for (JsonElement old : device.has("users") ? device.getAsJsonArray("users") : new JsonArray()) {
            JsonObject u = users.get(old.getAsString());
            if (u != null) {
                u.getAsJsonArray("devices").remove(new JsonPrimitive(id));
            }
        }
        JsonArray list = new JsonArray();
        for (String userId : userIds) {
            list.add(userId);
            JsonArray own = users.get(userId).getAsJsonArray("devices");
            if (!own.contains(new JsonPrimitive(id))) {
                own.add(id);
            }
        }
        device.add("users", list);
    }

    /** Queues an account update for the account's pub/sub listeners: a used pair code, or null. */
    void announce(Account a, String pairCode) {
        accountUpdates.computeIfAbsent(a.id, k -> new JsonArray()).add(pairCode);
    }

    void revokeSecrets(String deviceId) {
        for (JsonObject s : secrets.values()) {
            if (deviceId.equals(str(s, "device_id"))) {
                s.addProperty("revoked", true);
            }
        }
    }

    // JSON helpers

    /** An object from name/value pairs; values that are not JSON yet go through Gson. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsLong();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) {
            throw ApiError.invalid("missing " + key);
        }
        return v;
    }
}
