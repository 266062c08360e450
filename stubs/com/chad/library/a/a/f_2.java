/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a;

/**
 * Asked by the adapter for one page: offset is the number of rows already loaded (0 for the first
 * page or a reload), pageSize the rows wanted. The answer goes to callback.
 */
public interface f_2<T> {

    void onRequestData(int offset, int pageSize, e_2<T> callback);
}
