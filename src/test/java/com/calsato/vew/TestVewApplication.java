package com.calsato.vew;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric starts it for each test (it picks up Test + the application's name):
 * each test is a new process, so the graph, WorkManager and Firebase's apps are built anew.
 */
public class TestVewApplication extends VewApplication {

  @Override
  public void onCreate() {
    appComponent = null;
    WorkManagerImpl.setDelegate(null);
    FirebaseApp.clearInstancesForTest();
    // Android creates the manifest's content providers (here Firebase's default app) before
    // Application.onCreate; Robolectric only on first use.
    Robolectric.setupContentProvider(FirebaseInitProvider.class);
    super.onCreate();
  }
}
