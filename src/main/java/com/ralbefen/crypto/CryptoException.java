/*
 * Defines the checked security exception that the crypto helpers raise, carrying a message and an
 * optional cause.
 */
package com.ralbefen.crypto;

import java.security.GeneralSecurityException;

public class CryptoException extends GeneralSecurityException {
	private static final long serialVersionUID = 894798139553539237L;

	public CryptoException(String message) {
		super(message);
	}

	public CryptoException(String message, Throwable cause) {
		super(message, cause);
	}
}
