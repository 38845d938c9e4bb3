/*
 * Looks up the edit screen's toolbar, delete icon, header texts and list in the given root and
 * assigns them to the fragment's fields, wiring the delete icon to deleteWords through a debounced
 * listener. unbind clears those fields and the click listener, and throws if called a second time.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class CustomWordsEditFragment_ViewBinding implements Unbinder {
  private CustomWordsEditFragment fragment;

  private View deleteView;

  public CustomWordsEditFragment_ViewBinding(final CustomWordsEditFragment _fragment, View _source) {
    fragment = _fragment;

    View _view;
    _fragment.mToolbar = Utils.findRequiredViewAsType(_source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    // The delete icon is also kept here as a plain View so unbind can remove its listener after
    // the fragment's field has been cleared.
    _view = Utils.findRequiredView(_source, R.id.iv_delete, "field 'mDeleteView' and method 'deleteWords'");
    _fragment.mDeleteView = Utils.castView(_view, R.id.iv_delete, "field 'mDeleteView'", ImageView.class);
    deleteView = _view;
    _view.setOnClickListener(new DeleteClickListener(this, _fragment));
    _fragment.mWordsHeader = Utils.findRequiredViewAsType(_source, R.id.tv_words_header, "field 'mWordsHeader'", TextView.class);
    _fragment.mWordsHeaderDescription = Utils.findRequiredViewAsType(_source, R.id.tv_words_header_description, "field 'mWordsHeaderDescription'", TextView.class);
    _fragment.mRecyclerView = Utils.findRequiredViewAsType(_source, R.id.rv_custom_words, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomWordsEditFragment _localFragment = fragment;
    if (_localFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the fragment reference first marks the binding as spent, so a repeat call hits the
    // check above.
    fragment = null;

    _localFragment.mToolbar = null;
    _localFragment.mDeleteView = null;
    _localFragment.mWordsHeader = null;
    _localFragment.mWordsHeaderDescription = null;
    _localFragment.mRecyclerView = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
