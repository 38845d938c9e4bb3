package com.calsato.vew.shared.ui.designation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;

/**
 * Lets the user pick the parent or child role. Each choice sends an analytics event and then
 * navigates.
 */
public class DesignationFragment extends BaseFragment {

    private NoOpClickListener logoClickListener;

    /**
     * Inflates the designation layout and binds its views.
     * @param inflater is a LayoutInflater that provides the layout specs
     * @param container is where the layout is set
     * @param savedInstanceState the saved state, if any
     * @return the root view of the Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_designation,
                container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onLogoClicked depends on this having run first, because logoClickListener is null until
        // then.
        logoClickListener = new NoOpClickListener();
    }

    void navigateToLoginScreen() {

        // The event name is shared with navigateToPairingScreen. Only the "Type" value tells
        // parent from child.
        EventBuilder eb = analytics.startEvent("Select Device Designation");
        eb.putString("Type", "parent");
        eb.send();

        // No arguments and no navigation options are passed.
        navigateTo(R.id.action_designationFragment_to_signupLoginFragment, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    void navigateToPairingScreen() {

        EventBuilder eb = analytics.startEvent("Select Device Designation");
        eb.putString("Type", "child");
        eb.send();

        navigateTo(R.id.action_designationFragment_to_pairingFragment, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    void onLogoClicked(View view) {

        logoClickListener.onClick(view);
    }
}
