/*
 * Classifies an incoming FCM message and picks a handler for it. The injected mapper turns the
 * message into an EventType, and resolve switches on that type only to log a warning or an error;
 * the result it returns is never assigned.
 */
package com.calsato.vew.messaging.firebase;

import app.device.Logger;
import app.event.AbstractEventHandler;
import app.event.EventSource;
import app.event.EventType;
import app.event.EventTypeResolver;

import com.google.firebase.messaging.RemoteMessage;

public class RemoteCommandHandler implements EventSource<RemoteMessage> {
  private final EventTypeResolver<RemoteMessage> mapper;

  RemoteCommandHandler(RemoteCommandMapper mapper) {
    this.mapper = mapper;
  }

  // No command has a handler via FCM, so this always returns null
  public AbstractEventHandler<RemoteMessage> resolve(RemoteMessage remoteMessage) {
    AbstractEventHandler<RemoteMessage> result = null;
    EventType eventType = mapper.typeOf(remoteMessage);
    // Each listed command type shares one warning that names the type.
    switch (eventType) {
      case VewNow:
      case DataAvailable:
      case PutAnalysis:
        Logger.warn("Command " + eventType + " is unsupported via FCM.");
        break;
      // Unknown and any enum value not listed above share the same error log.
      case Unknown:
      default:
        Logger.error("Attempt to resolve unknown command");
        break;
    }
    return result;
  }
}
