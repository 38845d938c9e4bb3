/*
 * Creates a new OverlayView around the given event bus on each request and returns it as a
 * Subject.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

public final class OverlayViewFactoryImpl implements OverlayView.OverlayViewFactory {
  @Override
  public Subject request(LifecycleEventBus presenter) {
    return new OverlayView(presenter);
  }
}
