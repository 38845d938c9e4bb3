package com.calsato.vew.shared.ui.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.calsato.vew.R;

/**
 * Adapter that inflates one tutorial page for each position.
 */
public class TutorialPagerAdapter extends PagerAdapter {
  /**
   * Returns the page view itself as its key, which isViewFromObject and the removal method both
   * rely on.
   */
  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    View view = createPage(container.getContext(), container, position);
    // Only the adapter adds the page to the container; inflatePage returns it unattached.
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(final View view, final Object object) {
    // Identity comparison works because each key is the page view itself.
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object page) {
    // The cast holds because every key comes from instantiateItem and is therefore a View.
    container.removeView(((View) page));
  }

  /**
   * Creates and initializes a page for the given position in {@code container}.
   *
   * @param context   the context for inflation.
   * @param container the container that the page should be drawn on.
   * @param position  the position along {@code container} that the page will be drawn.
   * @return a {@link View} that represents the page.
   */
  private View createPage(final Context context, final ViewGroup container,
      final int position) {
    // The positions here must cover 0 to getCount() - 1; any other position throws.
    switch (position) {
      case 0:
        return inflatePage(context, container,
            R.drawable.tutorial_0, R.string.tutorial_0_title, R.string.tutorial_0_message);
      case 1:
        return inflatePage(context, container,
            R.drawable.tutorial_1, R.string.tutorial_1_title, R.string.tutorial_1_message);
      case 2:
        return inflatePage(context, container,
            R.drawable.tutorial_2, R.string.tutorial_2_title, R.string.tutorial_2_message);
    }
    throw new IllegalArgumentException("don't have tutorial screen for position: " + position);
  }

  /**
   * Inflates the tutorial layout with the given arguments.
   */
  private View inflatePage(final Context context, final ViewGroup container,
      final int image, final int title, final int message) {
    // attachToRoot is false because instantiateItem adds the view itself, and adding an attached
    // view again would throw IllegalStateException.
    View view = LayoutInflater.from(context).inflate(R.layout.list_tutorial, container, false);
    AppCompatImageView imageView = view.findViewById(R.id.iv_image);
    TextView titleView = view.findViewById(R.id.tv_title);
    TextView messageView = view.findViewById(R.id.tv_message);

    imageView.setImageResource(image);
    titleView.setText(title);
    messageView.setText(message);

    return view;
  }

  @Override
  public int getCount() {
    // Must match the cases in createPage and the indicators bound in TutorialFragment_ViewBinding.
    return 3;
  }
}
