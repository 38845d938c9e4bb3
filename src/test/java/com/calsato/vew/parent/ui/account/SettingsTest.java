package com.calsato.vew.parent.ui.account;

import static com.calsato.vew.di.ParentSession.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.ParentSession;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stub.BackendRule;

/**
 * The settings screen for a parent on the free plan, and logging out from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsVersionAndPlanAndLeadsOn() throws Exception {
        ParentSession s = new ParentSession().open(R.id.settingsFragment);

        assertEquals("Version 1.3.0", ((TextView) s.view(R.id.tv_version)).getText().toString());
        // The free plan offers the upgrade and has no account page.
        s.waitFor(() -> s.view(R.id.tv_upgrade).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.view(R.id.tv_account).getVisibility());

        s.tap(R.id.tv_change_email);
        assertEquals(R.id.emailChangeFragment, s.nav().getCurrentDestination().getId());
        s.nav().navigateUp();
        s.settle();
        s.tap(R.id.tv_change_password);
        assertEquals(R.id.passwordChangeFragment, s.nav().getCurrentDestination().getId());
        s.nav().navigateUp();
        s.settle();

        // Contact us writes to support with the parent's device and the app's version.
        s.tap(R.id.tv_contact_us);
        s.waitFor(() -> shadowOf(s.activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@vew.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1.3.0"));

        s.tap(R.id.tv_licenses);
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());

        s.tap(R.id.tv_upgrade);
        assertEquals(R.id.subscriptionFragment, s.nav().getCurrentDestination().getId());
    }

    private static boolean noKey(ParentSession s) {
        try {
            return offMain(() -> s.appDao().getCurrentAccount()) == null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logOutClearsTheAccountAndStartsOver() throws Exception {
        ParentSession s = new ParentSession().open(R.id.settingsFragment);
        assertNotNull(offMain(() -> s.appDao().getCurrentAccount()));

        s.tap(R.id.tv_logout);
        assertEquals("Are you sure you want to log out?", s.dialogMessage());
        s.tapDialog(R.id.btn_action);

        assertNull(s.prefs().getUserId());
        assertNull(s.prefs().getApiKey());
        s.waitFor(() -> noKey(s));
        // MainActivity in a new task: with no stored user it opens onboarding.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent start = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
