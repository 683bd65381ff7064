// Stand-in for the quick adapter library (BaseRecyclerViewAdapterHelper), which no registry here
// serves: a RecyclerView adapter over a list, whose rows are inflated from a layout id and bound
// through convert, with item and child-click listeners, an empty view and load-more paging.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View types of the adapter's own rows, apart from the callers' item types. */
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    private static final int LOAD_DEFAULT = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;

    protected Context mContext;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private FrameLayout emptyLayout;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loadEndGone;
    private boolean loading;
    private int loadStatus = LOAD_DEFAULT;
    private int preLoadNumber = 1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one row's views to its item. */
    protected abstract void convert(K helper, T item);

    /** The view type of the data row at this position. */
    int itemTypeAt(int position) {
        return 0;
    }

    /** The layout inflated for rows of this view type. */
    int layoutFor(int viewType) {
        return layoutResId;
    }

    public List<T> getData() {
        return data;
    }

    /** Shows this list instead of the current one; load-more starts over if it is set up. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            loading = false;
            loadStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        data.add(position, item);
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    /** Makes this adapter the list's adapter, and remembers the list. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** The view with this id in the row shown at this position, or null if none is shown. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Shown as the only row while the list has no data. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams size = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    size == null ? ViewGroup.LayoutParams.MATCH_PARENT : size.width,
                    size == null ? ViewGroup.LayoutParams.MATCH_PARENT : size.height));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Asks the listener for more rows whenever the list is shown down to its last rows, until
     * loadMoreEnd; recyclerView is the list it scrolls in.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        loadMoreEnable = enable;
        int after = loadMoreCount();
        if (before == 1 && after == 0) {
            notifyItemRemoved(data.size());
        } else if (before == 0 && after == 1) {
            loadStatus = LOAD_DEFAULT;
            notifyItemInserted(data.size());
        }
    }

    /** How many rows before the end showing a row asks for more; 1 (the last row) unless set higher. */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    /** The page asked for has been added: the next end of the list asks again. */
    public void loadMoreComplete() {
        if (loadMoreCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        loadStatus = LOAD_DEFAULT;
        notifyItemChanged(data.size());
    }

    /** There is nothing more: no more asking; the footer says so, or goes if gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (loadMoreCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = false;
        loadEndGone = gone;
        if (gone) {
            notifyItemRemoved(data.size());
        } else {
            loadStatus = LOAD_END;
            notifyItemChanged(data.size());
        }
    }

    private int emptyCount() {
        return emptyLayout != null && data.isEmpty() ? 1 : 0;
    }

    private int loadMoreCount() {
        if (loadMoreListener == null || !loadMoreEnable || data.isEmpty()) {
            return 0;
        }
        if (!nextLoadEnable && loadEndGone) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (emptyCount() == 1) {
            return 1;
        }
        return data.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyCount() == 1) {
            return EMPTY_VIEW;
        }
        if (position < data.size()) {
            return itemTypeAt(position);
        }
        return LOAD_MORE_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            view = emptyLayout;
        } else if (viewType == LOAD_MORE_VIEW) {
            TextView footer = new TextView(mContext);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            return;
        }
        if (viewType == LOAD_MORE_VIEW) {
            ((TextView) holder.itemView).setText(
                    loadStatus == LOAD_LOADING ? "Loading..." : loadStatus == LOAD_END ? "No more data" : "");
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, adapterPosition);
                }
            });
        }
        convert(holder, data.get(position));
    }

    /** Showing a row this close to the end asks the listener for the next page, once at a time. */
    private void autoLoadMore(int position) {
        if (loadMoreCount() == 0 || position < getItemCount() - preLoadNumber || loadStatus != LOAD_DEFAULT) {
            return;
        }
        loadStatus = LOAD_LOADING;
        if (!loading) {
            loading = true;
            RequestLoadMoreListener listener = loadMoreListener;
            if (recyclerView != null) {
                recyclerView.post(listener::onLoadMoreRequested);
            } else {
                listener.onLoadMoreRequested();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            if (!(grid.getSpanSizeLookup() instanceof FullWidthOwnRows)) {
                grid.setSpanSizeLookup(new FullWidthOwnRows(this, grid));
            }
        }
    }

    /** In a grid, the empty view and the load-more footer take a whole line. */
    private static final class FullWidthOwnRows extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter<?, ?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup rows;

        FullWidthOwnRows(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid) {
            this.adapter = adapter;
            this.grid = grid;
            this.rows = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            int viewType = adapter.getItemViewType(position);
            if (viewType == EMPTY_VIEW || viewType == LOAD_MORE_VIEW) {
                return grid.getSpanCount();
            }
            return rows.getSpanSize(position);
        }
    }

    /** A click on a row. */
    public interface OnItemClickListener {
        @SuppressWarnings("rawtypes")
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** A click on a child view that the row registered with addOnClickListener. */
    public interface OnItemChildClickListener {
        @SuppressWarnings("rawtypes")
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the list is shown down to its end. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
