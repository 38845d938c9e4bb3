/*
 * Handles RSA key pairs: generating them, converting keys to and from PEM text, and encrypting
 * short byte arrays with OAEP. publicKeyToPem and privateKeyToPem write the X.509 and PKCS#8 forms
 * that parsePublicKey and parsePrivateKey read back. encryptedPrivateKeyToPem and
 * parseEncryptedPrivateKey form a matching pair protected by a passphrase. wrapKey and unwrapKey
 * use the OAEP methods to carry an AES key as Base64 text.
 */
package com.ralbefen.crypto;

import android.util.Base64;

import app.device.util.function.ThrowingSupplier;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import org.spongycastle.asn1.nist.NISTObjectIdentifiers;
import org.spongycastle.asn1.pkcs.PrivateKeyInfo;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.openssl.jcajce.JcaPKCS8Generator;
import org.spongycastle.operator.InputDecryptorProvider;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.OutputEncryptor;
import org.spongycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.spongycastle.pkcs.PKCSException;
import org.spongycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;
import org.spongycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemWriter;

public class RsaUtils {

	public static KeyPair generateKeyPair() {
		return runOrThrow(() -> {
			KeyPairGenerator kpg = KeyPairGenerator
					.getInstance("RSA", CryptoProvider.getProviderName());
			kpg.initialize(
					new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));
			return kpg.generateKeyPair();
		}, "failed to generate key pair");
	}

	public static PrivateKey parsePrivateKey(String key) throws IOException {
		StringReader stringReader = new StringReader(key);

		PEMParser pemParser = new PEMParser(stringReader);
		// Reads only the first PEM object in the text.
		Object object = pemParser.readObject();

		// Returns null for any other PEM object, and also for empty input, where readObject yields
		// null and instanceof is false.
		if(!(object instanceof PrivateKeyInfo)) return null;
		PrivateKeyInfo privateKeyInfo = (PrivateKeyInfo)object;
		JcaPEMKeyConverter converter = new JcaPEMKeyConverter();

		return converter.getPrivateKey(privateKeyInfo);
	}

	public static PublicKey parsePublicKey(String key) throws CryptoException {
		StringReader stringReader = new StringReader(key);
		PEMParser pemParser = new PEMParser(stringReader);
		SubjectPublicKeyInfo publicKeyInfo;

		try {
			Object obj = pemParser.readObject();
			// Class.cast lets null through to the next check, and for any other PEM type it throws
			// ClassCastException, which the catch turns into a CryptoException.
			publicKeyInfo = SubjectPublicKeyInfo.class.cast(obj);
			if(publicKeyInfo == null) throw new CryptoException("public key pem parsed to null object");
			byte[] encodedKey = publicKeyInfo.getEncoded();
			// No provider is named, so the default RSA key factory rebuilds the key from its X.509
			// encoding.
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

		} catch (IOException | ClassCastException | NoSuchAlgorithmException | InvalidKeySpecException e) {
			throw new CryptoException("Failed to generate public key from public key info", e);
		}
	}

	public static PrivateKey parseEncryptedPrivateKey(String privateKey, String passphrase)
			throws IOException {

		Object object = new PEMParser(new StringReader(privateKey)).readObject();
		// Accepts only an encrypted PKCS#8 block; anything else, including an unencrypted key,
		// gives null.
		if(!(object instanceof PKCS8EncryptedPrivateKeyInfo)) return null;
		PKCS8EncryptedPrivateKeyInfo privateKeyInfo = (PKCS8EncryptedPrivateKeyInfo) object;
		InputDecryptorProvider decryptProvider = new JcePKCSPBEInputDecryptorProviderBuilder()
				.setProvider(CryptoProvider.getProviderName())
				.build(passphrase.toCharArray());
		PrivateKeyInfo privateInfo;

		// Decryption failures, such as those from a wrong passphrase, arrive as PKCSException and
		// are rethrown unchecked.
		try { privateInfo = privateKeyInfo.decryptPrivateKeyInfo(decryptProvider); }
		catch (PKCSException e) { throw new RuntimeException(e); }
		JcaPEMKeyConverter converter = new JcaPEMKeyConverter();

		return converter.getPrivateKey(privateInfo);
	}

	public static String publicKeyToPem(PublicKey key) throws IOException {
		StringWriter stringWriter = new StringWriter();
		PemWriter pemWriter = new PemWriter(stringWriter);
		// Writes the X.509 SubjectPublicKeyInfo encoding under a PUBLIC KEY header, the form
		// parsePublicKey expects.
		pemWriter.writeObject(new PemObject("PUBLIC KEY", key.getEncoded()));

		// Flushing and closing before toString makes sure all buffered text reaches the
		// StringWriter.
		pemWriter.flush();
		pemWriter.close();

		return stringWriter.toString();
	}

	public static String privateKeyToPem(PrivateKey key) throws IOException {
		StringWriter stringWriter = new StringWriter();
		PemWriter pemWriter = new PemWriter(stringWriter);
		// Writes the PKCS#8 encoding under a PRIVATE KEY header, which PEMParser reads back as
		// PrivateKeyInfo for parsePrivateKey.
		pemWriter.writeObject(new PemObject("PRIVATE KEY", key.getEncoded()));

		pemWriter.flush();
		pemWriter.close();

		return stringWriter.toString();
	}

	public static String encryptedPrivateKeyToPem(PrivateKey key, String passphrase)
			throws IOException {

		OutputEncryptor encryptor;

		try {
			// A key derived from the passphrase encrypts the PKCS#8 data with AES-256-CBC, and
			// builder failures are rethrown unchecked.
			encryptor = new JcePKCSPBEOutputEncryptorBuilder(
					NISTObjectIdentifiers.id_aes256_CBC)
					.setProvider(CryptoProvider.getProviderName())
					.build(passphrase.toCharArray());
		} catch (OperatorCreationException e) { throw new RuntimeException(e); }

		JcaPKCS8Generator generator = new JcaPKCS8Generator(key, encryptor);
		PemObject pemObject = generator.generate();
		StringWriter stringWriter = new StringWriter();
		// try-with-resources closes the writer, so the PEM text is complete before toString reads
		// it.
		try (JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter)) {
			pemWriter.writeObject(pemObject);
		}

		return stringWriter.toString();
	}

	public static byte[] decryptBytes(byte[] bytes, PrivateKey key) {
		return runOrThrow(() -> {
			// A wrong private key or corrupted input fails the OAEP padding check, and runOrThrow
			// reports that as a CryptoException.
			Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding", CryptoProvider.getProviderName());
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(bytes);
		}, "failed to decrypt bytes");
	}

	public static byte[] encryptBytes(byte[] bytes, PublicKey key) {
		return runOrThrow(() -> {
			// With a 2048-bit key, OAEP with SHA-256 allows at most 256 - 2*32 - 2 = 190 plaintext
			// bytes, and every ciphertext is 256 bytes.
			Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding", CryptoProvider.getProviderName());
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(bytes);
		}, "failed to encrypt bytes");
	}

	public static String wrapKey(SecretKey key, PublicKey publicKey) {
		// A 16-byte key from generateAesKey encrypts to 256 bytes, which NO_WRAP Base64 turns into
		// 344 characters.
		return Base64.encodeToString(encryptBytes(key.getEncoded(),publicKey), Base64.NO_WRAP);
	}

	public static SecretKey unwrapKey(String wrappedKey, PrivateKey privateKey) {
		byte[] bytes = Base64.decode(wrappedKey, Base64.NO_WRAP);

		// Labels the decrypted bytes as an AES key, matching the keys that wrapKey wrapped.
		return new SecretKeySpec(decryptBytes(bytes,privateKey), "AES");
	}

	// rethrows security and data length failures as a CryptoException without declaring it
	@SneakyThrows
	private static <R> R runOrThrow(ThrowingSupplier<R, GeneralSecurityException> block, String msg) {
		try {
			return block.run();
		} catch (GeneralSecurityException | DataLengthException e) {
			throw new CryptoException(msg, e);
		}
	}
}
