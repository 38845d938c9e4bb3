/*
 * Ends a user session and returns the app to its start screen. logout clears the session store,
 * URL signer and key cache on the calling thread. It then posts a Glide memory clear and a restart
 * of MainActivity to the main thread, and starts a separate thread that empties the database,
 * Glide's disk cache and the pub/sub client. isLoggedIn counts a session as live whenever the
 * store holds a non-null account id.
 */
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

public class LogoutManager {

  private final PreferencesStore sessionStore;
  private final PubSubClient pubSubClient;
  private final VewDatabase database;
  private final SecretKeyCache keyCache;
  private final S3UrlSigner urlSigner;

  LogoutManager(VewDatabase database, PreferencesStore sessionStore, PubSubClient pubSubClient,
      SecretKeyCache keyCache, S3UrlSigner urlSigner) {
    this.database = database;
    this.sessionStore = sessionStore;
    this.pubSubClient = pubSubClient;
    this.keyCache = keyCache;
    this.urlSigner = urlSigner;
  }

  private void startMainActivity(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the existing
    // back stack so the user cannot navigate back to screens from the ended session.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  public synchronized void logout(final Context context) {
    sessionStore.clear();
    urlSigner.reset();
    keyCache.clear();

    final com.bumptech.glide.Glide glide =
        GlideHelper.getGlide(context.getApplicationContext());
    // Restart the app from MainActivity on the main thread.
    new Handler(context.getMainLooper()).post(() -> {
      glide.clearMemory();
      startMainActivity(context);
    });
    // The remaining cleanup runs on a background thread.
    new Thread(() -> {
      // This thread is never joined, so logout returns before these slower steps finish.
      database.clearAllTables();
      glide.clearDiskCache();
      pubSubClient.disconnect();
      pubSubClient.reset();
    }).start();
  }

  public boolean isLoggedIn() {
    return sessionStore.getAccountId() != null;
  }
}
