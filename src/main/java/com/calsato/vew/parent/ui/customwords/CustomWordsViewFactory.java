package com.calsato.vew.parent.ui.customwords;

import com.ralbefen.architecture.EventBus;
import com.ralbefen.architecture.UiComponent;

/**
 * Each call creates a new CustomWordsView tied to the bus it is given.
 */
public final class CustomWordsViewFactory implements CustomWordsView.CustomWordsUi {
    @Override
    public UiComponent create(final EventBus _bus) {
        return new CustomWordsView(_bus);
    }
}
