/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a.d;

import android.view.View;
import android.view.ViewGroup;

/**
 * A status view that stands in place of a content view of a page: a(root, content) puts it into
 * root, next to content; while a state shows, content is hidden. It may also serve a list adapter
 * (c_2.a(e_2)), which then only sets its states.
 */
public class a_2 extends b_2 {

    private View content;

    public void a(ViewGroup root, int contentId) {
        a(root, root.findViewById(contentId));
    }

    public void a(ViewGroup parent, View content) {
        this.content = content;
        a(parent.getContext());
        View view = super.getListView();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup holder = parent;
        int index = -1;
        ViewGroup.LayoutParams lp = null;
        if (content != null && content != parent && content.getParent() instanceof ViewGroup) {
            holder = (ViewGroup) content.getParent();
            index = holder.indexOfChild(content) + 1;
            lp = content.getLayoutParams();
        }
        if (lp != null) {
            holder.addView(view, index, lp);
        } else {
            holder.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        show(state);
    }

    /** Shown in place of the content, never inside a list. */
    @Override
    public View getListView() {
        return null;
    }

    @Override
    protected void show(int state) {
        super.show(state);
        if (content != null && content != root && root != null && root.getParent() != null
                && content != root.getParent()) {
            content.setVisibility(state == STATE_NONE ? View.VISIBLE : View.GONE);
        }
    }
}
