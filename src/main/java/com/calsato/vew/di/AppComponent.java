package com.calsato.vew.di;

import com.calsato.vew.VewApplication;
import com.calsato.vew.di.module.AppModule;

/**
 * Root dependency component that also gives access to the injector.
 */
public interface AppComponent {

    /**
     * Builder.
     */
    interface Builder {

        /**
         * Sets up the app module.
         *
         * @param   val the value
         * @return  the builder
         */
        Builder module(AppModule val);

        /**
         * Creates the app component.
         * @return the app component
         */
        AppComponent build();

    }

    /**
     * Gets the injector.
     * @return the injector
     */
    i.F getInjector();

    /**
     * Causes injection on the root application itself.
     *
     * @param vewApplication the application
     */
    void inject(VewApplication vewApplication);

}
