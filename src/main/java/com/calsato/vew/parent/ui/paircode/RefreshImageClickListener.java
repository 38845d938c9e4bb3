/*
 * Forwards taps on the refresh image to MakePairCodeFragment.onClickRefreshImage; the debouncing
 * base class calls doClick and filters rapid repeat taps.
 */
package com.calsato.vew.parent.ui.paircode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshImageClickListener extends DebouncingOnClickListener {
    final MakePairCodeFragment_ViewBinding binding;
    final MakePairCodeFragment fragment;

    RefreshImageClickListener(MakePairCodeFragment_ViewBinding binding, MakePairCodeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickRefreshImage();
    }
}
