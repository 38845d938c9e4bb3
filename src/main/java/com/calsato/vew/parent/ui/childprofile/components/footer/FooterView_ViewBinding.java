/*
 * Wires a FooterView to its layout. The constructor looks up each required view by id, stores it
 * in the target's package-private fields, and sets click listeners on the three filter labels and
 * the close toggle. It keeps its own references to those four clickable views so unbind can remove
 * their listeners. unbind then nulls every field and can succeed only once.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class FooterView_ViewBinding implements Unbinder
{
    /**
     * Null after unbind; this doubles as the flag that makes a second unbind throw.
     */
    private FooterView target;

    /**
     * These four references exist only so unbind can remove the click listeners from the same
     * views.
     */
    private View datePickerView;
    private View deviceFilterView;
    private View categoryFilterView;
    private View toggleCloseView;

    public FooterView_ViewBinding(final FooterView target, View source)
    {
        this.target = target;

        // ButterKnife's findRequired lookups throw if an id is missing or has the wrong type, so a
        // layout lacking any of these ids fails here, at bind time. The string names the field in
        // that error.
        target.mFooterParent = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'mFooterParent'", ConstraintLayout.class);
        target.mHighlight = Utils.findRequiredView(source, R.id.highlight, "field 'mHighlight'");
        // One lookup serves both the field and the click binding, so the description names both.
        View view = Utils.findRequiredView(source, R.id.tv_date_picker, "field 'mDatePickerTextView' and method 'onDatePickerClicked'");
        target.mDatePickerTextView = Utils.castView(view, R.id.tv_date_picker, "field 'mDatePickerTextView'", TextView.class);
        datePickerView = view;
        // Each listener receives this binding and the target FooterView.
        view.setOnClickListener(new DatePickerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_device_filter, "field 'mDeviceFilterTextView' and method 'onDeviceFilterClicked'");
        target.mDeviceFilterTextView = Utils.castView(view, R.id.tv_device_filter, "field 'mDeviceFilterTextView'", TextView.class);
        deviceFilterView = view;
        view.setOnClickListener(new DeviceFilterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_categories_filter, "field 'mCategoryFilterTextView' and method 'onCategoryFilterClicked'");
        target.mCategoryFilterTextView = Utils.castView(view, R.id.tv_categories_filter, "field 'mCategoryFilterTextView'", TextView.class);
        categoryFilterView = view;
        view.setOnClickListener(new CategoryFilterClickListener(this, target));
        target.mCategoryIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_cat_container, "field 'mCategoryIndicatorContainer'", ViewGroup.class);
        target.mCatCustomView = Utils.findRequiredView(source, R.id.cat_custom, "field 'mCatCustomView'");
        target.mCatSexualView = Utils.findRequiredView(source, R.id.cat_sexual, "field 'mCatSexualView'");
        target.mCatProfanityView = Utils.findRequiredView(source, R.id.cat_profanity, "field 'mCatProfanityView'");
        target.mCatViolenceView = Utils.findRequiredView(source, R.id.cat_violence, "field 'mCatViolenceView'");
        target.mCatSubstanceView = Utils.findRequiredView(source, R.id.cat_substance, "field 'mCatSubstanceView'");
        target.mCatNoMatchesView = Utils.findRequiredView(source, R.id.cat_no_matches, "field 'mCatNoMatchesView'");
        // mToggleCloseView is declared as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.toggle_close, "field 'mToggleCloseView' and method 'toggleClose'");
        target.mToggleCloseView = view;
        toggleCloseView = view;
        view.setOnClickListener(new ToggleCloseClickListener(this, target));
        // The stubs are only found here; FooterView.bindSubViews inflates them later.
        target.mCalendarViewStub = Utils.findRequiredViewAsType(source, R.id.stub_calendar, "field 'mCalendarViewStub'", ViewStub.class);
        target.mDeviceFilterViewStub = Utils.findRequiredViewAsType(source, R.id.stub_device_filter, "field 'mDeviceFilterViewStub'", ViewStub.class);
        target.mCategoryFilterViewStub = Utils.findRequiredViewAsType(source, R.id.stub_category_filter, "field 'mCategoryFilterViewStub'", ViewStub.class);
    }

    /**
     * Clears the target reference first so a repeated call hits the guard, then nulls each field
     * and removes the four listeners.
     */
    @Override
    public void unbind()
    {
        FooterView target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFooterParent = null;
        target.mHighlight = null;
        target.mDatePickerTextView = null;
        target.mDeviceFilterTextView = null;
        target.mCategoryFilterTextView = null;
        target.mCategoryIndicatorContainer = null;
        target.mCatCustomView = null;
        target.mCatSexualView = null;
        target.mCatProfanityView = null;
        target.mCatViolenceView = null;
        target.mCatSubstanceView = null;
        target.mCatNoMatchesView = null;
        target.mToggleCloseView = null;
        target.mCalendarViewStub = null;
        target.mDeviceFilterViewStub = null;
        target.mCategoryFilterViewStub = null;

        // With the listeners removed, clicks on these views no longer reach the target after
        // unbind.
        datePickerView.setOnClickListener(null);
        datePickerView = null;
        deviceFilterView.setOnClickListener(null);
        deviceFilterView = null;
        categoryFilterView.setOnClickListener(null);
        categoryFilterView = null;
        toggleCloseView.setOnClickListener(null);
        toggleCloseView = null;
    }
}
