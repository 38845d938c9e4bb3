/*
 * Drives MainActivity under Robolectric against the backend that BackendRule provides, checking
 * the child's side of the app: pairing with a parent's code, the start graph for a stored child,
 * the screen-capture and overlay permission steps, the status report, parent access, device
 * removal, the boot receiver and an FCM command. Parent accounts are made through AppGraph on the
 * same backend and then cleared from preferences, so this device starts signed out. Screens are
 * driven by tapping views and idling the main looper, and waitFor polls the current navigation
 * destination while the app's background executors finish their work.
 */
package com.calsato.vew.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.child.service.VewForegroundService;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.messaging.firebase.FirebaseMessageService;
import com.calsato.vew.usecases.AppGraph;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.services.screenshot.ScreenshotPermissionActivity;
import com.ralbefen.services.screenshot.ScreenshotService;

import app.device.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stub.BackendRule;

/**
 * The child's device against the backend stand-in: pairing with a parent's code, the permission
 * steps, the status report, parent access, the boot receiver and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildDeviceTest {

    /**
     * The backend every AppGraph in these tests talks to; as a JUnit rule it wraps each test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The application Robolectric created for this test; the helpers read PreferencesStore and
     * system services from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openPairingScreen or by the tests that build MainActivity themselves; navController,
     * tap, pair and the dialog helpers all read it, so they must run after it is set.
     */
    private MainActivity activity;

    @Test
    public void pairingWithAParentsCodeOpensTheChildGraph() throws Exception {
        // The code is made before the activity opens, and the parent's preferences are cleared, so
        // the app starts with no stored account.
        String code = parentsPairCode();
        openPairingScreen();

        pair(code);

        // A successful pairing switches to the child graph, whose first screen is
        // downloadUtilityFragment; the stored user type and device id show that the pairing was
        // persisted.
        waitFor(() -> destination() == R.id.downloadUtilityFragment);
        PreferencesStore prefs = PreferencesStore.from(app);
        assertEquals(UserType.CHILD, prefs.getUserType());
        assertNotNull(prefs.getDeviceId());
    }

    @Test
    public void pairingShowsABadCodeAndAFullPlan() throws Exception {
        // The parent's plan is used up first: one child and one device already paired through
        // pairDevice, so a fresh code for that child reaches the device limit.
        AppGraph parent = signedUpParent();
        String child = parent.addChild("Sam");
        parent.pairDevice(child);
        // A fresh code for the same child; fetch returns a pair whose second value carries the
        // code.
        String code = parent.fetchPairCode.fetch(child).second.getPairCode();
        parent.prefs.clear();
        openPairingScreen();

        // A code the backend does not know shows the invalid-code dialog. It is dismissed so that
        // the next dialogMessage reads the following error and not this one.
        pair("NOPE-1234");
        waitFor(() -> dialogMessage() != null);
        assertEquals(app.getString(R.string.pairing_error_invalid_code), dialogMessage());
        dismissDialog();

        // The free plan holds one child device, which the parent already paired.
        pair(code);
        // The wait compares the text rather than checking that a dialog exists, and the screen
        // must stay on pairing.
        waitFor(() -> app.getString(R.string.pairing_error_device_limit).equals(dialogMessage()));
        assertEquals(R.id.pairingFragment, destination());
    }

    @Test
    public void aStoredChildStartsOnTheChildGraph() throws Exception {
        // pairedChild stores a child account before MainActivity is built, so the activity chooses
        // the child graph at startup without a pairing screen.
        pairedChild();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> destination() == R.id.downloadUtilityFragment);
        assertEquals(R.id.child_nav_graph, navController().getGraph().getId());
    }

    @Test
    public void connectingTheUtilityAsksForScreenCaptureUntilAllowed() throws Exception {
        pairedChild();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination() == R.id.downloadUtilityFragment);

        // From the download step the next button leads to the connect step, whose button binds the
        // capture service.
        tap(R.id.btn_next);
        waitFor(() -> destination() == R.id.connectUtilityFragment);
        tap(R.id.btn_connect);

        // A cancelled consent leaves the user on connectUtilityFragment; only RESULT_OK moves on
        // to the dashboard.
        answerScreenCapture(Activity.RESULT_CANCELED);
        assertEquals(R.id.connectUtilityFragment, destination());

        answerScreenCapture(Activity.RESULT_OK);
        waitFor(() -> destination() == R.id.childDashboardFragment);
    }

    @Test
    public void theDashboardReportsTheDeviceStatus() throws Exception {
        AppGraph child = pairedChild();
        // Consent is given before the activity is built, so the activity can go straight to the
        // dashboard.
        answerScreenCapture(Activity.RESULT_OK);
        // A connected, validated network, which the worker's constraint waits for.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination() == R.id.childDashboardFragment);

        String deviceId = child.prefs.getDeviceId();
        // The report has reached the backend once fetchDeviceByCode returns the device with its
        // app field set. call turns a failing fetch into null, which keeps the loop waiting
        // instead of failing the test.
        waitFor(() -> "Vew_Android".equals(call(() -> child.remote.fetchDeviceByCode(deviceId).getApp())));
        waitFor(() -> "Vew_Android".equals(call(() -> child.remote.fetchDeviceByCode(deviceId).getApp())));
        waitFor(() -> "Vew_Android".equals(call(() -> child.remote.fetchDeviceByCode(deviceId).getApp())));
    }

    @Test
    public void aDeniedOverlaySendsTheDashboardToItsPermissionScreen() throws Exception {
        pairedChild();
        answerScreenCapture(Activity.RESULT_OK);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for the overlay op makes the app see the overlay permission as denied when
        // the activity starts.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination() == R.id.missingSystemAlertPermissionFragment);

        tap(R.id.btn_enable_permission);
        // The button sends the user to the system's overlay settings screen for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // Granting the op is picked up without any result being delivered: the app returns to the
        // dashboard and starts MainActivity again.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        waitFor(() -> destination() == R.id.childDashboardFragment);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parentAccessStartsTheForegroundServiceAndShowsTheLicences() throws Exception {
        pairedChild();
        answerScreenCapture(Activity.RESULT_OK);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination() == R.id.childDashboardFragment);

        tap(R.id.tv_parent_access);
        waitFor(() -> destination() == R.id.parentAccessFragment);

        // Opening parent access starts VewForegroundService; Robolectric records the start intent
        // rather than running the service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VewForegroundService.class.getName(), started.getComponent().getClassName());
        tap(R.id.tv_licenses);
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingThisDeviceRetiresItAndLogsOut() throws Exception {
        pairedChild();
        answerScreenCapture(Activity.RESULT_OK);
        // Read before removal, because removal logs out and clears the stored values.
        String deviceId = PreferencesStore.from(app).getDeviceId();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination() == R.id.childDashboardFragment);
        tap(R.id.tv_parent_access);
        waitFor(() -> destination() == R.id.parentAccessFragment);

        tap(R.id.tv_remove_device);
        waitFor(() -> destination() == R.id.childRemoveDeviceFragment);
        // Confirming retires the device on the backend, clears the account and stops the
        // foreground service.
        tap(R.id.btn_confirm);

        waitFor(() -> PreferencesStore.from(app).getAccountId() == null);
        assertEquals(VewForegroundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // A fresh AppGraph logs in with AppGraph's fixed parent credentials to check the server's
        // record; 0 means success.
        AppGraph parent = new AppGraph();
        assertEquals(0, parent.login(AppGraph.EMAIL, AppGraph.PASSWORD));
        Device removed = null;
        // The loop keeps the last device whose id matches; the removed device is still listed,
        // with its retired field set.
        for (Device device : AppGraph.offMain(parent.remote::fetchDevices)) {
            removed = deviceId.equals(device.getDeviceId()) ? device : removed;
        }
        assertNotNull(removed.getRetired());
    }

    @Test
    public void theBootReceiverRestartsTheServiceOnAChildsDevice() throws Exception {
        // With no stored child, the boot broadcast starts no service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        pairedChild();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VewForegroundService.class.getName(), started.getComponent().getClassName());
        // Running the recorded intent through the service's create and startCommand shows that it
        // goes to the foreground with a notification.
        VewForegroundService service = Robolectric.buildService(VewForegroundService.class, started)
                .create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void aPushMessageGoesThroughTheCommandHandler() {
        FirebaseMessageService service = Robolectric.buildService(FirebaseMessageService.class).create().get();
        Bundle data = new Bundle();
        // An FCM data payload that names the on-demand request type.
        data.putString("request_type", "vew.on_demand");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Logger.useConsole sends the app's log to System.out, which is captured in out; the
        // finally block restores both so that later tests log as before.
        Logger.useConsole = true;
        System.setOut(new PrintStream(out, true));
        try {
            service.onMessageReceived(new RemoteMessage(data));
        } finally {
            System.setOut(console);
            Logger.useConsole = false;
        }
        // The handler rejects this command over FCM and logs that. The captured text is the
        // assertion's message if it fails.
        assertTrue(out.toString(), out.toString().contains("Command vew.on_demand is unsupported via FCM."));
    }

    /**
     * signUp returns 0 on success, and the account stays in this device's preferences until they
     * are cleared.
     */
    private AppGraph signedUpParent() throws Exception {
        AppGraph parent = new AppGraph();
        assertEquals(0, parent.signUp());
        return parent;
    }

    /** A pair code a parent made on the stand-in; this device is left signed out. */
    private String parentsPairCode() throws Exception {
        AppGraph parent = signedUpParent();
        String code = parent.fetchPairCode.fetch(parent.addChild("Sam")).second.getPairCode();
        parent.prefs.clear();
        return code;
    }

    /** This device paired as a child's through PairChildDevice, as the pairing screen does. */
    private AppGraph pairedChild() throws Exception {
        String code = parentsPairCode();
        AppGraph child = new AppGraph();
        // Pairs off the main thread with the pairing screen's use case, 0 meaning success. The
        // child account then stays stored for the next activity to find.
        assertEquals(0, (int) AppGraph.offMain(() -> child.pairChildDevice.pair(code)));
        return child;
    }

    /** A fresh start, through the tutorial and the designation's "child" to the pairing screen. */
    private void openPairingScreen() throws InterruptedException {
        // With nothing stored, the app opens on the tutorial.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination() == R.id.tutorialFragment);
        tap(R.id.btn_get_started);
        waitFor(() -> destination() == R.id.designationFragment);
        tap(R.id.btn_child);
        waitFor(() -> destination() == R.id.pairingFragment);
    }

    /**
     * Types the code and taps pair. The outcome arrives later from a background call, so callers
     * wait for it.
     */
    private void pair(String code) {
        ((EditText) activity.findViewById(R.id.et_pair_code)).setText(code);
        tap(R.id.btn_pair);
    }

    /** The capture service bound as Android binds it, and the user's answer to its consent screen. */
    private void answerScreenCapture(int resultCode) {
        // Binding ScreenshotService starts ScreenshotPermissionActivity, which asks the system for
        // capture consent. The test answers that request with resultCode, then idles so the app
        // handles the answer.
        Robolectric.buildService(ScreenshotService.class).create().get().onBind(new Intent());
        Intent consent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenshotPermissionActivity.class.getName(), consent.getComponent().getClassName());
        ActivityController<ScreenshotPermissionActivity> controller =
                Robolectric.buildActivity(ScreenshotPermissionActivity.class, consent).setup();
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(request, resultCode, new Intent());
        idle();
    }

    private NavController navController() {
        // The nav host is the activity's primary navigation fragment.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return NavHostFragment.findNavController(host);
    }

    private int destination() {
        return navController().getCurrentDestination().getId();
    }

    private String dialogMessage() {
        // Dialogs are shown under the tag OkDialogFragment. Null comes back while none is shown or
        // before its Dialog exists, which waitFor treats as not yet.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OkDialogFragment");
        if (dialog == null || dialog.getDialog() == null) {
            return null;
        }
        return ((TextView) dialog.getDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    private void dismissDialog() {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OkDialogFragment")).dismiss();
        idle();
    }

    private void tap(int id) {
        // The click runs at once, but navigation and other posted work need the looper idled.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs all main-looper tasks due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Any exception, such as a fetch made before the backend has the record, becomes null.
     */
    private static <T> T call(java.util.concurrent.Callable<T> call) {
        try {
            return AppGraph.offMain(call);
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the main looper until the condition holds, while the app's executors work. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15 s wall-clock deadline. Each round moves the looper clock 50 ms, checks the
        // condition and then sleeps 20 ms so background threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
