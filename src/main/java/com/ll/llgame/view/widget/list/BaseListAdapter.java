/*
 * Adapts DataLoader.Source page requests to two abstract loads. requestPage wraps the incoming
 * callback in a LoadCallback and picks the first-page or next-page load by offset. A subclass
 * answers through that LoadCallback, which passes the result to the original callback. mView is
 * only set once onAttach has run.
 */
package com.ll.llgame.view.widget.list;

import com.chad.library.a.a.e_2;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.DataLoader;

import java.util.List;

/**
 * The data source of a CommonRecyclerView list: subclasses load the first page and the pages
 * after it, and answer through a LoadCallback. mView is the list it feeds, set when the list is
 * built.
 */
public abstract class BaseListAdapter<T> implements DataLoader.Source {

    /** The answer to one page load. */
    public interface LoadCallback<T> {
        void onLoaded(List<?> items);

        void onFailed();
    }

    protected CommonRecyclerView<T> mView;

    /** Loads the first count rows. */
    protected abstract void loadFirstPage(int count, LoadCallback<?> callback);

    /** Loads count rows from offset, the number of rows already shown. */
    protected abstract void loadPage(int count, int offset, LoadCallback<?> callback);

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(CommonRecyclerView<?> view) {
        // The cast is unchecked: the list's element type is not verified at runtime.
        this.mView = (CommonRecyclerView<T>) view;
    }

    @Override
    public void requestPage(int offset, int count, final e_2<?> callback) {
        LoadCallback<T> answer = new LoadCallback<T>() {
            @Override
            public void onLoaded(List<?> items) {
                // A loaded page goes to the one-argument a of the callback, and a failure to the
                // no-argument a.
                callback.a(items);
            }

            @Override
            public void onFailed() {
                callback.a();
            }
        };
        // Any offset of zero or below is a first-page request. For example, offset 20 with count
        // 10 calls loadPage(10, 20); note the swapped argument order.
        if (offset <= 0) {
            loadFirstPage(count, answer);
        } else {
            loadPage(count, offset, answer);
        }
    }
}
