package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Mutable footer state edited in place by the presenter. Collections start empty and every
 * category starts selected.
 */
public class FooterState {
	FilterWidget shownWidget;

	// Calendar filter state
	boolean hasDevices;
	LocalDate minDate;
	LocalDate maxDate;
	LocalDate currentDate;

	// Device filter state
	List<UserProfile> devicesDefinitions = new ArrayList<>(0);
	Set<String> screenshotDeviceIds = new HashSet<>(0);
	Set<String> pairedDevices = new HashSet<>(0);
	Set<String> disabledDeviceUdids = new HashSet<>(0);

	// Category filter state
	Set<FilterCategory> selectedCategories = FilterCategory.asSet();

	/**
	 * Devices whose getNickname is in screenshotDeviceIds, returned as their getLanguage values.
	 */
	private Set<String> getScreenshotDeviceUdids() {
		Set<String> screenshotDeviceUdids = new HashSet<>();
		Stream.of(devicesDefinitions)
			.filter((Predicate<UserProfile>) device -> screenshotDeviceIds.contains(device.getNickname()))
			.map((Function<UserProfile, String>) UserProfile::getLanguage)
			.forEach((Consumer<String>) screenshotDeviceUdids::add);
		return screenshotDeviceUdids;
	}

	/**
	 * Reverse mapping: devices whose getLanguage is in disabledDeviceUdids, returned as their
	 * getNickname values.
	 */
	Set<String> getDisabledDeviceUdids() {
		Set<String> disabledDeviceNames = new HashSet<>();
		Stream.of(devicesDefinitions)
			.filter((Predicate<UserProfile>) device -> disabledDeviceUdids.contains(device.getLanguage()))
			.map((Function<UserProfile, String>) UserProfile::getNickname)
			.forEach((Consumer<String>) disabledDeviceNames::add);
		return disabledDeviceNames;
	}

	/**
	 * Union of paired and screenshot devices, built as a fresh set on each call, so callers may
	 * keep or change it.
	 */
	Set<String> getVisibleDeviceUdids() {
		HashSet<String> deviceUdids = new HashSet<>();
		deviceUdids.addAll(this.pairedDevices);
		deviceUdids.addAll(this.getScreenshotDeviceUdids());
		return deviceUdids;
	}

	@Override
	public String toString() {
		final List<String> devices = Stream.of(devicesDefinitions)
			.map(UserProfile::getLanguage)
			.toList();

		return  "\n" +
			"shownWidget:" + shownWidget + "\n" +
			"Calendar State:" + "\n" +
			"\tcurrentDate:" + currentDate + "\n" +
			"\tmaxDate:" + maxDate + "\n" +
			"\tminDate:" + minDate + "\n" +
			"Devices State" + "\n" +
			"\tdevicesDefinitions:" + devices + "\n" +
			"\tpairedDevices:" + pairedDevices + "\n" +
			"\tscreenshotDeviceIds:" + screenshotDeviceIds + "\n" +
			"\tdisabledDeviceUdids:" + disabledDeviceUdids + "\n";
	}
}
