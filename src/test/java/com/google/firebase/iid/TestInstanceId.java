package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

import java.util.concurrent.Executor;

/**
 * Test helper: a FirebaseInstanceId whose getInstanceId() answers at once with a push token made
 * from the app's name, since Google's instance-id service can't be reached from a test. It sits in
 * this package to reach FirebaseInstanceId's package-private constructor.
 */
public class TestInstanceId extends FirebaseInstanceId {

    public TestInstanceId(FirebaseApp app) {
        super(app, new Subscriber() {
            @Override
            public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
            }

            @Override
            public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
            }

            @Override
            public <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
            }
        }, () -> "test", name -> null);
    }

    @Override
    public Task<InstanceIdResult> getInstanceId() {
        final String token = "fcm-" + zza().getName();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return zza().getName();
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
