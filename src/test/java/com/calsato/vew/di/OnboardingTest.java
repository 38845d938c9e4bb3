/*
 * Robolectric tests that drive MainActivity through the onboarding screens by setting text and
 * clicking real views, against the server that BackendRule provides for each test. Each test
 * launches the activity, taps through tutorial, designation, sign-up/log-in and password reset,
 * and checks navigation destinations, PreferencesStore and UserFlagsStore values, the
 * OkDialogFragment popup and the server's count of reset requests. Background work is awaited by
 * until(), which sleeps and advances the main looper in turns. shows() searches a view tree for a
 * visible TextView with exact text, and dialogSays() applies it to the popup's view.
 */
package com.calsato.vew.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.SplashActivity;
import com.calsato.vew.VewApplication;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.google.gson.JsonParser;
import com.ralbefen.network.model.types.UserType;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.BackendRule;

/**
 * The onboarding screens as a fresh install opens them: tutorial, designation, sign up, log in and
 * password reset, through the real graph, view models and use cases to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static final String EMAIL = "pat@example.com";
    private static final String PASSWORD = "Secret-password-1";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final DaggerAppComponent graph = (DaggerAppComponent) VewApplication.getAppComponent();
    private MainActivity activity;

    private void launch(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The dashboard's screens are other issues' work: a class not yet written opens empty, so
        // these tests see the switch to its graph, not its content.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                try {
                    return super.instantiate(classLoader, className);
                } catch (Fragment.InstantiationException notYetWritten) {
                    return new Fragment();
                }
            }
        });
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms, running every task due in that window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until the condition holds, while the executor's work goes on. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of a 25 ms sleep plus 500 ms of looper time. If the condition still
        // fails, the assertTrue below fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private NavDestination destination() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getNavController().getCurrentDestination();
    }

    private View view(int id) {
        View view = activity.findViewById(id);
        // The lookup must find the view and it must be shown; a missing id fails with a
        // NullPointerException.
        assertTrue(view.isShown());
        return view;
    }

    private void tap(int id) {
        view(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search: a TextView matches only when shown and its whole text equals the
        // string.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private DialogFragment dialog() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OkDialogFragment");
    }

    private boolean dialogSays(int message) {
        DialogFragment dialog = dialog();
        // The fragment can exist before its view does, so both are checked before the text is
        // searched.
        return dialog != null && dialog.getView() != null
                && shows(dialog.getView(), activity.getString(message));
    }

    /** From the tutorial through the designation's "parent" to the sign-up/log-in screen. */
    private void toSignUpLogin() {
        tap(R.id.btn_get_started);
        assertEquals(R.id.designationFragment, destination().getId());
        tap(R.id.btn_parent);
        assertEquals(R.id.signupLoginFragment, destination().getId());
    }

    /** A parent account on the stand-in, made through the app's own RemoteApi. */
    private void accountOnServer() throws Exception {
        // Blocks until the account is created, off the main thread.
        Executors.newSingleThreadExecutor().submit(() ->
                graph.remoteApiProvider.get().createAccount("Pat", EMAIL, PASSWORD, null)).get();
    }

    /** The stand-in's count of reset requests for the account, counting the one this asks for. */
    private int resetRequestsOnServer() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.server().getBaseUrl()
                + "resetpw?product=vew&email=" + EMAIL).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // Closing the output stream without writing sends the POST with an empty body.
        http.getOutputStream().close();
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().get("reset_requests").getAsInt();
        }
    }

    private void assertOnDashboardGraph() {
        assertEquals(R.id.dashboard_nav_graph, destination().getParent().getId());
        PreferencesStore prefs = graph.preferencesStoreProvider.get();
        assertEquals(UserType.PARENT, prefs.getUserType());
        // The sign-up test types a mixed-case address, so this requires the stored email to equal
        // EMAIL's lower-case form.
        assertEquals(EMAIL, prefs.getEmail());
    }

    @Test
    public void freshInstallLandsOnTheOnboardingGraphsFirstScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen must have started MainActivity; its intent is reused to launch it.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        launch(started);

        assertEquals(R.id.onboarding_nav_graph, destination().getParent().getId());
        assertEquals(R.id.tutorialFragment, destination().getId());
        assertTrue(shows(view(R.id.vp_tutorial_screens), activity.getString(R.string.tutorial_0_title)));
        view(R.id.btn_get_started);
    }

    @Test
    public void getStartedIsRememberedAndTheNextStartSkipsTheTutorial() {
        UserFlagsStore flags = graph.userFlagsStoreProvider.get();
        launch(null);
        assertFalse(flags.isTutorialComplete());

        tap(R.id.btn_get_started);
        assertEquals(R.id.designationFragment, destination().getId());
        assertTrue(flags.isTutorialComplete());

        // A second launch reads the same flags store, so it opens at the designation screen.
        launch(null);
        assertEquals(R.id.designationFragment, destination().getId());
        view(R.id.btn_parent);
    }

    @Test
    public void signUpLandsOnTheDashboardGraph() throws Exception {
        launch(null);
        toSignUpLogin();
        type(R.id.et_name, "Pat");
        type(R.id.et_email, "Pat@Example.com");
        type(R.id.et_password, PASSWORD);
        type(R.id.et_confirm, PASSWORD);
        tap(R.id.btn_action);

        until(() -> destination() != null && destination().getId() == R.id.familyDashboardFragment);
        assertOnDashboardGraph();
        assertTrue(graph.userFlagsStoreProvider.get().isLoggedIn());
    }

    @Test
    public void logInWithAWrongThenTheRightPassword() throws Exception {
        accountOnServer();
        launch(null);
        toSignUpLogin();
        tap(R.id.tv_go_to_login);
        type(R.id.et_email, EMAIL);
        type(R.id.et_password, "not-the-password");
        tap(R.id.btn_action);

        // The wrong password shows the invalid-login popup, leaves the screen unchanged and stores
        // no account id.
        until(() -> dialogSays(R.string.login_popup_error_invalid_login));
        assertEquals(R.id.signupLoginFragment, destination().getId());
        assertNull(graph.preferencesStoreProvider.get().getAccountId());
        // The popup is closed and the looper run before retrying with the right password.
        dialog().dismiss();
        idle();

        type(R.id.et_password, PASSWORD);
        tap(R.id.btn_action);
        until(() -> destination() != null && destination().getId() == R.id.familyDashboardFragment);
        assertOnDashboardGraph();
    }

    @Test
    public void resetForAKnownEmailShowsTheSuccessPopupAndItsButtonGoesBack() throws Exception {
        accountOnServer();
        launch(null);
        toSignUpLogin();
        tap(R.id.tv_go_to_login);
        tap(R.id.tv_forgot_password);
        assertEquals(R.id.passwordResetFragment, destination().getId());
        type(R.id.et_email, EMAIL);
        tap(R.id.btn_submit);

        until(() -> dialogSays(R.string.password_reset_popup_success));
        // One request from the app's submit plus the one this check itself makes.
        assertEquals(2, resetRequestsOnServer());
        // The popup's cancel button returns to the sign-up/log-in screen.
        dialog().getView().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals(R.id.signupLoginFragment, destination().getId());
    }

    @Test
    public void anEmptyEmailShowsItsErrorAndSendsNothing() throws Exception {
        accountOnServer();
        launch(null);
        toSignUpLogin();
        tap(R.id.tv_go_to_login);
        tap(R.id.tv_forgot_password);
        tap(R.id.btn_submit);
        // Gives any request time to start before the checks below.
        Thread.sleep(200);
        idle();

        // The field error label prefixes its message with an asterisk.
        String error = "*" + activity.getString(R.string.form_validation_email_blank);
        assertTrue(shows(view(R.id.cl_root), error));
        assertNull(dialog());
        // Only this check's own request is counted, so the app sent nothing.
        assertEquals(1, resetRequestsOnServer());
    }
}
