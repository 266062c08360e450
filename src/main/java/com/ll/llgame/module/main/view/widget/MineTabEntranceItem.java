/*
 * Wraps an inflated MineTabEntranceItemBinding showing an icon, a title and a red dot, with
 * chainable setters and an integer id the caller can attach and read back.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.binding.MineTabEntranceItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MineTabEntranceItem extends FrameLayout {
    private Context context;
    /**
     * Stored only for callers; nothing in this view reads it, and it is 0 until setEntranceId is
     * called.
     */
    private int entranceId;
    private MineTabEntranceItemBinding binding;

    public final MineTabEntranceItem setImageResource(int value) {
        this.binding.icon.setImageResource(value);
        return this;
    }

    public final MineTabEntranceItem setTitleText(String value) {
        TextView textView = this.binding.text;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.mineTabEntranceText");
        textView.setText((CharSequence)value);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, and unlike the other
     * setters returns nothing.
     */
    public final void setRedDotVisibility(int value) {
        ImageView redDotView = this.binding.redDot;
        Intrinsics.checkNotNullExpressionValue(redDotView, "binding.mineTabEntranceRedDot");
        redDotView.setVisibility(value);
    }

    private final void initBinding() {
        // Uses getContext(), the context given to the constructor, and attaches the layout to this
        // view.
        MineTabEntranceItemBinding inflated = MineTabEntranceItemBinding.inflate(LayoutInflater.from(getContext()), (ViewGroup)this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "MineTabEntrancItemBindin…rom(context), this, true)");
        this.binding = inflated;
    }

    public final MineTabEntranceItem setEntranceId(int value) {
        this.entranceId = value;
        return this;
    }

    public final int getEntranceId() {
        return this.entranceId;
    }

    public MineTabEntranceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initBinding();
    }
}
