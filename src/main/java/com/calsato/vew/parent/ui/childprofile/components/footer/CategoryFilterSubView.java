/*
 * Shows the category filter checkboxes of the footer and keeps them in step with the event bus.
 * inflate binds the checkbox fields from the stub's layout, so it must run before any other
 * method, which would otherwise meet null fields. onCategoryClicked turns a click into a
 * CategoryFilterState posted under FooterView.FooterAction. The new selection then comes back
 * through setSelectedCategories, which redraws every box and the empty-selection warning.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsato.vew.R;
import com.ralbefen.architecture.LifecycleEventBus;

import java.util.Set;

class CategoryFilterSubView {

  View mCategoryFilterContainer;
  CheckBox mAllCategoriesCheckbox;
  CheckBox mCustomCheckbox;
  CheckBox mSexualCheckbox;
  CheckBox mProfanityCheckbox;
  CheckBox mViolenceCheckbox;
  CheckBox mSubstanceCheckbox;
  CheckBox mNoMatchesCheckbox;
  TextView mCategoryWarningTextView;

  private final LifecycleEventBus eventBus;

  CategoryFilterSubView(LifecycleEventBus eventBus) {
    this.eventBus = eventBus;
  }

  void inflate(ViewStub stub) {
    // Replaces the stub with its layout and fills the view fields above from it.
    ButterKnife.bind(this, stub.inflate());
  }

  void onCategoryClicked(View view) {
    // a null category stands for the "all categories" checkbox
    FilterCategory category;
    switch (view.getId()) {
      case R.id.cb_all_categories:
        category = null;
        break;
      case R.id.cb_custom:
        category = FilterCategory.CUSTOM;
        break;
      case R.id.cb_sexual:
        category = FilterCategory.SEXUAL_CONTENT;
        break;
      case R.id.cb_profanity:
        category = FilterCategory.PROFANITY;
        break;
      case R.id.cb_violence:
        category = FilterCategory.VIOLENCE;
        break;
      case R.id.cb_substance:
        category = FilterCategory.SUBSTANCE_ABUSE;
        break;
      case R.id.cb_no_matches:
        category = FilterCategory.NONE;
        break;
      default:
        // Any view other than the seven checkboxes above is rejected.
        throw new IllegalArgumentException("unknown view category checkbox");
    }
    // The check state read here is the one after the click has toggled the box.
    CheckBox checkbox = (CheckBox) view;
    eventBus.post(
        FooterView.FooterAction.class,
        new FooterView.CategoryFilterState(category, checkbox.isChecked())
    );
  }

  int getContainerId() {
    return mCategoryFilterContainer.getId();
  }

  void setSelectedCategories(Set<FilterCategory> selectedCategories) {
    // The all-categories box is checked only when the set equals FilterCategory.asSet() exactly; a
    // set missing any one member of it leaves the box unchecked.
    boolean areAllCategoriesSelected = selectedCategories.equals(FilterCategory.asSet());

    mAllCategoriesCheckbox.setChecked(areAllCategoriesSelected);
    for (FilterCategory category : FilterCategory.values()) {
      CheckBox checkbox = getCheckbox(category);
      if (checkbox != null) {
        checkbox.setChecked(selectedCategories.contains(category));
      }
    }
    for (FilterCategory category : selectedCategories) {
      // A null entry in selectedCategories would make getCheckbox's enum switch throw
      // NullPointerException.
      CheckBox checkbox = getCheckbox(category);
      if (checkbox != null) {
        checkbox.setChecked(true);
      }
    }

    // An empty selection shows the warning; INVISIBLE hides it but keeps its layout space.
    if (selectedCategories.size() == 0) {
      mCategoryWarningTextView.setVisibility(View.VISIBLE);
    } else {
      mCategoryWarningTextView.setVisibility(View.INVISIBLE);
    }
  }

  private CheckBox getCheckbox(FilterCategory category) {
    switch (category) {
      case PROFANITY:
        return mProfanityCheckbox;
      case VIOLENCE:
        return mViolenceCheckbox;
      case SEXUAL_CONTENT:
        return mSexualCheckbox;
      case SUBSTANCE_ABUSE:
        return mSubstanceCheckbox;
      case CUSTOM:
        return mCustomCheckbox;
      case NONE:
        return mNoMatchesCheckbox;
    }
    // Reached for any category without its own checkbox; callers skip such categories.
    return null;
  }
}
