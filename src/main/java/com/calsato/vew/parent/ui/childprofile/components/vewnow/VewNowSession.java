package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Vew Now for one child (the session id is the child's user id) as asked by one parent (the
 * profile id): the child's devices, the ids of the devices online, whether the popup shows, and
 * the request in flight, if any.
 */
public class VewNowSession {
  private final String sessionId;
  private final String profileId;
  private Set<String> onlineIds;
  private Collection<UserProfile> devices = new ArrayList<>(0);
  private boolean showPopup;
  private VewNowRequest request;

  public VewNowSession(String sessionId, String profileId) {
    this.sessionId = sessionId;
    this.profileId = profileId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getProfileId() {
    return profileId;
  }

  /**
   * Null until the online devices are known.
   */
  public Set<String> getOnlineIds() {
    return onlineIds;
  }

  public void setOnlineIds(Set<String> onlineIds) {
    this.onlineIds = onlineIds;
  }

  public Collection<UserProfile> getDevices() {
    return devices;
  }

  public void setDevices(List<UserProfile> devices) {
    this.devices = devices;
  }

  public boolean isShowPopup() {
    return showPopup;
  }

  public void setShowPopup(boolean showPopup) {
    this.showPopup = showPopup;
  }

  public VewNowRequest getRequest() {
    return request;
  }

  public void setRequest(VewNowRequest request) {
    this.request = request;
  }

  @Override
  public String toString() {
    return "session " + sessionId + " online " + onlineIds + " popup " + showPopup + " request " + request;
  }

  /**
   * One Vew Now request: when it started, the devices asked and those online then, the server's
   * request time stamp (null until the server answers), the devices whose upload arrived, and
   * whether it timed out, failed to be sent (errored) or was reported finished.
   */
  public static class VewNowRequest {
    private final long startedTs;
    private final Collection<UserProfile> devices;
    private final Set<String> initiallyOnline;
    private final Set<String> succeeded = new HashSet<>();
    private Long requestTs;
    private boolean errored;
    private boolean timedOut;
    private boolean finished;

    public VewNowRequest(long startedTs, Collection<UserProfile> devices, Set<String> initiallyOnline) {
      this.startedTs = startedTs;
      this.devices = new ArrayList<>(devices);
      this.initiallyOnline = new HashSet<>(initiallyOnline);
    }

    public long getStartedTs() {
      return startedTs;
    }

    public Collection<UserProfile> getDevices() {
      return devices;
    }

    public Long getRequestTs() {
      return requestTs;
    }

    public void setRequestTs(long requestTs) {
      this.requestTs = requestTs;
    }

    public boolean wasInitiallyOnline(String deviceId) {
      return initiallyOnline.contains(deviceId);
    }

    /**
     * True when the device was not counted yet.
     */
    public boolean addSucceeded(String deviceId) {
      return succeeded.add(deviceId);
    }

    public boolean hasSucceeded(String deviceId) {
      return succeeded.contains(deviceId);
    }

    public boolean isErrored() {
      return errored;
    }

    public void setErrored(boolean errored) {
      this.errored = errored;
    }

    public void markTimedOut() {
      timedOut = true;
    }

    public boolean isTimedOut() {
      return timedOut;
    }

    public boolean isFinished() {
      return finished;
    }

    public void setFinished(boolean finished) {
      this.finished = finished;
    }

    @Override
    public String toString() {
      return "started " + startedTs + " ts " + requestTs + " online " + initiallyOnline + " succeeded " + succeeded
          + (errored ? " errored" : "") + (timedOut ? " timed out" : "");
    }
  }
}
