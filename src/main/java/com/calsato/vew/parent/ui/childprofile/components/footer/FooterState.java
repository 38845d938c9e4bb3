package com.calsato.vew.parent.ui.childprofile.components.footer;

import c.c.a.a.e_2;
import c.c.a.a.f_2;
import c.c.a.a.k_2;
import c.c.a.y;

import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.l;

/**
 * Mutable footer state edited in place by the presenter. Collections start empty and every
 * category starts selected.
 */
public class FooterState {
	FilterWidget shownWidget;

	// Calendar filter state
	boolean hasDevices;
	l minDate;
	l maxDate;
	l currentDate;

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
		y.a(devicesDefinitions)
			.b((k_2<UserProfile>) device -> screenshotDeviceIds.contains(device.getNickname()))
			.b((f_2<UserProfile, String>) UserProfile::getLanguage)
			.a((e_2<String>) screenshotDeviceUdids::add);
		return screenshotDeviceUdids;
	}

	/**
	 * Reverse mapping: devices whose getLanguage is in disabledDeviceUdids, returned as their
	 * getNickname values.
	 */
	Set<String> getDisabledDeviceUdids() {
		Set<String> disabledDeviceNames = new HashSet<>();
		y.a(devicesDefinitions)
			.b((k_2<UserProfile>) device -> disabledDeviceUdids.contains(device.getLanguage()))
			.b((f_2<UserProfile, String>) UserProfile::getNickname)
			.a((e_2<String>) disabledDeviceNames::add);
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
		final List<String> devices = y.a(devicesDefinitions)
			.b(UserProfile::getLanguage)
			.d();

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
