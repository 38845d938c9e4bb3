/*
 * Binds the child info layout to BaseChildInfoFragment: the constructor looks up each required
 * view, stores it in the fragment's fields and attaches listeners that forward avatar clicks,
 * month and year selections and submit clicks to the fragment. It keeps its own references to the
 * four views with listeners so unbind can detach them and clear every field.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class BaseChildInfoFragment_ViewBinding implements Unbinder {
  private BaseChildInfoFragment target;

  private View avatarView;

  private View monthView;

  private View yearView;

  private View submitView;

  /**
   * A view missing from the layout or of the wrong type makes the butterknife lookup throw, naming
   * the field from the description string, so the layout must contain all nine ids used here.
   */
  public BaseChildInfoFragment_ViewBinding(final BaseChildInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mParentView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'mAvatarView' and method 'requestUpdateAvatar'");
    target.mAvatarView = Utils.castView(view, R.id.iv_user_avatar, "field 'mAvatarView'", ImageView.class);
    avatarView = view;
    // Each listener gets this binding and the target, and calls straight into the fragment's
    // methods.
    view.setOnClickListener(new AvatarClickListener(this, target));
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sp_month, "field 'mMonthSpinner' and method 'onMonthSelected'");
    target.mMonthSpinner = Utils.castView(view, R.id.sp_month, "field 'mMonthSpinner'", Spinner.class);
    monthView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new MonthSelectedListener(this, target));
    view = Utils.findRequiredView(source, R.id.sp_year, "field 'mYearSpinner' and method 'onYearSelected'");
    target.mYearSpinner = Utils.castView(view, R.id.sp_year, "field 'mYearSpinner'", Spinner.class);
    yearView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new YearSelectedListener(this, target));
    target.mBirthErrorView = Utils.findRequiredViewAsType(source, R.id.tv_birth_error, "field 'mBirthErrorView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton' and method 'submit'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_submit, "field 'mSubmitButton'", Button.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    BaseChildInfoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call and checked here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mAvatarView = null;
    target.mNameView = null;
    target.mMonthSpinner = null;
    target.mYearSpinner = null;
    target.mBirthErrorView = null;
    target.mSubmitButton = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment after unbinding.
    avatarView.setOnClickListener(null);
    avatarView = null;
    ((AdapterView<?>) monthView).setOnItemSelectedListener(null);
    monthView = null;
    ((AdapterView<?>) yearView).setOnItemSelectedListener(null);
    yearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
