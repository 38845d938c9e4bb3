package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;

import f.a.a_2;

/**
 * Builds a FooterPresenter for a view, calling get on each provider every time build runs, so each
 * presenter receives whatever the providers return at that moment.
 */
public final class FooterPresenterFactory implements FooterPresenter.Factory {
	private final a_2<DeviceMetadataRepository> deviceRepositoryProvider;
	private final a_2<KeyRepository> usageRepositoryProvider;
	private final a_2<AnalyticsTracker> analyticsProvider;

	public FooterPresenterFactory(
		a_2<DeviceMetadataRepository> deviceRepositoryProvider,
		a_2<KeyRepository> usageRepositoryProvider,
		a_2<AnalyticsTracker> analyticsProvider) {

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
