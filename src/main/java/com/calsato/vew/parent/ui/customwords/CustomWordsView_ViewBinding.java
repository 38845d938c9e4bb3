/*
 * Connects CustomWordsView to its layout. The constructor finds each required view, fills the
 * view's fields and attaches the listeners that call back into it: the tabs, the add button, the
 * edit icon and a text watcher on the input. unbind nulls those fields and detaches every
 * listener. The clickable views and the watcher are held here so unbind can reach them after the
 * target's fields are cleared.
 */
package com.calsato.vew.parent.ui.customwords;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class CustomWordsView_ViewBinding implements Unbinder {
  private CustomWordsView target;

  private View alertView;

  private View ignoreView;

  private TextWatcher newWordWatcher;

  private View newWordView;

  private View addWordView;

  private View editView;

  /**
   * Here src is the CustomWordsView being filled and target is the root view being searched. A
   * missing id or wrong type makes the lookup throw, naming the field or method in the message.
   */
  public CustomWordsView_ViewBinding(CustomWordsView src, View target) {
    this.target = src;

    View view;
    view = Utils.findRequiredView(target, R.id.tv_alert, "field 'mAlertText' and method 'changeToBlacklist'");
    src.mAlertText = Utils.castView(view, R.id.tv_alert, "field 'mAlertText'", TextView.class);
    alertView = view;
    // Clicks on the alert tab go to changeToBlacklist, and clicks on the ignore tab below go to
    // changeToWhitelist.
    view.setOnClickListener(new BlacklistClickListener(this, src));
    view = Utils.findRequiredView(target, R.id.tv_ignore, "field 'mIgnoreText' and method 'changeToWhitelist'");
    src.mIgnoreText = Utils.castView(view, R.id.tv_ignore, "field 'mIgnoreText'", TextView.class);
    ignoreView = view;
    view.setOnClickListener(new WhitelistClickListener(this, src));
    src.mHighlight = Utils.findRequiredView(target, R.id.highlight, "field 'mHighlight'");
    view = Utils.findRequiredView(target, R.id.et_new_word, "field 'mNewWordView' and method 'textChange'");
    src.mNewWordView = Utils.castView(view, R.id.et_new_word, "field 'mNewWordView'", EditText.class);
    newWordView = view;
    // The watcher instance is kept because removeTextChangedListener in unbind needs that same
    // object.
    newWordWatcher = new NewWordTextWatcher(this, src);
    ((TextView) view).addTextChangedListener(newWordWatcher);
    view = Utils.findRequiredView(target, R.id.btn_add_word, "field 'mAddWordButton' and method 'addCustomWord'");
    src.mAddWordButton = Utils.castView(view, R.id.btn_add_word, "field 'mAddWordButton'", Button.class);
    addWordView = view;
    view.setOnClickListener(new AddWordClickListener(this, src));
    src.mWordsHeader = Utils.findRequiredViewAsType(target, R.id.tv_words_header, "field 'mWordsHeader'", TextView.class);
    src.mWordsHeaderDescription = Utils.findRequiredViewAsType(target, R.id.tv_words_header_description, "field 'mWordsHeaderDescription'", TextView.class);
    src.mRecyclerView = Utils.findRequiredViewAsType(target, R.id.rv_custom_words, "field 'mRecyclerView'", RecyclerView.class);
    // The edit icon is not stored on the view; only its click listener is bound.
    view = Utils.findRequiredView(target, R.id.iv_edit, "method 'editCustomWords'");
    editView = view;
    view.setOnClickListener(new EditWordsClickListener(this, src));
  }

  @Override
  public void unbind() {
    CustomWordsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of detaching listeners from views
    // that are already released.
    this.target = null;

    target.mAlertText = null;
    target.mIgnoreText = null;
    target.mHighlight = null;
    target.mNewWordView = null;
    target.mAddWordButton = null;
    target.mWordsHeader = null;
    target.mWordsHeaderDescription = null;
    target.mRecyclerView = null;

    alertView.setOnClickListener(null);
    alertView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
    ((TextView) newWordView).removeTextChangedListener(newWordWatcher);
    newWordWatcher = null;
    newWordView = null;
    addWordView.setOnClickListener(null);
    addWordView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
