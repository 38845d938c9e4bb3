package com.calsato.vew.di;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.network.interceptor.SignatureInterceptor;

import com.calsato.vew.MainActivity;
import com.calsato.vew.VewApplication;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.usecases.SyncDeviceUseCase;
import com.google.firebase.FirebaseApp;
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
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.crypto.SecretKey;
import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Test helper: a parent signed up on the backend stand-in through the app's own graph, with
 * children and paired devices synced into the app's database, and MainActivity opened on the
 * dashboard graph as the stored parent sees it; the devices report their status and put screenshot
 * samples on the stand-in as a child's device does.
 */
public final class Family {
    public final DaggerAppComponent graph = (DaggerAppComponent) VewApplication.getAppComponent();

    /** Signs a parent up and, unless sku is null, posts a receipt for that plan (the test's own purchase). */
    public Family(String sku) throws Exception {
        // FirebaseInitProvider's work, which the Robolectric host does not run.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        assertEquals(0, (int) offMain(() -> graph.parentLoginProvider.get().register("Pat", "pat@example.com", "Secret-1")));
        if (sku != null) {
            offMain(() -> {
                graph.purchaseRepositoryProvider.get().uploadPurchase(
                        new PurchaseReceipt("google", "token-" + sku, sku, "com.calsato.vew"));
                return null;
            });
        }
    }

    /** Pat logs in again: the app fetches the account and its key anew. */
    public void login() throws Exception {
        assertEquals(0, (int) offMain(() -> graph.parentLoginProvider.get().login("pat@example.com", "Secret-1")));
    }

    /** Runs the call on a worker thread, as the view models do (the database refuses the main thread). */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Adds a child born in May 2015 and returns its user id. */
    public String addChild(String name) throws Exception {
        assertEquals(0, (int) offMain(() -> graph.uploadAvatarUseCaseProvider.get().uploadAvatar(name, 5, 2015, null)));
        return child(name).getHostname();
    }

    /** Pairs a new device to the child with a fresh pair code, as the child's phone would; returns its id. */
    public String pairDevice(String childId, String name, String os) throws Exception {
        return pair(offMain(() -> graph.fetchAccountProvider.get().fetch(childId)).second.getPairCode(), name, os);
    }

    public String pair(String code, String name, String os) throws Exception {
        Device device = new Device();
        device.setDisplayName(name);
        device.setOs(os);
        return offMain(() -> graph.remoteApiProvider.get().startSession(device, code)).getDevice().getDeviceId();
    }

    /** Removes the device from the account on the server and from the app's database. */
    public void removeDevice(String deviceId) throws Exception {
        offMain(() -> {
            graph.deviceMetadataRepositoryProvider.get().deleteRemote(deviceId);
            return null;
        });
    }

    /** The device as the app's database holds it, or null. */
    public UserProfile device(String deviceId) throws Exception {
        return offMain(() -> graph.deviceMetadataRepositoryProvider.get().findByName(deviceId));
    }

    /** The child with this name as the app's database holds it, or null. */
    public ScanResult child(String name) throws Exception {
        for (ScanResult user : offMain(() -> graph.userRepositoryProvider.get().getUsers(true))) {
            if (name.equals(user.getSummary())) return user;
        }
        return null;
    }

    /** The parent's pub/sub connection dropped, or made anew (as when the app comes back to the front: it polls at once). */
    public void pubSub(boolean connect) throws Exception {
        offMain(Executors.callable(() -> {
            graph.pubSubClientProvider.get().disconnect();
            if (connect) {
                graph.pubSubClientProvider.get().connect();
            }
        }));
    }

    public SyncDeviceUseCase syncUseCase() {
        return graph.syncDeviceUseCaseProvider.get();
    }

    /** The parent's sync: children, devices, plans and settings into the app's database. */
    public void sync() throws Exception {
        assertEquals(0, (int) offMain(() -> graph.syncDeviceUseCaseProvider.get().execute()));
    }

    /**
     * MainActivity as the stored parent opens it. A destination whose class is not in the build yet
     * (the dashboard, the subscription) stands as an empty fragment.
     */
    public static FragmentActivity open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                try {
                    Class.forName(className, false, classLoader);
                } catch (ClassNotFoundException e) {
                    return new Fragment();
                }
                return super.instantiate(classLoader, className);
            }
        });
        return controller.setup().get();
    }

    public static NavController nav(FragmentActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().getPrimaryNavigationFragment());
    }

    /** Runs the main looper until the condition holds, letting background work finish meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Points the app at a port nobody listens on. Screens opened after this reach no server: a
     * server error while the network is up, no network once it is down.
     */
    public static void unreachable() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("environment_constants", Context.MODE_PRIVATE)
                .edit().putString("base_url", "http://127.0.0.1:" + port + "/api/v1/").commit();
    }

    /** Takes the device's network down or brings it back up. */
    public static void network(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Pairs a new device as pairDevice does, one that names its model and udid as a phone does. */
    public String pairDevice(String childId, String name) throws Exception {
        String code = offMain(() -> graph.fetchAccountProvider.get().fetch(childId)).second.getPairCode();
        Device device = new Device();
        device.setDisplayName(name);
        device.setModel("Pixel " + name);
        device.setUdid("udid-" + name);
        return offMain(() -> graph.remoteApiProvider.get().startSession(device, code)).getDevice().getDeviceId();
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
     * Puts a one-screen sample taken at ts as the child's device does (upload slot, the thumbnail
     * encrypted in the object store, vew.put_sample, vew.put_analysis), with the OCR hits on its
     * screen ("category:word" each, encrypted under the sample's key), answering the Vew Now
     * request requestTs when not null.
     */
    public String putSample(String childId, String deviceId, long ts, Long requestTs, String... hits)
            throws Exception {
        return offMain(() -> {
            OkHttpClient http = new OkHttpClient.Builder().addInterceptor(
                    new SignatureInterceptor(graph.accountInfoProvider.get(), System::currentTimeMillis)).build();
            String query = "&user_id=" + childId + "&device_id=" + deviceId;
            JsonObject urls = call(http, "vew.get_upload_urls" + query, "{\"sample_ts\":[" + ts + "]}");
            String id = urls.getAsJsonArray("sample_ids").get(0).getAsString();
            String thumbUrl = urls.getAsJsonObject("put_urls").getAsJsonObject(id).getAsJsonArray("thumb")
                    .get(0).getAsJsonObject().get("url").getAsString();
            SecretKey key = AesUtils.generateAesKey();
            byte[] iv = AesUtils.randomNonce();
            http.newCall(new Request.Builder().url(thumbUrl).put(RequestBody.create(null,
                    AesUtils.encryptBytes(png(hits.length == 0 ? Color.GRAY : Color.RED), key, iv))).build()).execute().close();
            String thumb = AesUtils.keyName(ImageKind.THUMB, 0);
            // The full screen too, under the same key with its own IV.
            byte[] screenIv = AesUtils.randomNonce();
            String screenUrl = urls.getAsJsonObject("put_urls").getAsJsonObject(id).getAsJsonArray("screen")
                    .get(0).getAsJsonObject().get("url").getAsString();
            http.newCall(new Request.Builder().url(screenUrl).put(RequestBody.create(null,
                    AesUtils.encryptBytes(png(hits.length == 0 ? Color.GRAY : Color.RED), key, screenIv))).build()).execute().close();
            JsonObject info = new JsonObject();
            info.addProperty("screen_count", 1);
            if (requestTs != null) {
                info.addProperty("request_ts", requestTs);
                info.addProperty("requested_by", graph.preferencesStoreProvider.get().getDeviceId());
            }
            JsonObject keys = new JsonObject();
            keys.addProperty(graph.keyRepositoryProvider.get().getKeyId(), RsaUtils.wrapKey(key,
                    RsaUtils.parsePublicKey(graph.appDaoProvider.get().getCurrentAccount().getTag())));
            JsonObject ivs = new JsonObject();
            ivs.addProperty(thumb, AesUtils.encodeBase64(iv));
            ivs.addProperty(AesUtils.keyName(ImageKind.SAMPLE, 0), AesUtils.encodeBase64(screenIv));
            JsonObject protection = new JsonObject();
            protection.add("keys", keys);
            protection.add("ivs", ivs);
            JsonObject meta = new JsonObject();
            meta.addProperty("sample_id", id);
            meta.addProperty("sample_ts", ts);
            meta.add("sample_info", info);
            meta.add("screens", new JsonParser().parse("[{\"screen_id\":0}]"));
            meta.add("protection", protection);
            call(http, "vew.put_sample" + query, "{\"sample_meta\":" + meta + "}");
            call(http, "vew.put_analysis" + query, "{\"sample_analysis\":{\"" + id + "\":" + TestFamily.analysis(key, hits) + "}}");
            return id;
        });
    }

    private static JsonObject call(OkHttpClient http, String requestType, String data) throws Exception {
        String base = RuntimeEnvironment.getApplication().getSharedPreferences("environment_constants",
                Context.MODE_PRIVATE).getString("base_url", null);
        Request request = new Request.Builder().url(base + "client_exchange?request_type=" + requestType)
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
