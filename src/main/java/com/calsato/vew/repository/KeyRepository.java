package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;

import app.device.Logger;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.RunRecord;
import com.ralbefen.crypto.PasswordHasher;
import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.payload.KeyRecord;
import com.ralbefen.network.remote.payload.KeyRegistrationRequest;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PrivateKey;

/**
 * The account's RSA key pair (acctkey.* calls), kept in AccountKeys. The server holds the private
 * key encrypted under the password; the secret derived from the password and the account id
 * unlocks it.
 */
public class KeyRepository {
  private final RemoteApi2 remote;
  private final AppDao database;
  private final EntityMapper mapper = EntityMapper.MAPPER;

  KeyRepository(RemoteApi2 remote, AppDao database) {
    this.remote = remote;
    this.database = database;
  }

  /**
   * After a parent login: retrieves the account key, or registers a new key pair when the account
   * has none yet, and stores it with its private key decrypted under the password.
   */
  public void tryRestoreKeys(String accountId, String userId, String password)
      throws RemoteDataException, IOException {
    String secret = PasswordHasher.hash(password, accountId);
    KeyRecord key;
    if (remote.lookupAccountKey(userId) == null) {
      KeyPair pair = RsaUtils.generateKeyPair();
      String encryptedPrivateKey = RsaUtils.encryptedPrivateKeyToPem(pair.getPrivate(), password);
      key = remote.registerAccountKey(userId, new KeyRegistrationRequest(
          RsaUtils.publicKeyToPem(pair.getPublic()), encryptedPrivateKey, secret));
    } else {
      key = remote.retrieveAccountKey(userId, secret);
    }
    PrivateKey privateKey = RsaUtils.parseEncryptedPrivateKey(key.getEncPriv(), password);
    RunRecord record = mapper.convert(key);
    record.setName(RsaUtils.privateKeyToPem(privateKey));
    database.insertAccount(record);
  }

  /**
   * The stored account key; its created_ts is the account's first day.
   */
  public LiveData<RunRecord> observeKeys() {
    return database.getLiveCurrentAccount();
  }

  /**
   * On a child device: stores the account's public key, if one is registered.
   */
  public void fetchKeys(String userId) throws RemoteDataException {
    KeyRecord key = remote.lookupAccountKey(userId);
    if (key != null) {
      database.insertAccount(mapper.convert(key));
    }
  }

  /**
   * The account's private key as stored after login; null when none is stored.
   */
  public PrivateKey getPrivateKey() {
    RunRecord record = database.getCurrentAccount();
    if (record == null || record.getName() == null) {
      return null;
    }
    try {
      return RsaUtils.parsePrivateKey(record.getName());
    } catch (IOException e) {
      Logger.errorWithCause("failed to read the account key", e);
      return null;
    }
  }

  /**
   * The id of the stored account key, under which samples carry their wrapped keys.
   */
  public String getKeyId() {
    RunRecord record = database.getCurrentAccount();
    return record == null ? null : record.getModel();
  }
}
