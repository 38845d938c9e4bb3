package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import java.util.HashMap;
import java.util.Map;

/**
 * The Vew Now sessions by session id, kept while the app runs, so a child's profile opened again
 * resumes a request still in flight.
 */
public class VewNowSessionRegistry {
  private final Map<String, VewNowSession> sessions = new HashMap<>();

  public VewNowSession getSession(String sessionId) {
    return sessions.get(sessionId);
  }

  public void putSession(String sessionId, VewNowSession session) {
    sessions.put(sessionId, session);
  }
}
