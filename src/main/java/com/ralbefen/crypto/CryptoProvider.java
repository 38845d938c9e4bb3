package com.ralbefen.crypto;

import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class CryptoProvider {

	public static void init() {
		// forces static initializer to run, once, on first call
	}

	static String getProviderName() {
		return "SC";
	}

	static {
		// Position 1 makes this provider, named "SC", preferred over the platform providers.
		Security.insertProviderAt(new BouncyCastleProvider(), 1);
	}
}
