/*
 * Connects a CategoryFilterSubView to its inflated layout. The constructor looks up each required
 * view by id and stores it in the target's fields. It routes clicks on the seven checkboxes to
 * onCategoryClicked, passing the clicked view so that method can tell them apart by id.
 * ButterKnife.bind in CategoryFilterSubView.inflate finds this class by its name. unbind undoes
 * this once: it clears the target's fields and the click listeners, and a second call throws.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class CategoryFilterSubView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CategoryFilterSubView target;

  /**
   * Each clicked checkbox is also kept here so unbind can remove its listener after the target's
   * fields are nulled.
   */
  private View allCategoriesView;

  private View customView;

  private View sexualView;

  private View profanityView;

  private View violenceView;

  private View substanceView;

  private View noMatchesView;

  /**
   * Runs on the freshly inflated layout; a missing id or a view of the wrong class fails here with
   * an exception naming the field.
   */
  public CategoryFilterSubView_ViewBinding(final CategoryFilterSubView target, View source) {
    this.target = target;

    View view;
    // The container is bound as a plain View; only its id is used, by getContainerId.
    target.mCategoryFilterContainer = Utils.findRequiredView(source, R.id.category_filter_container, "field 'mCategoryFilterContainer'");
    view = Utils.findRequiredView(source, R.id.cb_all_categories, "field 'mAllCategoriesCheckbox' and method 'onCategoryClicked'");
    target.mAllCategoriesCheckbox = Utils.castView(view, R.id.cb_all_categories, "field 'mAllCategoriesCheckbox'", CheckBox.class);
    allCategoriesView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so one tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    // Each remaining checkbox follows the same pattern: find, cast, remember, attach the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.cb_custom, "field 'mCustomCheckbox' and method 'onCategoryClicked'");
    target.mCustomCheckbox = Utils.castView(view, R.id.cb_custom, "field 'mCustomCheckbox'", CheckBox.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sexual, "field 'mSexualCheckbox' and method 'onCategoryClicked'");
    target.mSexualCheckbox = Utils.castView(view, R.id.cb_sexual, "field 'mSexualCheckbox'", CheckBox.class);
    sexualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_profanity, "field 'mProfanityCheckbox' and method 'onCategoryClicked'");
    target.mProfanityCheckbox = Utils.castView(view, R.id.cb_profanity, "field 'mProfanityCheckbox'", CheckBox.class);
    profanityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_violence, "field 'mViolenceCheckbox' and method 'onCategoryClicked'");
    target.mViolenceCheckbox = Utils.castView(view, R.id.cb_violence, "field 'mViolenceCheckbox'", CheckBox.class);
    violenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_substance, "field 'mSubstanceCheckbox' and method 'onCategoryClicked'");
    target.mSubstanceCheckbox = Utils.castView(view, R.id.cb_substance, "field 'mSubstanceCheckbox'", CheckBox.class);
    substanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_no_matches, "field 'mNoMatchesCheckbox' and method 'onCategoryClicked'");
    target.mNoMatchesCheckbox = Utils.castView(view, R.id.cb_no_matches, "field 'mNoMatchesCheckbox'", CheckBox.class);
    noMatchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    // The warning text has no click handler, so it is not remembered for unbind.
    target.mCategoryWarningTextView = Utils.findRequiredViewAsType(source, R.id.tv_category_warning, "field 'mCategoryWarningTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryFilterSubView target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's fields so the views are no longer referenced through it.
    target.mCategoryFilterContainer = null;
    target.mAllCategoriesCheckbox = null;
    target.mCustomCheckbox = null;
    target.mSexualCheckbox = null;
    target.mProfanityCheckbox = null;
    target.mViolenceCheckbox = null;
    target.mSubstanceCheckbox = null;
    target.mNoMatchesCheckbox = null;
    target.mCategoryWarningTextView = null;

    // Listeners are removed through the remembered views, since the target no longer holds them.
    allCategoriesView.setOnClickListener(null);
    allCategoriesView = null;
    customView.setOnClickListener(null);
    customView = null;
    sexualView.setOnClickListener(null);
    sexualView = null;
    profanityView.setOnClickListener(null);
    profanityView = null;
    violenceView.setOnClickListener(null);
    violenceView = null;
    substanceView.setOnClickListener(null);
    substanceView = null;
    noMatchesView.setOnClickListener(null);
    noMatchesView = null;
  }
}
