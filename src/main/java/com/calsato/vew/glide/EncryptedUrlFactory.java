/*
 * Turns a timeline item into a Glide URL model for its thumbnail or sample image. buildLoader
 * reads the item's protection scheme. A null scheme builds an EncryptedGlideUrl from the policy's
 * IVs and keys plus the caller's private key, "raw" builds a plain MediaGlideUrl, and any other
 * value throws. Both models take the item's token and position, which later form the signed URL
 * and the cache key.
 */
package com.calsato.vew.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.ui.history.TimelineItem;
import com.ralbefen.crypto.ImageKind;

import java.security.PrivateKey;
import java.util.Map;

public class EncryptedUrlFactory {
    private final SecretKeyCache keyProvider;
    private final S3UrlSigner urlBuilder;

    EncryptedUrlFactory(SecretKeyCache keyProvider, S3UrlSigner urlBuilder) {
        this.keyProvider = keyProvider;
        this.urlBuilder = urlBuilder;
    }

    /**
     * IVs are looked up by kind and position, for example THUMB at position 3 gives "thumb_3"; a
     * missing entry gives a null IV.
     */
    private GlideUrl buildEncryptedLoader(TimelineItem item, PrivateKey userKey, ImageKind sizeType) {
        Map<String, String> metadata = item.getRecord().getPolicy().getIvs();
        int imageIndex = item.getPosition();
        String appKey = item.getRecord().getToken();
        String ivString = metadata.get(sizeType.getValue() + '_' + imageIndex);
        Map<String, String> keys = item.getRecord().getPolicy().getKeys();
        // An empty key map fails here instead of producing a model with no key.
        if (keys.size() == 0) {
            throw new IllegalArgumentException("no encrypted temporary key in metadata");
        }
        // Only the first value is used, so when there are several keys the choice follows the
        // map's iteration order.
        String encryptedKey = keys.values().iterator().next();
        return new EncryptedGlideUrl(this.keyProvider, this.urlBuilder, userKey, encryptedKey, ivString, sizeType, appKey, imageIndex);
    }

    private GlideUrl buildRawLoader(TimelineItem item, ImageKind sizeType) {
        String mediaId = item.getRecord().getToken();
        int imageIndex = item.getPosition();
        // A MediaGlideUrl is not an EncryptedGlideUrl, so the decrypting loader registered for
        // that class does not handle it.
        return new MediaGlideUrl(this.urlBuilder, mediaId, sizeType, imageIndex);
    }

    private GlideUrl buildLoader(TimelineItem item, PrivateKey userKey, ImageKind sizeType) {
        String protectionScheme = item.getRecord().getPolicy().getScheme();
        // A missing scheme is treated as encrypted, not raw.
        if (protectionScheme == null) {
            return this.buildEncryptedLoader(item, userKey, sizeType);
        }
        if (!protectionScheme.equals("raw")) {
            throw new IllegalArgumentException("unsupported protection scheme: " + protectionScheme);
        }
        return this.buildRawLoader(item, sizeType);
    }

    public GlideUrl loadThumbnail(TimelineItem item, PrivateKey userKey) {
        return this.buildLoader(item, userKey, ImageKind.THUMB);
    }

    public GlideUrl loadSample(TimelineItem item, PrivateKey userKey) {
        return this.buildLoader(item, userKey, ImageKind.SAMPLE);
    }
}
