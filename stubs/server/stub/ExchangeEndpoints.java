package stub;

import static stub.State.arr;
import static stub.State.json;
import static stub.State.need;
import static stub.State.now;
import static stub.State.num;
import static stub.State.obj;
import static stub.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The ClientExchangeApi endpoints of the backend stand-in (see BackendServer): POST
 * client_exchange?request_type=..., bodies wrapped as {"data": ...}. Configs, Vew info and Vew
 * Now, pair codes, samples with their upload URLs, analyses and statistics, S3 and pub/sub tokens,
 * account keys.
 */
final class ExchangeEndpoints {

    /** The on-demand rate limit period. */
    private static final long PERIOD = 30 * State.DAY;
    /** The on-demand rate limit: so many requests a minute, whatever the plan. */
    private static final int RATE_COUNT = 5;
    private static final long RATE_PERIOD = 60_000;
    private final State s;

    ExchangeEndpoints(State state) {
        this.s = state;
    }

    JsonElement handle(BackendServer.Request r) {
        String type = r.need("request_type");
        State.Account a = r.account;
        JsonObject data = obj(r.object(), "data");
        data = data == null ? new JsonObject() : data;
        JsonObject user = s.user(a, r.need("user_id"));
        if (user.has("retired")) {
            throw new ApiError(404, "407", "user was removed");
        }
        JsonObject device = r.query("device_id") == null ? null : s.device(a, r.query("device_id"));
        switch (type) {
            case "vew.get_config": return json("config", config(a, user, null));
            case "vew.get_device_config":
                return json("device_config", config(a, user, s.device(a, r.need("device_id"))));
            case "vew.update_config":
                return json("config", updateConfig(a, user, obj(data, "config"), r.header("User-Agent")));
            case "vew.get_vew_info": return vewInfo(a);
            case "vew.on_demand": return onDemand(a, user, data);
            case "vew.make_pair_code": return pairCode(a, user);
            case "vew.get_s3_token":
                return json("token_info", json("expiry", now() + State.HOUR, "bucket", State.BUCKET,
                        "region", "us-east-1", "access_key", "STUB" + s.hex(8).toUpperCase(),
                        "secret_access_key", s.hex(20), "session_token", s.hex(32)));
            case "vew.get_upload_urls":
                return uploadUrls(a, s.device(a, r.need("device_id")), data, r.header("Host"));
            case "vew.put_sample": return putSample(user, s.device(a, r.need("device_id")), data);
            case "vew.get_sample_meta": return sampleMeta(user, data);
            case "vew.put_analysis": return putAnalysis(user, device, data);
            case "vew.get_analysis": return analyses(user, data);
            case "vew.get_sample_stats": return json("sample_stats", json("stats", stats(user)));
            case "vew.delete_sample": return deleteSamples(a, user, data);
            case "vew.get_parent_pubsub_token":
            case "vew.get_child_pubsub_token":
                String token = s.hex(24);
                s.pubsubTokens.put(token, json("account_id", a.id, "expiry", now() + State.HOUR));
                return json("pubsub_platform", "stub", "client_id", str(user, "user_id") + "/"
                        + str(device, "device_id") + "/" + str(data, "token_type"),
                        "token_expiry", now() + State.HOUR, "token", token);
            case "acctkey.register":
                return registerKey(a, obj(data, "acctkey") == null ? data : obj(data, "acctkey"));
            case "acctkey.lookup":
                return a.acctKey == null ? new JsonObject() : json("acctkey", publicKey(a.acctKey, "enc_priv"));
            case "acctkey.retrieve": return retrieveKey(a, data);
            default:
                throw ApiError.invalid("unknown request_type " + type);
        }
    }

    // Configs

    private JsonObject stored(JsonObject user) {
        String id = str(user, "user_id");
        JsonObject c = s.configs.get(id);
        if (c == null) {
            JsonArray categories = new JsonArray();
            for (String cat : new String[]{"profanity", "violence", "sexual_content", "substance_abuse", "custom"}) {
                categories.add(cat);
            }
            JsonArray analyses = new JsonArray();
            analyses.add("ocr");
            c = json("type", "config", "user_id", id, "created_ts", now(), "updated_ts", now(),
                    "is_device_config", false,
                    "automated", json("enabled", false, "user_enabled", false, "interval_secs", 1800,
                            "spread_alg", "random", "spread_val", 300),
                    "device_overrides", new JsonObject(),
                    "args", json("quality", "medium", "analyses", analyses),
                    "ocr", json("categories", categories, "custom_terms", new JsonArray(),
                            "ignore_terms", new JsonArray()));
            s.configs.put(id, c);
        }
        return c;
    }

    /**
     * The user's config; for a device, with that device's override applied. Automation is enabled
     * when the user enabled it and the account's plan includes it.
     */
    private JsonObject config(State.Account a, JsonObject user, JsonObject device) {
        JsonObject c = stored(user).deepCopy();
        JsonObject automated = obj(c, "automated");
        if (device != null) {
            c.addProperty("is_device_config", true);
            JsonObject override = obj(obj(c, "device_overrides"), str(device, "device_id"));
            merge(automated, obj(override, "automated"));
        }
        JsonElement userEnabled = automated.get("user_enabled");
        automated.addProperty("enabled", userEnabled != null && !userEnabled.isJsonNull()
                && userEnabled.getAsBoolean() && s.plan(a).get("automated").getAsBoolean());
        return c;
    }

    private JsonObject updateConfig(State.Account a, JsonObject user, JsonObject sent, String agent) {
        if (sent == null) {
            throw ApiError.invalid("missing config");
        }
        JsonObject c = stored(user);
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (e.getKey().matches("type|user_id|created_ts|updated_ts|is_device_config")) {
                continue;
            }
            JsonObject old = obj(c, e.getKey());
            if (old != null && e.getValue().isJsonObject()) {
                merge(old, e.getValue().getAsJsonObject());
            } else {
                c.add(e.getKey(), e.getValue());
            }
        }
        c.addProperty("updated_ts", now());
        c.addProperty("agent", agent);
        return config(a, user, null);
    }

    private static void merge(JsonObject into, JsonObject from) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    // Vew info, Vew Now, pairing

    private int onDemandUsed(State.Account a) {
        for (Iterator<Long> it = a.onDemand.iterator(); it.hasNext(); ) {
            if (it.next() < now() - PERIOD) {
                it.remove();
            }
        }
        return a.onDemand.size();
    }

    private JsonElement vewInfo(State.Account a) {
        int count = s.limit(a, "on_demand_per_month");
        JsonArray choices = new JsonArray();
        for (int secs : new int[]{900, 1800, 3600, 7200}) {
            choices.add(json("interval_secs", secs));
        }
        return json("type", "vew_info", "created_ts", now(), "auto_interval_choices", choices,
                "auto_interval_default", 1800,
                "on_demand_rate_limit", json("count", RATE_COUNT, "period_secs", RATE_PERIOD / 1000),
                "on_demand_remaining", count < 0 ? -1 : Math.max(0, count - onDemandUsed(a)),
                "sample_expiry_secs", 7 * 24 * 3600);
    }

    /** Asks the child's devices for a screenshot now, within the plan's monthly count. */
    private JsonElement onDemand(State.Account a, JsonObject user, JsonObject data) {
        if (arr(user, "devices").size() == 0) {
            throw new ApiError(404, "406", "no device paired for this user");
        }
        int count = s.limit(a, "on_demand_per_month");
        if (count == 0 || count > 0 && onDemandUsed(a) >= count) {
            throw new ApiError(403, "603", "the plan's " + count + " Vew Now requests this month are used");
        }
        long recent = a.onDemand.stream().filter(ts -> ts > now() - RATE_PERIOD).count();
        if (recent >= RATE_COUNT) {
            throw new ApiError(429, "413", "more than " + RATE_COUNT + " Vew Now requests a minute");
        }
        long ts = now();
        a.onDemand.add(ts);
        return json("request_ts", ts, "requested_by", str(data, "requested_by"));
    }

    private JsonElement pairCode(State.Account a, JsonObject user) {
        String code;
        do {
            code = String.format(Locale.US, "%06d", s.nextInt(1_000_000));
        } while (s.pairCodes.containsKey(code));
        long expiry = now() + 15 * State.MINUTE;
        s.pairCodes.put(code, json("account_id", a.id, "user_id", str(user, "user_id"), "expiry", expiry));
        return json("pair_code", code, "pair_code_expiry", expiry);
    }

    // Samples

    private JsonElement uploadUrls(State.Account a, JsonObject device, JsonObject data, String host) {
        JsonArray times = arr(data, "sample_ts");
        if (times == null || times.size() == 0) {
            throw ApiError.invalid("missing sample_ts");
        }
        JsonArray ids = new JsonArray();
        JsonObject urls = new JsonObject();
        for (JsonElement ts : times) {
            String id = s.newId();
            s.uploadSlots.put(id, ts.getAsLong());
            ids.add(id);
            String base = "http://" + host + "/" + State.BUCKET + "/" + a.id + "/" + id + "/";
            JsonArray screen = new JsonArray();
            JsonArray thumb = new JsonArray();
            screen.add(json("url", base + "screen_0"));
            thumb.add(json("url", base + "thumb_0"));
            urls.add(id, json("screen", screen, "thumb", thumb));
        }
        return json("sample_ids", ids, "put_urls", urls, "put_expiry", now() + State.HOUR);
    }

    private JsonObject ownSample(JsonObject user, String id) {
        JsonObject m = id == null ? null : s.samples.get(id);
        if (m == null || !str(user, "user_id").equals(str(m, "user_id"))) {
            throw ApiError.invalid("unknown sample " + id);
        }
        return m;
    }

    /** Stores a sample's metadata, sent as {"sample_meta": {...}} or as the metadata itself. */
    private JsonElement putSample(JsonObject user, JsonObject device, JsonObject data) {
        JsonObject meta = (obj(data, "sample_meta") == null ? data : obj(data, "sample_meta")).deepCopy();
        String id = str(meta, "sample_id") == null ? s.newId() : str(meta, "sample_id");
        JsonObject old = s.samples.get(id);
        if (old != null) {
            ownSample(user, id);
        }
        Long slot = s.uploadSlots.remove(id);
        meta.addProperty("sample_id", id);
        meta.addProperty("user_id", str(user, "user_id"));
        meta.addProperty("device_id", str(device, "device_id"));
        meta.addProperty("type", str(meta, "type") == null ? "sample" : str(meta, "type"));
        meta.addProperty("sample_ts", num(meta, "sample_ts", slot != null ? slot : now()));
        meta.addProperty("created_ts", num(old, "created_ts", now()));
        meta.addProperty("updated_ts", now());
        meta.addProperty("deleted", false);
        s.samples.put(id, meta);
        return json("sample_meta", json(id, meta));
    }

    /** The user's samples by start_after, recent_before, updated_after, sample_ids; newest first. */
    private JsonElement sampleMeta(JsonObject user, JsonObject query) {
        JsonArray ids = arr(query, "sample_ids");
        long limit = num(query, "limit", Long.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : s.samples.values()) {
            long ts = num(m, "sample_ts", 0);
            if (str(user, "user_id").equals(str(m, "user_id"))
                    && (ids == null || ids.contains(m.get("sample_id")))
                    && ts > num(query, "start_after", Long.MIN_VALUE)
                    && ts < num(query, "recent_before", Long.MAX_VALUE)
                    && num(m, "updated_ts", 0) > num(query, "updated_after", Long.MIN_VALUE)
                    && (query.has("updated_after") || !m.get("deleted").getAsBoolean())) {
                found.add(m);
            }
        }
        found.sort((x, y) -> Long.compare(num(y, "sample_ts", 0), num(x, "sample_ts", 0)));
        JsonObject answer = new JsonObject();
        for (JsonObject m : found.subList(0, (int) Math.min(limit, found.size()))) {
            answer.add(str(m, "sample_id"), m);
        }
        return json("sample_meta", answer);
    }

    /** Stores OCR results, sent as {"sample_analysis": {id: record}} or as one record. */
    private JsonElement putAnalysis(JsonObject user, JsonObject device, JsonObject data) {
        JsonObject records = obj(data, "sample_analysis");
        if (records == null) {
            records = json(need(data, "sample_id"), data);
        }
        for (Map.Entry<String, JsonElement> e : records.entrySet()) {
            JsonObject meta = ownSample(user, e.getKey());
            JsonObject rec = e.getValue().getAsJsonObject().deepCopy();
            JsonObject old = s.analyses.get(e.getKey());
            rec.addProperty("sample_id", e.getKey());
            rec.addProperty("user_id", str(user, "user_id"));
            rec.addProperty("device_id", device != null ? str(device, "device_id") : str(meta, "device_id"));
            rec.addProperty("type", str(rec, "type") == null ? "analysis" : str(rec, "type"));
            rec.addProperty("created_ts", num(old, "created_ts", now()));
            rec.addProperty("updated_ts", now());
            s.analyses.put(e.getKey(), rec);
            if (rec.has("ocr_summary")) {
                meta.add("ocr_summary", rec.get("ocr_summary"));
            }
            meta.addProperty("updated_ts", now());
        }
        return new JsonObject();
    }

    private JsonElement analyses(JsonObject user, JsonObject data) {
        JsonArray ids = arr(data, "sample_ids");
        if (ids == null) {
            throw ApiError.invalid("missing sample_ids");
        }
        JsonObject answer = new JsonObject();
        for (JsonElement id : ids) {
            JsonObject rec = s.analyses.get(id.getAsString());
            if (rec != null && str(user, "user_id").equals(str(rec, "user_id"))) {
                answer.add(id.getAsString(), rec);
            }
        }
        return json("sample_analysis", answer);
    }

    /** Counts of the user's live samples per day (yyyy-MM-dd in the user's time zone). */
    private JsonObject stats(JsonObject user) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String zone = str(user, "time_zone");
        day.setTimeZone(TimeZone.getTimeZone(zone == null ? "UTC" : zone));
        JsonObject stats = new JsonObject();
        for (JsonObject m : s.samples.values()) {
            if (!str(user, "user_id").equals(str(m, "user_id")) || m.get("deleted").getAsBoolean()) {
                continue;
            }
            long ts = num(m, "sample_ts", 0);
            String key = day.format(new Date(ts));
            JsonObject st = obj(stats, key);
            if (st == null) {
                st = json("min_sample_ts", ts, "max_sample_ts", ts);
                for (String f : new String[]{"count", "count_scr", "vew_now", "vew_auto", "ocr_count",
                        "ocr_count_scr", "ocr_cat_custom", "ocr_cat_profanity", "ocr_cat_violence",
                        "ocr_cat_sexual_content", "ocr_cat_substance_abuse"}) {
                    st.addProperty(f, 0);
                }
                stats.add(key, st);
            }
            JsonArray screens = arr(m, "screens");
            JsonObject info = obj(m, "sample_info");
            add(st, "count", 1);
            add(st, "count_scr", screens != null ? screens.size() : num(info, "screen_count", 1));
            add(st, str(info, "requested_by") != null ? "vew_now" : "vew_auto", 1);
            st.addProperty("min_sample_ts", Math.min(ts, num(st, "min_sample_ts", ts)));
            st.addProperty("max_sample_ts", Math.max(ts, num(st, "max_sample_ts", ts)));
            int screensWithHits = 0;
            for (JsonElement perScreen : arr(m, "ocr_summary") == null ? new JsonArray() : arr(m, "ocr_summary")) {
                JsonObject cats = obj(perScreen.getAsJsonObject(), "cat");
                int hits = 0;
                for (Map.Entry<String, JsonElement> c : cats == null ? new JsonObject().entrySet() : cats.entrySet()) {
                    hits += c.getValue().getAsInt();
                    if (st.has("ocr_cat_" + c.getKey())) {
                        add(st, "ocr_cat_" + c.getKey(), c.getValue().getAsInt());
                    }
                }
                screensWithHits += hits > 0 ? 1 : 0;
            }
            add(st, "ocr_count", screensWithHits > 0 ? 1 : 0);
            add(st, "ocr_count_scr", screensWithHits);
        }
        return stats;
    }

    private static void add(JsonObject o, String key, long n) {
        o.addProperty(key, num(o, key, 0) + n);
    }

    /** Marks samples deleted ({"sample_ids": [...]} or {"sample_id": ...}) and drops their objects. */
    private JsonElement deleteSamples(State.Account a, JsonObject user, JsonObject data) {
        JsonArray ids = arr(data, "sample_ids");
        if (ids == null) {
            ids = new JsonArray();
            ids.add(need(data, "sample_id"));
        }
        JsonObject answer = new JsonObject();
        for (JsonElement id : ids) {
            JsonObject m = ownSample(user, id.getAsString());
            m.addProperty("deleted", true);
            m.addProperty("updated_ts", now());
            for (JsonElement screen : arr(m, "screens") == null ? new JsonArray() : arr(m, "screens")) {
                screen.getAsJsonObject().addProperty("deleted", true);
            }
            s.analyses.remove(id.getAsString());
            String prefix = "/" + State.BUCKET + "/" + a.id + "/" + id.getAsString() + "/";
            s.objects.keySet().removeIf(path -> path.startsWith(prefix));
            answer.add(id.getAsString(), m);
        }
        return json("sample_meta", answer);
    }

    // Account keys

    private JsonElement registerKey(State.Account a, JsonObject key) {
        need(key, "key");
        JsonObject record = json("key_id", s.newId(), "key_type", "rsa", "created_ts", now());
        merge(record, key);
        record.addProperty("updated_ts", now());
        a.acctKey = record;
        return json("acctkey", publicKey(record, null));
    }

    /** The account key for a matching derived secret, when one is both sent and stored. */
    private JsonElement retrieveKey(State.Account a, JsonObject data) {
        if (a.acctKey == null) {
            throw new ApiError(404, "307", "no account key registered");
        }
        String sent = str(data, "secret");
        String stored = str(a.acctKey, "secret");
        if (sent != null && stored != null && !sent.equals(stored)) {
            throw new ApiError(400, "300", "secret does not match");
        }
        return json("acctkey", publicKey(a.acctKey, null));
    }

    /** The key record without its derived secret (and without the field named, if any). */
    private static JsonObject publicKey(JsonObject record, String drop) {
        JsonObject copy = record.deepCopy();
        copy.remove("secret");
        if (drop != null) {
            copy.remove(drop);
        }
        return copy;
    }
}
