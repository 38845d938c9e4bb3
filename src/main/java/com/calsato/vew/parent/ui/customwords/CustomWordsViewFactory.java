/*
 * Creates a fresh CustomWordsView on each request, handing it the given lifecycle event bus.
 */
package com.calsato.vew.parent.ui.customwords;

import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

public final class CustomWordsViewFactory implements CustomWordsView.CustomWordsUi {
    @Override
    public Subject request(final LifecycleEventBus _bus) {
        return new CustomWordsView(_bus);
    }
}
