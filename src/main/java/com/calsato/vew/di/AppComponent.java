package com.calsato.vew.di;

import com.calsato.vew.VewApplication;
import com.calsato.vew.di.module.AppModule;

import dagger.android.DispatchingAndroidInjector;

import okhttp3.OkHttpClient;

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
    DispatchingAndroidInjector<Object> getInjector();

    /**
     * The shared HTTP client that Glide loads images with.
     * @return the client
     */
    OkHttpClient getOkHttpClient();

    /**
     * Causes injection on the root application itself.
     *
     * @param vewApplication the application
     */
    void inject(VewApplication vewApplication);

}
