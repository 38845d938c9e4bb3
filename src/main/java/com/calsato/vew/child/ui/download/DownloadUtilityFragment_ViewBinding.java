package com.calsato.vew.child.ui.download;

import android.view.View;

import butterknife.Unbinder;

import com.calsato.vew.R;

/**
 * Wires btn_next to onNext through a debouncing listener, so rapid repeat taps are dropped.
 */
public class DownloadUtilityFragment_ViewBinding implements Unbinder {
  private DownloadUtilityFragment target;

  private View nextButton;

  public DownloadUtilityFragment_ViewBinding(final DownloadUtilityFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    nextButton = view;
    view.setOnClickListener(new DownloadNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws before touching the cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
