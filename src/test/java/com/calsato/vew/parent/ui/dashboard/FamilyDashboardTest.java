/*
 * Robolectric tests that start MainActivity after a Family is created and check where navigation
 * goes. They cover the dashboard graph and destination, a child row opening its profile with the
 * child's id, and the options menu reaching the add-device and settings screens. Each test builds
 * its Family before the activity. Navigation state is read through the static nav helper, after
 * the main looper is idled or waitFor has seen the expected view.
 */
package com.calsato.vew.parent.ui.dashboard;

import static com.calsato.vew.di.Family.nav;
import static com.calsato.vew.di.Family.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.Family;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.BackendRule;

/** The parent's start: a stored parent lands on the family dashboard, which lists the children. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDashboardTest {

    /**
     * JUnit creates a new test instance for each method, so each test runs with its own rule.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void storedParentLandsOnTheFamilyDashboard() throws Exception {
        // Only the construction matters here; the instance itself is not kept.
        new Family(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs navigation posted during setup before the graph is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.dashboard_nav_graph, nav(activity).getGraph().getId());
        assertEquals(R.id.familyDashboardFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void childrenAreListedAndOpenTheirProfile() throws Exception {
        Family family = new Family(null);
        family.addChild("Sam");
        // Sam is added first, yet Alex is expected in row 0, so the list does not keep insertion
        // order. Only Alex's returned id is kept for the argument check.
        String alex = family.addChild("Alex");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_user_list);
        // Row 0 is read only once both children have row views.
        waitFor(() -> list.getChildCount() == 2);

        View first = list.getChildAt(0);
        assertEquals("Alex", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        // Runs the navigation posted by the click before reading the destination.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.childProfileFragment, nav(activity).getCurrentDestination().getId());
        // The profile receives exactly the id that addChild returned, under the key arg_user_id.
        assertEquals(alex, nav(activity).getBackStackEntry(R.id.childProfileFragment).getArguments().getString("arg_user_id"));
    }

    @Test
    public void theMenuLeadsToAddingADeviceAndToSettings() throws Exception {
        new Family(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rv_user_list) != null);

        // assertTrue requires the activity to report the menu item as handled.
        assertTrue(Shadows.shadowOf(activity).clickMenuItem(R.id.action_familyDashboard_to_addDevice));
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.addDeviceFragment);
        // Back must return to the dashboard, so its list reappears before the second menu item is
        // tried.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.rv_user_list) != null);
        assertTrue(Shadows.shadowOf(activity).clickMenuItem(R.id.action_familyDashboard_to_settings));
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.settingsFragment);
    }
}
