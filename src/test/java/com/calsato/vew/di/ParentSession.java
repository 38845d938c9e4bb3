package com.calsato.vew.di;

import static com.calsato.vew.di.TestFamily.offMain;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.VewApplication;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.repository.PurchaseRepository;
import com.ralbefen.network.remote.RemoteApi;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Test helper: a parent (no children) signed up on the backend stand-in through the app's own
 * graph and synced as the dashboard does; the parent's screens opened with TestFamily.open and
 * driven by taps, letting the app's background work finish after each.
 */
public final class ParentSession {
    public static final String EMAIL = "pat@example.com";
    public static final String PASSWORD = "Secret-1";

    public final DaggerAppComponent graph = (DaggerAppComponent) VewApplication.getAppComponent();
    public MainActivity activity;
    private NavHostFragment host;

    /** Signs the parent up; run once BackendRule has started. */
    public ParentSession() throws Exception {
        int code = offMain(() -> graph.parentLoginProvider.get().register("Pat", EMAIL, PASSWORD));
        if (code == 0) {
            code = offMain(() -> graph.syncDeviceUseCaseProvider.get().execute());
        }
        if (code != 0) {
            throw new IllegalStateException("sign-up answered " + code);
        }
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

    /** The parent's pub/sub connection made anew, as when the app comes back to the front: it polls at once. */
    public void reconnectPubSub() throws Exception {
        offMain(Executors.callable(() -> {
            graph.pubSubClientProvider.get().disconnect();
            graph.pubSubClientProvider.get().connect();
        }));
    }

    /** Opens the dashboard graph at the destination and lets the screen load. */
    public ParentSession open(int destination) {
        activity = TestFamily.open(destination, null);
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        settle();
        return this;
    }

    public NavController nav() {
        return host.getNavController();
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

    public String dialogMessage() {
        return ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps a button of the dialog on screen and lets the work it starts finish. */
    public void tapDialog(int id) {
        dialog().findViewById(id).performClick();
        settle();
    }

    /** The message the screen's FieldErrorLabel shows, or null. */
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
            pause();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
        }
    }

    public void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    private static void pause() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
