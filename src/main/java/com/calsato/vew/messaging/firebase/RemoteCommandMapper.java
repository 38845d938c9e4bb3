package com.calsato.vew.messaging.firebase;

import android.util.Log;

import app.event.EventType;
import app.event.EventTypeResolver;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Maps a remote message to its event type.
 * <p>
 * Reads the command name from the message data under the key 'request_type'.
 */
public class RemoteCommandMapper implements EventTypeResolver<RemoteMessage> {
    private static final String LOG_TAG = "e";

    RemoteCommandMapper() {}

    @Override
    public EventType typeOf(RemoteMessage remoteMessage) {
      EventType result = EventType.Unknown;
      String commandName;

      Map<String, String> data = remoteMessage.getData();
      // A null data map, or a name that is not a known wire name, leaves the result as Unknown.
      if (data != null) {
        commandName = data.get("request_type");
        // The name is checked first, so fromWireName only ever receives known names.
        if (EventType.isKnownWireName(commandName)) {
          result = EventType.fromWireName(commandName);
        } else {
          Log.w(LOG_TAG, "Cannot map remote message, unknown command name: " + commandName);
        }
      } else {
        Log.w(LOG_TAG, "Cannot map remote message, command name is null or empty");
      }

      return result;
    }
}
