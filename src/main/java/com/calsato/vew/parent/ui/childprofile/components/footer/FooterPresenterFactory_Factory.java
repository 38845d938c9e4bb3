package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Each get creates a new FooterPresenterFactory holding the providers themselves rather than their
 * values. Lookup of repositories and analytics is deferred until build runs.
 */
public final class FooterPresenterFactory_Factory implements d_2<FooterPresenterFactory> {
	private final a_2<DeviceMetadataRepository> deviceRepositoryProvider;
	private final a_2<KeyRepository> usageRepositoryProvider;
	private final a_2<AnalyticsTracker> analyticsProvider;

	public FooterPresenterFactory_Factory(
		a_2<DeviceMetadataRepository> deviceRepositoryProvider,
		a_2<KeyRepository> usageRepositoryProvider,
		a_2<AnalyticsTracker> analyticsProvider) {

		this.deviceRepositoryProvider = deviceRepositoryProvider;
		this.usageRepositoryProvider = usageRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public FooterPresenterFactory get() {
		return new FooterPresenterFactory(
			deviceRepositoryProvider,
			usageRepositoryProvider,
			analyticsProvider
		);
	}

	/**
	 * Static entry point, equivalent to the constructor.
	 */
	public static FooterPresenterFactory_Factory create(
		a_2<DeviceMetadataRepository> deviceRepositoryProvider,
		a_2<KeyRepository> usageRepositoryProvider,
		a_2<AnalyticsTracker> analyticsProvider) {

		return new FooterPresenterFactory_Factory(
			deviceRepositoryProvider, usageRepositoryProvider, analyticsProvider);
	}
}
