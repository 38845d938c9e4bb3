package com.calsato.vew.messaging.firebase;

import app.device.Logger;
import app.device.ToastHelper;
import app.event.AbstractEventHandler;
import app.event.log.MessageLogger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Receives FCM messages and hands them to the remote command handler.
 */
public class FirebaseMessageService extends FirebaseMessagingService {
  @Inject protected ToastHelper logger;
  @Inject protected RemoteCommandHandler commandHandler;

  /**
   * Dependencies are injected before super.onCreate(), so logger and commandHandler are already
   * set when the base service starts delivering messages.
   */
  @Override
  public void onCreate() {
    // Inject the Android service
    AndroidInjection.inject(this);

    // Continue initialization
    super.onCreate();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    // Display message notice
    logger.showToast("Received push notification");

    // Log the full details of the message
    Logger.debug("Received FCM RemoteMessage:");
    Logger.debug(MessageLogger.describe(remoteMessage));

    // Invoke the handler
    AbstractEventHandler<RemoteMessage> handler = commandHandler.resolve(remoteMessage);

    // Null means the message is only logged. Otherwise a fresh single-thread executor runs the
    // handler; shutdown() still lets that task finish, then the thread ends.
    if (handler != null) {
      // Run the handler on a temporary, local thread.

      // Create the queue
      ExecutorService handlerPool = Executors.newSingleThreadExecutor();

      // Push to the handler
      handlerPool.submit(handler);

      // Once started, the thread will continue to completion, so go ahead and shut down
      handlerPool.shutdown();
    }
  }
}
