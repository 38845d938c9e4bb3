package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.util.Pair;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.device.Logger;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.repository.TagSetProvider;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.architecture.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Presenter for the vew now functionality.
 */

public class VewNowPresenter
    implements Stream<VewNowViewState> {

  // how long to wait for devices before a vew now request times out
  static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);


  // region Properties

  private MediatorLiveData<VewNowSession> sessionLive;
  private final VewNowView view;
  private VewNowSessionRegistry sessions;

  private final DeviceMetadataRepository deviceRepository;
  private final SampleRepository sampleRepository;
  private final TagSetProvider tagSetProvider;
  private final PreferencesStore preferences;
  private final AnalyticsTracker analytics;

  /**
   * The sources attached to sessionLive for the current request. They are replaced on each
   * attachObservers.
   */
  private LiveData<Long> timeoutLive;
  private LiveData<SessionRecord[]> samplesLive;
  // endregion


  // region Constructors

  public VewNowPresenter(
      DeviceMetadataRepository deviceRepository,
      SampleRepository sampleRepository,
      TagSetProvider tagSetProvider,
      PreferencesStore preferences,
      AnalyticsTracker analytics,
      VewNowView view,
      VewNowSessionRegistry sessions
  ) {
    this.deviceRepository = deviceRepository;
    this.sampleRepository = sampleRepository;
    this.tagSetProvider = tagSetProvider;
    this.preferences = preferences;
    this.analytics = analytics;
    this.view = view;
    this.sessions = sessions;
  }
  // endregion


  // region Methods

  // region Stream
  public void onStateChanged(
      VewNowSession state) {
    // Every state is stored in the registry under its session id before rendering. A presenter
    // created later for the same id resumes from it.
    Logger.debug("State change: " + state);

    final String sessionId = state.getSessionId();

    sessions.putSession(sessionId, state);

    final Set<String> onlineDeviceNicknames = state.getOnlineIds();
    // Unknown online ids (null) count as online, so the button is not dimmed before the tag set
    // arrives. An empty set dims it.
    final boolean hasOnlineDevices =
        onlineDeviceNicknames == null || onlineDeviceNicknames.size() > 0;

    final boolean showPopUp = state.isShowPopup();

    final VewNowSession.VewNowRequest request = state.getRequest();
    if (request == null) {
      // session ready
      view.render(
          new VewNowViewState(
              new ArrayList<>(0),
              true,
              hasOnlineDevices,
              showPopUp));
    } else {
      // vewed/vewing
      List<Pair<UserProfile, VewNowView.VewNowStatus>> deviceList = com.annimon.stream.Stream.of(state.getDevices())
          .sorted(ComparatorCompat.comparing(UserProfile::getDisplayAddress))
          .map((Function<UserProfile, Pair<UserProfile, VewNowView.VewNowStatus>>) (device) -> {
            // Looked up by nickname, the same key shouldReportFailure and isVewing use.
            VewNowView.VewNowStatus status = statusFor(request, device.getNickname());
            return new Pair<>(device, status);
          })
          .toList();

      boolean isVewing = isVewing(request);
      // The button is ready again once no device is VEWING, or once the request is errored.
      view.render(new VewNowViewState(deviceList, !isVewing, hasOnlineDevices, showPopUp));
    }
  }

  public LiveData<VewNowSession> observe(String sessionId) {
    // Created only once. Later calls return the same live data, even for a different sessionId.
    if (sessionLive == null) {
      sessionLive = createSessionLive(sessionId);
    }
    return sessionLive;
  }
  // endregion


  private MediatorLiveData<VewNowSession> createSessionLive(String sessionId) {
    VewNowSession session = sessions.getSession(sessionId);;
    MediatorLiveData<VewNowSession> sessionLive;
    // A session kept in the registry may hold a request in flight, so its timeout and sample
    // sources are attached again. A new session has no request and needs none.
    if (session != null) {
      sessionLive = createLive(session);
      attachObservers(sessionLive, session);
    } else {
      // start new session
      session = newSession(sessionId, preferences.getDeviceId());

      sessionLive = createLive(session);
    }
    return sessionLive;
  }

  private MediatorLiveData<VewNowSession> createLive(VewNowSession newSession) {
    final String sessionId = newSession.getSessionId();
    final MediatorLiveData<VewNowSession> live = new MediatorLiveData<>();
    live.setValue(newSession);


    // update the online device ids when the tag set changes
    live.addSource(
        tagSetProvider.observeTags(),
        onlineDeviceNicknames -> {
          // Both sources change the same session object in place and publish it again.
          VewNowSession session = requireValue(live);
          session.setOnlineIds(onlineDeviceNicknames);
          live.setValue(session);
        });

    // update the session's devices
    live.addSource(
        deviceRepository.observeAll(),
        deviceData -> {
          VewNowSession session = requireValue(live);
          // Only devices whose tags include the session id belong to the session. Devices with
          // null tags are left out.
          session.setDevices(com.annimon.stream.Stream.of(deviceData)
              .filter((Predicate<UserProfile>) it -> it.getTags() != null && it.getTags().contains(sessionId))
              .toList());
          live.setValue(session);
        });

    return live;
  }

  private void startVewing() {
    Logger.debug("start vewing");

    VewNowSession state = requireValue(sessionLive);

    String sessionId = state.getSessionId();
    long requestTs = System.currentTimeMillis();
    Collection<UserProfile> deviceNames = state.getDevices();
    //noinspection ConstantConditions
    Set<String> onlineDeviceNames = state.getOnlineIds();
    // With no online ids known yet, the request is built with an empty online set and the offline
    // event is tracked.
    if (onlineDeviceNames == null) {
      onlineDeviceNames = new HashSet<>(0);
    }

    VewNowSession.VewNowRequest request = new VewNowSession.VewNowRequest(
        requestTs,
        deviceNames,
        onlineDeviceNames);
    state.setRequest(request);

    trackEvent("Vew Now Request", requestTs);
    if (onlineDeviceNames.size() == 0) {
      // no device was online when the request was made
      trackEvent("Vew Now Request - Offline", requestTs);
    }

    // Replaces any sources from an earlier request with ones for this request's timestamp.
    attachObservers(sessionLive, sessionId, requestTs);
  }

  private void trackEvent(String eventName, long requestTs) {
    EventBuilder event = analytics.startEvent(eventName);
    event.putLong("Request ID", requestTs);
    event.send();
  }

  private LiveData<SessionRecord[]> observeSamples(String sessionId) {
    return sampleRepository.observeSamples(sessionId);
  }

  private LiveData<Long> createTimeout(long startTs) {
    return new TimeoutLiveData(this, startTs);
  }

  public io.reactivex.Observable<VewNowView.VewNowEvent> observeEvents() {
    return view.observeEvents();
  }

  private VewNowSession newSession(String sessionId, String serverUrl) {
    return new VewNowSession(sessionId, serverUrl);
  }

  public boolean requestVewNow() {
    Logger.debug("Vew Now requested");

    // observe must run first, otherwise sessionLive is null. A request starts only if none is
    // still vewing, and the popup is shown either way. Returns true only when a new request was
    // started.
    VewNowSession state = requireValue(sessionLive);
    boolean wasVewing = isVewing(state.getRequest());
    if (!wasVewing) {
      startVewing();
    } else {
      Logger.debug("Already vewing");
    }

    // after starting vewing, update state so that popup is shown
    Logger.verbose(":showPopUp state change");
    state.setShowPopup(true);
    sessionLive.setValue(state);

    return !wasVewing;
  }

  public void clearRequest() {
    // Marking the request errored makes isVewing false and suppresses the failure event, so the
    // next requestVewNow starts a fresh request.
    VewNowSession state = requireValue(sessionLive);
    state.setShowPopup(false);
    VewNowSession.VewNowRequest request = state.getRequest();
    if (request != null) {
      request.setErrored(true);
    }

    sessionLive.setValue(state);
  }

  public void hidePopup() {
    Logger.verbose(":hidePopUp state change");
    VewNowSession state = requireValue(sessionLive);

    state.setShowPopup(false);
    sessionLive.setValue(state);
  }

  public void dismiss() {
    view.dismiss();
  }

  public void bindView(ConstraintLayout mView) {
    view.bind(mView);
  }

  public void onTimeout(long timeoutTs) {
    VewNowSession state = requireValue(sessionLive);

    // update timeout ts
    VewNowSession.VewNowRequest request = state.getRequest();
    if (request == null) {
      return;
    }

    // The sample source matches records against getRequestTs, so replacing it here changes which
    // records count as success.
    request.setRequestTs(timeoutTs);
    sessionLive.setValue(state);
  }
  // endregion

  private void attachObservers(
      MediatorLiveData<VewNowSession> sessionLive,
      VewNowSession session) {
    final VewNowSession.VewNowRequest request = session.getRequest();
    if (request == null) {
      return;
    }

    String sessionId = session.getSessionId();
    // Uses the request's start time, so the timeout still counts from the original request rather
    // than from this re-attachment.
    long requestTs = request.getStartedTs();
    attachObservers(sessionLive, sessionId, requestTs);
  }


  // region Live data event management
  private void attachObservers(
      MediatorLiveData<VewNowSession> sessionLive,
      String sessionId,
      long requestTs) {
    // Drops the previous request's sources first, so an old timer or sample query cannot update
    // this request.
    sessionLive.removeSource(timeoutLive);
    sessionLive.removeSource(samplesLive);

    // new timeout
    timeoutLive = createTimeout(requestTs);

    // attach vew now samples
    samplesLive = observeSamples(sessionId);

    // add sync timeout trigger
    sessionLive.addSource(timeoutLive, timeoutTs -> {
      if (timeoutTs == null) {
        return;
      }

      Logger.verbose(":timeout state change");

      VewNowSession state = requireValue(sessionLive);
      VewNowSession.VewNowRequest request = state.getRequest();
      if (request == null) {
        return;
      }

      // Must run before markTimedOut. Afterwards statusFor reports FAILURE instead of VEWING,
      // hasPending would be false and the failure event would never be sent.
      if (shouldReportFailure(request)) {
        // the timeout passed while devices are still vewing and none has succeeded
        trackEvent("Vew Now Request - Fail", requestTs);
      }

      request.markTimedOut();

      // publish the updated state
      sessionLive.setValue(state);
    });

    // add success upload trigger
    sessionLive.addSource(samplesLive, records -> {
      if (records == null) {
        return;
      }

      Logger.verbose(":metadata state change");

      VewNowSession state = requireValue(sessionLive);
      VewNowSession.VewNowRequest request = state.getRequest();
      if (request == null) {
        return;
      }

      // Uploads arriving after the timeout are not counted as success.
      if (request.isTimedOut()) {
        Logger.debug("skipping vew now success because request has timed out");
        return;
      }

      // ignore if request timestamp is null
      Long requestTimestamp = request.getRequestTs();
      if (requestTimestamp == null) {
        Logger.warn("ignoring metadata state change because request timestamp is null");
        return;
      }

      // extract package names of vew now uploads
      String profileId = state.getProfileId();
      AtomicBoolean wasDeviceAdded = new AtomicBoolean(false);
      // A record counts only if it belongs to this session's profile and its last sync time equals
      // the request timestamp exactly.
      com.annimon.stream.Stream.of(records)
          .filter((Predicate<SessionRecord>) it -> profileId.equals(it.getUserName()))
          .filter((Predicate<SessionRecord>) it -> requestTimestamp.equals(it.getLastSyncTime()))
          .map((Function<SessionRecord, String>) SessionRecord::getPackageName)
          .forEach(packageName -> {
            // Only packages newly added to the succeeded set can trigger the success event.
            boolean wasAdded = request.addSucceeded(packageName);
            if (wasAdded) {
              wasDeviceAdded.set(true);
            }
          });

      // The event carries the requestTs captured at attach time, not the request timestamp as
      // later updated.
      boolean shouldAnalyticsBeSent = wasDeviceAdded.get() && !request.isFinished();
      if (shouldAnalyticsBeSent) {
        // report success only once per request
        trackEvent("Vew Now Request - Success", requestTs);
        request.setFinished(true);
      }

      // publish the updated state
      sessionLive.setValue(state);
    });
  }

  // endregion


  // region Success/failure state methods
  private boolean shouldReportFailure(VewNowSession.VewNowRequest request) {
    // An errored request never reports failure. Otherwise failure needs at least one device still
    // VEWING and none in SUCCESS, so a request where every device was offline reports nothing
    // here.
    if (request == null || request.isErrored()) {
      return false;
    }

    boolean hasSuccess = com.annimon.stream.Stream.of(request.getDevices())
        .map((Function<UserProfile, String>) UserProfile::getNickname)
        .map((Function<String, VewNowView.VewNowStatus>) (id) -> statusFor(request, id))
        .filter((Predicate<VewNowView.VewNowStatus>) (status) -> status == VewNowView.VewNowStatus.SUCCESS)
        .findFirst()
        .isPresent();

    boolean hasPending = com.annimon.stream.Stream.of(request.getDevices())
        .map((Function<UserProfile, String>) UserProfile::getNickname)
        .map((Function<String, VewNowView.VewNowStatus>) (id) -> statusFor(request, id))
        .filter((Predicate<VewNowView.VewNowStatus>) (status) -> status == VewNowView.VewNowStatus.VEWING)
        .findFirst()
        .isPresent();

    return hasPending && !hasSuccess;
  }

  private boolean isVewing(VewNowSession.VewNowRequest request) {
    // Errored requests count as not vewing, which lets a new request start.
    if (request == null || request.isErrored()) {
      return false;
    }

    // If the status for any device is in the "Vewing" state then return true,
    // else return false;
    boolean someVewing = com.annimon.stream.Stream.of(request.getDevices())
        .map((Function<UserProfile, String>) UserProfile::getNickname)
        .map((Function<String, VewNowView.VewNowStatus>) s1 -> statusFor(request, s1))
        .filter((Predicate<VewNowView.VewNowStatus>) status -> status == VewNowView.VewNowStatus.VEWING)
        .findFirst()
        .isPresent();

    return someVewing;
  }

  private VewNowView.VewNowStatus statusFor(
      VewNowSession.VewNowRequest request,
      String displayAddress) {
    VewNowView.VewNowStatus status;
    // Order matters. A device not initially online stays OFFLINE even if it later succeeds.
    // Success outranks the timeout, so a device that uploaded before the timeout keeps SUCCESS.
    if (!request.wasInitiallyOnline(displayAddress)) {
      // device is not in vew online set yet
      status = VewNowView.VewNowStatus.OFFLINE;
    } else if (request.hasSucceeded(displayAddress)) {
      // device has completed upload
      status = VewNowView.VewNowStatus.SUCCESS;
    } else if (request.isTimedOut()) {
      // vew now time out has been triggered
      status = VewNowView.VewNowStatus.FAILURE;
    } else {
      // app is waiting for devices to complete upload in batch set
      status = VewNowView.VewNowStatus.VEWING;
    }
    return status;
  }
  // endregion


  // endregion
  private <T> T requireValue(LiveData<T> liveData) {
    T s = liveData.getValue();
    // Throws when no value is held, so callers use the state without null checks.
    if (s == null) {
      throw new IllegalStateException("State can never be null");
    }

    return s;
  }

  public interface Builder
      extends ComponentBuilder<VewNowViewState, VewNowPresenter, VewNowView> {
  }
}
