package com.calsato.vew.di;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.network.ClientConstants;
import app.network.interceptor.SignatureInterceptor;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.VewApplication;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbefen.crypto.AesUtils;
import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.response.AuthSession;
import com.ralbefen.network.remote.payload.DeviceConfig;
import com.ralbefen.network.remote.payload.SampleQuery;

import java.security.PublicKey;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.crypto.SecretKey;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stub.BackendServer;

/**
 * Test helper: a parent signed up through the app's DI graph on the backend stand-in, with a child
 * whose device is paired, synced as the dashboard would; the child's device uploads samples with
 * encrypted OCR hits; screens open in MainActivity at a destination of the dashboard graph.
 */
public class TestFamily {
    public static final String PASSWORD = "Secret-1";
    private static final MediaType JSON = MediaType.parse("application/json");

    public final DaggerAppComponent graph = (DaggerAppComponent) VewApplication.getAppComponent();
    public final String childId;
    public final String deviceId;
    private final BackendServer server;
    private final AuthSession device;
    private final OkHttpClient deviceHttp;

    public TestFamily(BackendServer server) throws Exception {
        this.server = server;
        check(offMain(() -> graph.parentLoginProvider.get().register("Pat", "pat@example.com", PASSWORD)));
        check(offMain(() -> graph.uploadAvatarUseCaseProvider.get().uploadAvatar("Sam", 5, 2015, null)));
        String child = null;
        for (ScanResult user : offMain(() -> graph.userRepositoryProvider.get().getUsers(true))) {
            child = "Sam".equals(user.getSummary()) ? user.getHostname() : child;
        }
        childId = child;
        String code = offMain(() -> graph.fetchAccountProvider.get().fetch(childId).second.getPairCode());
        Device phone = new Device();
        phone.setDisplayName("Sam's phone");
        device = graph.remoteApiProvider.get().startSession(phone, code);
        deviceId = device.getDevice().getDeviceId();
        deviceHttp = new OkHttpClient.Builder().addInterceptor(new SignatureInterceptor(new ClientConstants() {
            public String getAccountId() {
                return device.getAccountId();
            }

            public String getSecretId() {
                return device.getSecretId();
            }

            public String getSecret() {
                return device.getSecret();
            }

            public String getDeviceId() {
                return deviceId;
            }
        }, System::currentTimeMillis)).build();
        check(offMain(() -> graph.syncDeviceUseCaseProvider.get().execute()));
    }

    private static void check(int code) {
        if (code != 0) {
            throw new IllegalStateException("result code " + code);
        }
    }

    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Uploads a sample of one screen as the child's device does: an upload slot, the screen
     * encrypted under a new AES key that is wrapped with the account's public key, the metadata,
     * and the OCR hits ("category:term") encrypted under the same key. Returns the sample id.
     */
    public String putSample(long sampleTs, String... hits) throws Exception {
        String keyId = offMain(() -> graph.keyRepositoryProvider.get().getKeyId());
        PublicKey publicKey = RsaUtils.parsePublicKey(offMain(() -> graph.appDaoProvider.get().getCurrentAccount().getTag()));
        SecretKey key = AesUtils.generateAesKey();
        byte[] iv = AesUtils.randomNonce();

        JsonObject slots = exchange("vew.get_upload_urls", json("sample_ts", array(sampleTs)));
        String sampleId = slots.getAsJsonArray("sample_ids").get(0).getAsString();
        String url = slots.getAsJsonObject("put_urls").getAsJsonObject(sampleId).getAsJsonArray("screen")
                .get(0).getAsJsonObject().get("url").getAsString();
        deviceHttp.newCall(new Request.Builder().url(url)
                .put(RequestBody.create(null, AesUtils.encryptBytes(screen(sampleTs), key, iv))).build()).execute().close();

        JsonObject keys = json(keyId, RsaUtils.wrapKey(key, publicKey));
        JsonObject ivs = json("screen_0", AesUtils.encodeBase64(iv), "thumb_0", AesUtils.encodeBase64(iv));
        exchange("vew.put_sample", json("sample_meta", json("sample_id", sampleId, "sample_ts", sampleTs,
                "sample_info", json("screen_count", 1), "screens", array(json("screen_id", "0")),
                "protection", json("keys", keys, "ivs", ivs))));

        exchange("vew.put_analysis", json("sample_analysis", json(sampleId, analysis(key, hits))));
        return sampleId;
    }

    /** A one-screen sample's analysis: its OCR hits ("category:term") encrypted under the sample's key, and their counts. */
    static JsonObject analysis(SecretKey key, String... hits) {
        JsonArray matches = new JsonArray();
        JsonObject counts = new JsonObject();
        for (String hit : hits) {
            String[] parts = hit.split(":");
            matches.add(json("category", parts[0], "search_term", parts[1]));
            counts.addProperty(parts[0], counts.has(parts[0]) ? counts.get(parts[0]).getAsInt() + 1 : 1);
        }
        byte[] hitsIv = AesUtils.randomNonce();
        JsonObject screenHits = json("screen_id", "0", "data", AesUtils.encryptString(matches.toString(), key, hitsIv),
                "protection", json("scheme", "sample_key", "iv", AesUtils.encodeBase64(hitsIv)));
        return json("ocr_hits", array(screenHits), "ocr_summary", array(json("cat", counts)));
    }

    /** The screen's bytes (the test image) of the sample taken at sampleTs. */
    public static byte[] screen(long sampleTs) {
        byte[] screen = new byte[2000];
        new Random(sampleTs).nextBytes(screen);
        return screen;
    }

    private JsonObject exchange(String type, JsonObject data) throws Exception {
        Request request = new Request.Builder()
                .url(server.getBaseUrl() + "client_exchange?request_type=" + type + "&user_id=" + childId
                        + "&device_id=" + deviceId)
                .post(RequestBody.create(JSON, json("data", data).toString())).build();
        try (Response response = deviceHttp.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IllegalStateException(type + ": " + body);
            }
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    /** The child's alert list (custom terms) as the stand-in holds it. */
    public List<String> alertList() throws Exception {
        return offMain(() -> graph.remoteApi2Provider.get().fetchDeviceConfig(childId).getOcr().getCustomTerms());
    }

    /** The child's ignore list as the stand-in holds it. */
    public List<String> ignoreList() throws Exception {
        return offMain(() -> graph.remoteApi2Provider.get().fetchDeviceConfig(childId).getOcr().getIgnoreTerms());
    }

    /** Puts the word on the child's alert list as the custom words screen does. */
    public void addToAlertList(String word) throws Exception {
        check(offMain(() -> graph.blacklistedWordUseCaseProvider.get().addBlacklistedWord(childId, word).getCode()));
    }

    /** Another of the parent's devices sets the child's lists; this app's stored copy stays as it was. */
    public void listsChangedElsewhere(List<String> alert, List<String> ignore) throws Exception {
        offMain(() -> {
            DeviceConfig config = graph.remoteApi2Provider.get().fetchDeviceConfig(childId);
            config.getOcr().setCustomTerms(alert);
            config.getOcr().setIgnoreTerms(ignore);
            return graph.remoteApi2Provider.get().updateConfig(childId, null, config);
        });
    }

    /** Another of the parent's devices removes the child. */
    public void childRemovedElsewhere() throws Exception {
        offMain(() -> {
            graph.remoteApiProvider.get().deleteDevice(childId);
            return null;
        });
    }

    public boolean deletedOnServer(String sampleId) throws Exception {
        return offMain(() -> graph.remoteApi2Provider.get().fetchSamples(childId, new SampleQuery(null, null, 0L))
                .get(sampleId).getDeleted());
    }

    public UserFlagsStore flags() {
        return graph.userFlagsStoreProvider.get();
    }

    public ViewModelFactory viewModelFactory() {
        return graph.viewModelFactoryProvider.get();
    }

    /** Fetches the child's samples into the timeline, as the child profile's sync does. */
    public void syncSamples() throws Exception {
        offMain(() -> {
            graph.sampleRepositoryProvider.get().refreshSamples(childId);
            return null;
        });
    }

    /** MainActivity, with the dashboard graph entered at the destination (the dashboard itself is not in the build). */
    public static MainActivity open(int destination, Bundle args) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        NavGraph navGraph = nav.getNavInflater().inflate(R.navigation.dashboard_nav_graph);
        navGraph.setStartDestination(destination);
        nav.setGraph(navGraph, args);
        waitFor(() -> true);
        return activity;
    }

    public static NavController navController(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    /** Runs the main looper until the condition holds (background work posts to it), for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time");
    }

    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonObject || v instanceof JsonArray) {
                o.add((String) kv[i], (com.google.gson.JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], (String) v);
            }
        }
        return o;
    }

    private static JsonArray array(Object item) {
        JsonArray a = new JsonArray();
        if (item instanceof JsonObject) {
            a.add((JsonObject) item);
        } else {
            a.add((Number) item);
        }
        return a;
    }
}
