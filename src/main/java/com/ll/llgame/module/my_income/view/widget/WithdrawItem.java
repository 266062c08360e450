/*
 * A text view styled entirely in code: centred 15sp text, a minimum height, a resource background
 * and a text color state list.
 */
package com.ll.llgame.module.my_income.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/** One amount choice of the withdraw page: a tile that is drawn differently when selected. */
public class WithdrawItem extends AppCompatTextView {

    public WithdrawItem(Context context) {
        this(context, null);
    }

    public WithdrawItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Converts 48dp to pixels using the display density, then truncates: density 2.75 gives
        // 132 px and 1.5 gives 72.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        setBackgroundResource(R.drawable.widgets_withdraw_item_bg);
        // A color state list, so the text color follows the view's state without further code.
        setTextColor(getResources().getColorStateList(R.color.widgets_withdraw_item_text));
    }
}
