/*
 * RecyclerView adapter for the child list. It keeps a sorted copy of the rows it is given,
 * inflates one list_user row per child, fills in the name and avatar, and reports the ScanResult
 * of the tapped row to the listener.
 */
package com.calsato.vew.parent.ui.shared.selectchild;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.IntFunction;
import com.annimon.stream.Stream;

import com.calsato.vew.R;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.util.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setChildren is first called.
     */
    private ListItemHolder[] children = new ListItemHolder[0];
    private final OnChildClickListener listener;

    ChildAdapter(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener {
        void onClick(ScanResult child);
    }

    public void setChildren(ListItemHolder[] children) {
        // sort and set adapter data
        this.children =
                Stream.of(children).sortBy(c -> c.getEntity().getSummary())
                        .toArray((IntFunction<ListItemHolder[]>) ListItemHolder[]::new);
        // A full refresh, because the new order can move any row.
        notifyDataSetChanged();
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_user, parent, false);
        return new ChildViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {

        // position indexes the sorted copy, so position 0 is the child whose summary sorts first.
        holder.bind(children[position]);
    }

    @Override
    public int getItemCount() {
        return children.length;
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final ImageView avatarView;
        private final View itemView;

        ChildViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_name);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }

        /**
         * Rows are reused for other children, so the click listener is set again on each bind to
         * report the child now shown.
         */
        void bind(ListItemHolder child) {
            final ScanResult childModel = child.getEntity();

            nameView.setText(childModel.getSummary());
            ImageLoader.loadAvatar(child, avatarView, RoundedCornersTransformation.CornerType.RIGHT);

            itemView.setOnClickListener(v -> listener.onClick(childModel));
        }
    }
}
