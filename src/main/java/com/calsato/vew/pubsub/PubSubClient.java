package com.calsato.vew.pubsub;

import app.device.Logger;

import com.calsato.vew.data.PreferencesStore;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.payload.PubsubTokenResponse;

/**
 * The parent's connection to the pub/sub service. connect() takes a token for it from the server
 * and keeps it until it expires or reset() drops it.
 */
public class PubSubClient {

  private final RemoteApi2 remote;
  private final PreferencesStore accountData;
  private PubsubTokenResponse token;
  private boolean connected;

  public PubSubClient(RemoteApi2 remote, PreferencesStore accountData) {
    this.remote = remote;
    this.accountData = accountData;
  }

  public synchronized void connect() {
    if (token == null || token.getTokenExpiry() < System.currentTimeMillis()) {
      try {
        token = remote.fetchPubsubToken(accountData.getUserId(), accountData.getServerUrl());
      } catch (RemoteDataException e) {
        Logger.errorWithCause("failed to get pub/sub token", e);
        return;
      }
    }
    connected = true;
  }

  public synchronized void disconnect() {
    connected = false;
  }

  /**
   * Forgets the token, so the next connect() asks for a new one.
   */
  public synchronized void reset() {
    token = null;
  }
}
