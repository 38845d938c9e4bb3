package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;

import javax.inject.Provider;

/**
 * Builds a FooterPresenter for a view, calling get on each provider every time build runs, so each
 * presenter receives whatever the providers return at that moment.
 */
public final class FooterPresenterFactory implements FooterPresenter.Factory {
	private final Provider<DeviceMetadataRepository> deviceRepositoryProvider;
	private final Provider<KeyRepository> usageRepositoryProvider;
	private final Provider<AnalyticsTracker> analyticsProvider;

	public FooterPresenterFactory(
		Provider<DeviceMetadataRepository> deviceRepositoryProvider,
		Provider<KeyRepository> usageRepositoryProvider,
		Provider<AnalyticsTracker> analyticsProvider) {

		this.deviceRepositoryProvider = deviceRepositoryProvider;
		this.usageRepositoryProvider = usageRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public FooterPresenter build(FooterView subject) {
		return new FooterPresenter(
			subject,
			deviceRepositoryProvider.get(),
			usageRepositoryProvider.get(),
			analyticsProvider.get()
		);
	}
}
