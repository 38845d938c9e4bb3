/*
 * Checks, under Robolectric, the app's crypto helpers against independent computations: the login
 * hash against PBKDF2 run straight through SecretKeyFactory, SHA-256 against the well-known digest
 * of "abc", and AES encryption whose key is wrapped with RSA and unwrapped again through a
 * password-protected PEM private key. CryptoProvider.init runs once, before any test calls a
 * helper.
 */
package com.ralbefen.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import app.device.Hashing;

import java.security.KeyPair;
import java.security.PrivateKey;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password hash sent to the server, and the AES/RSA round trips the screenshots rest on. */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @BeforeClass
    public static void provider() {
        CryptoProvider.init();
    }

    @Test
    public void passwordHashIsPbkdf2OverTheLowerCaseEmail() throws Exception {
        // The expected bytes come from 2048 iterations and a 256-bit output, salted with the
        // already lower-cased email, so the test fails if hashIgnoreCase stops folding the email's
        // case or changes these parameters.
        SecretKeyFactory jdk = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] expected = jdk.generateSecret(
                new PBEKeySpec("correct horse".toCharArray(), "kid@home.org".getBytes("UTF-8"), 2048, 256)).getEncoded();

        String hash = PasswordHasher.hashIgnoreCase("correct horse", "Kid@Home.org");

        // The result is "$2$" followed by the derived bytes in Base64 with no line breaks.
        assertEquals("$2$" + Base64.encodeToString(expected, Base64.NO_WRAP), hash);
        // Only the email is case-folded: here just the password's case differs from the first
        // call, and the hash must change.
        assertNotEquals(hash, PasswordHasher.hashIgnoreCase("Correct horse", "kid@home.org"));
    }

    @Test
    public void sha256IsTheHexDigest() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                Hashing.sha256("abc"));
    }

    @Test
    public void aesKeyWrappedWithRsaDecryptsTheScreenshot() throws Exception {
        byte[] image = "png bytes of a screenshot".getBytes("UTF-8");
        SecretKey key = AesUtils.generateAesKey();
        // Both round trips below reuse this nonce, because decryption needs the same nonce that
        // encryption used.
        byte[] nonce = AesUtils.randomNonce();
        byte[] encrypted = AesUtils.encryptBytes(image, key, nonce);

        KeyPair pair = RsaUtils.generateKeyPair();
        String wrapped = RsaUtils.wrapKey(key, pair.getPublic());
        // The private key goes out as a PEM string encrypted with the parent password and is
        // parsed back, so the unwrap uses the restored key, not the original object.
        PrivateKey restored = RsaUtils.parseEncryptedPrivateKey(
                RsaUtils.encryptedPrivateKeyToPem(pair.getPrivate(), "parent password"), "parent password");
        SecretKey unwrapped = RsaUtils.unwrapKey(wrapped, restored);

        assertArrayEquals(image, AesUtils.decryptBytes(encrypted, unwrapped, nonce));
        assertEquals("hits", AesUtils.decryptString(AesUtils.encryptString("hits", key, nonce), unwrapped, nonce));
    }
}
