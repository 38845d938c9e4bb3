/*
 * Supplies the Subject that ComponentCreator passes to a ComponentBuilder, given the lifecycle
 * event bus.
 */
package com.calsato.vew.injection.factory;

import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

public interface ComponentRequester {
    Subject request(LifecycleEventBus eventBus);
}
