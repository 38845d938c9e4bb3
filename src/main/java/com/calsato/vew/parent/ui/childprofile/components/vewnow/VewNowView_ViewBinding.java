package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calsato.vew.R;

public class VewNowView_ViewBinding implements Unbinder {
  private VewNowView target;

  private View buttonView;

  /**
   * Fails if the button or progress view is missing from the source layout. Button clicks are
   * routed through VewNowClickListener.
   */
  public VewNowView_ViewBinding(final VewNowView target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_on_demand, "field 'mVewNowButton' and method 'requestVewNow'");
    target.mVewNowButton = Utils.castView(view, R.id.btn_on_demand, "field 'mVewNowButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new VewNowClickListener(this, target));
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_spinner_start, "field 'mProgressView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    VewNowView target = this.target;
    // A second unbind throws. The target is released first, so any later call sees it cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVewNowButton = null;
    target.mProgressView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
