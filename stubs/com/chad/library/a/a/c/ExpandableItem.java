/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style),
 * written from its callers: a row that opens and closes its child rows (c_2.a/b(position, anim)).
 */
package com.chad.library.a.a.c;

import java.util.List;

public interface ExpandableItem<S> {

    /** Whether the child rows are shown. */
    boolean a();

    void a(boolean expanded);

    /** The child rows, inserted after this row while it is open. */
    List<S> b();
}
