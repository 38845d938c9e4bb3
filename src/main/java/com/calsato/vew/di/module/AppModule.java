/*
 * Dagger module that supplies app-wide objects derived from the Application handed to its
 * constructor. That Application is also returned as the Context binding, which several providers
 * here take as input. ConnectivityManager is looked up from that Context and then fed to
 * NetworkMonitor. Methods marked @Singleton give one shared instance per component; the others
 * build a new object on every request.
 */
package com.calsato.vew.di.module;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.amplitude.AmplitudeAnalytics;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.google.firebase.iid.FirebaseInstanceId;

import app.device.DeviceInfo;
import app.device.NetworkMonitor;
import app.device.ToastHelper;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Kept for the module's whole lifetime; it is returned as the Context binding and is also used
     * directly to set up the analytics client.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    NetworkMonitor provideNetworkMonitor(ConnectivityManager connectivityManager) {
        return new NetworkMonitor(connectivityManager);
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    DeviceInfo provideNetworkStatusHelper(Context context) {
        return DeviceInfo.create(context);
    }

    @Provides
    @Singleton
    UserFlagsStore provideFileStore(Context context) {
        return UserFlagsStore.from(context);
    }

    @Provides
    @Singleton
    ScheduledExecutorService provideScheduledExecutor() {
        // A single worker thread, so scheduled tasks never run in parallel; any thread this
        // factory makes is named scheduled-executor.
        return Executors.newSingleThreadScheduledExecutor(runnable -> new Thread(runnable, "scheduled-executor"));
    }

    @Provides
    @Singleton
    PreferencesStore providePreferencesStore(Context context) {
        return PreferencesStore.from(context);
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    Executor provideExecutor() {
        // Cached pool: threads are started on demand and idle ones are reused, and every pool
        // thread gets the same name, pw-pool.
        return Executors.newCachedThreadPool(runnable -> new Thread(runnable, "pw-pool"));
    }

    @Provides
    FirebaseInstanceId provideFirebaseInstanceId() {
        return  FirebaseInstanceId.getInstance();
    }

    @Provides
    ToastHelper provideAppPreferences(Context context) {
        return new ToastHelper(context);
    }

    @Singleton
    @Provides
    AnalyticsTracker provideAnalyticsTracker() {
        // Amplitude.getInstance returns the library's shared default client, so these settings
        // apply to that shared client; @Singleton keeps this setup to once per component.
        final AmplitudeClient client = Amplitude.getInstance();
        client.initialize(application, "YOUR_AMPLITUDE_API_KEY");
        // Foreground tracking, location and logging are all set before wrapping, so
        // AmplitudeAnalytics receives a client that is already configured.
        client.enableForegroundTracking(application);
        client.disableLocationListening();
        client.enableLogging(false);
        return new AmplitudeAnalytics(client);
    }
}
