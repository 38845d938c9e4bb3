package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DeviceFilters {
	/**
	 * One row per visible device, in devicesDefinitions order, with true when its getLanguage is
	 * not in the disabled set.
	 */
	static List<Pair<UserProfile, Boolean>> getDeviceRows(final FooterState state) {
		Set<String> visibleDeviceUdids = state.getVisibleDeviceUdids();
		Set<String> disabledDeviceUdids = state.disabledDeviceUdids;
		List<UserProfile> devicesDefinitions = state.devicesDefinitions;
		Set<String> tempDeviceUdids = new HashSet<>();
		return Stream.of(devicesDefinitions)
			.filter((Predicate<UserProfile>) device -> visibleDeviceUdids.contains(device.getLanguage()))
			// keeps only the first row for each udid
			.filter((Predicate<UserProfile>) device -> tempDeviceUdids.add(device.getLanguage()))
			.map((Function<UserProfile, Pair<UserProfile, Boolean>>) device ->
				new Pair<>(device, !disabledDeviceUdids.contains(device.getLanguage()))
			)
			.toList();
	}

	// Number of visible devices that are not disabled.
	static int countHiddenDevices(final FooterState state) {
		// Example: 5 visible devices and 3 disabled entries, 2 of them visible, gives 3. Disabled
		// entries outside the visible set are not subtracted.
		Set<String> visibleDeviceUdids = state.getVisibleDeviceUdids();
		int disabledCount = Stream.of(state.disabledDeviceUdids)
			.filter((Predicate<String>) visibleDeviceUdids::contains)
			.toList()
			.size();
		return visibleDeviceUdids.size() - disabledCount;
	}

	/**
	 * An empty list counts as having a checked row.
	 */
	static boolean hasAnyChecked(final List<Pair<UserProfile, Boolean>> deviceRows) {
		boolean hasAllUnchecked =
			Stream.of(deviceRows)
				.map((Function<Pair<UserProfile, Boolean>, Boolean>) deviceRow -> deviceRow.second)
				.allMatch((Predicate<Boolean>) isChecked -> !isChecked);
		boolean hasSomeChecked = !hasAllUnchecked;
		return deviceRows.size() == 0 || hasSomeChecked;
	}

	/**
	 * An empty list counts as having no unchecked row.
	 */
	static boolean hasAnyUnchecked(final List<Pair<UserProfile, Boolean>> deviceRows) {
		boolean hasAllChecked =
			Stream.of(deviceRows)
				.map((Function<Pair<UserProfile, Boolean>, Boolean>) deviceRow -> deviceRow.second)
				.allMatch((Predicate<Boolean>) isChecked -> isChecked);
		return deviceRows.size() > 0 && !hasAllChecked;
	}
}
