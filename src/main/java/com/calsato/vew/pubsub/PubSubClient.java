package com.calsato.vew.pubsub;

import android.content.Context;

import app.device.Logger;

import com.calsato.vew.account.update.AccountUpdateJob;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.usecases.SyncDeviceUseCase;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.payload.PubsubTokenResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * The parent's connection to the pub/sub service. connect() takes a token for it from the server
 * and keeps it until it expires or reset() drops it. While connected, it asks the service (the
 * "pubsub_url" setting) every PRESENCE_PERIOD_SECONDS which of the account's devices are online,
 * and hands their ids on to its listeners; an account update it carries runs AccountUpdateJob.
 */
public class PubSubClient {
  static final long PRESENCE_PERIOD_SECONDS = 30;

  private final RemoteApi2 remote;
  private final PreferencesStore accountData;
  private final Context context;
  private final Provider<SyncDeviceUseCase> syncUseCase;
  private final Set<OnlineListener> listeners = new CopyOnWriteArraySet<>();
  private PubsubTokenResponse token;
  private boolean connected;
  private ScheduledExecutorService presence;
  private volatile Set<String> onlineIds;

  public PubSubClient(RemoteApi2 remote, PreferencesStore accountData, Context context,
                      Provider<SyncDeviceUseCase> syncUseCase) {
    this.remote = remote;
    this.accountData = accountData;
    this.context = context;
    this.syncUseCase = syncUseCase;
  }

  public interface OnlineListener {
    void onOnlineChanged(Set<String> deviceIds);
  }

  public synchronized void connect() {
    if (token == null || token.getTokenExpiry() < System.currentTimeMillis()) {
      try {
        token = remote.fetchPubsubToken(accountData.getUserId(), accountData.getDeviceId());
      } catch (RemoteDataException e) {
        Logger.errorWithCause("failed to get pub/sub token", e);
        return;
      }
    }
    connected = true;
    if (presence == null) {
      presence = Executors.newSingleThreadScheduledExecutor();
      presence.scheduleWithFixedDelay(this::refreshPresence, 0, PRESENCE_PERIOD_SECONDS, TimeUnit.SECONDS);
    }
  }

  public synchronized void disconnect() {
    connected = false;
    if (presence != null) {
      presence.shutdownNow();
      presence = null;
    }
  }

  /**
   * Forgets the token, so the next connect() asks for a new one.
   */
  public synchronized void reset() {
    token = null;
    onlineIds = null;
  }

  /**
   * The ids of the account's devices online now, or null while not known.
   */
  public Set<String> getOnlineIds() {
    return onlineIds;
  }

  public void addListener(OnlineListener listener) {
    listeners.add(listener);
  }

  public void removeListener(OnlineListener listener) {
    listeners.remove(listener);
  }

  private void refreshPresence() {
    String url = accountData.getPubSubUrl();
    PubsubTokenResponse current = token;
    if (url == null || current == null) {
      return;
    }
    Presence answer;
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url + "presence").openConnection();
      connection.setRequestProperty("Authorization", "Bearer " + current.getToken());
      try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
        answer = new Gson().fromJson(body, Presence.class);
        onlineIds = Collections.unmodifiableSet(new HashSet<>(answer.online));
      } finally {
        connection.disconnect();
      }
    } catch (IOException | RuntimeException e) {
      Logger.errorWithCause("failed to get online devices", e);
      return;
    }
    try {
      for (OnlineListener listener : listeners) {
        listener.onOnlineChanged(onlineIds);
      }
      if (answer.accountUpdates != null) {
        for (String pairCode : answer.accountUpdates) {
          new AccountUpdateJob(context, syncUseCase.get(), pairCode).run();
        }
      }
    } catch (RuntimeException e) {
      Logger.errorWithCause("failed to handle online devices", e);
    }
  }

  private static final class Presence {
    Set<String> online;
    @SerializedName("account_updates")
    List<String> accountUpdates;
  }
}
