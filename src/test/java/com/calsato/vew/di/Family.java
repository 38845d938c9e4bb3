package com.calsato.vew.di;

import android.graphics.Color;

import app.network.interceptor.SignatureInterceptor;

import com.calsato.vew.VewApplication;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbefen.crypto.AesUtils;
import com.ralbefen.crypto.ImageKind;
import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.DeviceStatus;
import com.ralbefen.network.model.PurchaseReceipt;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.crypto.SecretKey;
import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stub.BackendServer;

/**
 * Test helper: a parent signed up through the app's own graph, with children, paired devices and
 * screenshot samples put on the backend stand-in as a child's device puts them (upload URLs, an
 * encrypted thumbnail in the object store, vew.put_sample, vew.put_analysis). Start BackendRule
 * first.
 */
public class Family {
    public final DaggerAppComponent graph = (DaggerAppComponent) VewApplication.getAppComponent();
    private final BackendServer server;
    private final OkHttpClient http;

    public Family(BackendServer server) throws Exception {
        this.server = server;
        offMain(() -> graph.parentLoginProvider.get().register("Pat", "pat@example.com", "Secret-1"));
        http = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor(graph.accountInfoProvider.get(), System::currentTimeMillis)).build();
    }

    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The account buys the plan: its Play receipt reaches the server, as the billing flow posts it. */
    public void buy(String sku) throws Exception {
        offMain(() -> {
            graph.remoteApiProvider.get().linkDevice(new PurchaseReceipt("google", "token-" + sku, sku, "com.calsato.vew"));
            return null;
        });
    }

    /** Adds a child as the add-child screen does; returns its user id. */
    public String addChild(String name) throws Exception {
        return offMain(() -> {
            graph.uploadAvatarUseCaseProvider.get().uploadAvatar(name, 5, 2015, null);
            for (ScanResult user : graph.userRepositoryProvider.get().getUsers(true)) {
                if (name.equals(user.getSummary())) {
                    return user.getHostname();
                }
            }
            throw new IllegalStateException("child not added");
        });
    }

    /** Pairs a phone to the child with a fresh pair code, as the phone does; returns its id. */
    public String pairDevice(String childId, String name) throws Exception {
        return offMain(() -> {
            String code = graph.fetchAccountProvider.get().fetch(childId).second.getPairCode();
            Device device = new Device();
            device.setUdid("udid-" + name);
            device.setModel("Pixel " + name);
            device.setDisplayName(name);
            return graph.remoteApiProvider.get().startSession(device, code).getDevice().getDeviceId();
        });
    }

    /** The device reports its status, which the pub/sub service counts as being online. */
    public void reportStatus(String deviceId) throws Exception {
        offMain(() -> {
            graph.remoteApiProvider.get().setDeviceStatus(deviceId, new DeviceStatus(
                    Collections.emptyMap(), "android", "10", "vew", "1.3.0", System.currentTimeMillis()));
            return null;
        });
    }

    /**
     * Puts a one-screen sample taken at ts, with the OCR hits per category (e.g. "profanity" to
     * 2), answering the Vew Now request requestTs when not null; returns the sample id.
     */
    public String putSample(String childId, String deviceId, long ts, Map<String, Integer> hits, Long requestTs)
            throws Exception {
        return offMain(() -> {
            String query = "&user_id=" + childId + "&device_id=" + deviceId;
            JsonObject urls = call("vew.get_upload_urls" + query, "{\"sample_ts\":[" + ts + "]}");
            String id = urls.getAsJsonArray("sample_ids").get(0).getAsString();
            String thumbUrl = urls.getAsJsonObject("put_urls").getAsJsonObject(id).getAsJsonArray("thumb")
                    .get(0).getAsJsonObject().get("url").getAsString();
            SecretKey key = AesUtils.generateAesKey();
            byte[] iv = AesUtils.randomNonce();
            try (Response put = http.newCall(new Request.Builder().url(thumbUrl)
                    .put(RequestBody.create(null, AesUtils.encryptBytes(png(hits.isEmpty() ? Color.GRAY : Color.RED), key, iv)))
                    .build()).execute()) {
                put.body();
            }
            String publicKey = graph.appDaoProvider.get().getCurrentAccount().getTag();
            String thumb = AesUtils.keyName(ImageKind.THUMB, 0);
            JsonObject meta = new JsonObject();
            meta.addProperty("sample_id", id);
            meta.addProperty("sample_ts", ts);
            JsonObject info = new JsonObject();
            info.addProperty("screen_count", 1);
            if (requestTs != null) {
                info.addProperty("request_ts", requestTs);
                info.addProperty("requested_by", graph.preferencesStoreProvider.get().getServerUrl());
            }
            meta.add("sample_info", info);
            JsonArray screens = new JsonArray();
            JsonObject screen = new JsonObject();
            screen.addProperty("screen_id", 0);
            screens.add(screen);
            meta.add("screens", screens);
            JsonObject keys = new JsonObject();
            keys.addProperty(thumb, RsaUtils.wrapKey(key, RsaUtils.parsePublicKey(publicKey)));
            JsonObject ivs = new JsonObject();
            ivs.addProperty(thumb, AesUtils.encodeBase64(iv));
            JsonObject protection = new JsonObject();
            protection.add("keys", keys);
            protection.add("ivs", ivs);
            meta.add("protection", protection);
            call("vew.put_sample" + query, "{\"sample_meta\":" + meta + "}");
            JsonObject cat = new JsonObject();
            hits.forEach(cat::addProperty);
            JsonObject summary = new JsonObject();
            summary.add("cat", cat);
            JsonArray perScreen = new JsonArray();
            perScreen.add(summary);
            JsonObject analysis = new JsonObject();
            analysis.add("ocr_summary", perScreen);
            analysis.add("ocr_hits", new JsonArray());
            call("vew.put_analysis" + query, "{\"sample_analysis\":{\"" + id + "\":" + analysis + "}}");
            return id;
        });
    }

    private JsonObject call(String requestType, String data) throws Exception {
        Request request = new Request.Builder().url(server.getBaseUrl() + "client_exchange?request_type=" + requestType)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"data\":" + data + "}")).build();
        try (Response response = http.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IllegalStateException(requestType + ": " + body);
            }
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    /** A small thumbnail of one colour. */
    private static byte[] png(int color) throws Exception {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 160; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
