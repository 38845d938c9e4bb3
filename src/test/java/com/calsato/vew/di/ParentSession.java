package com.calsato.vew.di;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.R;
import com.calsato.vew.VewApplication;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.repository.PurchaseRepository;
import com.ralbefen.network.remote.RemoteApi;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a parent signed up on the backend stand-in through the app's own graph (as the
 * login screen does) and synced (as the dashboard does), and the parent's screens shown in a
 * navigation host over the dashboard graph, started at a given destination.
 */
public final class ParentSession {
    public static final String EMAIL = "pat@example.com";
    public static final String PASSWORD = "Secret-1";

    public final DaggerAppComponent graph = (DaggerAppComponent) VewApplication.getAppComponent();
    public AppCompatActivity activity;
    public NavHostFragment host;

    /** Signs the parent up; run once BackendRule has started. */
    public ParentSession() throws Exception {
        // Android starts the manifest's FirebaseInitProvider with the process; Robolectric does not.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        }
        int code = offMain(() -> graph.parentLoginProvider.get().register("Pat", EMAIL, PASSWORD));
        if (code != 0) {
            throw new IllegalStateException("sign-up answered " + code);
        }
        sync();
    }

    /** The sync the family dashboard runs: devices, plans and settings from the server. */
    public void sync() throws Exception {
        int code = offMain(() -> graph.syncDeviceUseCaseProvider.get().execute());
        if (code != 0) {
            throw new IllegalStateException("sync answered " + code);
        }
    }

    public PreferencesStore prefs() {
        return graph.preferencesStoreProvider.get();
    }

    public AppDao appDao() {
        return graph.appDaoProvider.get();
    }

    public PurchaseRepository purchases() {
        return graph.purchaseRepositoryProvider.get();
    }

    public RemoteApi remote() {
        return graph.remoteApiProvider.get();
    }

    /** Logs in again through the app's ParentLogin and returns its result code. */
    public int login(String email, String password) throws Exception {
        return offMain(() -> graph.parentLoginProvider.get().login(email, password));
    }

    /** Runs the call on a worker thread, as the app runs database and network work. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Shows the dashboard graph from the given destination and lets it load. */
    public ParentSession open(int destination) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph navGraph = nav().getNavInflater().inflate(R.navigation.dashboard_nav_graph);
        navGraph.setStartDestination(destination);
        nav().setGraph(navGraph);
        settle();
        return this;
    }

    public NavController nav() {
        return host.getNavController();
    }

    public Fragment screen() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** Taps a view of the screen and lets the work it starts finish. */
    public void tap(int id) {
        view(id).performClick();
        settle();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** The root view of the dialog on screen, or null. */
    public View dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps a button of the dialog on screen and lets the work it starts finish. */
    public void tapDialog(int id) {
        dialog().findViewById(id).performClick();
        settle();
    }

    public String dialogMessage() {
        return ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** The shown message of the screen's FieldErrorLabel, or null. */
    public String fieldError() {
        ViewGroup root = view(R.id.cl_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && ((TextView) child).getText().toString().startsWith("*")) {
                return ((TextView) child).getText().toString().substring(1);
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the app's executor has been idle for a while, so that its work
     * (syncs, uploads) and the Room and billing answers that follow have reached the screen.
     */
    public void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) graph.executorProvider.get();
        for (int i = 0, quiet = 0; i < 300 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
        }
    }

    public void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
