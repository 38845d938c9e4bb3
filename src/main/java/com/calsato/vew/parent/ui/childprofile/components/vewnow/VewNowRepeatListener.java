package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.device.MutableBox;

import com.airbnb.lottie.LottieComposition;

/**
 * When the start animation ends, goes on with the looping one (loaded by then, or by resource).
 */
class VewNowRepeatListener extends AnimatorListenerAdapter {
  final VewNowView view;
  final MutableBox<LottieComposition> composition;

  VewNowRepeatListener(VewNowView view, MutableBox<LottieComposition> composition) {
    this.view = view;
    this.composition = composition;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.playAnimation(composition.getValue());
  }
}
