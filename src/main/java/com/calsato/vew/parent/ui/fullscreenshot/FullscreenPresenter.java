/*
 * Builds the display state for a full-screen overlay of one selected timeline entry, including its
 * decrypted keyword matches. observe(deviceName) creates, once, a MediatorLiveData that watches
 * four sources: usage entries, device profiles, a lowercased label set and a settings set. Any
 * emission from those sources, or a call to setSelectedIndex, queues refresh on the executor.
 * refresh picks the selected entry, finds its device profile, decrypts and sorts the matches,
 * flags the blocked ones, and posts a new OverlayState into that same LiveData. observe must run
 * before setSelectedIndex is given a real index, because refresh reads the LiveData fields that
 * observe creates.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.device.Logger;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;

import com.calsato.vew.DateFormatter;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.repository.AppUsageLoader;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.ui.history.TimelineItem;
import com.google.gson.Gson;
import com.ralbefen.architecture.Stream;
import com.ralbefen.crypto.AesUtils;
import com.ralbefen.crypto.CryptoException;
import com.ralbefen.network.remote.payload.EncryptedPayload;
import com.ralbefen.network.remote.payload.SearchQuery;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.lang.reflect.Type;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.SecretKey;

public class FullscreenPresenter implements Stream<OverlayState> {

  /**
   * Receives each rendered state and builds the row layout when bindLayout is called.
   */
  private OverlayView overlay;
  private Context context;
  private AppUsageLoader resultRepository;
  private DeviceMetadataRepository deviceRepository;
  private ChildSettingsRepository keyRepository;
  private KeyRepository keyStore;
  private SecretKeyCache cipher;
  private Gson gson;
  private Executor executor;

  /**
   * The mediator returned by loadEntries; refresh writes to it from the executor thread.
   */
  private MutableLiveData<OverlayState> state;
  private LiveData<List<TimelineItem>> matchEntries;
  private LiveData<UserProfile[]> devices;
  private LiveData<Set<String>> blockedTerms;
  private LiveData<Set<String>> excludedTerms;
  /**
   * Filled on first use by loadPrivateKey; a null result is not cached, so the lookup is tried
   * again on the next refresh.
   */
  private PrivateKey privateKey;
  private String keyId;
  /**
   * -1 means nothing is selected, and refresh then posts nothing.
   */
  private int selectedIndex = -1;

  FullscreenPresenter(OverlayView overlay, Context context, AppUsageLoader resultRepository,
      DeviceMetadataRepository deviceRepository, ChildSettingsRepository keyRepository,
      KeyRepository keyStore, SecretKeyCache cipher, Gson gson, Executor executor) {
    this.overlay = overlay;
    this.context = context;
    this.resultRepository = resultRepository;
    this.deviceRepository = deviceRepository;
    this.keyRepository = keyRepository;
    this.keyStore = keyStore;
    this.cipher = cipher;
    this.gson = gson;
    this.executor = executor;
  }

  /**
   * Seeds an empty state so observers get a value at once. Every source only queues a refresh and
   * never sets a value itself; new states arrive later through postValue on this same object.
   */
  private MutableLiveData<OverlayState> loadEntries(String deviceName) {
    MediatorLiveData<OverlayState> x = new MediatorLiveData<>();
    x.setValue(emptyState());
    matchEntries = resultRepository.loadUsage(deviceName);
    devices = deviceRepository.observeAll();
    // Lowercases each label into a set so that isBlocked can compare without regard to case; for
    // example "Foo" and "foo" both become "foo".
    blockedTerms = Transformations.map(
        keyRepository.observeChildLabels(deviceName),
        ((list) -> com.annimon.stream.Stream.of(list).map((Function<String, String>) String::toLowerCase).collect(Collectors.toSet())));
    // In this class this set only triggers refreshes; none of its contents are read.
    excludedTerms = Transformations.map(
        keyRepository.observeChildSettings(deviceName),
        HashSet::new);
    // The values handed to these observers are ignored, because refresh reads each LiveData again
    // through getValue.
    x.addSource(matchEntries, (Observer<List<TimelineItem>>) (items) -> scheduleRefresh());
    x.addSource(devices, (UserProfile[] profs) -> scheduleRefresh());
    x.addSource(blockedTerms, (Set<String> labels) -> scheduleRefresh());
    x.addSource(excludedTerms, (Set<String> settings) -> scheduleRefresh());
    return x;
  }

  /**
   * Returns null while profiles have not loaded yet or when no nickname matches; if several match,
   * the first one in the array wins.
   */
  private UserProfile findDevice(String deviceName) {
    UserProfile[] profs = devices.getValue();
    if (profs == null) {
      return null;
    } else {
      Optional<UserProfile> x = com.annimon.stream.Stream
          .of(profs)
          .filter((Predicate<UserProfile>) (device) -> device.getNickname().equals(deviceName))
          .findFirst();
      if (x.isPresent()) {
        return x.get();
      } else {
        return null;
      }
    }
  }

  private PrivateKey loadPrivateKey() {
    if (privateKey == null) {
      privateKey = keyStore.getPrivateKey();
    }
    return privateKey;
  }

  /**
   * Keeps decryption and JSON parsing off the caller's thread.
   */
  private void scheduleRefresh() {
    executor.execute(this::refresh);
  }

  /**
   * Returns early and keeps the previous state when there is no selection, no entries, or no
   * matching device.
   */
  private void refresh() {
    final TimelineItem reading = selectedEntry(selectedIndex);
    if (reading == null) {
      return;
    }

    // The device is looked up by comparing profile nicknames to the record's package name.
    UserProfile device = findDevice(reading.getRecord().getPackageName());
    if (device == null) {
      return;
    }

    final boolean expiresSoon = reading.isPinned();
    final String dateTimestamp = DateFormatter
        .formatDateTime(reading.getRecord().getStartTime(), context);
    final String deviceName = device.getDisplayAddress();
    final List<MatchWrapper> matchWrappers = buildMatches(reading);
    final OverlayState s = new OverlayState(expiresSoon, dateTimestamp, deviceName, matchWrappers);
    // postValue is needed because this runs on the executor thread; several posts in quick
    // succession may deliver only the latest one.
    state.postValue(s);
  }

  public void bindLayout(ConstraintLayout view) {
    overlay.setup(view);
  }

  public io.reactivex.Observable<OverlayView.OverlayEvent> getOverlayPresenter() {
    return overlay.getPresenterProvider();
  }

  void render(OverlayState x) {
    Logger.verbose(x.toString());
    overlay.accept(x);
  }

  /**
   * deviceName is used only on the first call; later calls return the same LiveData whatever name
   * is passed.
   */
  LiveData<OverlayState> observe(String deviceName) {
    if (state == null) {
      state = loadEntries(deviceName);
    }
    return state;
  }

  private String loadKeyId() {
    if (keyId == null) {
      keyId = keyStore.getKeyId();
    }
    return keyId;
  }

  /**
   * Queues a refresh even when the index has not changed.
   */
  void setSelectedIndex(int index) {
    selectedIndex = index;
    scheduleRefresh();
  }

  private OverlayState emptyState() {
    return new OverlayState(
        /*expiresSoon*/false,
        /*dateTimestamp*/"",
        /*deviceName*/"",
        /*matchWrappers*/new ArrayList<>());
  }

  /**
   * An index past the end is clamped to the last item; for example, index 7 with 3 items returns
   * item 2.
   */
  private TimelineItem selectedEntry(int index) {
    if (index == -1) {
      return null;
    }

    List<TimelineItem> items = matchEntries.getValue();
    boolean empty = items == null || items.size() == 0;
    if (empty) {
      return null;
    }

    if (index >= items.size()) {
      index = items.size() - 1;
    }

    return matchEntries.getValue().get(index);
  }

  /**
   * Decrypts and deduplicates matches from screenshot entry; returns an empty collection if
   * decryption fails.
   */
  private Collection<KeywordMatch> decryptMatches(TimelineItem entry) {
    AnalysisEntity upload = entry.getEvent();
    if (upload == null || upload.getHits() == null || upload.getHits().length == 0) {
      return new ArrayList<>(0);
    }

    // The entry's position selects which element of the hits array belongs to this image.
    int imageIndex = entry.getPosition();
    PrivateKey privateKey = loadPrivateKey();
    String keyId = loadKeyId();
    if (privateKey == null || keyId == null) {
      return new ArrayList<>(0);
    }

    // The policy maps key ids to wrapped secrets; only the secret wrapped for this device's key id
    // can be opened.
    Map<String, String> secrets = entry.getRecord().getPolicy().getKeys();
    String encryptedSecret = secrets.get(keyId);
    if (encryptedSecret == null) {
      Logger.wtf("null encrypted secret!");
      return new ArrayList<>(0);
    }

    SecretKey secretKey;
    try {
      // Turns the wrapped secret into the AES key by using the private key; if this fails, the
      // entry shows no matches.
      secretKey = cipher.getOrCreateKey(encryptedSecret, privateKey, keyId);
    } catch (CryptoException e) {
      Logger.errorWithCause("failed to decrypt secret key", e);
      return new ArrayList<>(0);
    }

    EncryptedPayload imageHits = upload.getHits()[imageIndex];
    String data = imageHits.getData();
    // The IV is stored as base64 in the payload's protection block, and decryption needs its raw
    // bytes.
    byte[] iv = AesUtils.decodeBase64(imageHits.getProtection().getIv());

    String json;
    try {
      json = AesUtils.decryptString(data, secretKey, iv);
    } catch (CryptoException e) {
      Logger.errorWithCause("failed to decrypt ocr hits", e);
      return new ArrayList<>(0);
    }

    // The TypeToken subclass keeps the List<SearchQuery> element type, which Gson needs to parse
    // the elements as SearchQuery objects.
    Type matchListType = new OcrMatchListType(this).getType();
    List<SearchQuery> matches = gson.fromJson(json, matchListType);

    // Keys combine the category's string form with the term, so the same term in two categories
    // stays as two entries; for example, three PROFANITY hits for "x" become one KeywordMatch with
    // count 3.
    Map<String, KeywordMatch> dedupedTerms = new HashMap<>();
    for (SearchQuery searchQuery : matches) {
      FilterCategory category = searchQuery.getCategory();
      String term = searchQuery.getSearchTerm();
      String key = category + "|" + term;
      KeywordMatch wrapper = dedupedTerms.get(key);
      if (wrapper == null) {
        wrapper = new KeywordMatch(category, term);
      }
      // A new KeywordMatch starts at zero, so the first occurrence brings it to 1.
      wrapper.increment();
      dedupedTerms.put(key, wrapper);
    }

    return dedupedTerms.values();
  }

  /**
   * Sorts by String.compareTo, which is case-sensitive, so "Zed" sorts before "apple"; each match
   * is then wrapped with its blocked flag.
   */
  private List<MatchWrapper> buildMatches(TimelineItem entry) {

    Collection<KeywordMatch> matches = decryptMatches(entry);

    return com.annimon.stream.Stream.of(matches)
        .sorted((x, y) -> x.getTerm().compareTo(y.getTerm()))
        .map((Function<KeywordMatch, MatchWrapper>) match ->
            new MatchWrapper(match, isBlocked(match)))
        .toList();
  }

  /**
   * Lowercases the term to match the lowercased label set; returns false until the labels have
   * loaded.
   */
  private boolean isBlocked(KeywordMatch match) {
    String term = match.getTerm().toLowerCase();
    Set<String> set = blockedTerms.getValue();
    if (set == null) {
      return false;
    } else {
      return set.contains(term);
    }
  }

  /**
   * Builds a FullscreenPresenter around an OverlayView; OverlayPresenterFactoryImpl implements it.
   */
  public interface OverlayPresenterFactory extends ComponentBuilder<OverlayState, FullscreenPresenter, OverlayView> {

  }
}
