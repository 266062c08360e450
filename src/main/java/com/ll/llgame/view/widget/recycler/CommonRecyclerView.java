/*
 * Assembles a paged list in one constructor run from a Builder. It gets or creates the
 * RecyclerView and its refresh layout, sets the layout manager and decoration, creates the adapter
 * reflectively, and gives it a status view and a load listener. It then links refresh gestures to
 * the adapter and finally wires the data source in through a DataLoader. The load listener is the
 * one place where the refresh spinner is stopped and each page's outcome goes to the DataCallback.
 */
package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.d.e_2;

/**
 * A paged list built in one go: a RecyclerView (inside a pull-to-refresh layout unless a
 * ViewProvider gives the views), the adapter of the given class, a status view, and a data source
 * whose pages the adapter asks for through a DataLoader.
 */
public class CommonRecyclerView<T> {

    /** Gives the views of a list whose layout the page makes itself. */
    public interface ViewProvider {
        View getRootView();

        RecyclerView getRecyclerView();
    }

    /** Told after each page load. */
    public static class DataCallback {
        /**
         * Both hooks are empty, so a caller overrides only the outcome it cares about.
         */
        public void onDataLoaded(c_2<?, ?> adapter) {
        }

        public void onLoadFailed(c_2<?, ?> adapter) {
        }
    }

    private final View rootView;
    private final RecyclerView recyclerView;
    /**
     * Null when a ViewProvider's RecyclerView does not sit directly inside a SwipeRefreshLayout;
     * every refresh step below checks for that.
     */
    private final SwipeRefreshLayout refreshLayout;
    private final c_2<T, ?> adapter;
    private final DataLoader.Source source;

    @SuppressWarnings("unchecked")
    private CommonRecyclerView(Builder b) {
        Context context = b.context;
        this.source = b.source;
        // With a provider, only the immediate parent is checked, so a SwipeRefreshLayout further
        // up the tree is not used.
        if (b.viewProvider != null) {
            rootView = b.viewProvider.getRootView();
            recyclerView = b.viewProvider.getRecyclerView();
            ViewParent parent = recyclerView.getParent();
            refreshLayout = parent instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) parent : null;
        } else {
            // Without a provider, the list fills a new SwipeRefreshLayout, which becomes the view
            // to put on the page.
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            refreshLayout = new SwipeRefreshLayout(context);
            refreshLayout.addView(recyclerView);
            refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = refreshLayout;
        }
        // The flag lets any color, including 0, be applied once it is set, while an unset color
        // leaves the root's background alone.
        if (b.hasBackgroundColor) rootView.setBackgroundColor(b.backgroundColor);
        // The fallback LinearLayoutManager lays rows out vertically.
        recyclerView.setLayoutManager(b.layoutManager != null ? b.layoutManager : new LinearLayoutManager(context));
        if (b.itemDecoration != null) recyclerView.addItemDecoration(b.itemDecoration);

        try {
            // The adapter class needs a no-argument constructor that reflection can reach;
            // otherwise building fails with an IllegalArgumentException wrapping the cause.
            adapter = (c_2<T, ?>) b.adapterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + b.adapterClass, e);
        }
        e_2 status = b.statusView;
        // Without a status view from the builder, a new b_2 is made and handed the context.
        if (status == null) {
            b_2 plain = new b_2();
            plain.a(context);
            status = plain;
        }
        // The empty text is passed on only when one was set.
        if (b.emptyText != null) status.a(b.emptyText);
        adapter.a(status);
        adapter.c(b.loadMoreEnabled);
        final DataCallback dataCallback = b.dataCallback;
        // Runs after every page load, first or later, success or failure. The spinner always
        // stops, and the DataCallback, if there is one, hears which outcome it was.
        adapter.setLoadListener((a, firstPage, success) -> {
            if (refreshLayout != null) refreshLayout.setRefreshing(false);
            if (dataCallback != null) {
                if (success) dataCallback.onDataLoaded(a);
                else dataCallback.onLoadFailed(a);
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setEnabled(b.refreshEnabled);
            // A color of 0 keeps the layout's default colors, so 0 itself cannot be chosen.
            if (b.refreshColor != 0) refreshLayout.setColorSchemeColors(b.refreshColor);
            // A pull gesture calls the adapter's v, the same call that refresh makes.
            refreshLayout.setOnRefreshListener(adapter::v);
        }
        // The Source learns its list before the adapter gets the DataLoader and before the adapter
        // is set on the RecyclerView.
        if (source != null) source.onAttach(this);
        adapter.a(new DataLoader<T>(source));
        recyclerView.setAdapter(adapter);
    }

    /** The view to put on the page. */
    public View getView() {
        return rootView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public c_2<T, ?> getAdapter() {
        return adapter;
    }

    public DataLoader.Source getSource() {
        return source;
    }

    /** Loads the first page again. */
    public void refresh() {
        adapter.v();
    }

    /**
     * Collects the options. Context, source and adapter class are required up front, refresh and
     * load-more default to on, and nothing is checked until build.
     */
    public static class Builder {
        private final Context context;
        private final DataLoader.Source source;
        private final Class<? extends c_2> adapterClass;
        private RecyclerView.LayoutManager layoutManager;
        private RecyclerView.ItemDecoration itemDecoration;
        private e_2 statusView;
        private ViewProvider viewProvider;
        private DataCallback dataCallback;
        private CharSequence emptyText;
        private boolean refreshEnabled = true;
        private boolean loadMoreEnabled = true;
        private int refreshColor;
        private int backgroundColor;
        private boolean hasBackgroundColor;

        public Builder(Context context, DataLoader.Source source, Class<? extends c_2> adapterClass) {
            this.context = context;
            this.source = source;
            this.adapterClass = adapterClass;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setItemDecoration(RecyclerView.ItemDecoration decoration) {
            this.itemDecoration = decoration;
            return this;
        }

        public Builder setStatusView(e_2 statusView) {
            this.statusView = statusView;
            return this;
        }

        /** The status view shown while the list is empty or loading. */
        public Builder setLoadMoreView(e_2 statusView) {
            // Sets the same field as setStatusView, so whichever of the two runs last wins.
            return setStatusView(statusView);
        }

        public Builder setViewProvider(ViewProvider provider) {
            this.viewProvider = provider;
            return this;
        }

        public Builder setDataCallback(DataCallback callback) {
            this.dataCallback = callback;
            return this;
        }

        public Builder setEmptyText(CharSequence text) {
            this.emptyText = text;
            return this;
        }

        public Builder setRefreshEnabled(boolean enabled) {
            this.refreshEnabled = enabled;
            return this;
        }

        public Builder setLoadMoreEnabled(boolean enabled) {
            this.loadMoreEnabled = enabled;
            return this;
        }

        public Builder setRefreshColor(int color) {
            this.refreshColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            this.hasBackgroundColor = true;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public CommonRecyclerView build() {
            return new CommonRecyclerView(this);
        }
    }
}
