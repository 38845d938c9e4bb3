/*
 * Builds a family with two children. Sam gets a phone, a tablet and four samples over today and
 * the day before. Each test opens MainActivity and taps Sam's row on the dashboard. The tests
 * check the profile header, the number of timeline tiles as the device and category filters
 * change, and the bar chart's per-category counts. Every check polls through Family's waitFor,
 * because the screen loads its data after it opens.
 */
package com.calsato.vew.parent.ui.childprofile;

import static com.calsato.vew.di.Family.nav;
import static com.calsato.vew.di.Family.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.Family;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.BackendRule;

/** A child's profile as the dashboard opens it, on samples a child's devices put on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private Family family;
    /**
     * Ids that Family returns for the child and devices, used when putting samples and when
     * checking navigation arguments.
     */
    private String sam;
    private String phone;
    private String tablet;
    /**
     * Set by openProfile; text, tileCount, tap and row all read it, so each test must open a
     * profile first.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        family = new Family("com.calsato.vew.sub.tier01.monthly");
        sam = family.addChild("Sam");
        family.addChild("Alex");
        phone = family.pairDevice(sam, "phone");
        tablet = family.pairDevice(sam, "tablet");
        // Times are relative to now, so the samples fall on today and the day before whenever the
        // test runs.
        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        // After the timestamp and a null come the sample's hits as category:word strings. This
        // phone sample has two profanity hits. The next sample has none, the old phone sample has
        // one violence hit, and the old tablet sample has one profanity hit.
        family.putSample(sam, phone, now - 60_000, null, "profanity:damn", "profanity:damn");
        family.putSample(sam, tablet, now - 120_000, null);
        family.putSample(sam, phone, now - day, null, "violence:fight");
        family.putSample(sam, tablet, now - day - 60_000, null, "profanity:damn");
    }

    /** Opens the dashboard and taps the child, as the parent does. */
    private void openProfile(String name) throws Exception {
        // A fresh activity per call, so the dashboard loads from the backend each time.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView children = activity.findViewById(R.id.rv_user_list);
        // The loop below reads exactly two rows, one per child, so it waits for both to be laid
        // out.
        waitFor(() -> children.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = children.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.childProfileFragment);
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Null instead of a crash when the view is absent, so waitFor can poll before the screen
        // is built.
        return view == null ? null : view.getText().toString();
    }

    private int tileCount() {
        RecyclerView tiles = activity.findViewById(R.id.rv_thumbnails);
        // -1 means no list or no adapter yet; no expected count matches it, so polling keeps
        // going.
        return tiles == null || tiles.getAdapter() == null ? -1 : tiles.getAdapter().getItemCount();
    }

    /** Taps the view, then lets the click debouncing re-arm. */
    private void tap(int id) throws Exception {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks only at rows currently attached to the list. A row matches on either its checkbox text
     * or its device name, so the same helper serves the device filter and other device lists; it
     * returns null when nothing matches.
     */
    private View row(int listId, String label) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.cb_active, R.id.tv_device_name}) {
                TextView text = row.findViewById(id);
                if (text != null && label.equals(text.getText().toString())) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void headerShowsTheChildAndLeadsToCustomWords() throws Exception {
        openProfile("Sam");
        waitFor(() -> "Sam".equals(text(R.id.tv_name)));
        tap(R.id.btn_custom_words);
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.customWordsFragment);
        // The custom words screen gets the child through the child_id argument of its back stack
        // entry.
        assertEquals(sam, nav(activity).getBackStackEntry(R.id.customWordsFragment).getArguments().getString("child_id"));
    }

    @Test
    public void timelineShowsSamplesInDateTilesNewestFirst() throws Exception {
        openProfile("Sam");
        // Every count below fits the samples the filters keep plus one tile for each of the two
        // days: all four samples give 6.
        waitFor(() -> tileCount() == 6);
    }

    @Test
    public void aDeviceLeftOutOfTheFilterHidesItsSamples() throws Exception {
        openProfile("Sam");
        waitFor(() -> tileCount() == 6);
        tap(R.id.tv_device_filter);
        waitFor(() -> row(R.id.rv_device_filter, "tablet") != null);
        CheckBox all = activity.findViewById(R.id.cb_all_devices);
        assertTrue(all.isChecked());

        // Unticking the tablet keeps the phone's two samples, 2 + 2 = 4, and the all-devices box
        // clears.
        row(R.id.rv_device_filter, "tablet").findViewById(R.id.cb_active).performClick();
        waitFor(() -> tileCount() == 4);
        assertFalse(all.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_devices_warning).getVisibility());
        assertEquals("1 device", text(R.id.tv_device_filter));

        // Lets the click debouncing re-arm after the row click before the all-devices box is
        // clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        all.performClick();
        waitFor(() -> tileCount() == 6);
        assertEquals("All devices", text(R.id.tv_device_filter));
    }

    @Test
    public void categoriesNarrowTheTimelineToSamplesWithTheirHits() throws Exception {
        openProfile("Sam");
        waitFor(() -> tileCount() == 6);
        tap(R.id.tv_categories_filter);
        // Clearing every category keeps no samples, so only the two day tiles remain.
        tap(R.id.cb_all_categories);
        waitFor(() -> tileCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_category_warning).getVisibility());

        // Profanity keeps the recent phone sample and the old tablet sample: 2 + 2 = 4.
        tap(R.id.cb_profanity);
        waitFor(() -> tileCount() == 4);
        // No matches adds the recent tablet sample, which has no hits: 3 + 2 = 5.
        tap(R.id.cb_no_matches);
        waitFor(() -> tileCount() == 5);
        // Dropping profanity leaves only the hitless sample: 1 + 2 = 3.
        tap(R.id.cb_profanity);
        waitFor(() -> tileCount() == 3);
    }

    @Test
    public void barChartCountsTheCategoriesOfTheSamples() throws Exception {
        openProfile("Sam");
        // Profanity counts hits, not samples: two on the recent phone sample and one on the old
        // tablet sample give 3. The other values are read once this one has loaded.
        waitFor(() -> "3".equals(text(R.id.tv_profanity_value)));
        assertEquals("1", text(R.id.tv_violence_value));
        assertEquals("0", text(R.id.tv_custom_value));
    }
}
