package com.calsato.vew;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part of the push token: Google Play services, which a Robolectric host lacks,
 * answers getInstanceId() with a token of this install (robolectric.properties applies it).
 */
@Implements(FirebaseInstanceId.class)
public class PlayServicesInstanceIdShadow {

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "robolectric";
            }

            @Override
            public String getToken() {
                return "fcm-robolectric";
            }
        });
    }
}
