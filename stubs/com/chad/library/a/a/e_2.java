/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a;

import java.util.List;

/**
 * The answer to one page request (f_2.onRequestData): a(list) delivers the page, a() reports
 * that it failed. The list is taken as List<?> so star-projected Kotlin callers can hand theirs.
 */
public interface e_2<T> {

    void a(List<?> items);

    void a();
}
