package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get creates a new FooterPresenterFactory holding the providers themselves rather than their
 * values. Lookup of repositories and analytics is deferred until build runs.
 */
public final class FooterPresenterFactory_Factory implements Factory<FooterPresenterFactory> {
	private final Provider<DeviceMetadataRepository> deviceRepositoryProvider;
	private final Provider<KeyRepository> usageRepositoryProvider;
	private final Provider<AnalyticsTracker> analyticsProvider;

	public FooterPresenterFactory_Factory(
		Provider<DeviceMetadataRepository> deviceRepositoryProvider,
		Provider<KeyRepository> usageRepositoryProvider,
		Provider<AnalyticsTracker> analyticsProvider) {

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
		Provider<DeviceMetadataRepository> deviceRepositoryProvider,
		Provider<KeyRepository> usageRepositoryProvider,
		Provider<AnalyticsTracker> analyticsProvider) {

		return new FooterPresenterFactory_Factory(
			deviceRepositoryProvider, usageRepositoryProvider, analyticsProvider);
	}
}
