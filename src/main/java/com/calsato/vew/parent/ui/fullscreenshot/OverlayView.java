/*
 * The view side of the overlay. setup binds the views and attaches a MatchesAdapter on a flexbox
 * layout manager. accept then draws a state onto the toolbar, the texts and the list, so setup
 * must come first. Row clicks become MatchSelectedEvent objects posted on the lifecycle event bus,
 * and other code reads them through getPresenterProvider.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsato.vew.R;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralbefen.architecture.Event;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

public class OverlayView implements Subject<OverlayState>, MatchesAdapter.MatchItemListener {

  /**
   * The event bus used both to post row clicks and to expose them as a stream.
   */
  private LifecycleEventBus presenter;
  Toolbar mToolbar;
  TextView mExpiresTitleView;
  RecyclerView mMatchesRecyclerView;
  TextView mDateTimeView;
  TextView mDeviceNameView;

  private MatchesAdapter adapter;

  public OverlayView(LifecycleEventBus presenter) {
    this.presenter = presenter;
  }

  /**
   * Passes the state's list to the adapter, which redraws every row.
   */
  private void bindDetails(OverlayState x) {
    mDateTimeView.setText(x.getDateTimestamp());
    mDeviceNameView.setText(x.getDeviceName());
    adapter.setMatches(x.getMatchWrappers());
  }

  private void bindToolbar(OverlayState x) {
    Context context = mToolbar.getContext();
    if (x.isExpiresSoon()) {
      mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.red_transparent));
      mExpiresTitleView.setVisibility(View.VISIBLE);
    } else {
      mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
      mExpiresTitleView.setVisibility(View.GONE);
    }
  }

  void setup(ConstraintLayout view) {
    // Fills the view fields through OverlayView_ViewBinding; the adapter is created only after
    // this, because configureMatches needs the bound RecyclerView.
    ButterKnife.bind(this, view);

    adapter = new MatchesAdapter(this);
    configureMatches(mMatchesRecyclerView, adapter);
  }

  io.reactivex.Observable<OverlayEvent> getPresenterProvider() {
    // Returns only the events posted under OverlayEvent.class, which is how onMatchClicked posts
    // them.
    return presenter.getStream(OverlayEvent.class);
  }

  public void accept(OverlayState x) {
    bindToolbar(x);
    bindDetails(x);
  }

  @Override
  public void onMatchClicked(MatchWrapper match) {
    // Posts under the OverlayEvent key so that subscribers of getPresenterProvider receive the
    // click.
    presenter.post(OverlayEvent.class, new MatchSelectedEvent(match));
  }

  private void configureMatches(RecyclerView recyclerView, MatchesAdapter adapter) {
    Context context = recyclerView.getContext();
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
    layoutManager.setFlexDirection(0);
    layoutManager.setFlexWrap(1);
    layoutManager.setJustifyContent(0);
    layoutManager.setAlignItems(0);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  interface OverlayEvent extends Event {

  }

  /**
   * Carries the clicked wrapper, including its disabled flag, to whoever reads the event stream.
   */
  public static class MatchSelectedEvent implements OverlayEvent {

    final MatchWrapper match;

    MatchSelectedEvent(MatchWrapper match) {
      this.match = match;
    }
  }

  public interface OverlayViewFactory extends ComponentRequester {

  }
}
