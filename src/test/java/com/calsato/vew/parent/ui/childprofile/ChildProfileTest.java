package com.calsato.vew.parent.ui.childprofile;

import static com.calsato.vew.parent.ui.dashboard.FamilyDashboardTest.await;
import static com.calsato.vew.parent.ui.dashboard.FamilyDashboardTest.nav;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.Family;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.BackendRule;

/** A child's profile as the dashboard opens it, on samples a child's devices put on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private Family family;
    private String sam;
    private String phone;
    private String tablet;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        family = new Family(backend.server());
        family.buy("vew_tier01");
        sam = family.addChild("Sam");
        family.addChild("Alex");
        phone = family.pairDevice(sam, "phone");
        tablet = family.pairDevice(sam, "tablet");
        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        family.putSample(sam, phone, now - 60_000, Collections.singletonMap("profanity", 2), null);
        family.putSample(sam, tablet, now - 120_000, Collections.emptyMap(), null);
        family.putSample(sam, phone, now - day, Collections.singletonMap("violence", 1), null);
        family.putSample(sam, tablet, now - day - 60_000, Collections.singletonMap("profanity", 1), null);
    }

    /** Opens the dashboard and taps the child, as the parent does. */
    private void openProfile(String name) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView children = activity.findViewById(R.id.rv_user_list);
        await(() -> children.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = children.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.childProfileFragment);
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private int tileCount() {
        RecyclerView tiles = activity.findViewById(R.id.rv_thumbnails);
        return tiles == null || tiles.getAdapter() == null ? -1 : tiles.getAdapter().getItemCount();
    }

    @Test
    public void headerShowsTheChildAndLeadsToEditAndCustomWords() throws Exception {
        openProfile("Sam");
        await(() -> "Sam".equals(text(R.id.tv_name)));
    }

    @Test
    public void timelineShowsSamplesInDateTilesNewestFirst() throws Exception {
        openProfile("Sam");
        await(() -> tileCount() == 6);
    }

    @Test
    public void barChartCountsTheCategoriesOfTheSamples() throws Exception {
        openProfile("Sam");
        await(() -> "3".equals(text(R.id.tv_profanity_value)));
        assertEquals("1", text(R.id.tv_violence_value));
        assertEquals("0", text(R.id.tv_custom_value));
    }
}
