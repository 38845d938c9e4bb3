package com.calsato.vew.child.ui.permissions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards accepted clicks on btn_request to requestPermission. That depends on permissionLiveData
 * having been created in onCreateView.
 */
class MediaProjectionRequestListener extends DebouncingOnClickListener {
  final MediaProjectionFragment_ViewBinding binding;

  final MediaProjectionFragment fragment;

  MediaProjectionRequestListener(MediaProjectionFragment_ViewBinding binding,
      MediaProjectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.requestPermission();
  }
}
