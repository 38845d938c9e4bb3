/*
 * Caches unwrapped secret keys by key id for one user at a time. Storing a key for a different
 * user first drops every entry, so the map holds only the current user's keys. getOrCreateKey
 * returns a cached key for a matching user, or unwraps the key id with the given private key under
 * a class-wide lock and caches the result.
 */
package com.calsato.vew;

import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.crypto.CryptoException;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.SecretKey;

public class SecretKeyCache {
  public static class CacheEntry {
    public final SecretKey secretKey;
    public final String keyId;
    public final String userId;

    public CacheEntry(SecretKey secretKey, String keyId, String userId) {
      this.secretKey = secretKey;
      this.keyId = keyId;
      this.userId = userId;
    }
  }

  /**
   * The user that all current entries belong to; null after construction or clear.
   */
  private String currentUserId;
  private HashMap<String, CacheEntry> entries = new HashMap<>();

  public void clear() {
    this.currentUserId = null;
    this.entries = new HashMap<>();
  }

  public void put(String keyId, String userId, SecretKey key) {
    // Entries are dropped only when a user was already set and differs; with no current user the
    // new entry joins whatever is present.
    if (currentUserId != null && !currentUserId.equals(userId)) {
      entries.clear();
    }
    currentUserId = userId;
    this.entries.put(keyId, new CacheEntry(key, keyId, userId));
  }

  public SecretKey getOrCreateKey(String keyId, PrivateKey privateKey, String userId) throws CryptoException {
    CacheEntry entry = entries.get(keyId);
    // Objects.equals lets a null user id match an entry stored with a null user id.
    if (entry != null && Objects.equals(entry.userId, userId)) {
      return entry.secretKey;
    }

    // Lock the cache by wrapping a synchronized block in the SecretKeyCache class
    synchronized (SecretKeyCache.class) {

      // Check again to determine if the secret key already exists
      entry = entries.get(keyId);
      // A second lookup under the lock catches a key stored by another thread while this one
      // waited, so the same key is not unwrapped twice.
      if (entry != null && Objects.equals(entry.userId, userId)) {
        return entry.secretKey;
      }

      // Create and decrypt a secret key
      SecretKey secretKey = RsaUtils.unwrapKey(keyId, privateKey);
      put(keyId, userId, secretKey);
      return secretKey;
    }
  }

  /**
   * Returns one entry of the current user, or null when the cache is empty, no user is set or the
   * user differs.
   */
  public CacheEntry getEntry(String userId) {
    if (this.entries.size() == 0) {
      return null;
    }
    if (currentUserId == null) {
      return null;
    }
    if (!currentUserId.equals(userId)) {
      return null;
    }

    // With several entries, which one comes first follows HashMap iteration order and is not
    // defined.
    return entries.values().iterator().next();
  }
}
