package com.calsato.vew.child.ui.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds both the binding and the fragment, but only the fragment is used. Each accepted click is
 * forwarded to onNext.
 */
class DownloadNextClickListener extends DebouncingOnClickListener {
  final DownloadUtilityFragment_ViewBinding binding;

  final DownloadUtilityFragment fragment;

  DownloadNextClickListener(DownloadUtilityFragment_ViewBinding binding,
      DownloadUtilityFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onNext();
  }
}
