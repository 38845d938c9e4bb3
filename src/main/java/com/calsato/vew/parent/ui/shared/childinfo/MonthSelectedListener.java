/*
 * Forwards month spinner selections to the fragment's onMonthSelected, which hides the birth error
 * once both month and year are chosen; losing the selection does nothing.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import android.view.View;
import android.widget.AdapterView;

class MonthSelectedListener implements AdapterView.OnItemSelectedListener {
  final BaseChildInfoFragment_ViewBinding binding;

  final BaseChildInfoFragment fragment;

  MonthSelectedListener(final BaseChildInfoFragment_ViewBinding binding,
      final BaseChildInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    fragment.onMonthSelected();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
