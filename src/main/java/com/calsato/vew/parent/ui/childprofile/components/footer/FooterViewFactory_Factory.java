package com.calsato.vew.parent.ui.childprofile.components.footer;

import dagger.internal.Factory;

public final class FooterViewFactory_Factory implements Factory<FooterViewFactory> {
	/**
	 * One shared provider instance, but its get returns a new FooterViewFactory on every call.
	 */
	private static final FooterViewFactory_Factory INSTANCE = new FooterViewFactory_Factory();

	@Override
	public FooterViewFactory get() {
		return new FooterViewFactory();
	}

	public static FooterViewFactory_Factory getInstance() {
		return INSTANCE;
	}
}
