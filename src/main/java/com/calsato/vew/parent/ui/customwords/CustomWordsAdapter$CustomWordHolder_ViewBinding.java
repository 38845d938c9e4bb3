/*
 * Looks up the text view tv_custom_word in one custom-word row and stores it on that row's holder.
 * unbind later clears it again.
 */
package com.calsato.vew.parent.ui.customwords;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class CustomWordsAdapter$CustomWordHolder_ViewBinding implements Unbinder {
  private CustomWordsAdapter.CustomWordHolder target;

  public CustomWordsAdapter$CustomWordHolder_ViewBinding(CustomWordsAdapter.CustomWordHolder target,
      View source) {
    this.target = target;

    target.mCustomWordView = Utils.findRequiredViewAsType(source, R.id.tv_custom_word, "field 'mCustomWordView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomWordsAdapter.CustomWordHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomWordView = null;
  }
}
