/*
 * Binds a word row's checkbox into its holder and routes clicks on it to onCustomWordToggled
 * through a debounced listener; unbind reverses both steps and may run only once.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class CustomWordsEditAdapter$CustomWordHolder_ViewBinding implements Unbinder {
  private CustomWordsEditAdapter.CustomWordHolder holder;

  private View customWordView;

  public CustomWordsEditAdapter$CustomWordHolder_ViewBinding(final CustomWordsEditAdapter.CustomWordHolder _holder,
                                                             View _source) {
    holder = _holder;

    View _view;
    // findRequiredView throws if the row lacks R.id.cb_custom_word and castView throws if that
    // view is not a CheckBox; the description string goes into those error messages.
    _view = Utils.findRequiredView(_source, R.id.cb_custom_word, "field 'mCustomWordView' and method 'onCustomWordToggled'");
    _holder.mCustomWordView = Utils.castView(_view, R.id.cb_custom_word, "field 'mCustomWordView'", CheckBox.class);
    customWordView = _view;
    _view.setOnClickListener(new WordToggleClickListener(this, _holder));
  }

  @Override
  public void unbind() {
    CustomWordsEditAdapter.CustomWordHolder _localHolder = holder;
    if (_localHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder = null;

    _localHolder.mCustomWordView = null;

    customWordView.setOnClickListener(null);
    customWordView = null;
  }
}
