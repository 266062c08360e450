/*
 * Builds its row in code rather than from a layout: a weighted title, a wrap-content value text
 * and a right arrow. They sit in a horizontal line, centred vertically, with 15dp side padding and
 * a 50dp minimum height. The title comes from android:text at inflation. setContent changes the
 * value and picks its colour, and setViewHeight fixes the row's height.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * A settings row: its name on the left (android:text), a value on the right
 * ({@link #setContent}, highlighted when it asks for action, e.g. "not bound") and an arrow.
 */
public class TextIndicateView extends LinearLayout {
    private final TextView titleText;
    private final TextView contentText;

    public TextIndicateView(Context context) {
        this(context, null);
    }

    public TextIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(50));
        // A background given in XML is kept; white is used only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.widgets_white));
        }
        titleText = new TextView(context);
        // Fixed ids let outside code find the two texts with findViewById.
        titleText.setId(R.id.widgets_indicate_title);
        titleText.setTextColor(getResources().getColor(R.color.widgets_text_black));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the title all the space the value and arrow leave, which
        // pushes them to the right edge.
        addView(titleText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        contentText = new TextView(context);
        contentText.setId(R.id.widgets_indicate_content);
        contentText.setTextColor(getResources().getColor(R.color.widgets_text_gray));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(contentText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.widgets_arrow_right);
        LayoutParams arrowLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowLp.setMarginStart(dp(6));
        addView(arrow, arrowLp);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                titleText.setText(title);
            }
        }
    }

    private int dp(float v) {
        // Example: dp(15) on a 2.75-density screen is 41.25, which truncates to 41px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows the row's value; {@code highlight} draws it in the accent colour. */
    public void setContent(CharSequence content, boolean highlight) {
        contentText.setText(content);
        // The colour is set on every call, so a value shown highlighted turns grey again on the
        // next call with highlight false.
        contentText.setTextColor(getResources().getColor(highlight ? R.color.widgets_tab_selected : R.color.widgets_text_gray));
    }

    /** Sets the row's height in pixels. */
    public void setViewHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Before the row has layout params, only the minimum height below is set.
            lp.height = height;
            setLayoutParams(lp);
        }
        // The minimum, otherwise 50dp, is also changed, so a wrap-content or not-yet-attached row
        // gets at least this height too.
        setMinimumHeight(height);
    }
}
