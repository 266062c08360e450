/*
 * A vertical LinearLayout holding the text and a toggle, both built in code. Text changes and
 * toggle clicks set relayout and request a layout; the next onMeasure measures the full text to
 * count its lines, then decides whether to clamp it and show the toggle. The collapsed state lives
 * in collapsed and, for list rows, in the caller's array under position.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * A text that shows at most {@link #COLLAPSED_MAX_LINES} lines, with a 展开/收起 switch under it
 * when the text is longer. Expanding tells the {@link OnExpandListener}; the collapsed state of a
 * list row can be kept in a SparseBooleanArray by position (see {@link #setCollapsibleText}).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public static final int COLLAPSED_MAX_LINES = 3;

    public interface OnExpandListener {
        void onExpand();
    }

    private final TextView contentText;
    private final TextView toggleText;
    private boolean collapsed = true;
    private boolean relayout;
    private OnExpandListener onExpandListener;
    private SparseBooleanArray collapsedStatus;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setId(R.id.widgets_expandable_text);
        contentText.setTextColor(getResources().getColor(R.color.widgets_text_black));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText = new TextView(context);
        toggleText.setId(R.id.widgets_expandable_toggle);
        toggleText.setTextColor(getResources().getColor(R.color.widgets_tab_selected));
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggleText.setText(R.string.widgets_expand);
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(this);
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public void setText(CharSequence text) {
        // Drops any row array so later clicks no longer write into it; plain text always starts
        // collapsed.
        collapsedStatus = null;
        collapsed = true;
        relayout = true;
        contentText.setText(text);
        requestLayout();
    }

    /** Same as setCollapsibleText. */
    public void setText(CharSequence text, SparseBooleanArray status, int position) {
        setCollapsibleText(text, status, position);
    }

    /** Shows {@code text}, collapsed or not as {@code status} remembers for {@code position}. */
    public void setCollapsibleText(CharSequence text, SparseBooleanArray status, int position) {
        this.collapsedStatus = status;
        this.position = position;
        // Positions not yet in the array default to collapsed, as does a null array.
        collapsed = status == null || status.get(position, true);
        relayout = true;
        contentText.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Only the toggle registers this listener, so a click flips the state and the array keeps
        // it for that row.
        collapsed = !collapsed;
        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }
        relayout = true;
        requestLayout();
        // The listener fires only on expanding, after the new state is stored.
        if (!collapsed && onExpandListener != null) {
            onExpandListener.onExpand();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ordinary passes keep the current max lines and toggle. While the view is GONE, relayout
        // stays set so the check runs once it is shown.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Reset before measuring so the line count covers the whole text, not the earlier clamp.
        toggleText.setVisibility(GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of three lines or fewer needs no toggle, so the first measure stands.
        if (contentText.getLineCount() <= COLLAPSED_MAX_LINES) {
            return;
        }
        if (collapsed) {
            contentText.setMaxLines(COLLAPSED_MAX_LINES);
        }
        toggleText.setText(collapsed ? R.string.widgets_expand : R.string.widgets_collapse);
        toggleText.setVisibility(VISIBLE);
        // Measured again because clamping and showing the toggle changed the heights: a collapsed
        // five-line text ends as three lines plus the widgets_expand toggle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
