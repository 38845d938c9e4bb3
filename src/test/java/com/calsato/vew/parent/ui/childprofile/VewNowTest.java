/*
 * Sets up a family on a given plan, opens MainActivity, taps a child on the dashboard and drives
 * the profile's Vew Now button. Each test calls setUp itself first; it is a plain method, not a
 * JUnit hook. session reads the presenter's current VewNowSession by reflection, and status reads
 * a device's row in the latest popup window. Together they let a test wait on both the request's
 * state and the statuses shown. One test follows a request from capturing to captured. The other
 * checks the no-devices dialog and the free plan's monthly limit.
 */
package com.calsato.vew.parent.ui.childprofile;

import static com.calsato.vew.di.Family.nav;
import static com.calsato.vew.di.Family.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.Family;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowPresenter;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowSession;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stub.BackendRule;

/** Vew Now from a child's profile: the devices' statuses as the screenshot arrives, and the result codes. */
@RunWith(RobolectricTestRunner.class)
public class VewNowTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private Family family;
    private String sam;
    private String phone;
    private MainActivity activity;

    /** The parent, on the plan sku (null: free), with Sam's phone and Alex without devices. */
    private void setUp(String sku) throws Exception {
        // frames follow the test's clock: the Vew Now progress animation repeats forever
        ShadowChoreographer.setPaused(true);
        // Fields stay null until this runs, so every test calls setUp before anything else.
        family = new Family(sku);
        sam = family.addChild("Sam");
        family.addChild("Alex");
        // Only Sam's phone is paired here; a test that needs more devices pairs them itself.
        phone = family.pairDevice(sam, "phone");
    }

    private void openProfile(String name) throws Exception {
        // The activity is built once per test. A second openProfile after a back press reuses it
        // and taps on its dashboard again.
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The null check matters after a back press, when the list may not be inflated yet;
        // getChildCount would throw on a missing list.
        waitFor(() -> activity.findViewById(R.id.rv_user_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_user_list)).getChildCount() == 2);
        RecyclerView children = activity.findViewById(R.id.rv_user_list);
        for (int i = 0; i < 2; i++) {
            View row = children.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        // Opening counts as done only once the button exists and a session is readable, because
        // tests call session() right after.
        waitFor(() -> activity.findViewById(R.id.btn_on_demand) != null && session() != null);
    }

    /** The profile's Vew Now session, as its presenter holds it (null before the profile observes it). */
    @SuppressWarnings("unchecked")
    private VewNowSession session() {
        try {
            // The profile is the primary navigation fragment of the host that is itself the
            // activity's primary navigation fragment. From it the private vewNowComponent is read,
            // and from that presenter its private sessionLive.
            Fragment profile = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            Field presenter = ChildProfileFragment.class.getDeclaredField("vewNowComponent");
            presenter.setAccessible(true);
            Field live = VewNowPresenter.class.getDeclaredField("sessionLive");
            live.setAccessible(true);
            return ((LiveData<VewNowSession>) live.get(presenter.get(profile))).getValue();
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            // A null anywhere along the chain or a failed cast reads as no session, so waitFor
            // keeps polling instead of failing.
            return null;
        }
    }

    private void tapVewNow() throws InterruptedException {
        activity.findViewById(R.id.btn_on_demand).performClick();
        waitFor(() -> true);
    }

    /** The popup's status text of the device. */
    private String status(String device) {
        // Only the most recent popup is read. Null comes back when there is no popup, no status
        // list, or no row for the device.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup == null ? null : popup.getContentView().findViewById(R.id.rv_device_vew_status);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (device.equals(((TextView) row.findViewById(R.id.tv_device_name)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_vew_status)).getText().toString();
            }
        }
        return null;
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing is checked to report null once it
        // has closed.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void theOnlineDeviceIsAskedAndItsScreenshotCompletesTheRequest() throws Exception {
        setUp("com.calsato.vew.sub.tier01.monthly");
        String tablet = family.pairDevice(sam, "tablet");
        family.reportStatus(phone);
        openProfile("Sam");
        // Waiting for the online ids first lets the phone's reported status reach the session, so
        // the tap asks it as online.
        waitFor(() -> session().getOnlineIds() != null);

        tapVewNow();
        waitFor(() -> session().getRequest().getRequestTs() != null && "Capturing…".equals(status("phone")));
        assertEquals("Offline", status("tablet"));
        TextView button = activity.findViewById(R.id.btn_on_demand);
        // While a request runs the button shows no label; it reads "Vew Now" again once the
        // request completes.
        assertEquals("", button.getText().toString());

        long requestTs = session().getRequest().getRequestTs();
        // The request timestamp is passed as both time values, which is what the test expects to
        // complete the request.
        family.putSample(sam, phone, requestTs, requestTs);
        // the profile's periodic refresh fetches it
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> "Captured".equals(status("phone")));
        assertEquals("Vew Now", button.getText().toString());
        // Only the phone reported a status, so the tablet stays Offline throughout.
        assertEquals("Offline", status("tablet"));
    }

    @Test
    public void noDevicesAndThePlansMonthlyCountAreTold() throws Exception {
        setUp(null);
        // Alex has no devices, so the tap gives the no-devices dialog instead of starting a
        // request.
        openProfile("Alex");
        tapVewNow();
        waitFor(() -> activity.getString(R.string.child_profile_vew_now_error_no_devices).equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        // The dialog is dismissed first so that the back press leaves the profile for the
        // dashboard.
        activity.onBackPressed();

        openProfile("Sam");
        // the free plan has three a month; the phone is offline, so each request ends at once
        for (int i = 0; i < 3; i++) {
            // The old request is kept so the wait below can tell a new one apart by identity
            // rather than by its fields.
            VewNowSession.VewNowRequest before = session().getRequest();
            tapVewNow();
            waitFor(() -> session().getRequest() != before && session().getRequest().getRequestTs() != null);
            waitFor(() -> "Offline".equals(status("phone")));
        }
        tapVewNow();
        // The fourth tap is over the three allowed, so the limit message is shown with 3 filled
        // in.
        waitFor(() -> activity.getString(R.string.child_profile_vew_now_error_sku_limit, 3).equals(dialogMessage()));
    }
}
