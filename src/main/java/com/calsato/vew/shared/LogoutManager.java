package com.calsato.vew.shared;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.calsato.vew.MainActivity;
import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.glide.GlideHelper;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.pubsub.PubSubClient;

/**
 * Clears the stored session and restarts the app at MainActivity.
 */
public class LogoutManager {

  private final PreferencesStore sessionStore;
  private final PubSubClient syncManager;
  private final VewDatabase database;
  private final SecretKeyCache pushManager;
  private final S3UrlSigner reminderScheduler;

  LogoutManager(VewDatabase database, PreferencesStore sessionStore, PubSubClient syncManager,
      SecretKeyCache pushManager, S3UrlSigner reminderScheduler) {
    this.database = database;
    this.sessionStore = sessionStore;
    this.syncManager = syncManager;
    this.pushManager = pushManager;
    this.reminderScheduler = reminderScheduler;
  }

  private void startMainActivity(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TASK together with NEW_TASK removes the existing activities in the task. NEW_TASK also
    // allows a non-Activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  public synchronized void logout(final Context context) {
    // These three resets finish before logout returns. The posted and threaded steps below may
    // finish later, in no fixed order relative to each other.
    sessionStore.clear2();
    reminderScheduler.reset();
    pushManager.clear();

    final com.bumptech.glide.Glide glide =
        GlideHelper.getGlide(context.getApplicationContext());
    // Restart the app from MainActivity on the main thread.
    new Handler(context.getMainLooper()).post(() -> {
      glide.clearMemory();
      startMainActivity(context);
    });
    // The remaining cleanup runs on a background thread.
    new Thread(() -> {
      database.clearAllTables();
      glide.clearDiskCache();
      syncManager.disconnect();
      syncManager.reset();
    }).start();
  }

  public boolean isLoggedIn() {
    // Login state rests only on whether an API key is stored.
    return sessionStore.getApiKey() != null;
  }
}
