/*
 * Finds a match row's views, stores them in the holder's fields, and routes clicks on the
 * container to holder.onClick through HolderClickListener. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class MatchesAdapter$KeywordMatchHolder_ViewBinding implements Unbinder {

  private MatchesAdapter.KeywordMatchHolder target;

  /**
   * Kept so that unbind can detach the click listener after the holder's fields are cleared.
   */
  private View matchContainerView;

  public MatchesAdapter$KeywordMatchHolder_ViewBinding(final MatchesAdapter.KeywordMatchHolder target,
      View source) {
    this.target = target;

    View view;
    target.mWordView = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mWordView'", TextView.class);
    target.mStrikethrough = Utils.findRequiredView(source, R.id.strikethrough, "field 'mStrikethrough'");
    // findRequiredView throws if the layout lacks this id, so the row layout must contain all
    // three views.
    view = Utils.findRequiredView(source, R.id.ll_match_container, "field 'mMatchContainer' and method 'onClick'");
    target.mMatchContainer = Utils.castView(view, R.id.ll_match_container, "field 'mMatchContainer'", ViewGroup.class);
    matchContainerView = view;
    view.setOnClickListener(new HolderClickListener(this, target));
  }

  @Override
  public void unbind() {
    MatchesAdapter.KeywordMatchHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordView = null;
    target.mStrikethrough = null;
    target.mMatchContainer = null;

    matchContainerView.setOnClickListener(null);
    matchContainerView = null;
  }
}
