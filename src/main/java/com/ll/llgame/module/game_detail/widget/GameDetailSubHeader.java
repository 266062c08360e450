/*
 * Builds its row lazily: getListView creates the view the first time it is called with a context
 * set, and until then show returns early. Because getListView finishes by calling show, a state
 * set earlier is applied when the view is first built. show maps the inherited state to what is
 * visible: the spinner for loading, nothing for none, and text otherwise. The text is the retry
 * line for the two failure states, else emptyText when it is non-null, else hint.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The status row of a detail tab's list while it is empty: a spinner while loading, the tab's hint
 * when it has no data, a "tap to retry" text when loading failed (a tap asks again).
 */
public class GameDetailSubHeader extends com.chad.library.a.a.d.e_2 {
    private Context context;
    /**
     * This is the default hint, and a non-null emptyText takes precedence over it.
     */
    private CharSequence hint = "暂无数据";
    private FrameLayout view;
    private ProgressBar progress;
    private TextView text;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // A new hint is applied at once while any state other than none is showing.
        if (state != STATE_NONE) {
            show(state);
        }
    }

    @Override
    public View getListView() {
        // Without a context this returns null. A later call builds the view once a context is set,
        // and it builds it only once.
        if (view == null && context != null) {
            view = new FrameLayout(context);
            // 200 dp converted to pixels for this display. At density 3, for example, the row is
            // 600 px tall.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                    context.getResources().getDisplayMetrics());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            progress = new ProgressBar(context);
            view.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            text = new TextView(context);
            text.setTextColor(Color.parseColor("#999999"));
            text.setGravity(Gravity.CENTER);
            view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setOnClickListener(v -> {
                // Taps in any other state, loading included, are ignored.
                if (state == STATE_LOAD_FAILED || state == STATE_NO_NET) {
                    notifyClick(state);
                }
            });
            show(state);
        }
        return view;
    }

    @Override
    protected void show(int state) {
        // States set before the view exists are applied when getListView builds it.
        if (view == null) {
            return;
        }
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        // In the none state both the spinner and the text are gone, which leaves a blank 200 dp
        // row.
        text.setVisibility(state == STATE_LOADING || state == STATE_NONE ? View.GONE : View.VISIBLE);
        if (state == STATE_LOAD_FAILED || state == STATE_NO_NET) {
            text.setText("加载失败，点击重试");
        } else if (emptyText != null) {
            text.setText(emptyText);
        } else {
            text.setText(hint);
        }
    }
}
