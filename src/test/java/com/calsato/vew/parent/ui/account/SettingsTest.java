/*
 * Drives the settings screen through a ParentSession opened straight on the settings destination.
 * A BackendRule is set up around each test. One test checks the version and plan rows, then taps
 * each row in turn and checks where it leads. It uses back to return to settings before the next
 * tap, so every tap starts from the same screen. The other test confirms logout, then checks that
 * the stored user id is cleared and that MainActivity is started again.
 */
package com.calsato.vew.parent.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.ParentSession;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.BackendRule;

/**
 * The settings screen for a parent on the free plan, and logging out from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Pops one destination and lets the session settle, so the next tap lands on settings rather
     * than on a screen still leaving.
     */
    private static void back(ParentSession s) {
        s.nav().navigateUp();
        s.settle();
    }

    @Test
    public void showsVersionAndPlanAndLeadsOn() throws Exception {
        ParentSession s = new ParentSession().open(R.id.settingsFragment);

        // The expected version text must follow the app's version; the contact mail check below
        // expects the same number.
        assertEquals("Version 1.3.0", ((TextView) s.view(R.id.tv_version)).getText().toString());
        // The free plan offers the upgrade and has no account page.
        s.waitFor(() -> s.view(R.id.tv_upgrade).getVisibility() == View.VISIBLE);
        // Checked only after the wait: once the upgrade row is visible the plan has loaded, so
        // GONE here reflects the free plan.
        assertEquals(View.GONE, s.view(R.id.tv_account).getVisibility());

        s.tap(R.id.tv_change_email);
        assertEquals(R.id.emailChangeFragment, s.nav().getCurrentDestination().getId());
        back(s);
        s.tap(R.id.tv_change_password);
        assertEquals(R.id.passwordChangeFragment, s.nav().getCurrentDestination().getId());
        back(s);
        // The legal pages and the FAQ in the app's web page.
        int[] rows = {R.id.tv_faq, R.id.tv_eula, R.id.tv_tos, R.id.tv_pp};
        // The three arrays are parallel, so they must stay the same length and order. For example,
        // i = 1 taps tv_eula and expects the title "End User Licence Agreement" and the base URL
        // followed by "eula".
        String[] titles = {"FAQ", "End User Licence Agreement", "Terms of Use", "Privacy Policy"};
        String[] pages = {"faq", "eula", "terms", "privacy"};
        for (int i = 0; i < rows.length; i++) {
            s.tap(rows[i]);
            assertEquals(titles[i], ((TextView) s.view(R.id.toolbar_title)).getText().toString());
            // The shadow reports the URL last handed to the WebView, so this holds whether or not
            // the page itself ever loads.
            assertEquals("https://www.vew.example/" + pages[i],
                    shadowOf((WebView) s.view(R.id.wv_undecorated)).getLastLoadedUrl());
            back(s);
        }

        // Contact us writes to support with the parent's device and the app's version.
        s.tap(R.id.tv_contact_us);
        // The mail intent may start after the tap returns, so the test polls with peek, which
        // leaves it queued. It then takes it with get, which removes it, so the licenses check
        // reads the next start.
        s.waitFor(() -> shadowOf(s.activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@vew.example", mail.getDataString());
        // Only the version line of the body is asserted; the device details are not.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1.3.0"));

        s.tap(R.id.tv_licenses);
        // Read without any wait, so the licenses screen has to start synchronously on the tap.
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());

        s.tap(R.id.tv_upgrade);
        assertEquals(R.id.subscriptionFragment, s.nav().getCurrentDestination().getId());
    }

    @Test
    public void logOutAfterConfirmingStartsOver() throws Exception {
        ParentSession s = new ParentSession().open(R.id.settingsFragment);
        s.tap(R.id.tv_logout);
        assertEquals("Are you sure you want to log out?", s.dialogMessage());
        // The dialog's action button confirms; the assertions below run right after, with no wait.
        s.tapDialog(R.id.btn_action);

        // The account is forgotten and MainActivity starts anew (LogoutTest follows it to onboarding).
        assertNull(PreferencesStore.from(s.activity).getUserId());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the started class is compared, not the intent's flags or extras.
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
    }
}
