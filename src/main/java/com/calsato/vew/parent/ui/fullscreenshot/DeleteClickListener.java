package com.calsato.vew.parent.ui.fullscreenshot;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the delete button to FullScreenshotFragment.deleteClicked.
 */
class DeleteClickListener extends b_2 {

  final FullScreenshotFragment_ViewBinding mBinding;
  final FullScreenshotFragment mFragment;

  DeleteClickListener(FullScreenshotFragment_ViewBinding viewBinding,
      FullScreenshotFragment fragment) {
    mBinding = viewBinding;
    mFragment = fragment;
  }

  @Override
  public void a(View view) {
    mFragment.deleteClicked();
  }
}
