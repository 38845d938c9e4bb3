package com.calsato.vew;

import androidx.work.impl.WorkManagerImpl;

/**
 * The app as Robolectric starts it for each test (it picks up Test + the application's name):
 * each test is a new process, so the graph and WorkManager are built anew.
 */
public class TestVewApplication extends VewApplication {

  @Override
  public void onCreate() {
    appComponent = null;
    WorkManagerImpl.setDelegate(null);
    super.onCreate();
  }
}
