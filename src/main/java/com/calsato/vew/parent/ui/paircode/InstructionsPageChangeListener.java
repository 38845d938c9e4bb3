/*
 * Sends an analytics event each time the pairing-instructions pager settles on a page, tagged with
 * the operating-system name at that page's position; scroll callbacks do nothing.
 */
package com.calsato.vew.parent.ui.paircode;

import androidx.viewpager.widget.ViewPager;

import com.calsato.vew.analytics.EventBuilder;

class InstructionsPageChangeListener implements ViewPager.OnPageChangeListener {
    final String[] operatingSystems;
    final MakePairCodeFragment fragment;

    InstructionsPageChangeListener(MakePairCodeFragment fragment, String[] operatingSystems) {
        this.fragment = fragment;
        this.operatingSystems = operatingSystems;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // No-op
    }

    @Override
    public void onPageSelected(int i) {
        // Page index i reads operatingSystems directly, so the array must match the adapter's page
        // order and length.
        EventBuilder builder = fragment.analytics.startEvent("Select Pairing Instructions");
        builder.putString("Type", operatingSystems[i]);
        builder.send();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // No-op
    }
}
