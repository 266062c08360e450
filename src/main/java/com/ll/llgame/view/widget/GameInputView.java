/*
 * Builds one form row by inflating GameInputViewBinding into this FrameLayout and reaching its
 * edit box, clear button, right-hand text and divider through small setters. The constructor reads
 * android:hint from the layout attributes and wires the clear button to empty the box. It also
 * registers a watcher that shows the clear button only while the box holds text and is enabled.
 * The right-hand text stays hidden until setRightText or setRightTextClickListener makes its
 * layout visible. Callers that need more than the setters offer reach the views through
 * getEditText and getRightTextView.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.binding.GameInputViewBinding;

/**
 * One input row of the account forms: an edit box (hint from android:hint), a clear button shown
 * while there is text, an optional text button on the right (e.g. "get code" with its countdown)
 * and a divider below.
 */
public class GameInputView extends FrameLayout {
    /**
     * Generated binding that holds the inflated children; every setter forwards to one of its
     * views.
     */
    private final GameInputViewBinding binding;

    public GameInputView(Context context) {
        this(context, null);
    }

    public GameInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated layout a child of this view, so the binding exists
        // before any attribute is applied to its views.
        binding = GameInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // The array has a single attribute, so index 0 is android:hint; it is recycled right
            // after reading.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            CharSequence hint = a.getText(0);
            a.recycle();
            if (hint != null) {
                binding.editText.setHint(hint);
            }
        }
        // Emptying the box fires the watcher below, which then hides the clear button.
        binding.clearButton.setOnClickListener(v -> binding.editText.setText(""));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is recomputed only on text changes, so disabling the box by itself
                // leaves the button as it was until the next edit.
                binding.clearButton.setVisibility(s.length() > 0 && binding.editText.isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
    }

    public String getText() {
        return binding.editText.getText().toString();
    }

    public void setInputType(int type) {
        binding.editText.setInputType(type);
    }

    /**
     * Adds rather than replaces: each call registers one more watcher beside the clear-button one,
     * and every registered watcher keeps receiving changes.
     */
    public void setTextWatcher(TextWatcher watcher) {
        binding.editText.addTextChangedListener(watcher);
    }

    /** Shows or hides the divider under the row (a View visibility constant). */
    public void setDivider(int visibility) {
        binding.divider.setVisibility(visibility);
    }

    public void setRightText(CharSequence text) {
        binding.rightLayout.setVisibility(VISIBLE);
        binding.rightText.setText(text);
    }

    public void setRightTextEnabled(boolean enabled) {
        binding.rightText.setEnabled(enabled);
    }

    /** Shows the right text (获取验证码 until set otherwise) and calls listener on its click. */
    public void setRightTextClickListener(View.OnClickListener listener) {
        binding.rightLayout.setVisibility(VISIBLE);
        // The default text is applied only while the right text is still empty, so text from an
        // earlier setRightText call survives.
        if (binding.rightText.getText().length() == 0) {
            binding.rightText.setText("获取验证码");
        }
        binding.rightText.setOnClickListener(listener);
    }

    public TextView getRightTextView() {
        return binding.rightText;
    }

    /** Right margin of the right text, in dp. */
    public void setRightMargin(int dp) {
        android.view.ViewGroup.LayoutParams lp = binding.rightText.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).rightMargin = (int) (dp * getResources().getDisplayMetrics().density);
            binding.rightText.setLayoutParams(lp);
        }
    }

    public void setHint(CharSequence hint) {
        binding.editText.setHint(hint);
    }

    public void setHint(int resId) {
        binding.editText.setHint(resId);
    }
}
