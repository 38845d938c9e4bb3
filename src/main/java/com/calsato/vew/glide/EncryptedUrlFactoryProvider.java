/*
 * Dagger factory that builds EncryptedUrlFactory instances from a key cache and a URL signer.
 * get() pulls from both providers on every call and returns a new factory each time, so whether
 * the cache or signer is shared depends on how those providers are scoped. create and newInstance
 * are static shortcuts for the same wiring.
 */
package com.calsato.vew.glide;

import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.SecretKeyCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedUrlFactoryProvider implements Factory<EncryptedUrlFactory> {
    private final Provider<SecretKeyCache> keyStoreProvider;
    private final Provider<S3UrlSigner> urlBuilderProvider;

    public EncryptedUrlFactoryProvider(Provider<SecretKeyCache> keyStoreProvider, Provider<S3UrlSigner> urlBuilderProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    public static EncryptedUrlFactoryProvider create(Provider<SecretKeyCache> keyStoreProvider, Provider<S3UrlSigner> urlBuilderProvider) {
        return new EncryptedUrlFactoryProvider(keyStoreProvider, urlBuilderProvider);
    }

    public static EncryptedUrlFactory newInstance(SecretKeyCache keyStore, S3UrlSigner urlSigner) {
        return new EncryptedUrlFactory(keyStore, urlSigner);
    }

    @Override
    public EncryptedUrlFactory get() {
        return new EncryptedUrlFactory(this.keyStoreProvider.get(), this.urlBuilderProvider.get());
    }
}
