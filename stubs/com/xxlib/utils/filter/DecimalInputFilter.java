package com.xxlib.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Stand-in for the outside xxlib input filter: rejects input that would give more decimal places than allowed.
 */
public class DecimalInputFilter implements InputFilter {
    private int digits = 2;

    public DecimalInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
