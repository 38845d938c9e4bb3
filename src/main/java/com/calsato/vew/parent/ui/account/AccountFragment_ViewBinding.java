/*
 * Connects AccountFragment's five view fields to views in a layout. The constructor looks up each
 * id under the given root and assigns the matching fragment field, throwing if a view is absent or
 * of another type. unbind sets the fields back to null.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTierValue = Utils.findRequiredViewAsType(source, R.id.tv_tier_value, "field 'mTierValue'", TextView.class);
    target.mRenewalDateValue = Utils.findRequiredViewAsType(source, R.id.tv_renewal_date_value, "field 'mRenewalDateValue'", TextView.class);
    target.mManageSubscription = Utils.findRequiredViewAsType(source, R.id.tv_manage_subscription, "field 'mManageSubscription'", TextView.class);
    target.mUpdatePayment = Utils.findRequiredViewAsType(source, R.id.tv_update_payment, "field 'mUpdatePayment'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Clearing target before the fields means a second unbind finds it null and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a destroyed layout.
    target.mToolbar = null;
    target.mTierValue = null;
    target.mRenewalDateValue = null;
    target.mManageSubscription = null;
    target.mUpdatePayment = null;
  }
}
