/*
 * Keeps a single-line text either ellipsized at the end or in endless marquee mode, choosing by
 * measuring the text against scrollWidth. updateScrolling runs whenever the text or the width
 * changes. The isFocused override lets the marquee run while the view is only selected.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways (marquee) when it is wider than its scroll width
 * ({@link #setScrollWidth(int)}, pixels), and stays still otherwise.
 */
public class ScrollTextView extends AppCompatTextView {
    private int scrollWidth;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    public void setScrollWidth(int width) {
        this.scrollWidth = width;
        updateScrolling();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Re-evaluated on every text change, so new text that is longer or shorter than the width
        // switches the mode.
        updateScrolling();
    }

    private void updateScrolling() {
        // Example: with a width of 300px, text measuring 420px scrolls and text measuring 280px
        // stays still; a scrollWidth of 0 never scrolls. The current paint is used, so a text size
        // set later counts only from the next text or width change.
        boolean scroll = scrollWidth > 0 && getPaint().measureText(String.valueOf(getText())) > scrollWidth;
        setEllipsize(scroll ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // Selection starts the marquee; isFocused below reports it as focus.
        setSelected(scroll);
    }

    /** The marquee runs without focus. */
    @Override
    public boolean isFocused() {
        return isSelected() || super.isFocused();
    }
}
