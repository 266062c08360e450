/*
 * Sets single-line centred 10sp text, its colour and its padding in code, so only the background
 * is left for XML or a style to decide.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/** A small one-line label on a rounded coloured ground (a game's right or feature tag). */
public class TagView extends AppCompatTextView {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(getResources().getColor(R.color.widgets_tag_text));
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // h is 4dp in pixels and the vertical padding is a quarter of it; at density 2 that gives
        // 8 px at the sides and 2 px at top and bottom.
        setPadding(h, h / 4, h, h / 4);
        // A background from the attributes wins; the tag drawable is only a fallback.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.widgets_tag_bg);
        }
    }
}
