/*
 * Backs the pair-code screen. It requests a pair code through the fetch use case on an executor
 * and keeps the last issued code in a mediator LiveData. While its timer runs, it emits a tick
 * every second. It also decides from purchase records and device profiles whether the device limit
 * is reached. The fragment observes the code and the tick, calls requestPairCode to fetch, and
 * starts and stops the timer in its own resume and pause.
 */
package com.calsato.vew.parent.ui.paircode;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.repository.SettingsBundle;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.usecases.FetchAccount;
import com.calsato.vew.util.AsyncLiveData;
import com.ralbefen.network.model.types.AccountType;
import com.ralbefen.network.remote.payload.PairCodeResponse;

import java.util.Comparator;
import java.util.Timer;
import java.util.concurrent.Executor;

public class PairCodeViewModel extends ViewModel {
    // Device limit value that means no limit applies
    private static final int UNLIMITED_DEVICES = -1;

    private UserRepository repository;
    private FetchAccount pairingUseCase;
    private PurchaseRepository deviceSource;
    private DeviceMetadataRepository subscriptionSource;
    private Executor executor;

    /**
     * Non-null only while ticking; a cancelled Timer cannot be scheduled again, so stop discards
     * it and start builds a new one.
     */
    private Timer refreshTimer;

    private MutableLiveData<Void> refreshSignal = new MutableLiveData<>();
    private MediatorLiveData<PairCodeResponse> pairCodeLiveData = new MediatorLiveData<>();
    /**
     * Cleared by the first requestPairCode and read by hasRequestedPairCode.
     */
    private boolean firstLoad = true;

    PairCodeViewModel(UserRepository repository,
                      FetchAccount pairingUseCase,
                      PurchaseRepository deviceSource,
                      DeviceMetadataRepository subscriptionSource,
                      Executor executor) {
        this.repository = repository;
        this.pairingUseCase = pairingUseCase;
        this.deviceSource = deviceSource;
        this.subscriptionSource = subscriptionSource;
        this.executor = executor;
    }

    final void notifyRefresh() {
        // Uses postValue because the tick arrives on the Timer's background thread, where setValue
        // is not allowed.
        refreshSignal.postValue(null);
    }

    LiveData<Void> getRefreshSignal() {
        if (refreshSignal == null) {
            refreshSignal = new MutableLiveData<>();
            startRefreshTimer();
        }

        return refreshSignal;
    }

    LiveData<PairCodeResponse> getPairCode() {
        return pairCodeLiveData;
    }

    LiveData<Boolean> getDeviceLimitReached() {
        // Runs on the executor. With 5 required slots and 5 managed devices, 5 >= 5 returns true;
        // with unlimited slots it returns false without reading device profiles.
        return AsyncLiveData.runAsync(executor, () -> {
            SettingsBundle[] bundles = deviceSource.getPurchaseRecords();
            int requiredDeviceSlots = findRequiredSlots(bundles);

            if (requiredDeviceSlots == UNLIMITED_DEVICES) {
                return false;
            }

            int deviceCount = countManagedDevices(subscriptionSource.getAll());
            return deviceCount >= requiredDeviceSlots;
        });
    }

    boolean hasRequestedPairCode() {
        return !firstLoad;
    }

    void startRefreshTimer() {
        // The first tick comes after one second, then one every second; the guard stops a second
        // timer from stacking extra ticks.
        if (refreshTimer != null) return;

        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new RefreshTickTask(this), 1000, 1000);
    }

    void stopRefreshTimer() {
        if (refreshTimer == null) return;

        refreshTimer.cancel();
        refreshTimer = null;
    }

    LiveData<String> observeStatus(String userId) {
        // Maps each emitted user record to its summary string for the subtitle.
        return Transformations.map(
                repository.observeUserById(userId),
                ScanResult::getSummary);
    }

    LiveData<Pair<Integer, PairCodeResponse>> requestPairCode(String childId) {
        firstLoad = false;

        // The fetch runs on the executor; its pair holds a status code first and a response
        // second.
        LiveData<Pair<Integer, PairCodeResponse>> source = AsyncLiveData.runAsync(executor, () -> pairingUseCase.fetch(childId));

        // One-shot bridge: status 0 copies the response into the stored code, and any status then
        // detaches the source. Each request feeds the mediator once, while the caller still
        // observes the returned source for the status.
        pairCodeLiveData.addSource(source, responseSimpleEntry -> {
            // Status 0 carries a freshly issued pair code
            if (responseSimpleEntry.first == 0) {
                PairCodeResponse response = responseSimpleEntry.second;
                pairCodeLiveData.setValue(response);
            }

            pairCodeLiveData.removeSource(source);
        });

        return source;
    }

    private int findRequiredSlots(SettingsBundle[] bundles) {
        // Returns -1 when any unexpired bundle allows unlimited devices, otherwise the largest
        // unexpired limit: unexpired limits 3 and 5 give 5, and no unexpired bundles give 1.
        boolean unlimitedAllowed = Stream.of(bundles)
                .filter(settings -> !settings.getConfig().isExpired())
                .map(SettingsBundle::getProfile)
                .map(SettingsRecord::getMaxValue)
                .filter(max -> max == UNLIMITED_DEVICES)
                .findFirst()
                .isPresent();

        if (unlimitedAllowed) return UNLIMITED_DEVICES;

        Optional<Integer> deviceCount = Stream.of(bundles)
                .filter(bundle -> !bundle.getConfig().isExpired())
                .map(SettingsBundle::getProfile)
                .map(SettingsRecord::getMaxValue)
                .max((Comparator<Integer>) Integer::compareTo);

        // Falls back to a single device when no limit is found
        return deviceCount.isPresent() ? deviceCount.get() : 1;
    }

    private int countManagedDevices(UserProfile[] all) {
        // Counts profiles whose getAge value matches the MANAGED account type, whose getExpiresAt
        // is null and whose tag list is non-empty.
        return Stream.of(all)
                .filter(user -> user.getAge() == AccountType.MANAGED.getType())
                .filter(user -> user.getExpiresAt() == null)
                .filter(user -> user.getTags() != null && user.getTags().size() > 0)
                .toList().size();
    }
}
