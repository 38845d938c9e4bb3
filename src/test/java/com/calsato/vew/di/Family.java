package com.calsato.vew.di;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.MainActivity;
import com.calsato.vew.VewApplication;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.usecases.SyncDeviceUseCase;
import com.google.firebase.FirebaseApp;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.PurchaseReceipt;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Test helper: a parent signed up on the backend stand-in through the app's own graph, with
 * children and paired devices synced into the app's database, and MainActivity opened on the
 * dashboard graph as the stored parent sees it.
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
}
