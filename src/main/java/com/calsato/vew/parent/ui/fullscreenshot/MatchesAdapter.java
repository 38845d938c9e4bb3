/*
 * Shows a list of match wrappers as rows. Each row shows its term, with the count added when the
 * count is not 1, tints its background by category, and shows a strikethrough when the match is
 * disabled. Row clicks are passed to the MatchItemListener given to the constructor.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsato.vew.R;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.ArrayList;
import java.util.List;

class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.KeywordMatchHolder> {

  /**
   * Starts empty so that getItemCount returns 0 before the first setMatches; the list passed in
   * later is kept by reference, not copied.
   */
  private List<MatchWrapper> matches = new ArrayList<>(0);
  private MatchItemListener listener;

  MatchesAdapter(MatchItemListener listener) {
    this.listener = listener;
  }

  /**
   * Redraws every row; the list must not be null, because getItemCount calls size on it.
   */
  void setMatches(List<MatchWrapper> matches) {
    this.matches = matches;
    notifyDataSetChanged();
  }

  @Override
  public KeywordMatchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.list_keyword_match, viewGroup, false);
    return new KeywordMatchHolder(view);
  }

  @Override
  public void onBindViewHolder(KeywordMatchHolder keywordMatchHolder, int i) {
    keywordMatchHolder.bind(matches.get(i));
  }

  @Override
  public int getItemCount() {
    return matches.size();
  }

  class KeywordMatchHolder extends RecyclerView.ViewHolder {

    ViewGroup mMatchContainer;
    TextView mWordView;
    View mStrikethrough;

    private MatchWrapper match;

    KeywordMatchHolder(View itemView) {
      super(itemView);
      // ButterKnife fills the view fields through MatchesAdapter$KeywordMatchHolder_ViewBinding,
      // which also registers the row's click listener.
      ButterKnife.bind(this, itemView);
    }

    private void setStrikethroughVisible(boolean visible) {
      if (visible) {
        mStrikethrough.setVisibility(View.VISIBLE);
      } else {
        mStrikethrough.setVisibility(View.GONE);
      }
    }

    void bind(MatchWrapper match) {
      this.match = match;
      KeywordMatch x = match.getKeywordMatch();
      FilterCategory category = x.getCategory();
      String term = x.getTerm();
      int count = x.getCount();
      boolean disabled = match.isDisabled();

      String termDisplay = "";
      // A count of 1 shows only the term; any other count adds two spaces and the number, so "foo"
      // with count 3 shows "foo  3".
      if (count == 1) {
        termDisplay = term;
      } else {
        String countDisplay = term + "  " + count;
        termDisplay = countDisplay;
      }
      mWordView.setText(termDisplay);
      tintBackground(category);
      setStrikethroughVisible(disabled);
    }

    @SuppressWarnings("unused")
    void onClick() {
      // Reports the wrapper most recently bound to this holder, which changes as RecyclerView
      // recycles rows.
      listener.onMatchClicked(match);
    }

    /**
     * mutate gives this row its own drawable state, so tinting one recycled row does not recolor
     * others that share the same background. Only shape, gradient and color drawables are tinted;
     * any other background, or none, is left as it is.
     */
    private void tintBackground(FilterCategory cat) {
      Context context = mMatchContainer.getContext();

      Drawable drawable = mMatchContainer.getBackground();
      if (drawable != null) {
        drawable = drawable.mutate();
      }
      int color = colorForCategory(cat);
      if (drawable instanceof ShapeDrawable) {
        ((ShapeDrawable) drawable).getPaint().setColor(ContextCompat.getColor(context, color));
      } else if (drawable instanceof GradientDrawable) {
        ((GradientDrawable) drawable).setColor(ContextCompat.getColor(context, color));
      } else if (drawable instanceof ColorDrawable) {
        ((ColorDrawable) drawable).setColor(ContextCompat.getColor(context, color));
      }
    }

    /**
     * Maps each category to a color resource; a category not listed here throws, so bind would
     * crash on a new category until it is added.
     */
    private int colorForCategory(FilterCategory category) {
      switch (category) {
        case PROFANITY:
          return R.color.category_profanity;
        case VIOLENCE:
          return R.color.category_violence;
        case SEXUAL_CONTENT:
          return R.color.category_sexual_content;
        case SUBSTANCE_ABUSE:
          return R.color.category_substance_abuse;
        case CUSTOM:
          return R.color.category_custom;
        default:
          throw new IllegalArgumentException("unknown category: " + category);
      }
    }
  }

  /**
   * OverlayView implements this and turns clicks into bus events.
   */
  interface MatchItemListener {

    void onMatchClicked(MatchWrapper match);
  }
}
