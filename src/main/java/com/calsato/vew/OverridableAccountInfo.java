/*
 * Supplies account id, secret id, secret and device id through ClientConstants, returning an
 * override when one is set and otherwise the value stored in PreferencesStore. Overrides live only
 * in this object.
 */
package com.calsato.vew;

import app.network.ClientConstants;

import com.calsato.vew.data.PreferencesStore;

/**
 * Provides an override mechanism for account details that are read from PreferencesStore.
 */
public class OverridableAccountInfo implements ClientConstants {
  private PreferencesStore accountData;

  private String accountIdOverride;
  private String secretIdOverride;
  private String secretOverride;
  private String deviceIdOverride;

  /**
   * Package-private; OverridableAccountInfoFactory in this package builds it.
   */
  OverridableAccountInfo(PreferencesStore accountData) {
    this.accountData = accountData;
  }

  /**
   * Passing null clears the override, so getAccountId reads from PreferencesStore again.
   */
  public void setAccountId(String id) {
    this.accountIdOverride = id;
  }

  @Override
  public String getAccountId() {
    // The stored value is read on each call, so later changes in PreferencesStore show through
    // while no override is set.
    return accountIdOverride == null ? accountData.getAccountId() : this.accountIdOverride;
  }

  @Override
  public String getSecretId() {
    return secretIdOverride == null ? accountData.getSecretId() : this.secretIdOverride;
  }

  @Override
  public String getSecret() {
    return secretOverride == null ? accountData.getSecret() : this.secretOverride;
  }

  @Override
  public String getDeviceId() {
    return deviceIdOverride == null ? accountData.getDeviceId() : this.deviceIdOverride;
  }

  /**
   * As with setAccountId, null restores the stored secret.
   */
  public void setSecret(String secret) {
    this.secretOverride = secret;
  }
}
