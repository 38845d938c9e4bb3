/*
 * Loader factory that passes the HTTP client to the encrypted-URL loader factory and also holds
 * the Glide module that built it.
 */
package com.calsato.vew.glide;

import okhttp3.OkHttpClient;

class DecryptingLoaderFactory extends EncryptedUrlLoader.EncryptedUrlLoaderFactory {

    final VewAppGlideModule module;

    DecryptingLoaderFactory(VewAppGlideModule module, OkHttpClient client) {
        super(client);
        this.module = module;
    }
}
