/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a.d;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The status view shown inside a list (c_2.a(e_2)) or on its own: one view per state. a(context)
 * builds it: from the layout set with h(layoutRes) and the state-to-child map that c() fills with
 * a(state, viewId), or else from plain views made here.
 */
public class b_2 extends e_2 {

    /** Told of a tap on the status view, with the state shown. */
    public interface a_2 {
        void onClickStateView(int state);
    }

    protected Context context;
    protected FrameLayout root;
    private int layoutRes;
    private final SparseIntArray stateIds = new SparseIntArray();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private TextView emptyTextView;

    /** The layout holding one child per state; set before a(context). */
    public void h(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void a(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setMinimumHeight(dp(240));
        stateViews.clear();
        stateIds.clear();
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, root, true);
            c();
        } else {
            buildDefault();
        }
        root.setOnClickListener(v -> {
            if (state != STATE_NONE && state != STATE_LOADING) notifyClick(state);
        });
        show(state);
    }

    /** Maps the states to children of the layout; subclasses with their own layout override it. */
    protected void c() {
    }

    /** The child viewId shows the state. */
    protected void a(int state, int viewId) {
        stateIds.put(state, viewId);
        View child = root.findViewById(viewId);
        if (child != null) {
            stateViews.put(state, child);
            child.setVisibility(View.GONE);
        }
    }

    /** Makes a tap on the load-failed child retry. */
    protected void h() {
        clickable(STATE_LOAD_FAILED);
    }

    /** Makes a tap on the no-network child retry. */
    protected void g() {
        clickable(STATE_NO_NET);
    }

    /** Puts the empty text on the no-data child, when it is a text view or holds one. */
    protected void f() {
        View noData = stateViews.get(STATE_NO_DATA);
        emptyTextView = findText(noData);
        onEmptyTextChanged();
    }

    /** Makes a tap on the not-logged-in child report itself. */
    protected void e() {
        clickable(STATE_NO_LOGIN);
    }

    private void clickable(int s) {
        View v = stateViews.get(s);
        if (v != null) v.setOnClickListener(x -> notifyClick(s));
    }

    @Override
    public View getListView() {
        return root;
    }

    @Override
    protected void show(int state) {
        if (root == null) return;
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(View.GONE);
        }
        int key = state == STATE_EMPTY && stateViews.get(STATE_EMPTY) == null ? STATE_NO_DATA : state;
        View shown = stateViews.get(key);
        if (shown != null) shown.setVisibility(View.VISIBLE);
        root.setVisibility(state == STATE_NONE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onEmptyTextChanged() {
        if (emptyTextView != null) {
            if (emptyText != null) emptyTextView.setText(emptyText);
            else if (emptyTextRes != 0) emptyTextView.setText(emptyTextRes);
        }
        super.onEmptyTextChanged();
    }

    /** The text shown for a state, or null when it shows none. */
    public CharSequence getStateText(int state) {
        TextView t = findText(stateViews.get(state == STATE_EMPTY ? STATE_NO_DATA : state));
        return t == null ? null : t.getText();
    }

    private void buildDefault() {
        LinearLayout loading = column();
        ProgressBar bar = new ProgressBar(context);
        loading.addView(bar, new LinearLayout.LayoutParams(dp(32), dp(32)));
        loading.addView(text("加载中…"));
        put(STATE_LOADING, loading);
        put(STATE_NO_DATA, text("暂无数据"));
        put(STATE_NO_NET, text("网络不给力，点击重试"));
        put(STATE_LOAD_FAILED, text("加载失败，点击重试"));
        put(STATE_NO_LOGIN, text("请先登录"));
        clickable(STATE_NO_NET);
        clickable(STATE_LOAD_FAILED);
        clickable(STATE_NO_LOGIN);
        f();
    }

    private void put(int s, View v) {
        v.setVisibility(View.GONE);
        root.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateViews.put(s, v);
    }

    private LinearLayout column() {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER_HORIZONTAL);
        return l;
    }

    private TextView text(String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.parseColor("#999999"));
        t.setTextSize(14);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), dp(16), dp(16), dp(16));
        return t;
    }

    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    protected int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
