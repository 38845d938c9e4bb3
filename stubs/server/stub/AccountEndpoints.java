package stub;

import static stub.State.json;
import static stub.State.need;
import static stub.State.now;
import static stub.State.obj;
import static stub.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The AccountApi endpoints of the backend stand-in (see BackendServer): sign-up, login, password
 * reset, credentials, users, avatars, devices, pairing, skus, receipts and the glossary.
 */
final class AccountEndpoints {

    private final State s;

    AccountEndpoints(State state) {
        this.s = state;
    }

    JsonElement handle(BackendServer.Request r) {
        State.Account a = r.account;
        // The switch key joins method and endpoint with one space, so a GET to sku_defs matches
        // "GET sku_defs"; any other pair falls through to the error at the end.
        switch (r.method + " " + r.endpoint) {
            case "POST account": return signUp(r.object());
            case "POST login": return login(r.object());
            case "POST resetpw": return resetPassword(r.need("email"));
            case "GET sku_defs":
                // Only the product "vew" gets the sku definitions; any other product, or none,
                // gets an empty sku_defs object.
                return json("product", r.query("product"),
                        "sku_defs", "vew".equals(r.query("product")) ? s.skuDefs : new JsonObject());
            case "POST pair_device": return pair(r.object());
            case "GET account": return s.accountJson(a);
            case "PUT credentials": return credentials(a, obj(r.object(), "login_obj"));
            case "GET user":
                // Without user_id every user of the account is listed; with one, the single user
                // comes back in a one-element array, so both forms answer with an array.
                return r.query("user_id") == null ? toArray(s.ofAccount(s.users, a))
                        : toArray(Collections.singletonList(s.user(a, r.query("user_id"))));
            case "POST user": return addUser(a, obj(r.object(), "user_obj"));
            case "PUT user": return updateUser(a, obj(r.object(), "user_obj"));
            case "DELETE user":
                // Removing a user only stamps it retired; it stays in State.users.
                s.user(a, r.need("user_id")).addProperty("retired", now());
                return new JsonObject();
            case "GET data": return getData(a, r.need("user_id"), r.need("key"));
            case "POST data": return putData(a, r.object(), r.header("Host"));
            case "GET device":
                return r.query("device_id") == null ? toArray(s.ofAccount(s.devices, a))
                        : toArray(Collections.singletonList(s.device(a, r.query("device_id"))));
            case "POST device": return s.registerDevice(a, r.object(), null);
            case "PUT device": return updateDevice(a, r.object());
            case "DELETE device": return deleteDevice(a, r.need("device_id"));
            case "POST reassign":
                s.user(a, r.need("user_id"));
                s.assign(s.device(a, r.need("device_id")), Collections.singletonList(r.need("user_id")));
                s.announce(a, null);
                return new JsonObject();
            case "PUT device_status":
                return deviceStatus(s.device(a, r.need("device_id")), obj(r.object(), "device_status"));
            case "POST receipt": return receipt(a, obj(r.object(), "receipt_obj"));
            case "GET glossary": return json("categories", s.glossary);
            default:
                throw new ApiError(404, "403", "no endpoint " + r.method + " " + r.endpoint);
        }
    }

    private static JsonArray toArray(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) {
            array.add(o);
        }
        return array;
    }

    /** Creates the account, its parent user and the device sent with it. */
    private JsonElement signUp(JsonObject body) {
        JsonObject signUp = obj(body, "user_obj");
        String email = need(signUp, "email").toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new ApiError(400, "201", "malformed email " + email);
        }
        if (s.accountByEmail(email) != null) {
            throw new ApiError(409, "100", "email already in use");
        }
        String password = str(signUp, "password");
        // An absent or empty password is refused only after the email checks, so a duplicate email
        // is reported first.
        if (password == null || password.isEmpty()) {
            throw new ApiError(400, "200", "missing password");
        }
        State.Account a = new State.Account();
        a.id = s.newId();
        a.secret = s.hex(24);
        a.email = email;
        a.password = password;
        a.created = a.lastActivity = now();
        s.accounts.put(a.id, a);
        // The parent gets type 1 unless the sign-up's user_obj sends its own type, which
        // copyUserFields copies over the default.
        JsonObject parent = newUser(a, signUp, 1);
        parent.addProperty("email", email);
        JsonObject device = obj(body, "device_obj");
        // The device is optional; when sent it is registered with the new parent as its only user.
        if (device != null) {
            s.registerDevice(a, device, Collections.singletonList(str(parent, "user_id")));
        }
        return s.accountInfo(a);
    }

    private JsonElement login(JsonObject credentials) {
        // Login passes the email as sent, while sign-up stores it lower-cased. The answer is an
        // array holding one account-info object, unlike sign-up, which returns the object itself.
        State.Account a = s.accountByEmail(need(credentials, "email"));
        if (a == null) {
            throw new ApiError(400, "301", "no account for this email");
        }
        if (!a.password.equals(str(credentials, "password"))) {
            throw new ApiError(400, "300", "wrong password");
        }
        a.lastActivity = now();
        JsonArray answer = new JsonArray();
        answer.add(s.accountInfo(a));
        return answer;
    }

    private JsonElement resetPassword(String email) {
        State.Account a = s.accountByEmail(email);
        if (a == null) {
            throw new ApiError(400, "301", "no account for this email");
        }
        // Nothing is sent anywhere; the account counts the requests and the new count is returned.
        a.resetRequests++;
        return json("email", a.email, "reset_requests", a.resetRequests);
    }

    /** Changes the e-mail (new_email, upd_password) or the password (new_password, acctkey). */
    private JsonElement credentials(State.Account a, JsonObject login) {
        // The current email (case aside) and the current password must both match before either
        // kind of change.
        if (!a.email.equalsIgnoreCase(need(login, "email"))) {
            throw new ApiError(400, "301", "email does not match the account");
        }
        if (!a.password.equals(str(login, "password"))) {
            throw new ApiError(400, "300", "wrong password");
        }
        String newEmail = str(login, "new_email");
        // With new_email the password is also replaced, by upd_password; without it, new_password
        // is required and the email stays.
        if (newEmail != null) {
            newEmail = newEmail.toLowerCase();
            State.Account other = s.accountByEmail(newEmail);
            // Asking for the account's own address again is allowed.
            if (other != null && other != a) {
                throw new ApiError(409, "100", "email already in use");
            }
            // Users whose email was the old address, such as the parent made at sign-up, move to
            // the new one.
            for (JsonObject u : s.ofAccount(s.users, a)) {
                if (a.email.equalsIgnoreCase(str(u, "email"))) {
                    u.addProperty("email", newEmail);
                }
            }
            a.email = newEmail;
            a.password = need(login, "upd_password");
            s.announce(a, null);
        } else {
            a.password = need(login, "new_password");
            JsonObject key = obj(login, "acctkey");
            if (key != null) {
                // The first key upload creates the record with an id, type rsa and created_ts;
                // every field of the sent acctkey is then copied over it, so a later upload can
                // override those too, and updated_ts is stamped last.
                if (a.acctKey == null) {
                    a.acctKey = json("key_id", s.newId(), "key_type", "rsa", "created_ts", now());
                }
                for (Map.Entry<String, JsonElement> e : key.entrySet()) {
                    a.acctKey.add(e.getKey(), e.getValue());
                }
                a.acctKey.addProperty("updated_ts", now());
            }
        }
        return new JsonObject();
    }

    private JsonObject newUser(State.Account a, JsonObject info, int defaultType) {
        // Defaults go in first so copyUserFields can override type; user_id, account_id and the
        // timestamps are not in its list and cannot be overridden.
        JsonObject u = json("user_id", s.newId(), "account_id", a.id, "type", defaultType,
                "created", now(), "last_activity", now(), "devices", new JsonArray());
        copyUserFields(info, u);
        s.users.put(str(u, "user_id"), u);
        return u;
    }

    private static void copyUserFields(JsonObject from, JsonObject to) {
        for (String key : new String[]{"user_name", "birthday", "time_zone", "gender", "type"}) {
            // Explicit JSON nulls are skipped, so on update a null leaves the old value in place.
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key));
            }
        }
    }

    private JsonElement addUser(State.Account a, JsonObject info) {
        // A user_name of only spaces counts as missing.
        if (info == null || str(info, "user_name") == null || str(info, "user_name").trim().isEmpty()) {
            throw new ApiError(400, "313", "missing user_name");
        }
        // Users added after sign-up default to type 10.
        return newUser(a, info, 10);
    }

    private JsonElement updateUser(State.Account a, JsonObject info) {
        JsonObject u = s.user(a, need(info, "user_id"));
        copyUserFields(info, u);
        u.addProperty("last_activity", now());
        return u;
    }

    private JsonElement getData(State.Account a, String userId, String key) {
        s.user(a, userId);
        // Stored data is keyed by user id and key joined with a slash, for example
        // "42/avatar.png".
        JsonObject stored = s.data.get(userId + "/" + key);
        if (stored == null) {
            throw new ApiError(404, "307", "no " + key + " for user " + userId);
        }
        return json("user_id", userId, "data", stored.get("data"), "img_modified", stored.get("img_modified"));
    }

    private JsonElement putData(State.Account a, JsonObject body, String host) {
        String userId = need(body, "user_id");
        JsonObject u = s.user(a, userId);
        // Without a key the upload is stored as avatar.png.
        String key = str(body, "key") == null ? "avatar.png" : str(body, "key");
        long modified = now();
        s.data.put(userId + "/" + key, json("data", need(body, "data"), "img_modified", modified));
        u.addProperty("img_modified", modified);
        return json("img_url", "http://" + host + BackendServer.API + "data?key=" + key + "&user_id=" + userId,
                "img_modified", modified);
    }

    private JsonElement updateDevice(State.Account a, JsonObject given) {
        JsonObject d = s.device(a, need(given, "device_id"));
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            // matches tests the whole key, so "device_id" is kept out while "device_id2" would be
            // copied; identity, ownership, lifecycle and user fields cannot change here.
            if (!e.getKey().matches("device_id|account_id|created|retired|users|type")) {
                d.add(e.getKey(), e.getValue());
            }
        }
        d.addProperty("last_activity", now());
        return d;
    }

    private JsonElement deleteDevice(State.Account a, String deviceId) {
        JsonObject d = s.device(a, deviceId);
        // The device loses all its users before it is stamped retired, and its secrets are
        // revoked.
        s.assign(d, new ArrayList<>());
        d.addProperty("retired", now());
        s.revokeSecrets(deviceId);
        s.announce(a, null);
        return new JsonObject();
    }

    private JsonElement deviceStatus(JsonObject device, JsonObject status) {
        if (status == null) {
            throw ApiError.invalid("missing device_status");
        }
        // Only these four fields are copied onto the device itself; the whole status object is
        // also kept under device_status.
        for (String key : new String[]{"os", "os_version", "app", "app_version"}) {
            if (status.has(key)) {
                device.add(key, status.get(key));
            }
        }
        device.add("device_status", status);
        // last_activity takes the status's own status_ts, or now when that is absent.
        device.addProperty("last_activity", State.num(status, "status_ts", now()));
        return new JsonObject();
    }

    /**
     * A live, unexpired pair code of the account creates the child's device (counted against the
     * plan's devices_per_account) and its secret.
     */
    private JsonElement pair(JsonObject body) {
        String code = need(obj(body, "pair_info"), "pair_code");
        JsonObject pc = s.pairCodes.get(code);
        // An expired code is removed as soon as it is presented; a code without expiry reads as 0
        // and so counts as expired.
        if (pc == null || State.num(pc, "expiry", 0) < now()) {
            s.pairCodes.remove(code);
            throw ApiError.invalid("unknown or expired pair code");
        }
        State.Account a = s.accounts.get(str(pc, "account_id"));
        JsonObject user = s.user(a, str(pc, "user_id"));
        if (user.has("retired")) {
            throw ApiError.invalid("the pair code's user was removed");
        }
        // The sent device_obj is deep-copied before type 10 is forced onto it, so the request's
        // object is left unchanged and any sent type is ignored.
        JsonObject given = obj(body, "device_obj") == null ? new JsonObject() : obj(body, "device_obj").deepCopy();
        given.addProperty("type", 10);
        JsonObject device = s.registerDevice(a, given, Collections.singletonList(str(pc, "user_id")));
        String deviceId = str(device, "device_id");
        // Secrets already held under this device id are revoked before a fresh one is issued
        // below.
        s.revokeSecrets(deviceId);
        // The code works once: it is removed, and announce is told which code was used.
        s.pairCodes.remove(code);
        s.announce(a, code);
        String secretId = s.newId();
        String secret = s.hex(24);
        s.secrets.put(secretId, json("account_id", a.id, "device_id", deviceId, "secret", secret,
                "revoked", false));
        return json("user", user, "device", device, "secret", secret, "secret_id", secretId,
                "account_id", a.id, "user_id", str(pc, "user_id"));
    }

    private JsonElement receipt(State.Account a, JsonObject receipt) {
        String sku = need(receipt, "product_id");
        need(receipt, "purchase_token");
        // The sku must have a definition in skuDefs, and "free" is refused even so.
        if (obj(s.skuDefs, sku) == null || "free".equals(sku)) {
            throw ApiError.invalid("unknown sku " + sku);
        }
        // Each receipt marks the sku active for 30 days from now; a later receipt for the same sku
        // replaces the earlier entry, since add on a JsonObject overwrites the key.
        a.skus.add(sku, json("cancelled", false, "expiration", now() + 30 * State.DAY,
                "source", str(receipt, "receipt_type")));
        return json("skus", a.skus);
    }
}
