/*
 * Fetches media bytes over OkHttp for Glide and, when the model carries an encrypted key, swaps
 * the response body for one that decrypts as it is read. The URL model passed in also serves as
 * the decryptor, so the fetch address and the key material come from one object. Responses without
 * a body, and responses for models with no encrypted key, reach Glide unchanged.
 */
package com.calsato.vew.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

public class DecryptingOkHttpFetcher extends OkHttpStreamFetcher {

    private EncryptedGlideUrl decryptor;

    public DecryptingOkHttpFetcher(Call.Factory client, EncryptedGlideUrl url) {
        super(client, url);
        this.decryptor = url;
    }

    private InputStream decrypt(InputStream source) {
        return this.decryptor.decrypt(source);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        // Both checks are needed: a missing body has nothing to wrap, and a model without an
        // encrypted key must not be run through decryption.
        if (body != null && this.decryptor.isEncrypted()) {
            Response.Builder builder = response.newBuilder();
            // the length of the decrypted content is not known up front
            builder.body(ResponseBody.create(body.contentType(), -1, Okio.buffer(Okio.source(this.decrypt(body.byteStream())))));
            super.onResponse(call, builder.build());

        } else {
            super.onResponse(call, response);
        }
    }
}
