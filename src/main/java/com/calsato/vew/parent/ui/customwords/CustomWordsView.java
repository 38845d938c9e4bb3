/*
 * Owns the custom-words layout. bind wires the widgets, starts on the blacklist tab and sets up
 * the list. The action methods post typed CustomWordsEvents on the shared LifecycleEventBus, and
 * events() exposes them to the fragment. render redraws the screen from a CustomWordsState. The
 * selected tab is never stored; it is read back from the highlight view's constraint anchors,
 * which styleTab and highlightTarget set.
 */
package com.calsato.vew.parent.ui.customwords;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.KeyboardUtils;
import app.service.util.ValueConsumer;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.calsato.vew.FieldErrorLabel;
import com.calsato.vew.R;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.ralbefen.architecture.Event;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

public class CustomWordsView implements Subject<CustomWordsState> {

  TextView mAlertText;
  TextView mIgnoreText;
  View mHighlight;
  EditText mNewWordView;
  Button mAddWordButton;
  TextView mWordsHeader;
  TextView mWordsHeaderDescription;
  RecyclerView mRecyclerView;

  /**
   * Every action posts under CustomWordsEvent.class, the same key events() reads.
   */
  private LifecycleEventBus eventDispatcher;
  private CustomWordsAdapter adapter;
  private FieldErrorLabel keyboardHelper;
  private ConstraintLayout rootLayout;

  CustomWordsView(LifecycleEventBus helper) {
    eventDispatcher = helper;
  }

  /**
   * Returns early when the tab is already selected, so a render does not wipe text the user is
   * typing.
   */
  private void showBlacklist() {
    if (isBlacklistSelected()) return;

    mNewWordView.setText("");
    styleTab(mAlertText, true);
    styleTab(mIgnoreText, false);
    mAddWordButton.setText(R.string.custom_words_button_add_blacklist);
    mWordsHeader.setText(R.string.custom_words_blacklist);
    mWordsHeaderDescription.setText(R.string.custom_words_blacklist_description);
  }

  private void showWhitelist() {
    if (isWhitelistSelected()) return;

    mNewWordView.setText("");
    styleTab(mAlertText, false);
    styleTab(mIgnoreText, true);
    mAddWordButton.setText(R.string.custom_words_button_add_whitelist);
    mWordsHeader.setText(R.string.custom_words_whitelist);
    mWordsHeaderDescription.setText(R.string.custom_words_whitelist_description);
  }

  /**
   * A hidden highlight means neither tab counts as selected. Otherwise the tab that the
   * highlight's left or right edge is anchored to decides.
   */
  private boolean isBlacklistSelected() {
    if (mHighlight.getVisibility() != View.VISIBLE) return false;

    ConstraintSet set = new ConstraintSet();
    set.clone(rootLayout);
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mHighlight.getLayoutParams();

    return params.leftToLeft == R.id.tv_alert || params.rightToRight == R.id.tv_alert;
  }

  private boolean isWhitelistSelected() {
    if (mHighlight.getVisibility() != View.VISIBLE) return false;

    ConstraintSet set = new ConstraintSet();
    set.clone(rootLayout);
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mHighlight.getLayoutParams();

    return params.leftToLeft == R.id.tv_ignore || params.rightToRight == R.id.tv_ignore;
  }

  /**
   * Animates the highlight's bounds change on rootLayout's next layout pass.
   */
  private void animateHighlight() {
    Transition move = new androidx.transition.ChangeBounds();
    move.addTarget(R.id.highlight);
    TransitionManager.beginDelayedTransition(rootLayout, move);
  }

  /**
   * Any list type other than WHITELIST shows the blacklist. The tab switch runs first because it
   * clears the input; setNewWordText then puts back state.word.
   */
  public void render(CustomWordsState state) {
    switch (state.mode) {
      case WHITELIST:
        showWhitelist();
        adapter.setWords(state.whitelistWords);
        break;
      default:
        showBlacklist();
        adapter.setWords(state.blacklistWords);
        break;
    }
    // Shows or hides the error label under the input from the state's error message.
    updateSuggestion(state.errorMessage);
    setNewWordText(state.word);
    // Passes true when an error message is present. setAddButtonEnabled inverts the flag, so the
    // button is disabled while an error shows.
    setAddButtonEnabled(
        state.errorMessage != null && !state.errorMessage.isEmpty()
    );
    animateHighlight();
  }

  /**
   * Posts the raw field text; trimming and length checks happen in the fragment. If the highlight
   * is hidden, isBlacklistSelected is false and the word goes to WHITELIST.
   */
  void addCustomWord() {
    KeyboardUtils.hideKeyboard(mNewWordView);
    final ListType listType = isBlacklistSelected()
        ? ListType.BLACKLIST
        : ListType.WHITELIST;
    eventDispatcher.post(
        CustomWordsEvent.class,
        new AddWordEvent(
            mNewWordView.getText().toString(),
            listType
        )
    );
  }

  /**
   * Does not switch the tab itself. The tab only changes when a later render shows the new mode.
   */
  void changeToBlacklist() {
    if (isBlacklistSelected()) return;

    eventDispatcher.post(
        CustomWordsEvent.class,
        new ChangeListTypeEvent(ListType.BLACKLIST)
    );
  }

  void changeToWhitelist() {
    if (isWhitelistSelected()) return;

    eventDispatcher.post(
        CustomWordsEvent.class,
        new ChangeListTypeEvent(ListType.WHITELIST)
    );
  }

  void editCustomWords() {
    eventDispatcher.post(
        CustomWordsEvent.class,
        new EditWordsEvent()
    );
  }

  /**
   * Reached from NewWordTextWatcher on every edit, including the setText calls made during render.
   */
  void textChange(CharSequence text) {
    eventDispatcher.post(
        CustomWordsEvent.class,
        new TextChangeEvent(text.toString())
    );
  }

  private void setNewWordText(String newWord) {
    // Skipping identical text stops render's setText from firing the watcher and posting the same
    // text again.
    if (mNewWordView.getText().toString().equals(newWord)) return;

    if (newWord == null || newWord.isEmpty())
      mNewWordView.setText("");
    else mNewWordView.setText(newWord);
  }

  io.reactivex.Observable<CustomWordsEvent> events() {
    return eventDispatcher.getStream(CustomWordsEvent.class);
  }

  /**
   * Must run before render, which needs adapter and keyboardHelper. On first bind the highlight is
   * not yet visible, so showBlacklist goes ahead and makes the blacklist the starting tab.
   */
  void bind(ConstraintLayout layout) {
    rootLayout = layout;
    final Context context = layout.getContext();
    ButterKnife.bind(this, layout);
    KeyboardUtils.setOnGoAction(mNewWordView, this::addCustomWord);

    keyboardHelper = new FieldErrorLabel(layout);
    showBlacklist();
    setupRecyclerView(context);
  }

  private void setupRecyclerView(Context context) {
    adapter = new CustomWordsAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Only the selected tab moves the highlight. The unselected tab only gets the regular text
   * style.
   */
  private void styleTab(TextView view, boolean selected) {
    if (selected) {
      TextViewCompat.setTextAppearance(view, R.style.TabText_Bold);
      highlightTarget(view.getId());
    } else {
      TextViewCompat.setTextAppearance(view, R.style.TabText);
    }
  }

  private void updateSuggestion(String suggestion) {
    if (suggestion == null || suggestion.isEmpty()) {
      keyboardHelper.hide();
    } else {
      keyboardHelper.show(mNewWordView, suggestion);
    }
  }

  private void setAddButtonEnabled(boolean enabled) {
    mAddWordButton.setEnabled(!enabled);
  }

  /**
   * Shows the highlight and pins both its edges to the target tab's edges, so it spans that tab.
   * The isXSelected checks read these anchors back.
   */
  private void highlightTarget(int targetId) {
    applyConstraints(
        rootLayout,
        set -> {
          set.setVisibility(R.id.highlight, ConstraintSet.VISIBLE);
          set.connect(R.id.highlight, ConstraintSet.LEFT, targetId, ConstraintSet.LEFT);
          set.connect(R.id.highlight, ConstraintSet.RIGHT, targetId, ConstraintSet.RIGHT);
        }
    );
  }

  // Clones the layout's constraints, lets the callback change them and applies them back.
  private void applyConstraints(ConstraintLayout layout, ValueConsumer<ConstraintSet> callback) {
    ConstraintSet set = new ConstraintSet();
    set.clone(layout);
    callback.accept(set);
    set.applyTo(layout);
  }

  public interface CustomWordsUi extends
      ComponentRequester {

  }

  /**
   * Events are plain holders; the fragment reads their final fields directly.
   */
  class ChangeListTypeEvent implements CustomWordsEvent {

    final
    ListType listType;

    ChangeListTypeEvent(ListType listType) {
      this.listType = listType;
    }
  }

  class AddWordEvent implements CustomWordsEvent {

    final
    String word;
    final
    ListType listType;

    AddWordEvent(String word, ListType listType) {
      this.word = word;
      this.listType = listType;
    }
  }

  class EditWordsEvent implements CustomWordsEvent {

  }

  class TextChangeEvent implements CustomWordsEvent {

    final String text;

    TextChangeEvent(String text) {
      this.text = text;
    }
  }

  interface CustomWordsEvent extends Event {

  }
}
