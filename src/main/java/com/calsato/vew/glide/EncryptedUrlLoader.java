/*
 * Glide ModelLoader that turns an EncryptedGlideUrl into a stream through DecryptingOkHttpFetcher,
 * which applies decryption to the response. The nested factory gives every loader it builds the
 * OkHttp client it was constructed with.
 */
package com.calsato.vew.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

class EncryptedUrlLoader implements ModelLoader<EncryptedGlideUrl, InputStream> {
    private OkHttpClient httpClient;

    private EncryptedUrlLoader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(EncryptedGlideUrl model, int width, int height, Options options) {
        // The model doubles as the cache key, so MediaGlideUrl.getCacheKey() decides cache hits; width,
        // height and options are ignored.
        return new ModelLoader.LoadData<>(model, new DecryptingOkHttpFetcher(this.httpClient, model));
    }

    @Override
    public boolean handles(EncryptedGlideUrl encryptedGlideUrl) {
        // Claims every model of this type, including ones whose isEncrypted is false; the fetcher
        // forwards those responses unchanged.
        return true;
    }

    static class EncryptedUrlLoaderFactory implements ModelLoaderFactory<EncryptedGlideUrl, InputStream> {
        private OkHttpClient httpClient;

        EncryptedUrlLoaderFactory(OkHttpClient httpClient) {
            this.httpClient = httpClient;
        }

        @Override
        public ModelLoader<EncryptedGlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
            return new EncryptedUrlLoader(this.httpClient);
        }

        @Override
        public void teardown() {

        }
    }

}
