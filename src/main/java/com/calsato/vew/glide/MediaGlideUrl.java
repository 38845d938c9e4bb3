/*
 * Glide URL model whose real address is a presigned URL, fetched lazily from the signer and then
 * reused. The cache key is built from the media id, image kind and variant instead of the URL. For
 * example, id "m1" with variant 3 gives "m1_", then the kind's string, then "3".
 */
package com.calsato.vew.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.calsato.vew.S3UrlSigner;
import com.ralbefen.crypto.ImageKind;

import java.net.URL;

class MediaGlideUrl extends GlideUrl {
    private String mediaId;
    private ImageKind sizeType;
    private int variant;
    private S3UrlSigner urlSource;
    private URL url;

    MediaGlideUrl(S3UrlSigner urlSource, String mediaId, ImageKind sizeType, int variant) {
        // placeholder; the real URL is built lazily by buildUrl()
        super("bogus-url");
        this.urlSource = urlSource;
        this.mediaId = mediaId;
        this.sizeType = sizeType;
        this.variant = variant;
    }

    @Override
    public String getCacheKey() {
        return this.mediaId + '_' + this.sizeType + this.variant;
    }

    private URL buildUrl() {
        if (this.url == null) {
            // The URL is signed once per instance, on the first toStringUrl or toURL call; later
            // calls return the stored URL.
            this.url = this.urlSource.getPresignedUrl(this.mediaId, this.sizeType, this.variant);
        }
        return this.url;
    }

    @Override
    public String toStringUrl() {
        return this.buildUrl().toString();
    }

    @Override
    public URL toURL() {
        return this.buildUrl();
    }
}
