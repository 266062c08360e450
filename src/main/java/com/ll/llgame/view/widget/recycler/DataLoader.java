/*
 * Passes each page request of the adapter, arriving through the f_2 interface, straight to one
 * Source, with the offset, the page size and the callback unchanged.
 */
package com.ll.llgame.view.widget.recycler;

import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;

/**
 * Hands the page requests of a list adapter to its Source (a BaseListAdapter).
 */
public class DataLoader<T> implements f_2<T> {

    /** Where the pages of a CommonRecyclerView come from. */
    public interface Source {
        void onAttach(CommonRecyclerView<?> view);

        /** Loads count rows from offset (0 for the first page); the answer goes to callback. */
        void requestPage(int offset, int count, e_2<?> callback);
    }

    /**
     * Fixed at construction; every request goes to this one source.
     */
    private final Source source;

    public DataLoader(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public void onRequestData(int offset, int pageSize, e_2<T> callback) {
        source.requestPage(offset, pageSize, callback);
    }
}
