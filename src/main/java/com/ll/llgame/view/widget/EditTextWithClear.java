/*
 * Keeps a clear mark in the end compound-drawable slot, shown only while the box has focus and
 * text. updateClear recomputes the slot after every text or focus change, and a touch released
 * over the mark empties the text, which triggers updateClear again and hides the mark.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ll.llgame.R;

/** An edit box with a clear mark at its end, shown while it has text and focus; a tap on it empties the box. */
public class EditTextWithClear extends AppCompatEditText {
    private final Drawable clearDrawable;

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal edit-box look, which the two-argument super
        // constructor would otherwise apply by default.
        super(context, attrs, android.R.attr.editTextStyle);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.widgets_input_clear);
        // Bounds must be set by hand, because setCompoundDrawablesRelative draws drawables at
        // their existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClear();
    }

    private void updateClear() {
        // The super constructor can call onTextChanged before clearDrawable is assigned, so a null
        // drawable is skipped here.
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the x position is tested, against the mark's width measured in from the right
        // padding; returning true consumes the release so it does not reach the edit handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            Editable text = getText();
            if (text != null) {
                text.clear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
