/*
 * Glide app module that routes EncryptedGlideUrl models through the decrypting loader using the
 * app's shared OkHttp client, and turns off manifest module parsing. The client comes from
 * VewApplication's component, so that component must exist before Glide first initializes.
 */
package com.calsato.vew.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.calsato.vew.VewApplication;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public final class VewAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = VewApplication
                .getAppComponent()
                .getOkHttpClient();
        DecryptingLoaderFactory factory = new DecryptingLoaderFactory(this, client);
        // prepend puts this factory ahead of any other registered for the same model and data
        // classes.
        glide.getRegistry().prepend(EncryptedGlideUrl.class, InputStream.class, factory);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
