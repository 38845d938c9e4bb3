/*
 * Forwards clicks on the mitigate button to the fragment's onMitigate, and the debouncing base
 * class drops repeated clicks that come in quick succession.
 */
package com.calsato.vew.fragments.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MitigateClickListener extends DebouncingOnClickListener {
  final BaseDialogFragment_ViewBinding binding;

  final BaseDialogFragment fragment;

  MitigateClickListener(BaseDialogFragment_ViewBinding binding, BaseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMitigate();
  }
}
