package com.calsato.vew.child.ui.permissions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

/**
 * tv_error and btn_request are both required, so a layout missing either fails to bind. unbind
 * nulls mErrorView so the fragment stops holding the view.
 */
public class MediaProjectionFragment_ViewBinding implements Unbinder {
  private MediaProjectionFragment target;

  private View requestButton;

  public MediaProjectionFragment_ViewBinding(final MediaProjectionFragment target, View source) {
    this.target = target;

    View view;
    target.mErrorView = Utils.findRequiredView(source, R.id.tv_error, "field 'mErrorView'");
    view = Utils.findRequiredView(source, R.id.btn_request, "method 'requestPermission'");
    requestButton = view;
    view.setOnClickListener(new MediaProjectionRequestListener(this, target));
  }

  @Override
  public void unbind() {
    MediaProjectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorView = null;

    requestButton.setOnClickListener(null);
    requestButton = null;
  }
}
