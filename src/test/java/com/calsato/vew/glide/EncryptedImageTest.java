/*
 * Checks that an image stored AES-encrypted in the backend's object store comes back byte for byte
 * when loaded through Glide with an EncryptedGlideUrl. The test signs up an account through
 * ApiClient and stores its id, secret and first user id in PreferencesStore, where the URL signer
 * reads them. It then encrypts random bytes under a fresh AES key, PUTs the ciphertext at the
 * sample's screen path, and wraps the key with a fresh RSA public key. The Glide model receives
 * the wrapped key, the IV and the RSA private key, and the loaded file is compared with the plain
 * bytes.
 */
package com.calsato.vew.glide;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.os.Build;

import app.network.ApiClient;
import app.network.SessionTimer;

import com.bumptech.glide.Registry;
import com.calsato.vew.OverridableAccountInfoFactory;
import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.S3UrlSignerFactory;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.data.PreferencesStore;
import com.ralbefen.crypto.AesUtils;
import com.ralbefen.crypto.CryptoProvider;
import com.ralbefen.crypto.ImageKind;
import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.response.AccountInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.BackendRule;

/** A screenshot stored encrypted on S3 comes back decrypted through the app's Glide loader. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedImageTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** What VewAppGlideModule registers; the test's GeneratedAppGlideModuleImpl calls it. */
    public static void registerDecryptingLoader(Registry registry) {
        // Registry.prepend puts this factory ahead of any factory already registered for
        // EncryptedGlideUrl to InputStream, so Glide asks this loader first.
        registry.prepend(EncryptedGlideUrl.class, InputStream.class,
                new EncryptedUrlLoader.EncryptedUrlLoaderFactory(new OkHttpClient()));
    }

    @Test
    public void encryptedScreenshotDecryptsThroughGlide() throws Exception {
        CryptoProvider.init();
        Context context = RuntimeEnvironment.getApplication();
        PreferencesStore prefs = PreferencesStore.from(context);
        // The SessionTimer methods are empty, so the client's calls to start or stop it have no
        // effect here.
        ApiClient api = new ApiClient(context, "Vew_Android", "1.3.0", Build.MODEL, System::currentTimeMillis,
                OverridableAccountInfoFactory.create(() -> prefs).get(), new SessionTimer() {
                    public void start() {
                    }

                    public void startWithDelay(long delayMillis) {
                    }

                    public void stop() {
                    }
                });
        AccountInfo account = api.getAccountApi().createAccount("Pat", "pat@example.com", "Secret-1", new Device());
        prefs.setAccountId(account.getAccountId());
        prefs.setSecret(account.getSecret());
        // The first user of the new account supplies the user id; the call assumes sign-up leaves
        // at least one user in the list.
        prefs.setUserId(api.getAccountApi().getUsers()[0].getUserId());

        byte[] image = new byte[3000];
        // The fixed seed gives the same 3000 bytes on every run, so a failure can be repeated.
        new Random(7).nextBytes(image);
        SecretKey key = AesUtils.generateAesKey();
        byte[] iv = AesUtils.randomNonce();
        // The AES key is wrapped with this pair's public half, and the loader receives only the
        // private half, which it needs to unwrap the key.
        KeyPair pair = RsaUtils.generateKeyPair();
        // where the child's upload URL for screen 0 of the sample puts it
        String object = backend.server().getOrigin() + "/vew-samples/" + account.getAccountId() + "/s1/screen_0";
        new OkHttpClient().newCall(new Request.Builder().url(object)
                .put(RequestBody.create(null, AesUtils.encryptBytes(image, key, iv))).build()).execute().close();

        // The signer is handed the same PreferencesStore filled in above, together with the
        // client-exchange API.
        S3UrlSigner signer = S3UrlSignerFactory.create(() -> prefs, api::getClientExchangeApi).get();
        // Sample id "s1" and screen index 0 match the path of the PUT above, so the signed URL
        // points at the uploaded ciphertext.
        EncryptedGlideUrl url = new EncryptedGlideUrl(new SecretKeyCache(), signer, pair.getPrivate(),
                RsaUtils.wrapKey(key, pair.getPublic()), AesUtils.encodeBase64(iv), ImageKind.SAMPLE, "s1", 0);
        // Glide waits for its results off the main thread
        File file = Executors.newSingleThreadExecutor().submit(() ->
                GlideHelper.getRequestManager(context).asFile().load(url).submit().get()).get(20, TimeUnit.SECONDS);

        // Matching bytes show that the loader fetched the right object and decrypted it with the
        // unwrapped key and the given IV.
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
    }
}
