/*
 * Routes taps on the delete button to the fragment's deleteClicked(), through ButterKnife's
 * debouncing listener, so rapid repeated taps are ignored while a click is being handled.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {

  final FullScreenshotFragment_ViewBinding mBinding;
  final FullScreenshotFragment mFragment;

  DeleteClickListener(FullScreenshotFragment_ViewBinding viewBinding,
      FullScreenshotFragment fragment) {
    mBinding = viewBinding;
    mFragment = fragment;
  }

  @Override
  public void doClick(View view) {
    mFragment.deleteClicked();
  }
}
