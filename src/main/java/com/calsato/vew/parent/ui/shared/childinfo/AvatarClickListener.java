/*
 * Forwards avatar clicks, after the debouncing base class filters rapid repeats, to the fragment's
 * requestUpdateAvatar, which asks for storage permission or opens the image picker.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final BaseChildInfoFragment_ViewBinding binding;

  final BaseChildInfoFragment fragment;

  AvatarClickListener(final BaseChildInfoFragment_ViewBinding binding,
      final BaseChildInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.requestUpdateAvatar();
  }
}
