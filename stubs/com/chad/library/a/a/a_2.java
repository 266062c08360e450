/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a;

/**
 * The adapter of lists whose group rows open and close their child rows
 * (com.chad.library.a.a.c.ExpandableItem, see c_2.a/b(position, animate)).
 */
public abstract class a_2 extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
}
