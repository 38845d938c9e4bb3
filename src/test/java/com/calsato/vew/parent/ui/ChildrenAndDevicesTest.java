/*
 * Drives the parent's children-and-devices screens in Robolectric by navigating MainActivity's
 * NavController straight to each fragment. Results are read back from the view hierarchy and from
 * Family's view of the server. Every test starts from the family built in the @Before method. The
 * job tests follow a screen to the destination it should reach, and the rule tests check form
 * validation, plan limits and pair-code expiry. The error tests make the server unreachable and
 * expect first a no-network dialog, then a server-error dialog. View lookups search every window
 * root from the top one down, so a dialog is searched before the activity beneath it.
 */
package com.calsato.vew.parent.ui;

import static com.calsato.vew.di.Family.nav;
import static com.calsato.vew.di.Family.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsato.vew.R;
import com.calsato.vew.account.update.AccountUpdateJob;
import com.calsato.vew.di.Family;
import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoFragment;
import com.calsato.vew.parent.ui.edituser.EditUserFragment;
import com.calsato.vew.parent.ui.paircode.MakePairCodeFragment;
import com.calsato.vew.parent.ui.reassign.ReassignFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.shared.ui.removedevice.BaseRemoveDeviceFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import stub.BackendRule;

/**
 * The children-and-devices screens through their fragments, opened from MainActivity's dashboard
 * graph, against the backend stand-in: a parent on the Basic plan (three children, three devices)
 * with two children, Kim (a phone and a tablet) and Lou (a phone).
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenAndDevicesTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private Family family;
    private String kim, lou, kimTablet, louPhone;
    private FragmentActivity activity;

    @Before
    public void family() throws Exception {
        // The product id selects the plan, which allows three devices, and the setup pairs three.
        // Tests that need a new pair code therefore remove Lou's phone first, while
        // aPlanWithNoRoomLeftOffersTheUpgrade relies on the plan being full.
        family = new Family("com.calsato.vew.sub.tier01.monthly");
        kim = family.addChild("Kim");
        lou = family.addChild("Lou");
        // Kim's phone id is not kept because no test refers to that device directly.
        family.pairDevice(kim, "Kim's phone", "Android");
        kimTablet = family.pairDevice(kim, "Kim's tablet", "iOS");
        louPhone = family.pairDevice(lou, "Lou's phone", "Android");
        // The sync comes after all pairings, so the app holds both children and all three devices
        // before MainActivity opens.
        family.sync();
        activity = Family.open();
    }

    // The jobs

    @Test
    public void addChildWithAnAvatar() throws Exception {
        nav(activity).navigate(R.id.addChildFragment);
        fillChildForm("Max", 3, "2016");
        pickAvatar();
        tap(R.id.btn_submit);
        // Submitting returns to the family dashboard; the sync that follows brings the new child
        // into the local list that family.child reads.
        waitFor(() -> at(R.id.familyDashboardFragment));
        family.sync();
        ScanResult max = family.child("Max");
        // Month 3 and year "2016" entered in the form come back as "2016-03-01", with the day set
        // to 1.
        assertEquals("2016-03-01", max.getImageUrl());
        // The picked image went up as the child's avatar.
        assertTrue(max.getStartTime() != null);
    }

    @Test
    public void editChildThenDeleteIt() throws Exception {
        // Waiting until the loaded name shows keeps fillChildForm from typing into the form before
        // the child's data has arrived.
        nav(activity).navigate(R.id.editUserFragment, EditUserFragment.createArguments(kim));
        waitFor(() -> "Kim".equals(text(R.id.et_name)));
        fillChildForm("Kimberly", 6, "2014");
        tap(R.id.btn_submit);
        waitFor(() -> at(R.id.familyDashboardFragment));
        assertEquals("2014-06-01", family.child("Kimberly").getImageUrl());

        // The screen is reopened with the same id, kim, because renaming the child leaves its id
        // unchanged.
        nav(activity).navigate(R.id.editUserFragment, EditUserFragment.createArguments(kim));
        waitFor(() -> "Kimberly".equals(text(R.id.et_name)));
        tap(R.id.tv_delete);
        // Deleting first asks for confirmation in a dialog; btn_action confirms it.
        waitFor(() -> dialogMessage() != null);
        tap(R.id.btn_action);
        waitFor(() -> at(R.id.removalInfoFragment));
        family.sync();
        assertNull(family.child("Kimberly"));
    }

    @Test
    public void addDeviceShowsACodeAndLeavesOnceTheChildsDevicePairedWithIt() throws Exception {
        // This frees a device slot on the plan; without it the pair-code screen shows the
        // plan-limit dialog instead of a code.
        family.removeDevice(louPhone);
        nav(activity).navigate(R.id.addDeviceFragment);
        waitFor(() -> shown("Lou") != null);
        tapRow("Lou");
        // The code counts as shown once it is exactly six digits.
        waitFor(() -> at(R.id.makePairCodeFragment) && text(R.id.tv_pair_code).matches("\\d{6}"));
        assertEquals("PAIR A DEVICE FOR LOU", text(R.id.tv_pair_subtitle));
        assertEquals(2, ((ViewPager) view(R.id.vp_instructions)).getAdapter().getCount());
        String code = text(R.id.tv_pair_code);

        // Another code leaves the screen where it is; the one shown takes it to the dashboard.
        String device = family.pair(code, "Lou's new phone", "Android");
        // Executors.callable adapts the Runnable job to the Callable that offMain takes, so the
        // job runs on a worker thread and returns null.
        Family.offMain(Executors.callable(new AccountUpdateJob(activity, family.syncUseCase(), "000000")));
        // One pass of the main looper lets any navigation the job posted take effect before the
        // destination is checked.
        waitFor(() -> true);
        assertTrue(at(R.id.makePairCodeFragment));
        family.pubSub(true);
        waitFor(() -> at(R.id.familyDashboardFragment));
        // The device's first tag is Lou's id, so the pairing went to the child the code was made
        // for.
        assertEquals(lou, family.device(device).getTags().get(0));
    }

    @Test
    public void manageDevicesOpensADevicesInformation() throws Exception {
        nav(activity).navigate(R.id.manageDevicesFragment);
        // Lou's phone appears last in setup order, so once it shows the list has loaded; both of
        // Kim's devices are then checked as well.
        waitFor(() -> shown("Lou's phone") != null);
        assertTrue(shown("Kim's phone") != null && shown("Kim's tablet") != null);
        tapRow("Kim's tablet");
        // The plan includes automatic screenshots, so the interval shows: the stand-in's default,
        // since the starting 5 minutes is not among its choices.
        waitFor(() -> at(R.id.deviceInfoFragment) && "Every 30 minutes".equals(text(R.id.tv_interval)));
    }

    @Test
    public void reassignMovesTheDeviceToTheOtherChild() throws Exception {
        openDeviceInfo(kimTablet);
        tap(R.id.tv_reassign);
        waitFor(() -> at(R.id.reassignFragment) && shown("Lou") != null);
        // The device's own child is not offered.
        assertNull(shown("Kim"));
        tapRow("Lou");
        waitFor(() -> "The device now belongs to Lou.".equals(dialogMessage()));
        // Cancelling the result dialog closes it, and the screen then returns to manage devices.
        tap(R.id.btn_cancel);
        waitFor(() -> at(R.id.manageDevicesFragment));
        // The account update that the move brings, at the app's next pub/sub poll, moves it on the list.
        family.pubSub(true);
        // The tablet is searched for only inside Lou's row, so the assertion holds only when the
        // list groups it under Lou, not merely when it is shown somewhere.
        waitFor(() -> row("Lou") != null && find(row("Lou"), "Kim's tablet") != null);
    }

    @Test
    public void removeDeviceThenShowsTheRemovalInstructionsForItsSystem() throws Exception {
        openDeviceInfo(kimTablet);
        tap(R.id.tv_remove_device);
        // The confirmation names both the device and its child.
        waitFor(() -> shown("Remove Kim's tablet from Kim's devices? Vew will stop taking screenshots on it.") != null);
        tap(R.id.btn_confirm);
        waitFor(() -> at(R.id.removalInfoFragment) && ((ViewPager) view(R.id.vp_instructions)).getAdapter() != null);
        // Page 1 of the pager is expected because the tablet was paired as "iOS"; compare
        // removingADeviceNotYetSyncedStillShowsTheInstructions, where page 0 shows.
        assertEquals(1, ((ViewPager) view(R.id.vp_instructions)).getCurrentItem());
        // Family.device returns null, so the server no longer holds the tablet.
        assertNull(family.device(kimTablet));
    }

    // Rules

    @Test
    public void removingADeviceNotYetSyncedStillShowsTheInstructions() throws Exception {
        // Removing Lou's phone frees a slot for the device paired below.
        family.removeDevice(louPhone);
        family.pubSub(false);
        // The pairing comes after pubSub(false) and no sync follows, which makes this the
        // not-yet-synced device of the test name.
        String device = family.pairDevice(lou, "Lou's new phone", "iOS");
        nav(activity).navigate(R.id.removeDeviceViaParentFragment, BaseRemoveDeviceFragment.createArguments(device));
        // With no local record of the device, the screen shows the generic message instead of one
        // that names it.
        waitFor(() -> shown(activity.getString(R.string.remove_device_default_message)) != null);
        tap(R.id.btn_confirm);
        // Its system is not known here, so the first tab shows.
        waitFor(() -> at(R.id.removalInfoFragment) && ((ViewPager) view(R.id.vp_instructions)).getAdapter() != null);
        assertEquals(0, ((ViewPager) view(R.id.vp_instructions)).getCurrentItem());
    }

    @Test
    public void childFormChecksComeOneAtATime() throws Exception {
        nav(activity).navigate(R.id.addChildFragment);
        waitFor(() -> view(R.id.btn_submit) != null);
        tap(R.id.btn_submit);
        // Errors shown beside a field are prefixed with "*".
        waitFor(() -> shown("*" + activity.getString(R.string.form_validation_name_blank)) != null);

        // At 71 characters the name is one over the limit; month 0 and a null year leave the
        // placeholders, so only the name error can be reached.
        fillChildForm(repeat('a', 71), 0, null);
        tap(R.id.btn_submit);
        waitFor(() -> shown("*" + activity.getString(R.string.form_validation_name_too_long)) != null);

        // 70 characters pass; the birth month and year are asked for next.
        fillChildForm(repeat('a', 70), 0, null);
        tap(R.id.btn_submit);
        // The birth error appears in its own TextView, not as a starred field error, and the
        // earlier name error must be gone by then.
        waitFor(() -> activity.getString(R.string.form_validation_birth_month_year_empty).equals(text(R.id.tv_birth_error)));
        assertNull(shown("*" + activity.getString(R.string.form_validation_name_too_long)));

        // Calendar.MONTH counts from 0 while spinner position 0 is the placeholder, so MONTH+1
        // selects this month and MONTH+2 the next one. In March, for example, MONTH is 2 and
        // position 4 selects April.
        Calendar now = Calendar.getInstance();
        // The years offered end with this one, so in December no future month can be picked.
        if (now.get(Calendar.MONTH) < Calendar.DECEMBER) {
            fillChildForm("Max", now.get(Calendar.MONTH) + 2, String.valueOf(now.get(Calendar.YEAR)));
            tap(R.id.btn_submit);
            waitFor(() -> activity.getString(R.string.form_validation_birth_month_year_future).equals(text(R.id.tv_birth_error)));
        }
        // This month passes; a name already used by another child is refused by the server.
        fillChildForm("kim", now.get(Calendar.MONTH) + 1, String.valueOf(now.get(Calendar.YEAR)));
        tap(R.id.btn_submit);
        // The name differs from "Kim" only in case, yet the name-in-use dialog is expected.
        waitFor(() -> activity.getString(R.string.child_info_error_name_already_used).equals(dialogMessage()));
        // INVISIBLE rather than GONE shows that this month and year passed the birth check.
        assertEquals(View.INVISIBLE, view(R.id.tv_birth_error).getVisibility());
    }

    @Test
    public void aPlanWithNoRoomLeftOffersTheUpgrade() throws Exception {
        // With three devices on a three-device plan, asking for Lou's code fails with the
        // plan-limit dialog, and its button leads to the subscription screen.
        nav(activity).navigate(R.id.makePairCodeFragment, MakePairCodeFragment.createArguments(lou));
        waitFor(() -> activity.getString(R.string.make_pair_code_error_sku_limit).equals(dialogMessage()));
        assertEquals(activity.getString(R.string.make_pair_code_error_sku_limit_button_upgrade), text(R.id.btn_action));
        tap(R.id.btn_action);
        waitFor(() -> at(R.id.subscriptionFragment));
    }

    /**
     * Robolectric instruments the listed packages, so shadows such as the system clock apply to
     * the classes in them.
     */
    @Test
    @Config(instrumentedPackages = {"com.google.firebase.iid", "com.calsato.vew.parent.ui.paircode"})
    public void aPairCodeCountsDownItsLastTwoMinutesThenOffersANewOne() throws Exception {
        family.removeDevice(louPhone);
        nav(activity).navigate(R.id.makePairCodeFragment, MakePairCodeFragment.createArguments(lou));
        waitFor(() -> text(R.id.tv_pair_code).matches("\\d{6}"));
        String first = text(R.id.tv_pair_code);
        // The countdown stays hidden until the last two minutes of the code.
        assertEquals(View.INVISIBLE, view(R.id.tv_time_remaining).getVisibility());

        // The screen reads the clock Robolectric keeps: set it 13 of the code's 15 minutes on.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 13 * 60_000L);
        // After 13 of the code's 15 minutes, 2 minutes are left, so once the next tick runs the
        // text reads under 2:00, for example "Code expires in 1:59".
        waitFor(() -> view(R.id.tv_time_remaining).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.tv_time_remaining), text(R.id.tv_time_remaining).matches("Code expires in 1:\\d\\d"));

        // Two more minutes bring the clock to 15 minutes, so the code has expired: the refresh
        // link shows and the code is hidden.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        waitFor(() -> view(R.id.tv_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, view(R.id.tv_pair_code).getVisibility());
        // Real time moves on while the screen's clock stands, so the next code is not already 15 minutes old.
        Thread.sleep(2000);
        tap(R.id.tv_refresh);
        waitFor(() -> view(R.id.tv_pair_code).getVisibility() == View.VISIBLE);
        // The refreshed code must differ from the first one.
        assertFalse(first.equals(text(R.id.tv_pair_code)));
    }

    // Each screen's error codes, with no server to reach: 2 no network, 3 server error

    @Test
    public void addChildErrors() throws Exception {
        // The server is made unreachable before navigation, so every request from the screen
        // fails; assertErrors then switches the network to choose which failure is reported.
        Family.unreachable();
        nav(activity).navigate(R.id.addChildFragment);
        fillChildForm("Max", 3, "2016");
        assertErrors(R.id.btn_submit);
    }

    @Test
    public void editChildErrors() throws Exception {
        Family.unreachable();
        nav(activity).navigate(R.id.editUserFragment, EditUserFragment.createArguments(kim));
        waitFor(() -> "Kim".equals(text(R.id.et_name)));
        fillChildForm("Kimberly", 6, "2014");
        assertErrors(R.id.btn_submit);
        // Deleting takes two taps in each round: the delete link, then the dialog's confirm
        // button.
        assertErrors(R.id.tv_delete, R.id.btn_action);
    }

    @Test
    public void pairCodeErrors() throws Exception {
        Family.unreachable();
        nav(activity).navigate(R.id.makePairCodeFragment, MakePairCodeFragment.createArguments(lou));
        // Opening the screen already fails with the server-error dialog, and that dialog must be
        // cancelled before the countdown can offer a refresh.
        waitFor(() -> activity.getString(R.string.popup_error_server_error).equals(dialogMessage()));
        tap(R.id.btn_cancel);
        // With no code, the next tick of the countdown offers to ask again.
        waitFor(() -> view(R.id.tv_refresh).getVisibility() == View.VISIBLE);
        assertErrors(R.id.tv_refresh);
    }

    @Test
    public void reassignErrors() throws Exception {
        Family.unreachable();
        nav(activity).navigate(R.id.reassignFragment, ReassignFragment.createArguments(kimTablet));
        waitFor(() -> shown("Lou") != null);
        // A row tap is not a view-id tap, which is why the Action overload exists.
        assertErrors(() -> tapRow("Lou"));
    }

    @Test
    public void removeDeviceErrors() throws Exception {
        Family.unreachable();
        nav(activity).navigate(R.id.removeDeviceViaParentFragment, BaseRemoveDeviceFragment.createArguments(louPhone));
        waitFor(() -> shown("Remove Lou's phone from Lou's devices? Vew will stop taking screenshots on it.") != null);
        assertErrors(R.id.btn_confirm);
        // After both failures the screen stays where it was instead of moving on to the removal
        // instructions.
        assertTrue(at(R.id.removeDeviceViaParentFragment));
    }

    // Helpers

    interface Action {
        /**
         * Unlike Runnable, run may throw checked exceptions, so the tap helpers can be called
         * inside it.
         */
        void run() throws Exception;
    }

    /** Taps these in turn, once with the network down and once with it up. */
    private void assertErrors(int... taps) throws Exception {
        // The whole tap sequence runs again in each of the two rounds.
        assertErrors(() -> {
            for (int id : taps) {
                tap(id);
            }
        });
    }

    private void assertErrors(Action action) throws Exception {
        // With the network off, a no-network dialog is expected; with it on but the server
        // unreachable, a server-error dialog is expected. The dialog is cancelled after each round
        // so that dialogMessage reads the next one fresh.
        Family.network(false);
        action.run();
        waitFor(() -> activity.getString(R.string.popup_error_no_network).equals(dialogMessage()));
        assertNoSpinner();
        tap(R.id.btn_cancel);
        Family.network(true);
        action.run();
        waitFor(() -> activity.getString(R.string.popup_error_server_error).equals(dialogMessage()));
        assertNoSpinner();
        tap(R.id.btn_cancel);
    }

    /** The progress overlay shown while the request ran is gone with its answer. */
    private void assertNoSpinner() {
        // Idling one second of looper time lets posted work finish hiding the overlay before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view(R.id.rl_progress).getVisibility());
    }

    private void openDeviceInfo(String deviceId) throws Exception {
        nav(activity).navigate(R.id.deviceInfoFragment, DeviceInfoFragment.newInstance(deviceId));
        waitFor(() -> view(R.id.tv_reassign) != null);
    }

    /** Taps the avatar and picks an image from the gallery, storage access granted. */
    private void pickAvatar() throws Exception {
        // The permission is granted before the tap, so the tap starts the picker instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(R.id.iv_user_avatar);
        // Capturing the picker intent lets receiveResult answer that exact request.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 800 by 600 PNG is registered at a content Uri, so the app reads these bytes when it
        // opens the picked image.
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> true);
    }

    /** Month 0 and a null year leave the placeholders. */
    private void fillChildForm(String name, int month, String year) throws Exception {
        waitFor(() -> view(R.id.et_name) != null);
        ((TextView) view(R.id.et_name)).setText(name);
        ((Spinner) view(R.id.sp_month)).setSelection(month);
        Spinner years = (Spinner) view(R.id.sp_year);
        // A null year selects position 0, the placeholder; otherwise ArrayAdapter.getPosition
        // finds the entry equal to the year string.
        years.setSelection(year == null ? 0 : ((ArrayAdapter<CharSequence>) years.getAdapter()).getPosition(year));
        waitFor(() -> true);
    }

    private boolean at(int destination) {
        return nav(activity).getCurrentDestination().getId() == destination;
    }

    private void tap(int id) throws Exception {
        view(id).performClick();
        // waitFor(() -> true) idles the main looper once for 20 ms, so work posted by the click
        // runs before the next step.
        waitFor(() -> true);
    }

    /** Taps the list row that shows this text. */
    private void tapRow(String text) throws Exception {
        View row = shown(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb stops at the RecyclerView's direct child, so the click goes to the whole row
        // item and not to the inner TextView.
        row.performClick();
        waitFor(() -> true);
    }

    /** The list row that shows this text, or null. */
    private View row(String text) {
        // Returns null when the text is not shown; otherwise it climbs to the RecyclerView's
        // direct child, as tapRow does.
        View row = shown(text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private String text(int id) {
        View view = view(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The message of the dialog on top, if one shows. */
    private String dialogMessage() {
        View[] roots = roots();
        // A dialog counts only when there are at least two windows, so the activity's own
        // tv_message is never taken as a dialog message; only the last root is searched.
        View message = roots.length < 2 ? null : roots[roots.length - 1].findViewById(R.id.tv_message);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    /** The view with this id, the top window first. */
    private View view(int id) {
        View[] roots = roots();
        // Searching from the last root first lets a view in a dialog win over a view with the same
        // id in the activity.
        for (int i = roots.length - 1; i >= 0; i--) {
            View view = roots[i].findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    private View shown(String text) {
        View[] roots = roots();
        for (int i = roots.length - 1; i >= 0; i--) {
            View view = find(roots[i], text);
            if (view != null) return view;
        }
        return null;
    }

    private static View find(View view, String text) {
        // isShown also checks the view's ancestors, so text inside a hidden view or window is
        // never matched.
        if (!view.isShown()) return null;
        // contentEquals compares the characters of the TextView's CharSequence whatever its type,
        // spans included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View[] roots() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        // Roots come in the order of getViewRootNames, and every caller treats the last one as the
        // top window.
        String[] names = global.getViewRootNames();
        View[] views = new View[names.length];
        for (int i = 0; i < names.length; i++) views[i] = global.getRootView(names[i]);
        return views;
    }

    private static String repeat(char c, int n) {
        // new char[n] holds n '\0' characters, each replaced with c; for example, repeat('a', 3)
        // gives "aaa".
        return new String(new char[n]).replace('\0', c);
    }
}
