package com.calsato.vew;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric starts it for each test (it picks up Test + the application's name):
 * each test is a new process, so the graph, WorkManager, Firebase's apps and the local broadcast
 * manager (with the receivers of the last test's screens) are built anew.
 */
public class TestVewApplication extends VewApplication {

  @Override
  public void onCreate() {
    appComponent = null;
    WorkManagerImpl.setDelegate(null);
    clearStatic(WorkManagerImpl.class, "sDefaultInstance");
    FirebaseApp.clearInstancesForTest();
    clearStatic(LocalBroadcastManager.class, "mInstance");
    // Android creates the manifest's content providers (here Firebase's default app) before
    // Application.onCreate; Robolectric only on first use.
    Robolectric.setupContentProvider(FirebaseInitProvider.class);
    super.onCreate();
  }

  /**
   * Drops a process-wide singleton: WorkManager's first instance would keep the first test's
   * worker factory, the local broadcast manager the last test's receivers.
   */
  private static void clearStatic(Class<?> type, String name) {
    try {
      Field instance = type.getDeclaredField(name);
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
