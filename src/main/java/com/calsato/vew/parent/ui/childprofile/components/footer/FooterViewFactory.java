package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

/**
 * Creates a new FooterView on every build, bound to the given bus.
 */
public final class FooterViewFactory implements FooterView.FooterHost {
	@Override
	public Subject request(LifecycleEventBus bus) {
		return new FooterView(bus);
	}
}
