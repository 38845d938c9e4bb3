/*
 * Creates a Stream component of a requested class by pairing two lookups keyed by that class.
 * First a ComponentRequester yields a Subject for the given LifecycleEventBus. Then a
 * ComponentBuilder wraps that subject into the component, which is cast to the requested type.
 */
package com.calsato.vew.injection.factory;

import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Stream;
import com.ralbefen.architecture.Subject;

import java.util.Map;

import javax.inject.Provider;

public class ComponentCreator {
    private final Map<Class<? extends Stream>, Provider<ComponentBuilder>> componentBuilders;
    private final Map<Class<? extends Stream>, Provider<ComponentRequester>> componentRequesters;

    /**
     * Package-private; ComponentCreatorFactory, in the same package, builds instances from the two
     * maps.
     */
    ComponentCreator(
            Map<Class<? extends Stream>,
                    Provider<ComponentBuilder>> componentBuilders,
            Map<Class<? extends Stream>, Provider<ComponentRequester>> componentRequesters) {
        this.componentBuilders = componentBuilders;
        this.componentRequesters = componentRequesters;
    }

    public <T, S extends Stream<T>> S createComponent(Class<S> clazz, LifecycleEventBus eventBus) {
        // Request the subject for this component type first, then build the component around it
        //noinspection unchecked
        final Subject subject = componentRequesters.get(clazz).get().request(eventBus);
        // A class missing from either map makes get return null and the call throw
        // NullPointerException; clazz.cast throws ClassCastException if the builder returns some
        // other type.
        final Object component = componentBuilders.get(clazz).get().build(subject);
        return clazz.cast(component);
    }
}
