/*
 * ButterKnife binding that looks up the toolbar, pager and root layout by id, assigns them to the
 * fragment and wires the delete button to a debounced listener; unbind() reverses all of it.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class FullScreenshotFragment_ViewBinding implements Unbinder {

  private FullScreenshotFragment mTarget;

  private View mDeleteButton;

  public FullScreenshotFragment_ViewBinding( //
      final FullScreenshotFragment target,
      View source) {

    mTarget = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source,
        R.id.tb_toolbar, //
        "field 'mToolbar'",
        Toolbar.class);

    target.mScreenshotsRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.rv_screenshots, //
        "field 'mScreenshotsRecyclerView'",
        RecyclerView.class);

    target.mRootView = Utils.findRequiredViewAsType(source,
        R.id.cl_root, //
        "field 'mRootView'",
        ConstraintLayout.class);

    View btnDelete = Utils.findRequiredView(source, R.id.iv_delete, "method 'deleteClicked'");
    mDeleteButton = btnDelete;
    btnDelete.setOnClickListener(new DeleteClickListener(this, target));
  }

  @Override
  public void unbind() {

    FullScreenshotFragment target = mTarget;

    // A second unbind() fails fast, because the first one set mTarget to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mToolbar = null;
    target.mScreenshotsRecyclerView = null;
    target.mRootView = null;

    mDeleteButton.setOnClickListener(null);
    mDeleteButton = null;

    mTarget = null;
  }
}
