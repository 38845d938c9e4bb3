/*
 * Screen for adding a child's custom words to a blacklist or a whitelist. onCreate reads the child
 * id and creates the presenter and view model. onCreateView binds views and wires the presenter's
 * state and events. Events from the view are routed by type: text changes and mode switches go to
 * the presenter, edit opens the edit screen, and add requests pass through validateAndAdd. That
 * method trims and length-checks the word before a view-model call, whose result code selects an
 * analytics event and a message.
 */
package com.calsato.vew.parent.ui.customwords;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.KeyboardUtils;

import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.parent.ui.customwordsedit.CustomWordsEditFragment;
import com.ralbefen.architecture.LifecycleEventBus;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashSet;

public class CustomWordsFragment extends BaseFragment {

  /**
   * Bounds are checked on the trimmed, space-collapsed word and are inclusive: 3 and 50 characters
   * both pass.
   */
  private final int minLength = 3;
  private final int maxLength = 50;
  /**
   * Passed to the presenter component in onCreate, so that component is built around this
   * fragment's event bus.
   */
  private final LifecycleEventBus architectureHelper = LifecycleEventBus.getInstance(this);
  /**
   * Holds the subscriptions opened in bindPresenter; onDestroyView() disposes all of them.
   */
  private Collection<Disposable> disposables = new HashSet<>();
  private CustomWordsPresenter presenter;
  private String childId;
  private CustomWordsViewModel viewModel;
  ConstraintLayout mParentView;
  Toolbar mToolbar;
  ComponentCreator componentCreator;

  /**
   * If there are no arguments, the error is logged and childId stays null, and every later
   * view-model call receives null.
   */
  private void readChildIdArgument() {
    Bundle arguments = getArguments();
    if (arguments == null) {
      CrashLogger.logException(new IllegalArgumentException("child_id not set for custom words screen"));
      return;
    }
    childId = arguments.getString("child_id");
  }

  /**
   * Must run after bindViews because it hands mParentView to the presenter. State updates stop
   * with the view lifecycle, while the event subscription lives until onDestroyView disposes it.
   */
  private void bindPresenter() {
    presenter.bindLayout(mParentView);

    presenter.getStateLiveData(childId).observe(getViewLifecycleOwner(), state -> presenter.renderState(state));

    Disposable disposable = presenter.getEvents().subscribe(event -> {
      // Separate if statements, not else-if. An event type matching none of them is simply
      // ignored.
      if (event instanceof CustomWordsView.TextChangeEvent)
        presenter.onWordChanged(((CustomWordsView.TextChangeEvent) event).text);
      if (event instanceof CustomWordsView.EditWordsEvent) openEditScreen(presenter.getMode());
      if (event instanceof CustomWordsView.AddWordEvent)
        validateAndAdd(((CustomWordsView.AddWordEvent) event).word,
            ((CustomWordsView.AddWordEvent) event).listType);
      if (event instanceof CustomWordsView.ChangeListTypeEvent)
        presenter.setMode(((CustomWordsView.ChangeListTypeEvent) event).listType);
    });
    disposables.add(disposable);
  }

  /**
   * Returns only the argument Bundle; its "child_id" key is the one readChildIdArgument reads
   * back.
   */
  public static Bundle newInstance(String childId) {
    Bundle args = new Bundle();
    args.putString("child_id", childId);
    return args;
  }

  /**
   * Shows loading until the result arrives, then maps the code. 0 sends the add-whitelist event
   * and clears the input. 23 reports an existing entry. 2 and 3 show network and server errors.
   * Any other code shows an unknown error.
   */
  private void addWhitelistWord(String rawWord) {
    showLoading();
    viewModel.listWords(childId, rawWord).observe(getViewLifecycleOwner(), result -> {
      int errorCode = result.getCode();

      hideLoading();
      boolean isCustom = result.isCustom();
      boolean isGlossary = result.isGlossary();

      switch (errorCode) {
        case 0: // success
          // The Is Custom and Is Glossary flags come from the result, not from the typed word.
          EventBuilder eventBuilder = analytics.startEvent("Add Whitelist - List");
          eventBuilder.putBoolean("Is Custom", isCustom);
          eventBuilder.putBoolean("Is Glossary", isGlossary);
          eventBuilder.send();
          presenter.clearInput();
          break;
        case 23: // word already on the list
          EventBuilder eventBuilder1 = analytics.startEvent("Encounter Error");
          eventBuilder1.putString("Type", "Custom - Entry Already Exists");
          eventBuilder1.send();
          presenter.setErrorMessage(getString(R.string.custom_words_form_error_already_exists));
          break;
        case 2:
          showNoNetworkError();
          break;
        case 3:
          showServerError();
          break;
        default:
          showUnknownError();
          break;
      }
    });
  }

  /**
   * Disposes the event subscription from bindPresenter, so a recreated view does not receive
   * events twice.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    for (Disposable disposable : disposables) {
      disposable.dispose();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    KeyboardUtils.hideKeyboard(mParentView);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including a return from the edit screen.
    viewModel.clearRepository();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_custom_words, container, false);
    bindViews(view);
    // The progress overlay is added before bindPresenter so that showLoading has it once events
    // start arriving.
    addProgressOverlay((ViewGroup) view);

    setUpToolbar(
        (AppCompatActivity) requireActivity(),
        mToolbar
    );

    bindPresenter();
    // The keyboard overlays the layout instead of resizing it.
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // childId is read before the presenter and view model exist, and both are ready before
    // onCreateView uses them.
    readChildIdArgument();
    presenter = componentCreator.createComponent(CustomWordsPresenter.class, architectureHelper);
    viewModel = createViewModel(CustomWordsViewModel.class);
  }

  /**
   * Same flow as addWhitelistWord, except that codes 23 and 24 both count as "already exists" and
   * the Is Custom flag comes from result.wasAdded().
   */
  private void addBlacklistWord(String rawWord) {
    showLoading();
    viewModel.addWord(childId, rawWord).observe(getViewLifecycleOwner(), result -> {
      hideLoading();
      int errorCode = result.getCode();
      boolean isCustom = result.wasAdded();

      switch (errorCode) {
        case 0: // success
          EventBuilder eventBuilder1 = analytics.startEvent("Add Custom Keyword");
          eventBuilder1.putBoolean("Is Custom", isCustom);
          eventBuilder1.send();
          presenter.clearInput();
          break;
        case 2:
          showNoNetworkError();
          break;
        case 23: // word already on one of the lists
        case 24:
          EventBuilder eventBuilder2 = analytics.startEvent("Encounter Error");
          eventBuilder2.putString("Type", "Custom - Entry Already Exists");
          eventBuilder2.send();
          presenter.setErrorMessage(getString(R.string.custom_words_form_error_already_exists));
          break;
        case 3:
          showServerError();
          break;
        default:
          showUnknownError();
          break;
      }
    });
  }

  private void openEditScreen(ListType listType) {
    navigateTo(
        R.id.action_customWords_to_customWordsEdit,
        CustomWordsEditFragment.newArguments(childId, listType == ListType.BLACKLIST),
        null
    );
  }

  /**
   * Collapses runs of two or more spaces and trims, then checks blank, too short and too long in
   * that order, stopping at the first failure. Example: "  a  b " becomes "a b", length 3, which
   * passes. "ab" fails as too short. A valid word goes to the blacklist or whitelist call by
   * listType.
   */
  private void validateAndAdd(String word, ListType listType) {
    final String rawWord = word
        .replaceAll("  +", " ") // Replace double spaces w/ one space
        .trim();

    // Validate entry not empty
    if (TextUtils.isEmpty(rawWord)) {
      EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
      eventBuilder.putString("Type", "Custom - Entry Missing");
      eventBuilder.send();
      presenter.setErrorMessage(getString(R.string.custom_words_form_error_blank));
      return;
    }

    // Validate at least 3 characters
    if (rawWord.length() < minLength) {
      EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
      eventBuilder.putString("Type", "Custom - Entry Too Short");
      eventBuilder.send();
      presenter.setErrorMessage(getString(R.string.custom_words_form_error_short));
      return;
    }

    // Validate not longer than 50 characters
    if (rawWord.length() > maxLength) {
      EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
      eventBuilder.putString("Type", "Custom - Entry Too Long");
      eventBuilder.send();
      presenter.setErrorMessage(getString(R.string.custom_words_form_error_long));
      return;
    }

    if (listType == ListType.BLACKLIST)
      addBlacklistWord(rawWord);
    else
      addWhitelistWord(rawWord);
  }
}
