/*
 * Base screen that lists the children supplied by SelectChildViewModel in a RecyclerView and
 * passes the row the user taps to onChildSelected, which subclasses override. onCreate creates the
 * view model and adapter. onCreateView, which runs after it, binds the views and subscribes to the
 * children list. Each update replaces the adapter's rows.
 */
package com.calsato.vew.parent.ui.shared.selectchild;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.R;
import com.calsato.vew.VerticalSpacingDecoration;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.repository.ListItemHolder;

public class BaseSelectChildFragment extends BaseFragment {

    Toolbar mToolbar;
    TextView mToolbarTitle;
    RecyclerView mRecyclerView;

    private SelectChildViewModel viewModel;

    private ChildAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // mToolbar and mRecyclerView are used right after bindViews, so they must be filled by
        // then.
        View view = inflater.inflate(R.layout.fragment_pick_user, null);
        bindViews(view);

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is added again when the view is recreated. A null list is ignored and the rows already
        // shown stay.
        viewModel.getChildren().observe(getViewLifecycleOwner(), childHolders -> {
            if (childHolders == null) {
                return;
            }

            showChildren(childHolders);
        });

        // The host activity must be an AppCompatActivity or this cast throws.
        setUpToolbar(((AppCompatActivity) requireActivity()), mToolbar);
        setupRecyclerView(mRecyclerView, adapter);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = createViewModel(SelectChildViewModel.class);

        adapter = new ChildAdapter(this::onChildSelected);
    }

    /**
     * Works only after the views are bound, while mToolbarTitle is set.
     */
    protected void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    private void setupRecyclerView(RecyclerView recyclerView, ChildAdapter adapter) {
        // The dimension is cut down to whole pixels by the int cast, for example 12.75 becomes 12.
        int verticalSpacingPx = (int) getResources().getDimension(R.dimen.card_margin);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new VerticalSpacingDecoration(verticalSpacingPx));
        recyclerView.setAdapter(adapter);
    }

    // Subclasses handle the selected child.
    protected void onChildSelected(ScanResult scanResult) {
        throw null;
    }

    /**
     * Subclasses can override this to change the list before it reaches the adapter; the adapter
     * sorts whatever it gets.
     */
    protected void showChildren(ListItemHolder[] childHolders) {
        adapter.setChildren(childHolders);
    }
}
