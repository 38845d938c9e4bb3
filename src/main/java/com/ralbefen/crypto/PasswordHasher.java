/*
 * Derives password hashes with PBKDF2-HMAC-SHA256 through the registered provider and returns
 * Base64 text with the prefix "$2$". The same text and salt always produce the same string. Any
 * derivation failure is logged and yields null.
 */
package com.ralbefen.crypto;

import android.util.Base64;

import app.device.Logger;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PasswordHasher {

	public static String hash(String text, String salt) {
		return deriveKey(text, salt.getBytes(StandardCharsets.UTF_8));
	}

	public static String hashIgnoreCase(String text, String salt) {
		// Only the salt is lowercased, so the salts "ABC" and "abc" hash alike while the text
		// stays case-sensitive.
		return deriveKey(text, salt.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
	}

	private static String deriveKey(String text, byte[] salt) {
		String key = null;

		try {
			// 2048 iterations and a 256-bit output key.
			int iterations = 2*1024, keyLength = 256;
			PBEKeySpec spec = new PBEKeySpec(text.toCharArray(),
					salt, iterations, keyLength);
			SecretKeyFactory skf = SecretKeyFactory
					.getInstance("PBKDF2WithHmacSHA256",CryptoProvider.getProviderName());
			SecretKey secret = skf.generateSecret(spec);
			byte[] encoded = Base64.encode(secret.getEncoded(), Base64.NO_WRAP);
			// 256 bits make 32 bytes, which encode to 44 Base64 characters, so the whole result is
			// 47 characters long.
			key = "$2$"+new String(encoded);
		} catch (NoSuchAlgorithmException | NoSuchProviderException |
				InvalidKeySpecException e) {
			Logger.errorWithCause("failed to generate password hash key", e);
		}

		return key;
	}
}
