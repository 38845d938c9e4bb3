/*
 * Binds the fragment's frame layout. The constructor fills the fragment's container and toolbar
 * fields and puts debounced listeners on the EULA, terms and privacy texts, each calling the
 * matching fragment method. The clickable views are held only so that unbind() can clear their
 * listeners, and a second unbind() throws.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class SignUpLoginFragment_ViewBinding implements Unbinder {
  private SignUpLoginFragment target;

  private View eulaView;

  private View termsView;

  private View privacyView;

  public SignUpLoginFragment_ViewBinding(final SignUpLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so the frame layout must carry all five
    // ids.
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainerView'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_eula, "method 'viewEula'");
    eulaView = view;
    view.setOnClickListener(new EulaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'viewTermsOfService'");
    termsView = view;
    view.setOnClickListener(new TermsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'viewPrivacyPolicy'");
    privacyView = view;
    view.setOnClickListener(new ViewPrivacyPolicyListener(this, target));
  }

  @Override
  public void unbind() {
    SignUpLoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Once these fields are nulled, any later use of mContainerView or mToolbar fails until a new
    // binding is made.
    target.mContainerView = null;
    target.mToolbar = null;

    eulaView.setOnClickListener(null);
    eulaView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
