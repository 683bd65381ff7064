// Stand-in for the quick adapter library (BaseRecyclerViewAdapterHelper), which no registry here
// serves: told when a row of a BaseItemDraggableAdapter is picked up, moved and let go.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The row at from has just traded places with the row at to (the data rows already have). */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
