/*
 * Keeps the host, the game's soft data and its extras for subclasses, which draw them in bind. The
 * container gives each row its host and data through the setters and places it with
 * getViewLayoutParams. bind runs only once soft data is present. Extras that come first are stored
 * and drawn when the soft data arrives, and later extras redraw the row.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.proto.GameProto2;
import com.xxlib.utils.DensityUtils;

/**
 * Base of the detail page's simple info rows: a full-width row with side margins that binds the
 * game when its soft data and extras arrive (bind runs after each).
 */
public abstract class SimpleInfoItemView extends LinearLayout implements GameDetailContract.SoftInfoItem {
    /**
     * Null until setHost is called, so subclasses check it before use.
     */
    protected GameDetailContract.GameDetailHost host;
    protected GameProto2.FuzzyData softData;
    protected GameProto2.SoftDataEx softDataEx;

    protected SimpleInfoItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 15 dp at each side and 10 dp below, converted to pixels for the current screen.
        params.leftMargin = DensityUtils.dp2px(getContext(), 15f);
        params.rightMargin = DensityUtils.dp2px(getContext(), 15f);
        params.bottomMargin = DensityUtils.dp2px(getContext(), 10f);
        return params;
    }

    @Override
    public void setHost(GameDetailContract.GameDetailHost host) {
        this.host = host;
    }

    @Override
    public void setSoftData(GameProto2.FuzzyData softData) {
        this.softData = softData;
        // A null soft data is stored but not drawn, so the row keeps its last content.
        if (softData != null) {
            bind();
        }
    }

    @Override
    public void setSoftDataEx(GameProto2.SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
        // The check is on softData, not on the extras, so bind called from these setters may see
        // null extras but never null soft data.
        if (softData != null) {
            bind();
        }
    }

    /** Shows the game's data (softData is set; softDataEx may be null). */
    protected abstract void bind();

    /** A text line of the row's style. */
    protected TextView newText(float sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        return text;
    }

    protected static int gray() {
        return Color.parseColor("#666666");
    }
}
