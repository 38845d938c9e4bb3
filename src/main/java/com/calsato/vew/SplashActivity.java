package com.calsato.vew;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calsato.vew.data.PreferencesStore;
import com.ralbefen.network.model.types.UserType;

import app.device.Logger;

import io.branch.referral.Branch;

/**
 * Initializes Branch, then starts the main app activity.
 */
public class SplashActivity extends AppCompatActivity {

  private void initializeBranch() {
    PreferencesStore accountData = PreferencesStore.from(this);
    Branch branch = Branch.getAutoInstance(this);
    // CHILD users get disableTracking(true) and no callback. Every other type, including null, registers the
    // callback with this intent's data.
    if (accountData.getUserType() == UserType.CHILD) {
      branch.disableTracking(true);
    } else {
      branch.disableTracking(false);
      branch.initSession((referringParams, error) -> {
        if (error == null) {
          Logger.info("BRANCH SDK: " + referringParams.toString());
        } else {
          Logger.error("BRANCH SDK: " + error.getMessage());
        }
      }, this.getIntent().getData(), this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeBranch();
    Intent intent = new Intent(this, MainActivity.class);
    // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one. The
    // splash then finishes so it is not left on the back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    startActivity(intent);
    finish();
  }
}
