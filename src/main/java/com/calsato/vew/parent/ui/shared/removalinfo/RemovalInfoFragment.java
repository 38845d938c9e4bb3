/*
 * Shows removal instructions as tabs, one page per entry of the operating_systems array, and opens
 * on the tab for the device OS given in the arguments. The OS is read in onCreate. The pager and
 * tabs are filled only once the enter animation ends, using the views bound in onCreateView. Done
 * goes back through navigateBack.
 */
package com.calsato.vew.parent.ui.shared.removalinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.ui.history.WebPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class RemovalInfoFragment extends BaseFragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    public static String ARG_DEVICE_OS = "device_os";

    private String deviceOs;

    /**
     * Returns only the arguments Bundle, not a fragment. The caller attaches it as the fragment's
     * arguments so that onCreate can read the OS back.
     */
    public static Bundle newInstance(String deviceOs) {
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_OS, deviceOs);
        return args;
    }

    private void readArguments(Bundle args) {
        // A fragment created without arguments gets a null OS, which indexOfOs turns into the
        // first tab.
        deviceOs = args != null ? args.getString(ARG_DEVICE_OS) : null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_removal_info, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    void onDone() { navigateBack(); }

    @Override
    protected void onEnterAnimationEnd() {
        super.onEnterAnimationEnd();

        // The two arrays are paired by index. Page i shows the tab titled operatingSystems[i] with
        // instructionUrls[i], so both arrays must list the systems in the same order.
        Resources resources = requireContext().getResources();
        String[] operatingSystems = resources.getStringArray(R.array.operating_systems);
        String[] instructionUrls = resources.getStringArray(R.array.removal_instruction_urls);
        int osIndex = indexOfOs(deviceOs, operatingSystems);

        mViewPager.setAdapter(new WebPagerAdapter(operatingSystems, instructionUrls));
        mViewPager.setCurrentItem(osIndex);
        // Tabs are linked only after the adapter and current item are set, so they are built from
        // the pages and select the page already shown.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    // Tab index of the given OS, or the first tab when it is not listed.
    private int indexOfOs(String deviceOs, String[] operatingSystems) {
        for (int i = 0; i < operatingSystems.length; i++) {
            // equals is called on the array entry, so a null deviceOs simply never matches. If the
            // device OS equals the third entry, the result is 2.
            if (operatingSystems[i].equals(deviceOs)) {
                return i;
            }
        }

        return 0;
    }
}
