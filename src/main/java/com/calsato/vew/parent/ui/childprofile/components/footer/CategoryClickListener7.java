/*
 * Routes a click through ButterKnife's debouncing click base class to the category filter
 * sub-view's onCategoryClicked, handing over the clicked View so the shared handler can see which
 * widget was tapped.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryClickListener7 extends DebouncingOnClickListener
{
    final CategoryFilterSubView_ViewBinding binding;
    final CategoryFilterSubView view;

    CategoryClickListener7(CategoryFilterSubView_ViewBinding binding, CategoryFilterSubView view)
    {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v)
    {
        view.onCategoryClicked(v);
    }
}
