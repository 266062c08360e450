/*
 * Wraps an inflated MineInfoItemBinding in a FrameLayout and exposes setters for its title and
 * number text, each returning the view so calls can be chained.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.binding.MineInfoItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MineInfoItem extends FrameLayout {
    private MineInfoItemBinding binding;

    public final MineInfoItem setTitle(String value) {
        TextView titleView = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.mineInfoTitle");
        titleView.setText((CharSequence)value);
        return this;
    }

    /**
     * The number is shown as given; any formatting is left to the caller.
     */
    public final MineInfoItem setNum(String value) {
        TextView numView = this.binding.num;
        Intrinsics.checkNotNullExpressionValue(numView, "binding.mineInfoNum");
        numView.setText((CharSequence)value);
        return this;
    }

    private final void initBinding(Context context) {
        // Passing true attaches the inflated layout to this view, so the binding's views become
        // its children.
        MineInfoItemBinding inflated = MineInfoItemBinding.inflate(LayoutInflater.from(context), (ViewGroup)this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "MineInfoItemBinding.infl…rom(context), this, true)");
        this.binding = inflated;
    }

    public MineInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initBinding(context);
    }
}
