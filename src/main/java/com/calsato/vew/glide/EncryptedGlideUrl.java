/*
 * Glide URL model for media whose bytes are AES-encrypted. It adds an encrypted key string, the
 * user's private key and a decoded IV to the signed-URL fields of its parent. The fetcher calls
 * isEncrypted to decide whether to wrap the body, then calls decrypt to get the plaintext stream.
 */
package com.calsato.vew.glide;

import android.util.Base64;

import app.device.Logger;
import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.SecretKeyCache;
import com.ralbefen.crypto.AesUtils;
import com.ralbefen.crypto.CryptoException;
import com.ralbefen.crypto.ImageKind;

import java.io.InputStream;
import java.security.PrivateKey;

class EncryptedGlideUrl extends MediaGlideUrl {
    private final PrivateKey privateKey;
    private final SecretKeyCache keyProvider;
    private final String encryptedKey;
    private final byte[] iv;

    EncryptedGlideUrl(SecretKeyCache keyProvider, S3UrlSigner urlSource, PrivateKey privateKey, String encryptedKey, String ivString, ImageKind sizeType, String appKey, int imageIndex) {
        super(urlSource, appKey, sizeType, imageIndex);

        this.keyProvider = keyProvider;
        this.privateKey = privateKey;
        this.encryptedKey = encryptedKey;
        // Decoded as Base64 with NO_WRAP; a null IV string leaves iv null instead of failing.
        this.iv = (ivString == null) ? null : Base64.decode(ivString, Base64.NO_WRAP);
    }

    InputStream decrypt(InputStream source) {
        try {
            if (false) {
                throw (CryptoException) null;
            }
            // The key is resolved through the cache on each call from the encrypted key and the
            // private key. On a CryptoException the error is logged and the original,
            // still-encrypted stream is returned.
            return AesUtils.decryptStream(source, this.keyProvider.getOrCreateKey(encryptedKey, this.privateKey, "1"), iv);

        } catch (CryptoException e) {
            Logger.errorWithCause("failed to decrypt input stream", e);
            return source;
        }
    }

    boolean isEncrypted() {
        return this.encryptedKey != null;
    }
}
