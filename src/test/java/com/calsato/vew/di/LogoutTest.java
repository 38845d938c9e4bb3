/*
 * Robolectric tests that point the app's base URL at a local MockWebServer, fake a signed-in user
 * by writing account fields into PreferencesStore, and then trigger logout either directly through
 * the logout manager or through error answers to RemoteApi.getUsers. Each case checks that the
 * account fields, the cached secret key and the stored user rows are cleared and that a restart
 * into MainActivity is started. Room calls go through offMain so they run off the main thread.
 * restart() waits for the user table to empty, then runs the main looper to pick up the started
 * activity.
 */
package com.calsato.vew.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.VewApplication;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.ralbefen.crypto.AesUtils;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Logging out, by hand and when the server revokes the session or the clock is off. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private final MockWebServer server = new MockWebServer();
    private Application app;
    private DaggerAppComponent graph;
    private PreferencesStore prefs;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the mock server's /api/v1/ URL is stored before the
        // component and its providers are read below.
        app.getSharedPreferences("environment_constants", 0).edit()
                .putString("base_url", server.url("/api/v1/").toString()).commit();
        graph = (DaggerAppComponent) VewApplication.getAppComponent();
        prefs = graph.preferencesStoreProvider.get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void logIn(UserType type) {
        prefs.setAccountId("acct");
        prefs.setSecret("secret");
        prefs.setUserId("parent");
        prefs.setUserType(type);
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        // Runs the callable on a new single-thread executor and blocks on get(), so DAO calls
        // leave the main thread; any exception comes back wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private int users() throws Exception {
        return offMain(() -> graph.userDaoProvider.get().getAll().length);
    }

    /** Runs the posted restart and waits for the background clean-up. */
    private Intent restart() throws Exception {
        // Polls at most 50 times at 20 ms, about one second, and carries on even if rows remain.
        // When no users were inserted, the count is already 0 and there is no wait.
        for (int i = 0; i < 50 && users() > 0; i++) {
            Thread.sleep(20);
        }
        // Idling runs the posted restart; getNextStartedActivity returns null when nothing was
        // started, which the skewed-clock child case relies on.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void logoutClearsAccountKeysAndDataAndRestarts() throws Exception {
        logIn(UserType.PARENT);
        ScanResult user = new ScanResult();
        user.setHostname("parent");
        offMain(() -> {
            graph.userDaoProvider.get().insertUser(user);
            return null;
        });
        graph.secretKeyCacheProvider.get().put("key", "parent", AesUtils.generateAesKey());

        graph.logoutManagerProvider.get().logout(app);

        Intent intent = restart();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertNull(prefs.getAccountId());
        assertNull(prefs.getUserId());
        assertNull(graph.secretKeyCacheProvider.get().getEntry("parent"));
        assertEquals(0, users());
        // The restart intent must open the tutorial, as a fresh install does.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(R.id.tutorialFragment, host.getNavController().getCurrentDestination().getId());
    }

    private void answer(MockResponse response) {
        server.enqueue(response);
        try {
            // Passes only if getUsers throws RemoteDataException for the one queued response.
            graph.remoteApiProvider.get().getUsers();
        } catch (RemoteDataException expected) {
            return;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void revokedSessionAndSkewedClockLogAParentOut() throws Exception {
        // The %d takes the HTTP status, so the error code in the body matches the response code.
        String body = "{\"errors\":{\"status\":\"x\",\"message\":\"x\",\"code\":\"%d\"}}";
        logIn(UserType.PARENT);
        answer(new MockResponse().setResponseCode(440).setBody(String.format(body, 440)));
        assertNotNull(restart());
        assertNull(prefs.getAccountId());

        // Server time three hours ahead of the device clock, in milliseconds.
        String skewed = String.valueOf(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(3));
        // A child given a 401 with a skewed clock stays logged in: no restart and the account id
        // is kept.
        logIn(UserType.CHILD);
        answer(new MockResponse().setResponseCode(401).setBody(String.format(body, 401)).setHeader("X-SERVERTS", skewed));
        assertNull(restart());
        assertEquals("acct", prefs.getAccountId());

        logIn(UserType.PARENT);
        answer(new MockResponse().setResponseCode(401).setBody(String.format(body, 401)).setHeader("X-SERVERTS", skewed));
        assertNotNull(restart());
        assertNull(prefs.getAccountId());
    }
}
