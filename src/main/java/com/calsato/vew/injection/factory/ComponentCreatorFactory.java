/*
 * Dagger-style factory for ComponentCreator. It keeps providers for the two class-keyed maps, one
 * of ComponentBuilder providers and one of ComponentRequester providers. On each get() it fetches
 * both maps and builds a new ComponentCreator from them.
 */
package com.calsato.vew.injection.factory;

import dagger.internal.Factory;

import java.util.Map;

import com.ralbefen.architecture.Stream;

import javax.inject.Provider;

public final class ComponentCreatorFactory implements Factory<ComponentCreator> {
    /**
     * The map is fetched at get() time, not in the constructor, so each new ComponentCreator sees
     * whatever map the provider supplies then.
     */
    private final Provider<Map<Class<? extends Stream>, Provider<ComponentBuilder>>> componentBuildersProvider;
    private final Provider<Map<Class<? extends Stream>, Provider<ComponentRequester>>> componentRequestersProvider;

    public ComponentCreatorFactory(
            Provider<Map<Class<? extends Stream>, Provider<ComponentBuilder>>> componentBuildersProvider,
            Provider<Map<Class<? extends Stream>, Provider<ComponentRequester>>> componentRequestersProvider) {
        this.componentBuildersProvider = componentBuildersProvider;
        this.componentRequestersProvider = componentRequestersProvider;
    }

    /**
     * Unlike the module factories' create methods, this returns the ComponentCreator itself rather
     * than a factory, and passes the maps through as given without a null check.
     */
    public static ComponentCreator create(
            Map<Class<? extends Stream>, Provider<ComponentBuilder>> componentBuilders,
            Map<Class<? extends Stream>, Provider<ComponentRequester>> componentRequesters) {
        return new ComponentCreator(componentBuilders, componentRequesters);
    }

    @Override
    public ComponentCreator get() {
        return create(componentBuildersProvider.get(), componentRequestersProvider.get());
    }
}
