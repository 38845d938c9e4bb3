package com.calsato.vew;

import app.network.ClientConstants;

import com.calsato.vew.data.PreferencesStore;

/**
 * Provides an override mechanism for account details that are read from PreferencesStore.
 */
public class OverridableAccountInfo implements ClientConstants {
  private PreferencesStore accountData;

  private String idOverride;
  private String phoneOverride;
  private String emailOverride;
  private String tokenOverride;

  OverridableAccountInfo(PreferencesStore accountData) {
    this.accountData = accountData;
  }

  public void setAccountId(String id) {
    this.idOverride = id;
  }

  @Override
  public String getApiKey() {
    // Each getter returns its override when non-null and otherwise reads PreferencesStore. Setting
    // an override back to null restores the stored value.
    return idOverride == null ? accountData.getApiKey() : this.idOverride;
  }

  @Override
  public String getAccountId() {
    return phoneOverride == null ? accountData.getAccountId() : this.phoneOverride;
  }

  @Override
  public String getProductName() {
    return emailOverride == null ? accountData.getProductName() : this.emailOverride;
  }

  @Override
  public String getServerUrl() {
    return tokenOverride == null ? accountData.getServerUrl() : this.tokenOverride;
  }

  public void setSecret(String email) {
    this.emailOverride = email;
  }
}
