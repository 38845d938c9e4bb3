/*
 * Waits for a BaseFragment enter or exit animation to end, then, after a short delay on the
 * fragment's container, calls the matching end callback and clears the stored animation field that
 * onPause and onResume check.
 */
package com.calsato.vew.base;

import android.view.animation.Animation;

import androidx.lifecycle.Lifecycle;

class FragmentAnimationListener implements Animation.AnimationListener {

    final BaseFragment fragment;
    final boolean enter;

    FragmentAnimationListener(BaseFragment fragment, boolean enter) {
        this.fragment = fragment;
        this.enter = enter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fragment.isActivityAlive()) {
            return;
        }

        // Liveness is checked again after the 32 ms delay, since the activity may start finishing
        // meanwhile; the enter callback also needs at least STARTED.
        fragment.container.postDelayed(() -> {
            if (!fragment.isActivityAlive()) {
                return;
            }

            if (enter) {
                if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.onEnterAnimationEnd();
                }
                fragment.enterAnimation = null;
            } else {
                fragment.onExitAnimationEnd();
                fragment.exitAnimation = null;
            }
        }, BaseFragment.ANIMATION_DURATION_MS);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
