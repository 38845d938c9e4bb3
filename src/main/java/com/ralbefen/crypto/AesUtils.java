/*
 * Provides AES-GCM encryption for byte arrays, strings and streams, plus AES key and nonce
 * generation. Each encrypt or decrypt path builds a fresh cipher in createCipher from the caller's
 * key and nonce. runOrThrow turns any security failure into a CryptoException that the signatures
 * do not declare. Decryption needs the same key and nonce that encryption used.
 */
package com.ralbefen.crypto;

import android.util.Base64;

import app.device.util.function.ThrowingSupplier;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import lombok.SneakyThrows;

public class AesUtils {

	public static byte[] randomNonce() {
		// Returns 12 fresh random bytes, the usual GCM nonce length; GCM requires that one key
		// never encrypts twice with the same nonce.
		return SecureRandom.getSeed(12);
	}

	public static SecretKey generateAesKey() {
		return runOrThrow(() -> {
			// Calling getProviderName initializes CryptoProvider, whose static block registers the
			// provider before its name is looked up.
			KeyGenerator generator = KeyGenerator.getInstance("AES", CryptoProvider.getProviderName());
			generator.init(128);
			return generator;
		}, "failed to generate secret key").generateKey();
	}

	public static String encodeBase64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static byte[] decodeBase64(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}

	// -------- WITH A STRING INSTEAD OF BYTES -------- //

	public static String encryptString(String text, SecretKey key, byte[] nonce) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		bytes = encryptBytes(bytes, key, nonce);

		// DEFAULT Base64 inserts line breaks and a trailing newline, unlike the NO_WRAP used by
		// encodeBase64; decryptString decodes with the same DEFAULT flag.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	public static String keyName(ImageKind kind, int ordinal) {
		// Joins the kind's value and the ordinal, e.g. THUMB and 3 give "thumb_3".
		return kind.getValue()+"_"+ordinal;
	}

	/**
	 * Declares CryptoException because decryptBytes throws it without declaring it, for example
	 * when the GCM tag fails to verify under a wrong key or altered data.
	 */
	public static String decryptString(String text, SecretKey key, byte[] nonce) throws CryptoException {
		byte[] bytes = Base64.decode(text, Base64.DEFAULT);
		bytes = decryptBytes(bytes, key, nonce);

		return new String(bytes, StandardCharsets.UTF_8);
	}

	// -------- AS BYTES ARRAYS -------- //

	public static byte[] encryptBytes(byte[] bytes, SecretKey key, byte[] nonce) {
		return runOrThrow(() -> {
			Cipher cipher = createCipher(key, nonce, Cipher.ENCRYPT_MODE);
			// GCM appends a 16-byte tag to the ciphertext, so 5 plaintext bytes encrypt to 21
			// bytes.
			return cipher.doFinal(bytes);
		}, "failed to encrypt byte array");
	}

	public static byte[] decryptBytes(byte[] bytes, SecretKey key, byte[] nonce) {
		return runOrThrow(() -> {
			Cipher cipher = createCipher(key, nonce, Cipher.DECRYPT_MODE);
			return cipher.doFinal(bytes);
		}, "failed to decrypt byte array");
	}

	// -------- AS CIPHER STREAMS -------- //

	public static CipherOutputStream encryptStream(
			OutputStream stream, SecretKey key, byte[] nonce) {

		return runOrThrow(() -> {
			Cipher cipher = createCipher(key, nonce, Cipher.ENCRYPT_MODE);
			// CipherOutputStream writes the final block and tag only on close, so callers must
			// close the returned stream to complete the ciphertext.
			return new CipherOutputStream(stream, cipher);
		}, "failed to encrypt output stream");
	}

	public static CipherInputStream decryptStream(
			InputStream stream, SecretKey key, byte[] nonce) {

		return runOrThrow(() -> {
			Cipher cipher = createCipher(key, nonce, Cipher.DECRYPT_MODE);
			return new CipherInputStream(stream, cipher);
		}, "failed to decrypt input stream");
	}

	// -------- UTILITY -------- //

	private static Cipher createCipher(SecretKey key, byte[] nonce, int mode)
			throws GeneralSecurityException {
		// No provider is named here, so the first registered provider that offers
		// AES/GCM/NoPadding is used.
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		// 128 is the tag length in bits, and the nonce serves as the GCM IV.
		GCMParameterSpec gcmParam = new GCMParameterSpec(128, nonce);
		cipher.init(mode, key, gcmParam);

		return cipher;
	}

	// rethrows security failures as a CryptoException without declaring it
	@SneakyThrows
	private static <R> R runOrThrow(ThrowingSupplier<R, GeneralSecurityException> block, String msg) {
		try {
			return block.run();
		} catch (GeneralSecurityException e) {
			throw new CryptoException(msg, e);
		}
	}
}
