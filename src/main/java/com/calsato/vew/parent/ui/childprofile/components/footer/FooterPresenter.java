package com.calsato.vew.parent.ui.childprofile.components.footer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.function.Predicate;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileSummary;
import com.calsato.vew.persistence.room.entities.RunRecord;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.architecture.Stream;

import app.device.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

/**
 * Presents the child profile footer. One mutable FooterState is shared by the calendar, devices
 * and categories panels, and two filter streams are derived from it.
 */
public class FooterPresenter implements Stream<FooterState> {
	private FooterView view;
	private MutableLiveData<FooterState> state;
	private MediatorLiveData<DeviceNameSet> deviceFilter;
	private MediatorLiveData<CategorySelection> categoryFilter;
	private AnalyticsTracker analytics;
	private DeviceMetadataRepository deviceRepository;
	private KeyRepository usageRepository;


	/**
	 * Both filter streams are given their defaults here. Their source handlers in createState read
	 * them with getValue, which throws on null.
	 */
	FooterPresenter(FooterView view, DeviceMetadataRepository deviceRepository, KeyRepository usageRepository, AnalyticsTracker analytics) {
		this.view = view;
		this.deviceRepository = deviceRepository;
		this.usageRepository = usageRepository;
		this.analytics = analytics;
		deviceFilter = new MediatorLiveData<>();
		deviceFilter.setValue(defaultDeviceFilter());
		categoryFilter = new MediatorLiveData<>();
		categoryFilter.setValue(defaultCategoryFilter());
	}

	/**
	 * Default: every category from FilterCategory.asSet is selected.
	 */
	private CategorySelection defaultCategoryFilter() {
		return new CategorySelection(FilterCategory.asSet());
	}


	/**
	 * Default: no device names, so no device is filtered out.
	 */
	private DeviceNameSet defaultDeviceFilter() {
		return new DeviceNameSet(new HashSet<>(0));
	}

	public LiveData<FooterState> getState(String fcmId, LiveData<TileSummary> tileData) {
		// The state is built once. Later calls return it unchanged and ignore a different fcmId or
		// tileData.
		if (this.state == null) {
			this.state = createState(fcmId, tileData);
		}
		return state;
	}

	public LiveData<DeviceNameSet> getDeviceFilter() { return deviceFilter; }

	public void render(FooterState updatedState) {
		Logger.verbose(":onStateChange" + updatedState);
		view.bind(updatedState);
	}

	public void detach() {
		view.bindSubViews();
	}

	public void toggleCalendar() {
		Logger.verbose(":toggleCalendar");
		// These guards keep the open panel from switching or closing while every visible device is
		// disabled or no category is selected.
		if (isDevicesOpenWithSelection()) return;
		if (isCategoryFilterEmptyWhileOpen()) return;
		setOpenFilter(FilterWidget.CALENDAR);
	}

	public void toggleCategories() {
		Logger.verbose(":toggleCategories");
		if (isDevicesOpenWithSelection()) return;
		if (isCategoryFilterEmptyWhileOpen()) return;
		setOpenFilter(FilterWidget.CATEGORIES);
	}

	public void toggleDevices() {
		Logger.verbose(":toggleDevices");
		if (isDevicesOpenWithSelection()) return;
		if (isCategoryFilterEmptyWhileOpen()) return;
		setOpenFilter(FilterWidget.DEVICES);
	}

	/**
	 * Every handler edits the one FooterState object in place and resubmits it. Each relies on
	 * requireState or getValue, which throw when no value is present.
	 */
	private MutableLiveData<FooterState> createState(String fcmId, LiveData<TileSummary> tileData){
		final MediatorLiveData<FooterState> state = new MediatorLiveData<>();
		state.setValue(createInitialState());

		state.addSource(tileData, summary -> {
			final FooterState current = getValue(state);
			// A null device count counts as having devices; only an explicit 0 clears hasDevices.
			final boolean hasDevices = summary.getDeviceCount() == null || summary.getDeviceCount() > 0;
			// Copied into a new set, so the state never shares the summary's collection.
			current.screenshotDeviceIds = new HashSet<>(summary.getOnlineIds());
			current.hasDevices = hasDevices;
			state.setValue(current);
		});

		LiveData<UserProfile[]> profileData = deviceRepository.observeAll();
		state.addSource(profileData, profiles -> {
			List<UserProfile> devices = com.annimon.stream.Stream.of(profiles)
				.sorted(ComparatorCompat.comparing(UserProfile::getRegion))
				.toList();

			// Paired devices are profiles tagged with this fcmId and with a null getExpiresAt,
			// keyed by getLanguage.
			List<String> pairedDevices = com.annimon.stream.Stream.of(profiles)
				.filter((Predicate<UserProfile>) profile -> profile.getTags().contains(fcmId))
				.filter((Predicate<UserProfile>) profile -> profile.getExpiresAt() == null)
				.map(UserProfile::getLanguage)
				.toList();

			FooterState current = requireState();
			current.devicesDefinitions = devices;
			current.pairedDevices = new HashSet<>(pairedDevices);
			state.postValue(current);
		});

		LiveData<RunRecord> usageData = usageRepository.observeKeys();
		state.addSource(usageData, usageRecord -> {
			// The earliest date is never more than 14 days back (1,209,600,000 ms). If
			// getDurationMs is older than now minus that, minDate becomes now minus 1,209,600,000.
			long minDate = Math.max(
				usageRecord.getDurationMs(),
				System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14)
			);
			FooterState current = requireState();
			current.minDate = new LocalDate(minDate);
			state.setValue(current);
		});

		// Pushes a new DeviceNameSet only when the set of names differs. Set.equals ignores order,
		// so an unchanged filter does not reach observers again.
		this.deviceFilter.addSource(state, next -> {
			Set<String> filter =  getValue(deviceFilter).getDeviceNames();
			Set<String> disabledNames = next.getDisabledDeviceUdids();
			if (filter.equals(disabledNames)) {
				return;
			}
			DeviceNameSet deviceNameSet = new DeviceNameSet(disabledNames);
			deviceFilter.setValue(deviceNameSet);
		});

		// Same rule for categories: a new CategorySelection only when the selected set changed.
		this.categoryFilter.addSource(state, next -> {
			Set<FilterCategory> filter =  getValue(categoryFilter).getCategories();
			Set<FilterCategory> categories = next.selectedCategories;
			if (filter.equals(categories)) {
				return;
			}
			CategorySelection selection = new CategorySelection(categories);
			categoryFilter.setValue(selection);
		});

		return state;
	}

	/**
	 * Initial window: max and current date are now, min is 14 days earlier. shownWidget stays
	 * null, which the panel checks treat as no panel open.
	 */
	private FooterState createInitialState() {
		FooterState state = new FooterState();
		long currentTimeMillis = System.currentTimeMillis();
		long minAcceptableTimeMillis = currentTimeMillis - TimeUnit.DAYS.toMillis(14);
		state.hasDevices = true;
		state.maxDate = new LocalDate(currentTimeMillis);
		state.minDate = new LocalDate(minAcceptableTimeMillis);
		state.currentDate = new LocalDate(currentTimeMillis);
		state.devicesDefinitions = new ArrayList<>(0);
		state.screenshotDeviceIds = new HashSet<>(0);
		state.disabledDeviceUdids = new HashSet<>(0);
		state.pairedDevices = new HashSet<>(0);
		return state;
	}

	private FooterState requireState() {
		FooterState current = state.getValue();
		if (current == null) {
			throw new IllegalStateException("State can never be null");
		}
		return current;
	}


	public io.reactivex.Observable<FooterView.FooterAction> getEvents() {
		return view.actionProvider();
	}

	public LiveData<CategorySelection> getCategoryFilter() {
		return categoryFilter;
	}

	public void attachLayout(final ConstraintLayout view) {
		this.view.bindViews(view);
	}

	public void onViewDateChanged(LocalDate date) {
		Logger.verbose(":onViewDateChanged");
		FooterState current = requireState();

		if (date == null) {
			current.currentDate = LocalDate.now();
		} else {
			current.currentDate = date;
		}

		state.setValue(current);
	}

	public void onDeviceFilterChanged(UserProfile device, boolean enabled) {
		Logger.verbose("onDeviceFilterChanged " + device + ":" + enabled);
		FooterState current = requireState();
		// A null device means all devices. Enabling clears the disabled set; disabling fills it
		// with every visible udid. Entries are keyed by getLanguage.
		if (device != null) {
			if (enabled) {
				current.disabledDeviceUdids.remove(device.getLanguage());
			} else {
				current.disabledDeviceUdids.add(device.getLanguage());
			}
		} else {
			if (enabled) {
				current.disabledDeviceUdids = new HashSet<>(0);
			} else {
				current.disabledDeviceUdids = current.getVisibleDeviceUdids();
			}
		}
		state.setValue(current);
	}

	public void onCategoryFilterChanged(FilterCategory category, boolean enabled) {
		Logger.verbose("onCategoryFilterChanged " + category + ":" + enabled);
		FooterState current = requireState();
		// A null category means all categories. Enabling restores the full set and disabling
		// empties it; a single category edits the current set in place.
		if (category != null) {
			if (enabled) {
				current.selectedCategories.add(category);
			} else {
				current.selectedCategories.remove(category);
			}
		} else {
			if (enabled) {
				current.selectedCategories = FilterCategory.asSet();
			} else {
				current.selectedCategories = new HashSet<>(0);
			}
		}
		state.setValue(current);
	}

	private void setOpenFilter(FilterWidget nextWidget) {
		FooterState current = requireState();

		// Tapping the open panel's button closes it. Analytics is called only when a panel opens,
		// never on close.
		if (current.shownWidget == nextWidget) {
			current.shownWidget = FilterWidget.NONE;
		} else {
			current.shownWidget = nextWidget;
			switch (nextWidget) {
				case CALENDAR:
				analytics.trackEvent("Open Date Filter");
				break;
				case DEVICES:
					analytics.trackEvent("Open Devices Filter");
					break;
				case CATEGORIES:
					analytics.trackEvent("Open Categories Filter");
					break;
			}
		}
		state.setValue(current);
	}

	private boolean isDevicesOpenWithSelection()  {
		FooterState current = requireState();

		Set<String> devices = current.getVisibleDeviceUdids();
		// A hiddenCount of 0 means every visible device is disabled.
		int hiddenCount = DeviceFilters.countHiddenDevices(current);

		boolean isDevicesOpen = current.shownWidget == FilterWidget.DEVICES;
		boolean hasDevices = devices.size() > 0;
		boolean IsEmptySelection = hiddenCount == 0;
		return isDevicesOpen && hasDevices && IsEmptySelection;
	}

	/**
	 * True when the categories panel is open with no category selected.
	 */
	private boolean isCategoryFilterEmptyWhileOpen() {
		FooterState current = requireState();
		Set<FilterCategory> categories = current.selectedCategories;
		boolean isCategoriesOpen = current.shownWidget == FilterWidget.CATEGORIES;
		boolean hasCategories = categories.size() > 0;
		return isCategoriesOpen && !hasCategories;
	}

	/**
	 * Throws instead of returning null, so a handler fails at once on a missing value.
	 */
	private <T> T getValue(LiveData<T> liveData) {
		T value = liveData.getValue();
		if (value == null) {
			throw new IllegalStateException("null value returned for LiveData");
		}
		return value;
	}

	public interface Factory extends ComponentBuilder<FooterState, FooterPresenter, FooterView> {}
}
