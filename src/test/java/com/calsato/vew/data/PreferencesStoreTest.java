/*
 * Checks that observeUserType follows writes made through other PreferencesStore instances on the
 * same application.
 */
package com.calsato.vew.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.ralbefen.network.model.types.UserType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    /**
     * MainActivity observes the type while login (another store instance) writes it and logout
     * clears it.
     */
    @Test
    public void observedUserTypeFollowsLoginAndLogout() {
        Application app = RuntimeEnvironment.getApplication();
        LiveData<UserType> userType = PreferencesStore.from(app).observeUserType();
        List<UserType> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner and delivers the current value first, then one
        // value per change.
        userType.observeForever(seen::add);

        PreferencesStore.from(app).setUserType(UserType.PARENT);
        PreferencesStore.from(app).clear();

        // Three values: the starting UNKNOWN, PARENT after setUserType, and UNKNOWN again after
        // clear.
        assertEquals(Arrays.asList(UserType.UNKNOWN, UserType.PARENT, UserType.UNKNOWN), seen);
    }
}
