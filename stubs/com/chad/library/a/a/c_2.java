/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers; small
 * own code, not the library's source.
 */
package com.chad.library.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.ExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over typed rows (T, usually com.chad.library.a.a.c.c_2 whose g() is the view
 * type). Subclasses make holders in d(parent, viewType).
 * <p>
 * Paging: a(f_2) sets who is asked for pages. The first page is asked for when the adapter is
 * attached to a RecyclerView (or by v()), the next one when the list is scrolled to its end; a
 * page shorter than the page size (an empty one too) ends the list. A status view (a(d.e_2))
 * shows loading, no data and failures while the list is empty; while it has rows a footer row
 * shows "loading more", "load failed, tap to retry" and, if d(true), "no more".
 * <p>
 * Clicks: a(c_2.b_2) gets row clicks, a(c_2.a_2) clicks on the child views that holders registered
 * with d_2.c(viewId).
 */
public abstract class c_2<T, K extends d_2> extends RecyclerView.Adapter<K> {

    /** Clicks on child views of a row (registered with d_2.c(viewId)). */
    public interface a_2 {
        void onItemChildClick(c_2<com.chad.library.a.a.c.c_2, d_2<?>> adapter, View view, int position);
    }

    /** Clicks on a row. */
    public interface b_2 {
        void a(c_2<com.chad.library.a.a.c.c_2, d_2<?>> adapter, View view, int position);
    }

    /** Told when a page request ends. */
    public interface LoadListener {
        void onLoadEnd(c_2<?, ?> adapter, boolean firstPage, boolean success);
    }

    public static final int VIEW_TYPE_STATUS = 0x7fff0001;
    public static final int VIEW_TYPE_FOOTER = 0x7fff0002;
    public static final int VIEW_TYPE_HEADER = 0x7fff0003;
    public static final int DEFAULT_PAGE_SIZE = 15;

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_FAILED = 2;
    private static final int FOOTER_END = 3;

    private final List<T> data = new ArrayList<>();
    private com.chad.library.a.a.d.e_2 statusView;
    private f_2<?> requestListener;
    private a_2 childClickListener;
    private b_2 itemClickListener;
    private LoadListener loadListener;
    private RecyclerView recyclerView;
    private FooterView footer;
    /** The header views, stacked in one row above the data rows (the library's header layout). */
    private LinearLayout headerLayout;

    private boolean loadMoreEnabled = true;
    private boolean showEnd = true;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private boolean started;
    private boolean requesting;
    private boolean hasMore;
    private boolean moreFailed;
    private int requestToken;

    // ---- holders ----------------------------------------------------------------------------

    /** Makes the holder of one view type. */
    protected abstract K d(ViewGroup parent, int viewType);

    /** Inflates a row layout into parent without attaching it. */
    public View a(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_STATUS) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new d_2<Object>(box);
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return (K) new d_2<Object>(new FooterView(parent.getContext()));
        }
        if (viewType == VIEW_TYPE_HEADER) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new d_2<Object>(box);
        }
        final K holder = d(parent, viewType);
        holder.r_4 = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == VIEW_TYPE_HEADER) {
            FrameLayout box = (FrameLayout) holder.itemView;
            if (headerLayout != null && headerLayout.getParent() != box) {
                if (headerLayout.getParent() != null) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                box.removeAllViews();
                box.addView(headerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        if (type == VIEW_TYPE_STATUS) {
            FrameLayout box = (FrameLayout) holder.itemView;
            View status = statusView == null ? null : statusView.getListView();
            if (status != null && status.getParent() != box) {
                if (status.getParent() != null) ((ViewGroup) status.getParent()).removeView(status);
                box.removeAllViews();
                box.addView(status, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        if (type == VIEW_TYPE_FOOTER) {
            footer = (FooterView) holder.itemView;
            footer.show(footerState());
            if (footerState() == FOOTER_LOADING && !requesting) {
                holder.itemView.post(this::loadMore);
            }
            return;
        }
        holder.r_4 = this;
        if (itemClickListener != null) {
            final K h = holder;
            holder.itemView.setOnClickListener(v -> {
                int at = h.getAdapterPosition() - headerRows();
                if (at >= 0 && at < data.size()) dispatchItemClick(v, at);
            });
        }
        holder.a(data.get(position - headerRows()));
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerRows()) {
            return VIEW_TYPE_HEADER;
        }
        position -= headerRows();
        if (position >= data.size()) {
            return data.isEmpty() ? VIEW_TYPE_STATUS : VIEW_TYPE_FOOTER;
        }
        T item = data.get(position);
        return item instanceof com.chad.library.a.a.c.c_2 ? ((com.chad.library.a.a.c.c_2) item).g() : 0;
    }

    @Override
    public int getItemCount() {
        return headerRows() + data.size() + (hasExtraRow() ? 1 : 0);
    }

    /** The number of rows, the status or footer row included. */
    public int a() {
        return getItemCount();
    }

    /** 1 while header views are added (they share one row at the top), else 0. */
    public int headerRows() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Adds a header view below the ones already added (the library's addHeaderView). */
    public int b(View header) {
        if (header == null) return -1;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
        boolean first = headerLayout.getChildCount() == 0;
        headerLayout.addView(header);
        if (first) notifyItemInserted(0);
        return headerLayout.getChildCount() - 1;
    }

    /** Removes every header view. */
    public void removeAllHeaderView() {
        if (headerRows() == 0) return;
        headerLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    /** The header views' row, or null when none was added. */
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    private boolean hasExtraRow() {
        if (data.isEmpty()) {
            return statusView != null && statusView.getListView() != null
                    && statusView.getState() != com.chad.library.a.a.d.e_2.STATE_NONE;
        }
        return footerState() != FOOTER_NONE;
    }

    private int footerState() {
        if (!loadMoreEnabled || !started || data.isEmpty()) return FOOTER_NONE;
        if (moreFailed) return FOOTER_FAILED;
        if (hasMore) return FOOTER_LOADING;
        return showEnd ? FOOTER_END : FOOTER_NONE;
    }

    // ---- data -------------------------------------------------------------------------------

    /** The rows. */
    public List<T> o() {
        return data;
    }

    /** The rows (the library's getData). */
    public List<T> getData() {
        return data;
    }

    /** Removes the row at position (the library's remove); out of range does nothing. */
    public void remove(int position) {
        // An out-of-range position returns here with nothing changed, while BaseQuickAdapter's
        // remove passes the position straight to its list and so throws. This stub also redraws
        // every row instead of notifying the single removal, so no remove animation runs.
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyDataSetChanged();
    }

    /** Replaces the rows. */
    public void a(List<T> items) {
        data.clear();
        // The items are copied into the adapter's own list, so later changes to the passed list do
        // not show. BaseQuickAdapter's setNewData instead keeps the passed list itself as its
        // data, or a new empty list for null.
        if (items != null) data.addAll(items);
        if (statusView != null) {
            if (!data.isEmpty()) statusView.a();
            else if (started && !requesting) statusView.a(com.chad.library.a.a.d.e_2.STATE_NO_DATA);
        }
        notifyDataSetChanged();
    }

    /** Removes every row. */
    public void n() {
        data.clear();
        moreFailed = false;
        hasMore = false;
        notifyDataSetChanged();
    }

    /** Redraws every row. */
    public void d() {
        notifyDataSetChanged();
    }

    /** Redraws one row. */
    public void c(int position) {
        notifyItemChanged(position + headerRows());
    }

    /** Opens the child rows of an ExpandableItem at position. */
    @SuppressWarnings("unchecked")
    public void a(int position, boolean animate) {
        // Here position counts data rows only and animate is ignored, because the whole list is
        // redrawn. BaseQuickAdapter's expand takes an adapter position and takes the header rows
        // off it itself. It returns how many rows it added and, when asked to animate, notifies
        // only the inserted range.
        if (position < 0 || position >= data.size()) return;
        T item = data.get(position);
        if (!(item instanceof ExpandableItem)) return;
        ExpandableItem<T> group = (ExpandableItem<T>) item;
        if (group.a()) return;
        group.a(true);
        List<T> children = group.b();
        if (children != null) data.addAll(position + 1, children);
        notifyDataSetChanged();
    }

    /** Closes the child rows of an ExpandableItem at position. */
    @SuppressWarnings("unchecked")
    public void b(int position, boolean animate) {
        if (position < 0 || position >= data.size()) return;
        T item = data.get(position);
        if (!(item instanceof ExpandableItem)) return;
        ExpandableItem<T> group = (ExpandableItem<T>) item;
        if (!group.a()) return;
        group.a(false);
        List<T> children = group.b();
        // Only direct children are taken out, and only while each one sits right after the group,
        // matched by identity in the list's order. BaseQuickAdapter's collapse also closes
        // children that are themselves open groups and removes their rows. It also takes an
        // adapter position with the header rows counted in it.
        if (children != null) {
            for (T child : children) {
                int at = position + 1;
                if (at < data.size() && data.get(at) == child) data.remove(at);
            }
        }
        notifyDataSetChanged();
    }

    // ---- settings ---------------------------------------------------------------------------

    /** The status view shown while the list is empty. */
    public void a(com.chad.library.a.a.d.e_2 status) {
        this.statusView = status;
        status.setHost(s -> {
            if (s == statusView) notifyDataSetChanged();
        });
        notifyDataSetChanged();
    }

    /** Who is asked for pages. */
    public void a(f_2<?> listener) {
        this.requestListener = listener;
        if (recyclerView != null && !started) v();
    }

    public f_2<?> y() {
        return requestListener;
    }

    public void a(a_2 listener) {
        this.childClickListener = listener;
    }

    public void a(b_2 listener) {
        this.itemClickListener = listener;
        notifyDataSetChanged();
    }

    /** Whether further pages are asked for at the end of the list. */
    public void c(boolean enabled) {
        this.loadMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    /** Whether a "no more" row ends a fully loaded list. */
    public void d(boolean show) {
        this.showEnd = show;
        notifyDataSetChanged();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    // ---- paging -----------------------------------------------------------------------------

    /** Asks for the first page again; the rows are replaced when it comes. */
    public void v() {
        if (requestListener == null) return;
        started = true;
        moreFailed = false;
        requesting = true;
        int token = ++requestToken;
        if (data.isEmpty() && statusView != null) {
            statusView.a(com.chad.library.a.a.d.e_2.STATE_LOADING);
        }
        request(0, new PageCallback(token, true));
    }

    private void loadMore() {
        if (requestListener == null || requesting || !hasMore || moreFailed || data.isEmpty()) return;
        requesting = true;
        int token = ++requestToken;
        if (footer != null) footer.show(FOOTER_LOADING);
        request(data.size(), new PageCallback(token, false));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void request(int offset, PageCallback callback) {
        ((f_2) requestListener).onRequestData(offset, pageSize, callback);
    }

    private final class PageCallback implements e_2<T> {
        private final int token;
        private final boolean first;
        private boolean done;

        PageCallback(int token, boolean first) {
            this.token = token;
            this.first = first;
        }

        @Override
        public void a(final List<?> items) {
            if (!take()) return;
            runSafely(() -> onPage(first, items));
        }

        @Override
        public void a() {
            if (!take()) return;
            runSafely(() -> onFailed(first));
        }

        private boolean take() {
            if (done || token != requestToken) return false;
            done = true;
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    private void onPage(boolean first, List<?> items) {
        requesting = false;
        List<T> page = items == null ? new ArrayList<T>() : (List<T>) new ArrayList<Object>(items);
        hasMore = loadMoreEnabled && !page.isEmpty() && page.size() >= pageSize;
        moreFailed = false;
        if (first) {
            a(page);
        } else {
            data.addAll(page);
            notifyDataSetChanged();
        }
        if (statusView != null) {
            if (data.isEmpty()) statusView.a(com.chad.library.a.a.d.e_2.STATE_NO_DATA);
            else statusView.a();
        }
        if (loadListener != null) loadListener.onLoadEnd(this, first, true);
    }

    private void onFailed(boolean first) {
        requesting = false;
        if (first) {
            hasMore = false;
            if (data.isEmpty() && statusView != null) {
                statusView.a(networkUp() ? com.chad.library.a.a.d.e_2.STATE_LOAD_FAILED
                        : com.chad.library.a.a.d.e_2.STATE_NO_NET);
            }
        } else {
            moreFailed = true;
        }
        notifyDataSetChanged();
        if (loadListener != null) loadListener.onLoadEnd(this, first, false);
    }

    private void runSafely(Runnable r) {
        if (recyclerView != null && recyclerView.isComputingLayout()) recyclerView.post(r);
        else r.run();
    }

    private boolean networkUp() {
        Context context = recyclerView != null ? recyclerView.getContext() : null;
        if (context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null || info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ---- clicks -----------------------------------------------------------------------------

    @SuppressWarnings({"unchecked", "rawtypes"})
    void dispatchChildClick(View view, int position) {
        if (childClickListener != null) childClickListener.onItemChildClick((c_2) this, view, position - headerRows());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void dispatchItemClick(View view, int position) {
        if (itemClickListener != null) itemClickListener.a((c_2) this, view, position);
    }

    // ---- attach -----------------------------------------------------------------------------

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            // BaseQuickAdapter answers ordinary rows from a lookup set on the adapter, or 1
            // without one, and passes it positions without the header rows. It ignores whatever
            // lookup the grid already had. This stub instead keeps the grid's own lookup and calls
            // it with the raw adapter position, header row included.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == VIEW_TYPE_STATUS || type == VIEW_TYPE_FOOTER || type == VIEW_TYPE_HEADER) {
                        return grid.getSpanCount();
                    }
                    int at = position - headerRows();
                    T item = at >= 0 && at < data.size() ? data.get(at) : null;
                    if (item instanceof com.chad.library.a.a.c.c_2 && ((com.chad.library.a.a.c.c_2) item).f()) {
                        return grid.getSpanCount();
                    }
                    return own == null ? 1 : own.getSpanSize(position);
                }
            });
        }
        if (!started && requestListener != null) v();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        if (recyclerView == rv) recyclerView = null;
    }

    /** The row at the end of a list with rows: loading more, retry, or no more. */
    private final class FooterView extends FrameLayout {
        private final TextView text;
        private int shown;

        FooterView(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            text = new TextView(context);
            text.setTextColor(0xff999999);
            text.setTextSize(13);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> {
                if (shown == FOOTER_FAILED) {
                    moreFailed = false;
                    loadMore();
                }
            });
        }

        void show(int state) {
            shown = state;
            switch (state) {
                case FOOTER_LOADING: text.setText("正在加载…"); break;
                case FOOTER_FAILED: text.setText("加载失败，点击重试"); break;
                case FOOTER_END: text.setText("没有更多了"); break;
                default: text.setText("");
            }
        }

        CharSequence getText() {
            return text.getText();
        }
    }

    /** The text of the footer row shown last, or null when there is none. */
    public CharSequence getFooterText() {
        return footer == null || footerState() == FOOTER_NONE ? null : footer.getText();
    }
}
