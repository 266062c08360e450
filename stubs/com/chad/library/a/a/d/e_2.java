/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a.d;

import android.view.View;

/**
 * Base of the status views: a(state) shows one status, a() hides it so the content shows.
 * States: 1 loading, 2 no data, 3 no network, 4 load failed, 5 not logged in, 6 no data (search).
 * A tap on a status reaches the listener set with a(b_2.a_2) with the state shown.
 */
public abstract class e_2 {

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_DATA = 2;
    public static final int STATE_NO_NET = 3;
    public static final int STATE_LOAD_FAILED = 4;
    public static final int STATE_NO_LOGIN = 5;
    public static final int STATE_EMPTY = 6;

    /** Told when the shown state changes (the adapter that shows this view in its list). */
    public interface Host {
        void onStatusChanged(e_2 statusView);
    }

    protected int state = STATE_NONE;
    protected CharSequence emptyText;
    protected int emptyTextRes;
    protected b_2.a_2 clickListener;
    private Host host;

    public void a(int state) {
        this.state = state;
        show(state);
        if (host != null) host.onStatusChanged(this);
    }

    /** Hides the status; the content shows. */
    public void a() {
        a(STATE_NONE);
    }

    public void a(b_2.a_2 listener) {
        this.clickListener = listener;
    }

    /** The text of the no-data status. */
    public void a(CharSequence text) {
        this.emptyText = text;
        this.emptyTextRes = 0;
        onEmptyTextChanged();
    }

    public void b(int textRes) {
        this.emptyTextRes = textRes;
        this.emptyText = null;
        onEmptyTextChanged();
    }

    public int getState() {
        return state;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    /** The view an adapter puts in its list while a status shows, or null when it shows itself. */
    public abstract View getListView();

    protected abstract void show(int state);

    protected void onEmptyTextChanged() {
        if (state != STATE_NONE) show(state);
    }

    protected void notifyClick(int shownState) {
        if (clickListener != null) clickListener.onClickStateView(shownState);
    }
}
