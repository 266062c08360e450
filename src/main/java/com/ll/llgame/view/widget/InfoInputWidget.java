/*
 * Follows the same pattern as GameInputView but adds a title on the left: it inflates
 * LeftTipInputViewBinding, puts android:text into the title and android:hint into the edit box.
 * The clear button stays visible only while the enabled box has text. getText trims, so callers
 * get the value without surrounding spaces. setEditable makes the row read-only by disabling the
 * box and hiding the clear button.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.binding.LeftTipInputViewBinding;

/**
 * An input row with its name on the left (android:text) and the edit box on the right
 * (android:hint), a clear button while there is text, and a divider below.
 */
public class InfoInputWidget extends FrameLayout {
    private final LeftTipInputViewBinding binding;

    public InfoInputWidget(Context context) {
        this(context, null);
    }

    public InfoInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LeftTipInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // Sorted by attribute id, as obtainStyledAttributes requires.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            CharSequence title = a.getText(0);
            // Index 1 matches the second entry of the array above; swapping the array order would
            // swap title and hint.
            CharSequence hint = a.getText(1);
            a.recycle();
            if (title != null) {
                binding.titleText.setText(title);
            }
            if (hint != null) {
                binding.editText.setHint(hint);
            }
        }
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
                // The isEnabled check keeps a read-only row from showing the button when setText
                // fills it after setEditable(false).
                binding.clearButton.setVisibility(s.length() > 0 && binding.editText.isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public String getText() {
        // Example: "  abc " comes back as "abc", and a box holding only spaces gives an empty
        // string.
        return binding.editText.getText().toString().trim();
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
    }

    public android.widget.EditText getEditText() {
        return binding.editText;
    }

    /** A read-only row shows its text without the clear button. */
    public void setEditable(boolean editable) {
        binding.editText.setEnabled(editable);
        // The button is hidden whatever the flag says; after editing is turned back on, it
        // reappears only on the next text change.
        binding.clearButton.setVisibility(GONE);
    }
}
