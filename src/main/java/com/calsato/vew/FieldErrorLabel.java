/*
 * Shows one red error label next to a field inside a ConstraintLayout, and hides it again. The
 * label is created and added on the first show, then reused by every later call. Both show and
 * hide clone the layout's current constraints, change only the label's entries and apply them
 * back, so other children keep their placement. hide leaves the view and its text in place, and a
 * later show moves it to the new field and makes it visible again.
 */
package com.calsato.vew;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

public class FieldErrorLabel {
  private final ConstraintLayout constraintLayout;
  /**
   * Null until the first show; hide checks for null so it does nothing before that.
   */
  private TextView errorView;

  public FieldErrorLabel(ConstraintLayout layout) {
    constraintLayout = layout;
  }

  private TextView createErrorView() {
    Context context = constraintLayout.getContext();
    Resources resources = context.getResources();
    // Converts 8dp to pixels for the current screen density; this becomes end padding, so the text
    // sits 8dp in from the field's end edge.
    final int marginEnd = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8,
            resources.getDisplayMetrics());
    TextView v = new TextView(context);
    // ConstraintSet addresses views by id, so the label needs a unique one before constraints can
    // refer to it.
    v.setId(View.generateViewId());
    v.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tiny_font));
    v.setTextColor(ContextCompat.getColor(context, R.color.error_red));
    v.setPadding(0, 0, marginEnd, 0);
    return v;
  }

  public void show(TextView view, String text) {
    if (errorView == null) {
      errorView = createErrorView();
      constraintLayout.addView(errorView);
    }
    final String message = "*" + text;
    errorView.setText(message);
    int textId = errorView.getId();
    int fieldId = view.getId();
    ConstraintSet constraints = new ConstraintSet();
    // Cloning copies the constraints of every child first; applying a fresh, empty set would drop
    // the other views' placement.
    constraints.clone(constraintLayout);
    // Aligns the label's top and end edges with the field's own top and end, so it sits over the
    // field's upper end corner.
    constraints.connect(textId, ConstraintSet.TOP, fieldId, ConstraintSet.TOP);
    constraints.connect(textId, ConstraintSet.END, fieldId, ConstraintSet.END);
    constraints.setVisibility(textId, ConstraintSet.VISIBLE);
    constraints.applyTo(constraintLayout);
  }

  public void hide() {
    if (errorView == null) {
      return;
    }
    int errorViewId = errorView.getId();
    ConstraintSet constraints = new ConstraintSet();
    constraints.clone(constraintLayout);
    constraints.setVisibility(errorViewId, ConstraintSet.GONE);
    constraints.applyTo(constraintLayout);
  }
}
