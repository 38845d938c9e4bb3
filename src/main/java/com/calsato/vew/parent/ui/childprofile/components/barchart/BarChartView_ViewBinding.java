/*
 * Connects a BarChartView's fields to the views inside a layout; this is the class
 * ButterKnife.bind uses for BarChartView. The constructor finds the five value TextViews and the
 * five category labels by id, and each required lookup fails with an error naming the field if its
 * view is missing. unbind clears those fields again and works only once.
 */
package com.calsato.vew.parent.ui.childprofile.components.barchart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class BarChartView_ViewBinding implements Unbinder {
  private BarChartView target;

  public BarChartView_ViewBinding(BarChartView target, View source) {
    this.target = target;

    target.mCustomValue = Utils.findRequiredViewAsType(source, R.id.tv_custom_value, "field 'mCustomValue'", TextView.class);
    target.mSexualValue = Utils.findRequiredViewAsType(source, R.id.tv_sexual_value, "field 'mSexualValue'", TextView.class);
    target.mProfanityValue = Utils.findRequiredViewAsType(source, R.id.tv_profanity_value, "field 'mProfanityValue'", TextView.class);
    target.mViolenceValue = Utils.findRequiredViewAsType(source, R.id.tv_violence_value, "field 'mViolenceValue'", TextView.class);
    target.mSubstanceValue = Utils.findRequiredViewAsType(source, R.id.tv_substance_value, "field 'mSubstanceValue'", TextView.class);
    // The label order is custom, sexual, profanity, violence, substance; setLabelsEnabled loops
    // over all of them without relying on that order.
    target.mLabels = Utils.arrayFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.tv_custom, "field 'mLabels'"),
        Utils.findRequiredView(source, R.id.tv_sexual, "field 'mLabels'"),
        Utils.findRequiredView(source, R.id.tv_profanity, "field 'mLabels'"),
        Utils.findRequiredView(source, R.id.tv_violence, "field 'mLabels'"),
        Utils.findRequiredView(source, R.id.tv_substance, "field 'mLabels'")});
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can be cleared after this.target has been set to null.
    BarChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a second unbind call throw instead of clearing
    // the fields again.
    this.target = null;

    target.mCustomValue = null;
    target.mSexualValue = null;
    target.mProfanityValue = null;
    target.mViolenceValue = null;
    target.mSubstanceValue = null;
    target.mLabels = null;
  }
}
