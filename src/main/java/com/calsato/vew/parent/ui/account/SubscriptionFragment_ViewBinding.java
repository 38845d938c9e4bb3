/*
 * Binds a SubscriptionFragment's toolbar, its confirm button and four subscription tiers to views
 * in an inflated layout, and wires their click listeners. The constructor looks up every view by
 * id and keeps the clickable ones in fields so unbind can later detach their listeners. unbind may
 * run only once, and afterwards the fragment's bound fields are null.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SubscriptionFragment target;

  /**
   * These references exist only so unbind can remove the click listeners the constructor attached.
   */
  private View viewConfirm;
  private View viewBasic;
  private View viewFree;
  private View viewPremium;
  private View viewPlus;

  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or has the wrong type,
    // so a layout missing any of these views fails here instead of later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirm' and method 'doConfirmedAction'");
    target.mConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DoConfirmedActionClickListener(this, target));
    // Each tier button gets its own listener class, although all four lookups are described as
    // serving the selectSubscription method.
    view = Utils.findRequiredView(source, R.id.tv_button_free, "method 'selectSubscription'");
    viewFree = view;
    view.setOnClickListener(new SelectSubscriptionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_button_basic, "method 'selectSubscription'");
    viewBasic = view;
    view.setOnClickListener(new SelectSubscriptionOptionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_button_plus, "method 'selectSubscription'");
    viewPlus = view;
    view.setOnClickListener(new SelectSubscriptionPlanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_button_premium, "method 'selectSubscription'");
    viewPremium = view;
    view.setOnClickListener(new SelectSubscriptionTierClickListener(this, target));

    // Each tier array holds that tier's button, current-plan label, price, vews text and automatic
    // icon. The button views also sit in the listener fields above. Required lookups throw rather
    // than return null, so arrayFilteringNull keeps all five entries.
    target.freeViews = Utils.arrayFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.tv_button_free, "field 'freeViews'"),
        Utils.findRequiredView(source, R.id.tv_current_plan_free, "field 'freeViews'"),
        Utils.findRequiredView(source, R.id.tv_price_free, "field 'freeViews'"),
        Utils.findRequiredView(source, R.id.tv_vews_free, "field 'freeViews'"),
        Utils.findRequiredView(source, R.id.iv_automatic_free, "field 'freeViews'")
    });
    target.basicViews = Utils.arrayFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.tv_button_basic, "field 'basicViews'"),
        Utils.findRequiredView(source, R.id.tv_current_plan_basic, "field 'basicViews'"),
        Utils.findRequiredView(source, R.id.tv_price_basic, "field 'basicViews'"),
        Utils.findRequiredView(source, R.id.tv_vews_basic, "field 'basicViews'"),
        Utils.findRequiredView(source, R.id.iv_automatic_basic, "field 'basicViews'")
    });
    target.plusViews = Utils.arrayFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.tv_button_plus, "field 'plusViews'"),
        Utils.findRequiredView(source, R.id.tv_current_plan_plus, "field 'plusViews'"),
        Utils.findRequiredView(source, R.id.tv_price_plus, "field 'plusViews'"),
        Utils.findRequiredView(source, R.id.tv_vews_plus, "field 'plusViews'"),
        Utils.findRequiredView(source, R.id.iv_automatic_plus, "field 'plusViews'")
    });
    target.premiumViews = Utils.arrayFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.tv_button_premium, "field 'premiumViews'"),
        Utils.findRequiredView(source, R.id.tv_current_plan_premium, "field 'premiumViews'"),
        Utils.findRequiredView(source, R.id.tv_price_premium, "field 'premiumViews'"),
        Utils.findRequiredView(source, R.id.tv_vews_premium, "field 'premiumViews'"),
        Utils.findRequiredView(source, R.id.iv_automatic_premium, "field 'premiumViews'")
    });
  }

  /**
   * A second call throws IllegalStateException. Otherwise it nulls the fragment's view fields
   * first, then removes each click listener and drops the stored view references.
   */
  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mConfirm = null;
    target.freeViews = null;
    target.basicViews = null;
    target.plusViews = null;
    target.premiumViews = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewFree.setOnClickListener(null);
    viewFree = null;
    viewBasic.setOnClickListener(null);
    viewBasic = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewPremium.setOnClickListener(null);
    viewPremium = null;
  }
}
