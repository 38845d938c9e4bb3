package com.calsato.vew.parent.ui.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

/**
 * Binds UndecoratedWebViewFragment's root layout, toolbar, title text and WebView by id from an
 * inflated view. Each lookup throws if its id is missing or the view has the wrong type. unbind
 * nulls those four fields, and a second call throws IllegalStateException.
 */
public class UndecoratedWebViewFragment_ViewBinding implements Unbinder {
  private UndecoratedWebViewFragment target;

  public UndecoratedWebViewFragment_ViewBinding(UndecoratedWebViewFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRootView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_undecorated, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    UndecoratedWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mWebView = null;
  }
}
